/*
 * Pairs the view and presenter for adding a target: save takes a user id, a name and money as
 * text, and the view hears of success.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IAddTargetContract {

    interface IAddTargetView extends IBaseView {
        void onSaveSuccessCallBack();
    }

    interface IAddTargetPresenter extends IBasePresenter {
        void save(int userID,String name,String money);
    }
}
