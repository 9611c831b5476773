/*
 * Pairs the view and presenter for adding a warming: save takes a user name, a time as a long and
 * a cycle type, and the view hears of success.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

public interface IAddWarmingContract {
    interface IAddWarmingView extends IBaseView{
        void onSaveSuccessCallBack();
    }

    interface IAddWarmingPresenter extends IBasePresenter{
        void save(String userName,long warmTime,int circleType);
    }
}
