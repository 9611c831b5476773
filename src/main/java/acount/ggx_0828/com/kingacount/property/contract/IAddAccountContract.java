/*
 * Pairs the add-account view and presenter: the presenter takes the whole form as strings, amount
 * included, and reports a stored account through the view's addSuccessCallBack.
 */
package acount.ggx_0828.com.kingacount.property.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

/**
 * 添加账户 协议
 */

public interface IAddAccountContract {
    interface IAddAccountView extends IBaseView{
        void addSuccessCallBack();
    }

    interface IAddAccountPresenter extends IBasePresenter{
        void add(int userId,String name,String money,String note);
    }
}
