/*
 * Realm model of an app user, holding login credentials, profile text and picture address,
 * login-state flags and two timestamps. SaveTarget and Warming point to it through their user
 * fields. Each property is a private field with a plain getter and setter, except id, which has
 * only a getter.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * 用户
 */

@SuppressWarnings("ALL")
public class User extends RealmObject {
    /**
     * Primary key, so Realm keeps at most one stored User per id value.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String password;
    private  String nickName;
    private String pic_address;
    private String signature;
    /**
     * The setters for this flag and isLastLogin drop the "is" prefix (setAutoLogin, setLastLogin),
     * while the getters keep it as isAutoLogin and isLastLogin.
     */
    private boolean isAutoLogin;
    /**
     * Both timestamps on User are java.util.Date, while Warming keeps its times as long values, so
     * code that moves times between the two must convert.
     */
    private Date lastLoginTime;
    private Date createTime;
    private boolean isLastLogin;



    public int getId() {
        return id;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPic_address() {
        return pic_address;
    }

    public void setPic_address(String pic_address) {
        this.pic_address = pic_address;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public boolean isLastLogin() {
        return isLastLogin;
    }

    public void setLastLogin(boolean lastLogin) {
        isLastLogin = lastLogin;
    }
}
