/*
 * Changes one stored field of a User found by name: the nickname, the picture path or the
 * auto-login flag. Each method looks the user up first and, if one is found, sets the field inside
 * a Realm write transaction on the inherited realm.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;

/**
 * 修改用户信息：昵称、头像、自动登录
 */
public class UserInfoModel extends BaseModel {

    public void reviseName(String userName, final String nickName) {
        final User user = getUserByUserName(userName);
        // If no user has that name, nothing is written and no error is raised.
        if (user != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setNickName(nickName);
                }
            });
        }
    }

    public void revisePic(String userName, final String imgPath) {
        final User user = getUserByUserName(userName);
        if (user != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setPic_address(imgPath);
                }
            });
        }
    }

    public void setAutoLogin(String userName, final boolean autoLogin) {
        final User user = getUserByUserName(userName);
        if (user != null) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setAutoLogin(autoLogin);
                }
            });
        }
    }

    /**
     * Matches the User field name exactly. If several users share the name, only the first match
     * is returned; if none matches, the result is null.
     */
    private User getUserByUserName(String userName) {
        return realm.where(User.class).equalTo("name", userName).findFirst();
    }
}
