/*
 * Serves a user's SaveTarget rows. It lists them, deletes one target together with its SaveMoney
 * deposits in one transaction, and sums the deposits one user made toward one target.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.base.reaml.SaveTarget;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class TargetListModel extends BaseModel {


    public List<SaveTarget> getTargetList(int userId) {
        User user = getUserByID(userId);
        // An unknown user id gives null rather than an empty list, so callers must check for null.
        if (user != null) {
            return realm.where(SaveTarget.class).equalTo("user.id", userId).findAll();
        }
        return null;
    }

    private User getUserByID(int userID) {
        return realm.where(User.class).equalTo("id", userID).findFirst();
    }

    public void delete(int targetId) {
        // Both queries run before the transaction. A missing target leaves saveTarget null, and
        // the transaction skips it.
        final SaveTarget saveTarget = realm.where(SaveTarget.class)
            .equalTo("id", targetId).findFirst();
        final RealmResults<SaveMoney> list = realm.where(SaveMoney.class).equalTo("saveTarget.id",targetId)
            .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The deposits go first: their query reads the target's id, so it matches nothing
                // once the target is gone.
                if (list.size() > 0) {
                    list.deleteAllFromRealm();
                }
                if (saveTarget != null) {
                    saveTarget.deleteFromRealm();
                }
            }
        });

    }

    public float getHasMoneyForTarget(int userId,int targetId){
        // Adds the float amounts one by one: deposits of 10.5 and 4.25 give 14.75, and no matching
        // deposit gives 0.
        float sum = 0;
        // Filters on user and target together, so another user's deposits to the same target are
        // not counted.
        List<SaveMoney> saveMonies = realm.where(SaveMoney.class).equalTo("user.id",userId)
            .equalTo("saveTarget.id",targetId).findAll();
        for(SaveMoney money:saveMonies){
            sum+=money.getMoney();
        }
        return sum;
    }
}
