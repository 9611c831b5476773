/*
 * Changes a user's password after checking the old one. The user is found by name, and the old
 * password is tested with isPswRight against the stored value. On a match, the new password goes
 * through hashPsw and is written in a transaction. Results reach the ICallBack as a code and a
 * message, with no User passed.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.ICallBack;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.utils.Constants;

import io.realm.Realm;

public class RevisePswModel extends BaseModel {
    public void revisePsw(String userName, String oldPsw, final String newPsw, ICallBack<User> back) {
        final User user = getUserByUserName(userName);
        if (user != null) {
            // The old password must hash to the stored one.
            if (isOldPswSame(userName, oldPsw)) {
                updatePsw(user, newPsw);
                back.onResult(Constants.RESULT_OK, Constants.MSG_RESULT_OK,null);
            } else {
                back.onResult(Constants.RESULT_ERROR, Constants.MSG_PSW_DEFF,null);
            }
        }
    }

    private User getUserByUserName(String userName) {
        return realm.where(User.class).equalTo("name", userName).findFirst();
    }

    /**
     * 旧密码是否和原密码相同
     */
    private boolean isOldPswSame(String userName, String oldPsw) {
        // Looks the user up again by name rather than reusing the caller's User, and a missing
        // user counts as a mismatch.
        User user = getUserByUserName(userName);
        return user != null && isPswRight(oldPsw, user.getPassword());
    }

    /**
     * 更新密码
     */
    private void updatePsw(final User user, final String psw) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                user.setPassword(hashPsw(psw));
            }
        });

    }
}
