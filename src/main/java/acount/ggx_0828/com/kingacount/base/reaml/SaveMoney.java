/*
 * Realm model for one deposit toward a SaveTarget, with the User who made it, the amount and the
 * time it was made.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 存钱目标的一笔存款
 */
public class SaveMoney extends RealmObject {
    /**
     * There is no setter for id, so the primary key must be given when the object is created in
     * Realm.
     */
    @PrimaryKey
    private int id;
    private User user;
    /**
     * Each deposit links to exactly one target, and several deposits may point to the same one.
     */
    private SaveTarget saveTarget;
    private float money;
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

    public SaveTarget getSaveTarget() {
        return saveTarget;
    }

    public void setSaveTarget(SaveTarget saveTarget) {
        this.saveTarget = saveTarget;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
