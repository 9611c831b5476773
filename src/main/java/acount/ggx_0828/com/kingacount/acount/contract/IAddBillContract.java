/*
 * Pairs a view that only hears of a saved bill with a presenter taking every bill field, the
 * amount still as a string, plus an Android context.
 */
package acount.ggx_0828.com.kingacount.acount.contract;

import acount.ggx_0828.com.kingacount.base.IBasePresenter;
import acount.ggx_0828.com.kingacount.base.IBaseView;

import android.content.Context;

import java.util.Date;

public interface IAddBillContract {

    interface IAddBillView extends IBaseView {
        void onSuucess();
    }

    interface IAddBillPresenter extends IBasePresenter {
        void addBill(Context context, int userId, int type, int accountBookId, String money,
                     int accountsId, Date time, int objectId, int positionId, String note);

    }
}
