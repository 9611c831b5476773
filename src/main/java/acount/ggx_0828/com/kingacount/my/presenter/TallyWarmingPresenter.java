/*
 * Thin layer between the reminder list screen and TallyWarmingModel: it loads an account's
 * reminders and switches one on or off, with no view callbacks or checks of its own.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;
import acount.ggx_0828.com.kingacount.my.contract.ITallyWarmContract;
import acount.ggx_0828.com.kingacount.my.model.TallyWarmingModel;

import java.util.List;

public class TallyWarmingPresenter extends BasePresenter<ITallyWarmContract.ITallyWarmView>implements ITallyWarmContract.ITallyWarmPresenter {
    private TallyWarmingModel model;
    public TallyWarmingPresenter(ITallyWarmContract.ITallyWarmView view) {
        super(view);
        model = new TallyWarmingModel();
    }

    @Override
    public List<Warming> getWarmingList(String account) {
        return model.getWarmingList(account);
    }

    @Override
    public void setIsStartWarm(String userName, boolean isStart, int position) {
        // The model alone decides what position refers to; this presenter does not check its
        // range.
        model.setIsStartWarm(userName, isStart, position);
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
