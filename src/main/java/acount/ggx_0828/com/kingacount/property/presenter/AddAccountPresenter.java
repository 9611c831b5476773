/*
 * Validates the add-account form and, when it passes, stores the account, posts an AddAccountEvent
 * on the default EventBus and tells the view it succeeded. Validation stops at the first failing
 * check and reports it through a view toast, so nothing is stored then.
 */
package acount.ggx_0828.com.kingacount.property.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.property.contract.IAddAccountContract;
import acount.ggx_0828.com.kingacount.property.event.AddAccountEvent;
import acount.ggx_0828.com.kingacount.property.model.AddAccountModel;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加账户的 业务逻辑
 */

public class AddAccountPresenter extends BasePresenter<IAddAccountContract.IAddAccountView> implements IAddAccountContract.IAddAccountPresenter {
    private AddAccountModel model;
    public AddAccountPresenter(IAddAccountContract.IAddAccountView view){
        super(view);
        this.model = new AddAccountModel();
    }

    /**
     * 添加账户
     * @param userId
     * @param name
     * @param money
     * @param note
     */
    @Override
    public void add(int userId, String name, String money, String note) {
        if (checckParam(name,money)){
            // parseFloat cannot fail here, because checckParam has already matched the text
            // against the number pattern.
            model.addAccount(userId,name,Float.parseFloat(money),note);
            // The event goes out before the view callback, which in AddAcountActivity finishes the
            // screen.
            EventBus.getDefault().post(new AddAccountEvent());
            mView.addSuccessCallBack();
        }
    }

    /**
     * Checks run in the order name, empty amount, then amount format; TextUtils.isEmpty treats
     * null and "" as empty, but a name made only of spaces passes.
     */
    private boolean checckParam(String name, String money){
        if (TextUtils.isEmpty(name)) {
            mView.showToast("账户名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(money)) {
            mView.showToast(Constants.MSG_ACCOUNT_MONEY_EMPTY);
            return false;
        }
        if (!isDoubleOrFloat(money)) {
            mView.showToast("金额输入有误");
            return false;
        }
        return true;
    }

    // 判断一个字符串是否都为数字
    private boolean isDoubleOrFloat(String str) {
        // Accepts an optional leading + or - followed by a number with at most one dot, such as
        // "-12.5" or "+3"; ".", "-" and "1.2.3" fail.
        String regex = "^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
