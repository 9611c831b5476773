/*
 * Checks a savings target's name and amount entered by the user and, when both pass, has
 * AddTargetModel store it and tells the view; otherwise it shows a toast. The amount stays a
 * string all the way to the model.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.my.contract.IAddTargetContract;
import acount.ggx_0828.com.kingacount.my.model.AddTargetModel;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class AddTargetPresenter extends BasePresenter<IAddTargetContract.IAddTargetView>implements IAddTargetContract.IAddTargetPresenter {
    private AddTargetModel model;
    public AddTargetPresenter(IAddTargetContract.IAddTargetView view) {
        super(view);
        model = new AddTargetModel();
    }

    @Override
    public void save(int userId,String name, String money) {
        // An empty name or amount is rejected before the regex runs, so isDoubleOrFloat never
        // receives null from here.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(money)) {
            mView.showToast(Constants.MSG_NOT_NULL2);
        } else {
            if(isDoubleOrFloat(money)) {//小数类型
                model.addTarget(userId,name,money);
                // Success is reported as soon as addTarget returns; no result from the model is
                // checked.
                mView.onSaveSuccessCallBack();
            } else {
                mView.showToast(Constants.MSG_MONEY_ERROR);
            }
        }
    }

    /**
     * Accepts an optional leading + or -, then a number with at most one dot, e.g. "-12.5".
     * Letters, spaces, commas, a lone dot or sign and a second dot fail.
     */
    public static boolean isDoubleOrFloat(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    @Override
    public void onDestroy() {
        // Drops the model, so save must not be called after this.
        model = null;
    }
}
