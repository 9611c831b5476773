/*
 * Presenter lifecycle hooks; the activities here call detchView, then onDestroy, when they are
 * destroyed.
 */
package acount.ggx_0828.com.kingacount.base;

/**
 * 所有Presenter的基类接口
 */
public interface IBasePresenter {
    void detchView();

    void onDestroy();
}
