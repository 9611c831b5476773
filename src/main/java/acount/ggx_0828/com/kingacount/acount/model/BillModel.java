/*
 * Read-only queries for the bill entry screen. Each method filters by the linked user's name.
 * Account books come back as live Realm results, while accounts and objects are copied into plain
 * lists.
 */
package acount.ggx_0828.com.kingacount.acount.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.Object;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BillModel extends BaseModel {
    /**
     * The returned RealmResults is live, so it reflects later changes to matching account books.
     */
    public RealmResults<AccountBook> getAccountBookList(String userName) {
        realm.beginTransaction();
        RealmResults<AccountBook> accountBookList = realm.where(AccountBook.class)
                .equalTo("user.name", userName)
                .findAll();
        realm.commitTransaction();

        return accountBookList;
    }

    public List<Accounts> getAccountsList(String userName) {
        RealmResults<Accounts> accountsList = realm.where(Accounts.class)
                .equalTo("user.name", userName)
                .findAll();
        // Copies the matches into an ArrayList so the caller gets an ordinary List rather than
        // RealmResults.
        return new ArrayList<>(accountsList);
    }

    public List<Object> getObjectList(String userName) {
        RealmResults<Object> objectList = realm.where(Object.class)
                .equalTo("user.name", userName)
                .findAll();
        return new ArrayList<>(objectList);
    }
}
