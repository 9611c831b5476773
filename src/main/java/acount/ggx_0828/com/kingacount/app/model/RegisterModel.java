/*
 * Provides Realm-backed writes for registration. It adds a user who becomes the only last-login
 * user, checks whether a name is taken, and creates the per-user Object record. Ids are the
 * highest existing id plus one, read inside the transaction that creates the row.
 */
package acount.ggx_0828.com.kingacount.app.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.Object;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

public class RegisterModel extends BaseModel {
    /***
     * 添加用户，设置当前用户为登录账户，登录时间
     * @param name 用户账号name
     * @param password 用户密码
     * @return 已经添加的用户
     */
    public User addUser(String name, String password) {
        //将现有的最后登录用户改为非最后登录
        setLastLoginForFalse();
        // setLastLoginForFalse commits its own transaction first, because Realm cannot begin a
        // transaction while one is already open on the same instance.
        realm.beginTransaction();
        int userID = getUserID();
        // The id is passed to createObject as the primary-key value, so it must not match an
        // existing user.
        User user = realm.createObject(User.class, userID);
        user.setName(name);
        // Only the output of hashPsw is stored; LoginModel.login checks passwords against it with
        // isPswRight.
        user.setPassword(hashPsw(password));
        user.setNickName(name);
        user.setPic_address(null);
        user.setSignature("");
        // New users are flagged both auto-login and last-login, so they match LoginModel's
        // isAutoLogin and isLastLogin queries.
        user.setAutoLogin(true);
        user.setLastLoginTime(new Date());
        user.setCreateTime(new Date());
        user.setLastLogin(true);
        realm.commitTransaction();
        return user;
    }

    /***
     * 获取新用户的id
     */
    private int getUserID() {
        // For example, ids 0, 1 and 4 sorted ascending end at 4, so the new id is 5, and an empty
        // table gives 0. Gaps left by deleted rows are not reused.
        List<User> userList = realm.where(User.class).sort("id", Sort.ASCENDING).findAll();
        if(userList.size() == 0)
            return 0;
        else
            return userList.get(userList.size() - 1 ).getId() + 1;
    }

    /***
     * 原最后登录用户改为非最后登录
     */
    public void setLastLoginForFalse() {
        final User user = getLastLoginUser();
        if(user != null) {
            // The User is a managed Realm object, so changing its field must happen inside a
            // transaction.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    user.setLastLogin(false);
                }
            });
        }
    }

    /***
     * 查询用户数据表中原最后登录用户
     */
    private User getLastLoginUser() {
       return realm.where(User.class).equalTo("isLastLogin", true).findFirst();
    }

    /***
     * 判断添加用户是否重用户
     */
    public boolean isUserExits(String userName) {
        User user = realm.where(User.class).equalTo("name", userName).findFirst();
        if(user != null)
            return true;
        else
            return false;
    }

    /***
     * 用户新建对象
     * @param user 用户类
     */
    public void addOjbect(final User user) {
        // Read before the transaction so the anonymous Transaction class can capture it as a final
        // local.
        final String nickName = user.getNickName();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Object here is the imported Realm model, not java.lang.Object. getObjectId runs
                // inside the same transaction, so the max-id read and the insert are committed
                // together.
                Object object = realm.createObject(Object.class, getObjectId());
                object.setUser(user);
                object.setNickName(nickName);
                object.setCreateTime(new Date());
            }
        });
    }

    /***
     * 获取新对象的id
     */
    private int getObjectId() {
        List<Object> objectList = realm.where(Object.class).sort("id",Sort.ASCENDING).findAll();
        if(objectList.size() == 0)
            return 0;
        else
            return objectList.get(objectList.size() - 1).getId() + 1;
    }
}
