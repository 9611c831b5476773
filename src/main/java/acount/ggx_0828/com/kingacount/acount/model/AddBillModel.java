/*
 * Saves one new bill through the inherited realm. Related records are looked up by id first, then
 * a single transaction creates the bill with the next free id, fills every field and reports
 * success to the callback.
 */
package acount.ggx_0828.com.kingacount.acount.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.base.reaml.Object;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public class AddBillModel extends BaseModel{
    public void addBill(int userId, int type, int accountBookId, float money, int accountsId,
                        Date time, int objectId, int positionId, String positionValue, String note,
                        ICallBack<Void> callBack){
        // These lookups run before the transaction opens, and each yields null when no row has
        // that id, which leaves that link empty on the bill.
        Accounts accounts= getAccountByID(accountsId);
        Object object=getObjectByID(objectId);
        User user=getUserForID(userId);
        AccountBook accountBook=getAccountBookByID(accountBookId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The primary key comes from getBillID, read inside the same transaction that
                // creates the row.
                Bill bill=realm.createObject(Bill.class,getBillID());
                bill.setUser(user);
                bill.setCreateTime(time);
                bill.setmAccounts(accounts);
                bill.setmAccountsType(positionId);
                bill.setmObject(object);
                bill.setMoney(money);
                // A blank note is replaced by positionValue, so the bill always carries some
                // description text.
                if(!TextUtils.isEmpty(note)){
                    bill.setNote(note);
                }else {
                    bill.setNote(positionValue);
                }
                bill.setType(type);
                bill.setmAccounBook(accountBook);
                // The callback fires inside the transaction, before the commit, and always passes
                // a null payload.
                callBack.onResult(Constants.RESULT_OK,Constants.MSG_RESULT_OK,null);
            }
        });
    }

    /**
     * Takes the highest existing id plus one, found by sorting ascending and reading the last row.
     * With ids 0, 2 and 7 it returns 8. With no bills it returns 0.
     */
    private int getBillID(){
        RealmResults<Bill> results=realm.where(Bill.class).sort("id", Sort.ASCENDING).findAll();
        if(results.size()==0){
            return 0;
        }
        return results.get(results.size()-1).getId()+1;
    }

    private AccountBook getAccountBookByID(int id) {
        return realm.where(AccountBook.class)
                .equalTo("id", id)
                .findFirst();
    }

    private Accounts getAccountByID(int id) {
        return realm.where(Accounts.class)
                .equalTo("id", id)
                .findFirst();
    }

    private Object getObjectByID(int id) {
        return realm.where(Object.class)
                .equalTo("id", id)
                .findFirst();
    }


    private User getUserForID(int userId) {
        return realm.where(User.class)
                .equalTo("id", userId)
                .findFirst();
    }
}
