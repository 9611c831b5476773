/*
 * Lists a user's Warming records and turns one on or off. Both actions use the same name query, so
 * the position passed to setIsStartWarm indexes the list that getWarmingList returns.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TallyWarmingModel extends BaseModel {
    /**
     * 根据用户名查询提醒的列表
     * @return 提醒的列表
     */
    public List<Warming> getWarmingList(String userName){
        RealmResults<Warming> warmings = realm.where(Warming.class).equalTo("user.name",userName).findAll();
        // Returns the RealmResults object itself, typed as a List, not a copy.
        return warmings;
    }

    /**
     * 设置提醒的状态
     * @param userName 用户名
     * @param isStart 是否开启提醒
     * @param position 设置哪一条
     */
    public void setIsStartWarm(String userName, final boolean isStart, int position){
        final Warming warming = getWarmingByPosition(userName, position);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                warming.setStart(isStart);
            }
        });
    }
    private Warming getWarmingByPosition(String userName, int position){
        List<Warming> warmings = getWarmingList(userName);
        // The position is zero-based: 0 is the first record in query order.
        return warmings.get(position);
    }
}
