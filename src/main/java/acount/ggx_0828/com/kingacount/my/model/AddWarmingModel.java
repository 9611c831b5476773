/*
 * Stores a new Warming for a user unless one already exists at the same hour and minute, and
 * reports the outcome through an ICallBack as a result code and a message. The user is looked up
 * by name first. The duplicate check formats each stored time as HH:mm and compares it with the
 * new one. A new Warming starts switched on and records its creation time from the current Date.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class AddWarmingModel extends BaseModel {
    /**
     * 保存提醒
     */
    public void addWarming(final String userName, final long time, final int circleType, final ICallBack<Void> callBack) {
        final User user = getUserByUserName(userName);
        // Only the clock time counts, so 08:30 on one day and 08:30 on another day clash, and the
        // error callback fires with no write.
        if (!isWarmTimeRepetition(userName, time)) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Warming warming = realm.createObject(Warming.class);
                    warming.setUser(user);
                    warming.setWarmTime(time);
                    warming.setCircleType(circleType);
                    warming.setStart(true);
                    warming.setCreatTime(new Date().getTime());
                    callBack.onResult(Constants.RESULT_OK, Constants.MSG_RESULT_OK,null);
                }
            });
        } else {
            callBack.onResult(Constants.RESULT_ERROR, Constants.MSG_WARMING_TIME_EXISTS,null);
        }
    }

    private User getUserByUserName(String userName) {
        return realm.where(User.class).equalTo("name", userName).findFirst();
    }

    /**
     * 当前时间是否重复
     *
     * @return true表示重复
     */
    private boolean isWarmTimeRepetition(String userName, long time) {
        // Because formatted text is compared, seconds and the date play no part in the match.
        String timeW = DateUtils.timestampToTime2(time, "HH:mm");
        for (Warming warming : getWarmingList(realm, userName)) {
            if (timeW.equals(DateUtils.timestampToTime2(warming.getWarmTime(), "HH:mm"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the linked user's name, so it returns every Warming of that user, whether it is
     * on or off.
     */
    private RealmResults<Warming> getWarmingList(Realm realm,String userName){
        return realm.where(Warming.class).equalTo("user.name",userName).findAll();
    }
}
