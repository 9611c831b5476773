/*
 * Realm model of a reminder to go and record accounts, tied to a User, with a daily reminder time,
 * an on/off flag and a creation time. The id primary key has neither a getter nor a setter here,
 * so only the other fields are reachable through accessors.
 */
package acount.ggx_0828.com.kingacount.base.reaml;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 用户提醒去记账
 */

@SuppressWarnings("ALL")
public class Warming extends RealmObject {
    @PrimaryKey
    private int id;
    /**
     * Stored as a plain int; the shown code attaches no meaning to its values.
     */
    private int circleType;
    private User user;
    //每日提醒的具体时间
    private long warmTime;
    //是否开始
    private boolean isStart;
    //创建时间
    private long creatTime;


    public int getCircleType() {
        return circleType;
    }

    public void setCircleType(int circleType) {
        this.circleType = circleType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getWarmTime() {
        return warmTime;
    }

    public void setWarmTime(long warmTime) {
        this.warmTime = warmTime;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
