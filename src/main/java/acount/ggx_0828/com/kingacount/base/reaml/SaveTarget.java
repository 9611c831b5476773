/*
 * Realm-persisted savings goal that ties a name and a target amount to the User who owns it; the
 * class is Serializable as well as a RealmObject.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class SaveTarget extends RealmObject implements Serializable{
    /**
     * Primary key, so Realm stores at most one SaveTarget per id; outside code can read it through
     * getId but has no setter for it.
     */
    @PrimaryKey
    private int id;
    private User user;
    private String name;
    private float targetMoney;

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

    public float getTargetMoney() {
        return targetMoney;
    }

    public void setTargetMoney(float targetMoney) {
        this.targetMoney = targetMoney;
    }
}
