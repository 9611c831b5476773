package acount.ggx_0828.com.kingacount.base;

import io.realm.Realm;

public class BaseModel {
    protected Realm realm = Realm.getDefaultInstance();
}
