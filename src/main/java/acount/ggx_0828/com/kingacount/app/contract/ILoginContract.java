/*
 * Pairs the login presenter's actions with the view callbacks they drive: reporting a successful
 * login and prefilling the last-used user name.
 */
package acount.ggx_0828.com.kingacount.app.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface ILoginContract {
    interface ILoginPresenter extends IBasePresenter{
        void login(String userName,String password);
        void isExitsAutoLoginUser();
        void getLastLoginUserName();
    }

    interface ILoginView extends IBaseView{
        void showLoginSuccess();

        void setUserName(String lastLoginUserName);
    }
}
