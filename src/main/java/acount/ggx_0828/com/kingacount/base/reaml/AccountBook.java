/*
 * Realm model for an account book that belongs to a User, with a name, a used flag and float
 * income and pay amounts.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 账本
 */
public class AccountBook extends RealmObject {
    /**
     * There is no setter for id; it is fixed when the object is created, as MainModel does with
     * createObject(AccountBook.class, id).
     */
    @PrimaryKey
    private int id;
    private User user;
    private String name;
    private boolean isUsed;
    private float income;
    private float pay;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * MainModel sets this flag when it creates a new book.
     */
    public void setUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getPay() {
        return pay;
    }

    public void setPay(float pay) {
        this.pay = pay;
    }
}
