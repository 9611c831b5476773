/*
 * Applies profile changes for an account through UserInfoModel: picture path, display name and
 * auto-login. The picture and name changes echo the new value back to the view right after the
 * model call, while auto-login has no callback.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.my.contract.IUserInfoContract;
import acount.ggx_0828.com.kingacount.my.model.UserInfoModel;

public class UserInfoPresenter extends BasePresenter<IUserInfoContract.IUserInfoView>implements IUserInfoContract.IUserInfoPresenter {
    private UserInfoModel model;

    public UserInfoPresenter(IUserInfoContract.IUserInfoView view) {
        super(view);
        model = new UserInfoModel();
    }

    @Override
    public void revisePic(String account, String imgPath) {
        model.revisePic(account, imgPath);
        // The path handed back is the caller's own input, not anything read from the model.
        mView.revisePicSuccessCallBack(imgPath);
    }

    @Override
    public void setAutoLogin(String account, boolean isAuto) {
        model.setAutoLogin(account, isAuto);
    }

    @Override
    public void reviseName(String account, String name) {
        model.reviseName(account, name);
        mView.reviseNameSuccessCallBack(name);
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
