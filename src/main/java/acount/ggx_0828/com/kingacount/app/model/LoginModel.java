/*
 * Runs read-only Realm queries for login. It finds a user by name and keeps that user only if
 * isPswRight accepts the given password against the stored one. It also finds the first user
 * flagged for auto-login or for last login. Each lookup returns null when nothing matches.
 */
package acount.ggx_0828.com.kingacount.app.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.User;

public class LoginModel extends BaseModel {
    public User login(String name, String password) {
        User user = realm.where(User.class).equalTo("name", name).findFirst();
        return user != null && isPswRight(password, user.getPassword()) ? user : null;
    }

    public User getAutoLoginUser() {
        return realm.where(User.class).equalTo("isAutoLogin", true).findFirst();
    }

    public String getLastLoginUserName() {
        User user = realm.where(User.class).equalTo("isLastLogin", true).findFirst();
        if(user == null)
            return null;
        else
            return user.getName();
    }
}
