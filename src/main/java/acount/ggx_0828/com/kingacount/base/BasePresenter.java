/*
 * Keeps the view a presenter reports to in mView until detchView sets it to null.
 */
package acount.ggx_0828.com.kingacount.base;

public abstract class BasePresenter<V> implements IBasePresenter {
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    @Override
    public void detchView() {
        mView = null;
    }
}
