/*
 * Passes the auto-login switch for an account straight to MyModel; the view gets no callback, so
 * the caller keeps its own state in step.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.my.contract.IMyContract;
import acount.ggx_0828.com.kingacount.my.model.MyModel;

public class MyPresenter extends BasePresenter<IMyContract.IMyView>implements IMyContract.IMyPresenter {
    private MyModel model;

    public MyPresenter(IMyContract.IMyView view) {
        super(view);
        model = new MyModel();
    }
    @Override
    public void setAutoLogin(String account, boolean isAuto) {

        model.setAutoLogin(account,isAuto);
    }

    @Override
    public void onDestroy() {
        // Drops the model, so setAutoLogin must not run after this.
        model = null;
    }
}
