/*
 * Validates a bill typed into the add-bill view and, once the amount parses as a float, passes it
 * with its type name to AddBillModel. On a RESULT_OK callback it posts an AddBillEvent on the
 * default EventBus and calls the view's success method. Any other result code shows the model's
 * message as a toast. The model is created in the constructor and set to null in onDestroy, so
 * addBill has to run before onDestroy.
 */
package acount.ggx_0828.com.kingacount.acount.presenter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.contract.IAddBillContract;
import acount.ggx_0828.com.kingacount.acount.event.AddBillEvent;
import acount.ggx_0828.com.kingacount.acount.model.AddBillModel;
import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AddBillPrensenter extends BasePresenter<IAddBillContract.IAddBillView> implements IAddBillContract.IAddBillPresenter {


    private AddBillModel model;

    public AddBillPrensenter(IAddBillContract.IAddBillView mView) {
        super(mView);
        model = new AddBillModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    /**
     * Accepts an optional sign followed by any mix of digits and dots, including none. So "12.5"
     * and "-3" pass, but "1.2.3", "." and "+" pass too, and Float.valueOf then throws on them,
     * which addBill catches.
     */
    private static boolean isDoubleOrFloat( String  str ){
        String reg = "^[-\\+]?[.\\d]*$";
        return Pattern.compile(reg).matcher(str).matches();
    }

    /**
     * The checks run in a fixed order: empty amount, then a negative positionId (no type picked),
     * then the amount pattern. The first check that fails shows its toast and ends the call.
     */
    @Override
    public void addBill(Context context, int userId, int type, int accountBookId, String money
            , int accountsId, Date time, int objectId, int positionId, String note) {
        //验证数据
        if(TextUtils.isEmpty(money)){
            mView.showToast(Constants.MSG_MONEY_ERROR);
            return;
        }
        if(positionId < 0){
            mView.showToast(Constants.MSG_CHOOSE_TYPE);
            return;
        }
        if(isDoubleOrFloat(money)){
            float value;
            try {
                // A signed amount such as "-3" becomes -3.0f here and reaches the model unchanged.
                value = Float.valueOf(money);
            } catch (NumberFormatException e) {
                mView.showToast(Constants.MSG_MONEY_ERROR);
                return;
            }
            // type 1 reads the pay list and any other value the income list; positionId must be
            // below the chosen array's length.
            String typeName = type == 1 ? context.getResources().getStringArray(R.array.pay_list)[positionId] :context.getResources().getStringArray(R.array.income_list)[positionId];
            // The bill is saved with both positionId and the typeName read from resources. The
            // callback decides what the view sees.
            model.addBill(userId, type, accountBookId, value, accountsId, time, objectId, positionId, typeName, note , new ICallBack<Void>() {
                @Override
                public void onResult(int code, String msg, Void data) {
                    if(code == Constants.RESULT_OK){
                        // The event is posted only on RESULT_OK, so other subscribers hear of a
                        // new bill just when the model reports success.
                        EventBus.getDefault().post(new AddBillEvent());
                        mView.onSuucess();
                    }else{
                        mView.showToast(msg);
                    }
                }
            });
        }else{
            // Reached when the pattern rejects the amount, for example "12a" or "1,5".
            mView.showToast(Constants.MSG_MONEY_ERROR);
        }

    }
}
