/*
 * Writes new signature text onto the User found by name, inside one Realm transaction. When no
 * user has that name, nothing is written.
 */
package acount.ggx_0828.com.kingacount.my.model;

import acount.ggx_0828.com.kingacount.base.BaseModel;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import io.realm.Realm;

public class SignatureModel extends BaseModel {
    /**
     * 修改签名
     */
    public void reviseSignature(String userName, final String content){
        final User user = getUserByUserName(userName);
        if(user!=null){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The content is stored exactly as given.
                    user.setSignature(content);
                }
            });
        }
    }

    private User getUserByUserName(String userName){
        return realm.where(User.class).equalTo("name",userName).findFirst();
    }
}
