/*
 * Lets the bill details view load one bill by id and delete a bill through BillDetailsModel. A
 * deletion posts a RemoveBillEvent on the default EventBus, then calls the view back. The model
 * lives from the constructor until onDestroy.
 */
package acount.ggx_0828.com.kingacount.acount.presenter;

import acount.ggx_0828.com.kingacount.acount.contract.IBillDetailsContract;
import acount.ggx_0828.com.kingacount.acount.event.RemoveBillEvent;
import acount.ggx_0828.com.kingacount.acount.model.BillDetailsModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import org.greenrobot.eventbus.EventBus;

public class BillDetailsPresenter extends BasePresenter<IBillDetailsContract.IBillDetailsView> implements IBillDetailsContract.IBillDetailsPrensenter {

    private BillDetailsModel model;

    public BillDetailsPresenter(IBillDetailsContract.IBillDetailsView mView) {
        super(mView);
        model = new BillDetailsModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    @Override
    public void deleteBill(Bill bill) {
        // delectBill takes no callback, so the event and the success callback follow without any
        // result being checked.
        model.delectBill(bill);
        EventBus.getDefault().post(new RemoveBillEvent());
        mView.deleteSuccessCallBack();
    }

    @Override
    public Bill getBillDetails(int id) {
        // The bill goes straight back to the caller instead of through a view setter.
        return model.getBillDetailsById(id);
    }
}
