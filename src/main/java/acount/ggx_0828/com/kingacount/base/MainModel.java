/*
 * Creates starting data for a user found by name: one Accounts row for each given name, and one
 * AccountBook. Each method does its writes in a single Realm transaction. A new primary key is the
 * largest stored id plus one, and it is read again for every row.
 */
package acount.ggx_0828.com.kingacount.base;

import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

/**
 * 新用户的默认账户和默认账本
 */
public class MainModel extends BaseModel {

    /**
     * 每个默认账户的图标序号是它在列表中的位置加一
     */
    public void addInitAcounts(String userName, final String[] names) {
        // The user is looked up before the transaction starts. findFirst gives null when no user
        // has this name, and the new rows are then linked to no user.
        final User user = getUserByName(userName);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < names.length; i++) {
                    // getAccountID queries the same Realm inside this open transaction, so it
                    // counts the rows already made in this loop. For example, if stored ids go up
                    // to 4 and three names are given, the new ids are 5, 6 and 7, with pics "1",
                    // "2" and "3".
                    Accounts accounts = realm.createObject(Accounts.class, getAccountID());
                    accounts.setUser(user);
                    accounts.setName(names[i]);
                    accounts.setPic(String.valueOf(i + 1));
                    accounts.setNote("");
                    accounts.setCreateTime(new Date());
                }
            }
        });
    }

    public void addAccountBook(String userName, final String name, final boolean used) {
        final User user = getUserByName(userName);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The id follows the same rule as accounts: 0 for an empty table, otherwise the
                // largest id plus one.
                AccountBook accountBook = realm.createObject(AccountBook.class, getAccountBookID());
                accountBook.setUser(user);
                accountBook.setName(name);
                accountBook.setUsed(used);
            }
        });
    }

    private User getUserByName(String userName) {
        return realm.where(User.class).equalTo("name", userName).findFirst();
    }

    /**
     * 下一个账户的 id：最大的 id 加一，表为空时为 0
     */
    private int getAccountID() {
        List<Accounts> list = realm.where(Accounts.class).sort("id", Sort.ASCENDING).findAll();
        return list.size() == 0 ? 0 : list.get(list.size() - 1).getId() + 1;
    }

    private int getAccountBookID() {
        // Same rule as getAccountID, applied to AccountBook rows.
        List<AccountBook> list = realm.where(AccountBook.class).sort("id", Sort.ASCENDING).findAll();
        return list.size() == 0 ? 0 : list.get(list.size() - 1).getId() + 1;
    }
}
