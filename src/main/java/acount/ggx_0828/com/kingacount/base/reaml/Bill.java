/*
 * Realm model for one bill: an amount with a note and a creation time. It links to its User, the
 * Accounts it draws on, an AccountBook and an Object record.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 账单：type 1 支出，2 收入
 */
public class Bill extends RealmObject {
    /**
     * There is no setter for id, so it must be given when the object is created in Realm.
     */
    @PrimaryKey
    private int id;
    private User user;
    private Accounts mAccounts;
    private AccountBook mAccounBook;
    /**
     * Object here is this package's Realm model, which takes precedence over java.lang.Object, so
     * this field links to a stored Object record.
     */
    private Object mObject;
    private int mAccountsType;
    private float money;
    private String note;
    /**
     * FundFlow.PAY.getValue() and FundFlow.INCOME.getValue() give the two values this field holds.
     */
    private int type;
    private Date createTime;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Accounts getmAccounts() {
        return mAccounts;
    }

    public void setmAccounts(Accounts mAccounts) {
        this.mAccounts = mAccounts;
    }

    public AccountBook getmAccounBook() {
        return mAccounBook;
    }

    public void setmAccounBook(AccountBook mAccounBook) {
        this.mAccounBook = mAccounBook;
    }

    public Object getmObject() {
        return mObject;
    }

    public void setmObject(Object mObject) {
        this.mObject = mObject;
    }

    public int getmAccountsType() {
        return mAccountsType;
    }

    public void setmAccountsType(int mAccountsType) {
        this.mAccountsType = mAccountsType;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The Date is stored as given; no time is filled in here.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
