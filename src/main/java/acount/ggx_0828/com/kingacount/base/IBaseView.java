/*
 * Lets any presenter show a short message through its view.
 */
package acount.ggx_0828.com.kingacount.base;

/**
 * 所有View的基类接口
 */
public interface IBaseView {
    void showToast(String msg);
}
