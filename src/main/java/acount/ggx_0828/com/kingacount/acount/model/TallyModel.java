/*
 * Account-book and bill queries for the tally screen, all on the inherited realm. Book totals are
 * summed from bills, treating type 1 as pay and any other type as income, and stored on the book
 * inside a transaction. Adding a book checks name uniqueness per user and assigns the next id.
 * Switching books clears the old used flag in one transaction and sets the new one in another, and
 * removing a book deletes its bills along with it.
 */
package acount.ggx_0828.com.kingacount.acount.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TallyModel extends BaseModel {

    /**
     * Returns the user's first book whose isUsed flag is set, or null when none is marked.
     */
    public AccountBook getOldUsedAccountBook(int userId) {
        return realm.where(AccountBook.class)
                .equalTo("user.id", userId)
                .equalTo("isUsed", true)
                .findFirst();
    }

    /**
     * Filters the user's bills in one book down to a single day by rebuilding each bill's date as
     * a string and comparing it with date. Calendar months start at 0, so the month gets 1 added.
     * Days and months are not zero-padded: a bill on day 5 of month index 2 yields "Y-3-5", which
     * a caller passing "Y-03-05" would never match.
     */
    public List<Bill> getPayBillList(int userId, int accountBookId, String date) {
        List<Bill> resultList = new ArrayList<>();
        List<Bill> list = getPayBillList(userId, accountBookId);
        for (Bill bill : list) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(bill.getCreateTime());
            String temp = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) +
                    "-" + calendar.get(Calendar.DAY_OF_MONTH);
            if (date.equals(temp)) {
                resultList.add(bill);
            }
        }
        return resultList;
    }

    private RealmResults<Bill> getPayBillList(int userId, int accountBookId) {
        return realm.where(Bill.class)
                .equalTo("user.id", userId)
                .equalTo("mAccounBook.id", accountBookId)
                .findAll();
    }

    /**
     * The loop writes income and pay onto each managed book, which is why it sits between
     * beginTransaction and commitTransaction.
     */
    public RealmResults<AccountBook> getAccountBookList(int userId) {
        realm.beginTransaction();
        RealmResults<AccountBook> accountBookList = realm.where(AccountBook.class)
                .equalTo("user.id", userId)
                .findAll();
        LogUtils.d("Main_Activity", "list size:" + accountBookList.size());
        for (AccountBook accountBook : accountBookList) {
            setAccounBookProperty(userId, accountBook);
        }
        realm.commitTransaction();

        return accountBookList;
    }

    /**
     * Sums the bills linked to one book for this user. Type 1 adds to pay and every other type
     * adds to income. The totals are then stored on the book, so the caller must hold an open
     * transaction.
     */
    private void setAccounBookProperty(int userId, AccountBook accountBook) {
        float pay = 0;
        float income = 0;
        RealmResults<Bill> billList = realm.where(Bill.class)
                .equalTo("user.id", userId)
                .equalTo("mAccounBook.id", accountBook.getId())
                .findAll();
        for (Bill bill : billList) {
            if (bill.getType() == 1) {
                pay = pay + bill.getMoney();
            } else {
                income = income + bill.getMoney();
            }
        }
        accountBook.setIncome(income);
        accountBook.setPay(pay);
    }

    /**
     * Sums over every bill of the user across all books. Bills of type 1 worth 10 and 5 plus a
     * type 0 bill worth 20 give {15, 20}, with pay first and income second.
     */
    public float[] getTotalAllAccountBookProperty(int userId) {
        float pay = 0;
        float income = 0;
        RealmResults<Bill> billList = realm.where(Bill.class)
                .equalTo("user.id", userId)
                .findAll();
        for (Bill bill : billList) {
            if (bill.getType() == 1) {
                pay = pay + bill.getMoney();
            } else {
                income = income + bill.getMoney();
            }
        }
        return new float[]{pay, income};
    }

    /**
     * A name already used by this user's books yields RESULT_ERROR with a null book. Otherwise a
     * new unused book is created and returned to the callback from inside the transaction.
     */
    public void addAccountBook(final int userID, final String accountBookName, final ICallBack<AccountBook> callBack) {
        if (!isAccountBookExists(userID, accountBookName)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AccountBook accountBook = realm.createObject(AccountBook.class, getAccountBookID());
                    accountBook.setUser(getUserForID(userID));
                    accountBook.setName(accountBookName);
                    accountBook.setUsed(false);
                    callBack.onResult(Constants.RESULT_OK, Constants.MSG_RESULT_OK, accountBook);
                }
            });
        } else {
            callBack.onResult(Constants.RESULT_ERROR, Constants.MSG_ACCOUNT_BOOK_NAME_EXISTS, null);
        }
    }

    /**
     * Same next-id rule as for bills: ids 0, 1 and 4 give 5, and an empty table gives 0.
     */
    private int getAccountBookID() {
        RealmResults<AccountBook> resultList = realm.where(AccountBook.class).sort("id", Sort.ASCENDING).findAll();
        if (resultList.size() == 0) {
            return 0;
        } else {
            return resultList.get(resultList.size() - 1).getId() + 1;
        }
    }

    /**
     * Names must match exactly, and only books of the same user count.
     */
    public boolean isAccountBookExists(int userId, String accountBookName) {
        AccountBook accountBook = realm.where(AccountBook.class)
                .equalTo("user.id", userId)
                .equalTo("name", accountBookName)
                .findFirst();
        return accountBook != null;
    }


    private User getUserForID(int userId) {
        return realm.where(User.class)
                .equalTo("id", userId)
                .findFirst();
    }

    /**
     * The old book is unflagged in its own transaction before the new one is looked up. If the new
     * id is missing, the old flag stays cleared and the callback gets RESULT_ERROR.
     */
    public void setUsedAccountBook(final int userId, int oldAccountBookId, final int accountBookId, final ICallBack<AccountBook> callBack) {
        setUsedAccountBookForFalse(oldAccountBookId);
        final AccountBook accountBook = realm.where(AccountBook.class)
                .equalTo("id", accountBookId)
                .findFirst();
        if (accountBook != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    accountBook.setUsed(true);
                    callBack.onResult(Constants.RESULT_OK, Constants.MSG_RESULT_OK, accountBook);
                }
            });
        } else {
            callBack.onResult(Constants.RESULT_ERROR, Constants.MSG_ACCOUNT_NOT_EXITS, null);
        }
    }

    /**
     * Unflags one book by id, and does nothing when no book has that id.
     */
    private void setUsedAccountBookForFalse(int accountBookId) {
        final AccountBook accountBook = realm.where(AccountBook.class)
                .equalTo("id", accountBookId)
                .findFirst();
        if (accountBook != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    accountBook.setUsed(false);
                }
            });
        }
    }

    /**
     * Unflags whichever book getOldUsedAccountBook finds for the user, if any.
     */
    private void setOldUsedAccountBookForFalse(int userId) {
        final AccountBook oldAccountBook = getOldUsedAccountBook(userId);
        if (oldAccountBook != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    oldAccountBook.setUsed(false);
                }
            });
        }
    }

    /**
     * Looks up the book and its bills before opening the transaction, then deletes both inside it.
     * A missing book still lets its orphaned bills be deleted.
     */
    public boolean removeAccountBook(int accountBookId) {
        final AccountBook accountBook = realm.where(AccountBook.class)
                .equalTo("id", accountBookId)
                .findFirst();
        final RealmResults<Bill> bills = realm.where(Bill.class)
                .equalTo("mAccounBook.id", accountBookId)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The bills go first: their query reads the book's id, so it matches nothing once
                // the book is gone.
                if (bills.size() > 0) {
                    bills.deleteAllFromRealm();
                }
                if (accountBook != null) {
                    accountBook.deleteFromRealm();
                }
            }
        });

        // True is returned whatever the queries found.
        return true;
    }
}
