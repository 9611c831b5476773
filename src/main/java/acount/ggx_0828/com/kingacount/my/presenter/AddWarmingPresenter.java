/*
 * Forwards a new reminder (user name, time and repeat type) to AddWarmingModel and turns the
 * model's result code into either a success callback or a toast on the view. No input is checked
 * in this class.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.my.contract.IAddWarmingContract;
import acount.ggx_0828.com.kingacount.my.model.AddWarmingModel;
import acount.ggx_0828.com.kingacount.utils.Constants;

public class AddWarmingPresenter extends BasePresenter<IAddWarmingContract.IAddWarmingView>implements IAddWarmingContract.IAddWarmingPresenter {
    private AddWarmingModel model;
    public AddWarmingPresenter(IAddWarmingContract.IAddWarmingView view) {
        super(view);
        model = new AddWarmingModel();
    }

    @Override
    public void save(String userName, long warmTime, int circleType) {
        model.addWarming(userName, warmTime, circleType, new ICallBack<Void>() {
            @Override
            public void onResult(int code, String message, Void v) {
                // Any code other than Constants.RESULT_OK counts as failure, and the model's
                // message is shown as it is.
                if(code == Constants.RESULT_OK) {
                    mView.onSaveSuccessCallBack();
                } else {
                    mView.showToast(message);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
