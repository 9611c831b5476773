/*
 * Pairs a view with no methods of its own and a presenter whose one method turns auto-login on or
 * off for a user name.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IMyContract {
    interface IMyPresenter extends IBasePresenter{
        void setAutoLogin(String userName,boolean isAutoLogin);
    }
    interface IMyView extends IBaseView{

    }
}
