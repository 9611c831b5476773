/*
 * Defines registration: the presenter takes a name, a password and its repeat, and tells the view
 * only on success, while errors go through IBaseView.
 */
package acount.ggx_0828.com.kingacount.app.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IRegisterContract {
    interface IRegisterPresenter extends IBasePresenter{
        void register(String userName,String psw,String pswSame);
    }

    interface IRegisterView extends IBaseView{
        void showRegisterSuccess();
    }
}
