/*
 * Pairs the view and presenter for changing a password: revise takes a user name, the old password
 * and the new one, and the view hears of success.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IRevisePswContract {

    interface IRevisePswView extends IBaseView{
        void onReviseSuccessCallBack();
    }

    interface IRevisePswPresenter extends IBasePresenter{
        void revise(String userName,String oldPsw,String newPsw);
    }
}
