/*
 * Reads one SaveTarget and its SaveMoney deposits, and adds a deposit. addMoney finds the target
 * and the user by id and picks the next SaveMoney id as the largest stored id plus one. It then
 * creates and fills the row between explicit begin and commit calls and returns the managed
 * object.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.base.reaml.SaveTarget;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class TargetDetailsModel extends BaseModel {

    public SaveTarget getTargetByTargetID(int targetID){
        return realm.where(SaveTarget.class).equalTo("id", targetID).findFirst();
    }
    public List<SaveMoney> getSaveMoneyListByID(int targetID){
        // Matches deposits by the linked target's id; an unknown id gives an empty result, not
        // null.
        return realm.where(SaveMoney.class).equalTo("saveTarget.id",targetID).findAll();
    }

    private User getUserByID(int userID) {
        return realm.where(User.class).equalTo("id", userID).findFirst();
    }

    /**
     * With ids 2 and 7 stored this returns 8; with no rows it returns 0.
     */
    private int getSaveMoneyID() {
        List<SaveMoney> saveMonies = realm.where(SaveMoney.class).sort("id", Sort.ASCENDING).findAll();
        if (saveMonies.size() == 0) {
            return 0;
        } else {
            return saveMonies.get(saveMonies.size() - 1).getId() + 1;
        }
    }

    /**
     * The argument order is target id, then user id, unlike the presenter's addMoney(userId,
     * targetId, money).
     */
    public SaveMoney addMoney(int targetId,int userId, String money) {
        SaveTarget target = getTargetByTargetID(targetId);
        User user = getUserByID(userId);
        int id = getSaveMoneyID();
        // Money is parsed from text before the transaction opens, so "12.5" becomes 12.5f and
        // text that is no number throws with no transaction left open.
        float value = Float.parseFloat(money);
        realm.beginTransaction();
        SaveMoney saveMoney = realm.createObject(SaveMoney.class,id);
        saveMoney.setUser(user);
        saveMoney.setSaveTarget(target);
        saveMoney.setMoney(value);
        saveMoney.setCreateTime(new Date());
        realm.commitTransaction();
        return saveMoney;
    }
}
