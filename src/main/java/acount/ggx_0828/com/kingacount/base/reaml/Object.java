/*
 * Realm model for a record that a bill can point to through Bill.mObject. It belongs to a User and
 * has a nickname and a creation time. Because it is named Object, every class in this package that
 * writes Object means this model, not java.lang.Object.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 对象（账单的对象）
 */
public class Object extends RealmObject {
    /**
     * There is no setter for id, so it must be given when the object is created in Realm.
     */
    @PrimaryKey
    private int id;
    private User user;
    private String nickName;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
