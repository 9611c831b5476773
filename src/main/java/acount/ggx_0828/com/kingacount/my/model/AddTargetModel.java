/*
 * Creates a SaveTarget in Realm for a user. It finds the user by id, then in one transaction makes
 * the target with the next free id and sets its user, its name and an amount parsed from text.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.SaveTarget;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class AddTargetModel extends BaseModel {
    public void addTarget(final int userId, final String target, final String money) {
        final User user = getUserByID(userId);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SaveTarget saveTarget = realm.createObject(SaveTarget.class,getSaveTargetID());
                saveTarget.setUser(user);
                saveTarget.setName(target);
                saveTarget.setTargetMoney(Float.parseFloat(money));
            }
        });
    }
    /**
     * The next id is the highest stored id plus one, found by sorting ascending and taking the
     * last row. An empty table starts at 0, so stored ids 0, 3 and 4 give 5.
     */
    private int getSaveTargetID() {
        List<SaveTarget> saveTargets = realm.where(SaveTarget.class).sort("id", Sort.ASCENDING).findAll();
        if (saveTargets.size() == 0){
            return 0;
        }
        else {
            return saveTargets.get(saveTargets.size()-1).getId()+1;
        }
    }
    private User getUserByID(int userID) {
        return realm.where(User.class).equalTo("id", userID).findFirst();
    }
}
