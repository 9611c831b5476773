/*
 * Realm model for a money account that belongs to a User, with a name, a picture number, a note
 * and a creation time.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 账户：pic 是图标序号的文字
 */
public class Accounts extends RealmObject {
    /**
     * There is no setter for id; MainModel passes it to createObject, as the largest stored id
     * plus one.
     */
    @PrimaryKey
    private int id;
    private User user;
    private String name;
    /**
     * The default accounts from MainModel get String.valueOf(position + 1), so the first one holds
     * "1".
     */
    private String pic;
    private String note;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
