/*
 * Finds one bill by id, or null when none matches, and deletes a given bill, both through the
 * Realm that BaseModel opens.
 */
package acount.ggx_0828.com.kingacount.acount.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import io.realm.Realm;

/**
 * 账单详情的 数据请求
 */
public class BillDetailsModel extends BaseModel {

    public Bill getBillDetailsById(int id) {
        return realm.where(Bill.class).equalTo("id", id).findFirst();
    }

    public void delectBill(final Bill bill) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteFromRealm must run inside a write transaction, and executeTransaction
                // opens and commits one around it.
                bill.deleteFromRealm();
            }
        });
    }
}
