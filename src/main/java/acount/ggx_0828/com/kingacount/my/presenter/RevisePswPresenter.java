/*
 * Sends a password change (user name, old and new password) to RevisePswModel and reports the
 * outcome through the view: a success callback when the model answers Constants.RESULT_OK,
 * otherwise a toast with the model's message. The passwords are passed on without any checks in
 * this class.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.my.contract.IRevisePswContract;
import acount.ggx_0828.com.kingacount.my.model.RevisePswModel;
import acount.ggx_0828.com.kingacount.utils.Constants;

public class RevisePswPresenter extends BasePresenter<IRevisePswContract.IRevisePswView>implements IRevisePswContract.IRevisePswPresenter {
    private RevisePswModel model;

    public RevisePswPresenter(IRevisePswContract.IRevisePswView view) {
        super(view);
        model = new RevisePswModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    @Override
    public void revise(String userName, String oldPsw, String newPsw) {
        model.revisePsw(userName, oldPsw, newPsw, new ICallBack<User>() {
            @Override
            public void onResult(int code, String message, User user) {
                // The User value in the callback is not used; only the code and message decide
                // what the view sees.
                if (code == Constants.RESULT_OK) {
                    mView.onReviseSuccessCallBack();
                } else {
                    mView.showToast(message);
                }
            }
        });
    }
}
