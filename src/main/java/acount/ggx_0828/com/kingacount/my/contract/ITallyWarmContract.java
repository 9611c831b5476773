/*
 * Pairs a view with no methods and a presenter that lists a user's Warming records by name and
 * switches one on or off, picked by a position index.
 */
package acount.ggx_0828.com.kingacount.my.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;

import java.util.List;

public interface ITallyWarmContract {

    interface ITallyWarmView extends IBaseView{
    }

    interface ITallyWarmPresenter extends IBasePresenter{
        void setIsStartWarm(String userName,boolean isStart,int position);
        List<Warming> getWarmingList(String userName);
    }
}
