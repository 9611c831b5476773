/*
 * Keeps a user's Object records in Realm: it lists them, adds one by nickname and deletes one
 * together with the Bill rows that point at it. A new id is the largest stored id plus one. A
 * nickname may appear only once per user, and this is checked before the insert. The add reports
 * through an ICallBack with a result code, a message and the created Object; the delete takes only
 * the object id and returns nothing.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.base.reaml.Object;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ObjectManagerModel extends BaseModel {
    /**
     * Copies the query results into an ArrayList, so the list's size stays fixed even if Realm
     * rows change later; the elements are still Realm objects.
     */
    public List<Object> getObjectData(int userId) {
        RealmResults<Object> objectRealmResults = realm.where(Object.class).equalTo("user.id", userId).findAll();
        return new ArrayList<Object>(objectRealmResults);
    }


    private User getUserByID(int userID) {
        return realm.where(User.class).equalTo("id", userID).findFirst();
    }

    /**
     * 添加对象
     *
     * @param userID   用户id
     * @param nickName 对象昵称
     */
    public void addObject(int userID, final String nickName, final ICallBack<Object> callBack) {
        // The duplicate check runs before the transaction. Realm's equalTo is case-sensitive by
        // default, so "Tom" and "tom" count as different nicknames.
        if (!isObjectExist(userID, nickName)) {
            final User user = getUserByID(userID);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // With stored ids 0, 1 and 4 the new object gets 5; an empty table gives 0.
                    int objectId = getObjectID();
                    Object object = realm.createObject(Object.class, objectId);
                    object.setCreateTime(new Date());
                    object.setNickName(nickName);
                    object.setUser(user);
                    LogUtils.d("ObjectManageActivity","新增的ID为:"+objectId);
                    // The callback receives the managed Object created just above.
                    callBack.onResult(Constants.RESULT_OK, Constants.MSG_RESULT_OK, object);
                }
            });
        } else {
            callBack.onResult(Constants.RESULT_ERROR, Constants.MSG_OBJECT_EXIST,null);
        }
    }

    /**
     * 在交易对象这个表中，获取数据的最大id，然后+1
     */
    private int getObjectID() {
        List<Object> objects = realm.where(Object.class).sort("id", Sort.ASCENDING).findAll();
        if (objects.size() == 0) {
            return 0;
        } else {
            return objects.get(objects.size() - 1).getId() + 1;
        }
    }

    /**
     * 交易对象是否存在
     *
     * @param userID   用户id
     * @param nickName 交流对象昵称
     * @return true表示存在
     */
    private boolean isObjectExist(int userID, String nickName) {
        // Matches on both the owner's id and the exact nickname, so another user's Object with the
        // same nickname does not count.
        Object object = realm.where(Object.class).equalTo("user.id", userID).equalTo("nickName", nickName).findFirst();
        return object != null;
    }

    /**
     * Looks up the Object and its Bills before the transaction. An unknown id leaves object null,
     * and the transaction skips it.
     */
    public void delete(int id) {
        final Object object = realm.where(Object.class).equalTo("id", id).findFirst();
        LogUtils.d("ObjectManageActivity","删除的Object名称:"+(object != null ? object.getNickName() : null));
        final RealmResults<Bill> bills = realm.where(Bill.class).equalTo("mObject.id", id).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Bills of the object go with it, so no bill is left pointing at a removed object.
                // They go first: their query reads the object's id, so it matches nothing once the
                // object is gone.
                if(bills.size()>0){
                    bills.deleteAllFromRealm();
                }
                if(object != null){
                    object.deleteFromRealm();
                }
            }
        });

    }
}
