/*
 * Shows one savings target with its deposit records and adds deposits to it, using
 * TargetDetailsModel for storage. getTargetDetails loads the target and its SaveMoney list and
 * passes the view a name, a formatted goal amount and the list; addMoney checks the amount text
 * and hands the stored record back to the view.
 */
package acount.ggx_0828.com.kingacount.my.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.base.reaml.SaveTarget;
import acount.ggx_0828.com.kingacount.my.contract.ITargetDetailsContract;
import acount.ggx_0828.com.kingacount.my.model.TargetDetailsModel;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Pattern;

public class TargetDetailsPresenter extends BasePresenter<ITargetDetailsContract.ITargetDetailsView>implements ITargetDetailsContract.ITargetDetailsPrensenter {
    private TargetDetailsModel model;

    public TargetDetailsPresenter(ITargetDetailsContract.ITargetDetailsView view) {
        super(view);
        model = new TargetDetailsModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    /**
     * 判断是否为小数
     *
     * @param str 输入字符串
     * @return boolean
     */
    private boolean isDoubleOrFloat(String str) {
        // Same pattern as the public one in AddTargetPresenter: "12.", ".5" and "+3" pass, while
        // "1.2.3" and "abc" fail.
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    @Override
    public void getTargetDetails(int targetId) {
        SaveTarget item = model.getTargetByTargetID(targetId);
        List< SaveMoney> list = model.getSaveMoneyListByID(targetId);
        LogUtils.d("TargetDetailsActivity","list:"+list.size());
        // %.2f rounds the goal to two decimals in the default locale, e.g. 1500 becomes "1500.00".
        mView.setData(item.getName(),String.format("%.2f", item.getTargetMoney()),list);
    }

    @Override
    public void addMoney(int userId,int targetId ,String money) {
        if (TextUtils.isEmpty(money)) {
            mView.showToast(Constants.MSG_NOT_NULL2);
        } else {
            if(isDoubleOrFloat(money)) {//小数类型
                // The model takes targetId before userId, the reverse of this method's parameter
                // order.
                SaveMoney item = model.addMoney(targetId,userId,money);
                mView.addMoneySuccessCallBack(item);
            } else {
                mView.showToast(Constants.MSG_MONEY_ERROR);
            }
        }
    }

}
