/*
 * The presenter returns a bill directly by its id and deletes a given bill. The view shows one
 * bill and has a callback for a completed deletion.
 */
package acount.ggx_0828.com.kingacount.acount.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

public interface IBillDetailsContract {

    interface IBillDetailsView extends IBaseView {
        void setDetails(Bill bill);

        void deleteSuccessCallBack();
    }

    interface IBillDetailsPrensenter extends IBasePresenter {
        Bill getBillDetails(int billId);
        void deleteBill(Bill bill);
    }
}
