/*
 * Serves the single-account bill screen by passing each call straight to an AccountItemModel made
 * in the constructor. onDestroy drops the model, so neither query may be called after it.
 */
package acount.ggx_0828.com.kingacount.property.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.property.contract.IAccountItemContract;
import acount.ggx_0828.com.kingacount.property.model.AccountItemModel;

import java.util.Date;
import java.util.List;

/**
 * 账户 账单列表 的 业务逻辑层
 */

public class AccountItemPresenter extends BasePresenter<IAccountItemContract.IAccountItemView> implements IAccountItemContract.IAccountItemPresenter {
    private AccountItemModel model;
    public AccountItemPresenter(IAccountItemContract.IAccountItemView accountItemView){
        super(accountItemView);
        this.model = new AccountItemModel();
    }

    @Override
    public void onDestroy() {
        model = null;
    }

    /**
     * 获取某一个账户 在某一天的账单
     * @param id
     * @param date
     * @return
     */
    @Override
    public List<Bill> getDayProperty(int id, Date date) {
        // The model's RealmResults is returned as a List, and Realm keeps such results updated as
        // stored bills change.
        return model.getBillList(id,date);
    }

    @Override
    public String getName(int id) {
        return model.getName(id);
    }
}
