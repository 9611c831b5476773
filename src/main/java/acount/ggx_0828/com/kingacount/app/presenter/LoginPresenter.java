/*
 * Drives the login screen. It validates input, asks LoginModel for a matching User and, on
 * success, copies that user's fields into the MyInfo singleton before telling the view.
 * isExitsAutoLoginUser does the same without input for a stored auto-login user.
 * getLastLoginUserName prefills the name field. onDestroy drops the model, so no other method may
 * be called after it.
 */
package acount.ggx_0828.com.kingacount.app.presenter;

import acount.ggx_0828.com.kingacount.app.contract.ILoginContract;
import acount.ggx_0828.com.kingacount.app.model.LoginModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.text.TextUtils;

public class LoginPresenter extends
        BasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter{
    private LoginModel model;

    public LoginPresenter(ILoginContract.ILoginView view) {
        super(view);
        model = new LoginModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    @Override
    public void login(String userName, String password) {
        // An empty name or password stops here with a toast, before any database query.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            mView.showToast(Constants.MSG_NOT_NULL);
            return;
        }
        // An unknown name and a wrong password give the same toast, because LoginModel.login
        // returns null for both.
        User user = model.login(userName, password);
        if (user != null) {
            // MyInfo is filled before showLoginSuccess, so it already holds the user when the view
            // is told.
            MyInfo info = MyInfo.getInstance();
            info.setId(user.getId());
            info.setAutoLogin(user.isAutoLogin());
            info.setUserName(user.getName());
            info.setNickName(user.getNickName());
            info.setPic(user.getPic_address());
            info.setSignature(user.getSignature());
            mView.showLoginSuccess();
        }else
            mView.showToast(Constants.MSG_USER_OR_PSW_ERROR);
    }

    @Override
    public void isExitsAutoLoginUser() {
        User u = model.getAutoLoginUser();
        // With no auto-login user, nothing is reported to the view.
        if (u != null) {
            MyInfo info = MyInfo.getInstance();
            info.setId(u.getId());
            info.setUserName(u.getName());
            info.setAutoLogin(u.isAutoLogin());
            info.setNickName(u.getNickName());
            info.setPic(u.getPic_address());
            info.setSignature(u.getSignature());
            mView.showLoginSuccess();
        }
    }

    @Override
    public void getLastLoginUserName() {
        // When no user has the last-login flag, the view's name field is left as it is.
        String userName = model.getLastLoginUserName();
        if(userName != null)
            mView.setUserName(userName);
    }
}
