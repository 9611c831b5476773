/*
 * Pairs the view and presenter for editing user info. The presenter changes the nickname, the
 * picture path and auto-login for a user name. The view is called back with the new name or the
 * new image path.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IUserInfoContract {

    interface IUserInfoView extends IBaseView {

        void reviseNameSuccessCallBack(String newName);

        void revisePicSuccessCallBack(String imgPath);
    }

    interface IUserInfoPresenter extends IBasePresenter {
        void reviseName(String userName, String nickName);

        void revisePic(String userName, String imgPath);

        void setAutoLogin(String userName, boolean autoLogin);
    }
}
