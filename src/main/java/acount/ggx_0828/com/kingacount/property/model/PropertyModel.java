package acount.ggx_0828.com.kingacount.property.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * 账户资产 数据请求
 */

public class PropertyModel extends BaseModel {

    public RealmResults<Accounts> getAcountList(int userId){
        // Accounts of the user come back in id order, which sets the order of the list on screen.
        return realm.where(Accounts.class).equalTo("user.id",userId).sort("id",Sort.ASCENDING).findAll();
    }

    /**
     * 获取用户的全部账单
     *
     * @param userId
     * @return
     */
    public RealmResults<Bill> getBillList(int userId) {
        // Unlike the per-account query, this result is not sorted.
        return realm.where(Bill.class).equalTo("user.id", userId).findAll();
    }

    public void delete(final int accountId){
        // Both lookups run before the transaction. Bills are still deleted when the account no
        // longer exists.
        final Accounts accounts = realm.where(Accounts.class).equalTo("id",accountId).findFirst();
        final RealmResults<Bill> bills =  realm.where(Bill.class).equalTo("mAccounts.id",accountId).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteAllFromRealm runs only when at least one linked bill was found. The bills go
                // first: their query reads the account's id, so it matches nothing once the
                // account is gone.
                if (bills.size()>0) {
                    bills.deleteAllFromRealm();
                }
                if (accounts!=null) {
                    accounts.deleteFromRealm();
                }
            }
        });
    }
}
