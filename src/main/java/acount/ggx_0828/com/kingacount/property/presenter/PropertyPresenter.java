/*
 * Computes the asset screen's figures from a user's bills in Realm: totals of income and pay
 * across all bills, and a per-account list pairing each account with its own sums. Bill type 1 is
 * pay. The totals count only type 2 as income, while the per-account list counts every other type
 * as income. Deleting an account is followed by rebuilding that list for the view.
 */
package acount.ggx_0828.com.kingacount.property.presenter;

import acount.ggx_0828.com.kingacount.base.BasePresenter;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.property.bean.Acount;
import acount.ggx_0828.com.kingacount.property.contract.IPropertyContract;
import acount.ggx_0828.com.kingacount.property.model.PropertyModel;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务逻辑
 */

public class PropertyPresenter extends BasePresenter<IPropertyContract.IPropertyView> implements IPropertyContract.IPropertyPresenter {

    private PropertyModel model;
    public PropertyPresenter(IPropertyContract.IPropertyView propertyView){
        super(propertyView);
        this.model = new PropertyModel();
    }

    /**
     * 获取总资产
     * @param userId
     * @return
     */
    @Override
    public float getTotalIncome(int userId) {
        float result = 0;
        RealmResults<Bill> list = model.getBillList(userId);
        // Example: bills of type 2 for 100 and 20.5 and a type 1 bill for 30 give 120.5 here and
        // 30 from getTotalPay; type 0 bills count in neither.
        for (Bill bill:list){
            if (bill.getType() == 2){
                result += bill.getMoney();
            }
        }
        return result;
    }

    /**
     * 获取总欠费
     * @param userId
     * @return
     */
    @Override
    public float getTotalPay(int userId) {
        float result = 0;
        RealmResults<Bill> list = model.getBillList(userId);
        for (Bill bill:list){
            if (bill.getType() == 1){
                result += bill.getMoney();
            }
        }
        return result;
    }

    /**
     * 获取账户列表 并且组合数据成 复合类  方便view 的设置层 展示
     * @param userId
     * @return
     */
    @Override
    public List<Acount> getAccountsList(int userId) {
        RealmResults<Accounts> list = model.getAcountList(userId);
        RealmResults<Bill> billRealmResults = model.getBillList(userId);
        List<Acount> data = new ArrayList<>();
        for (Accounts accounts:list){
            float income = 0;
            float pay = 0;
            // Each account rescans the user's whole bill list, so the work grows as accounts times
            // bills.
            for (Bill bill:billRealmResults){
                if (bill.getmAccounts().getId() == accounts.getId()){
                    if (bill.getType()==1){
                        pay = pay+bill.getMoney();
                    }else {
                        income = income + bill.getMoney();
                    }
                }
            }
            data.add(new Acount(accounts.getId(),accounts.getName(),income,pay,accounts.getPic()));
        }
        return data;
    }

    /**
     * 依据Id 删除
     * @param accountId
     * @param userId
     */
    @Override
    public void delete(int accountId,int userId) {
        model.delete(accountId);
        // The list is rebuilt after the delete, so the removed account and its bills no longer
        // appear.
        mView.deleteSuccessCallBack(getAccountsList(userId));
    }

    @Override
    public void onDestroy() {
        model = null;
    }
}
