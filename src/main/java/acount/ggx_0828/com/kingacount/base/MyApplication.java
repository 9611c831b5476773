/*
 * Runs once when the process starts. It keeps the application context for static access through
 * getContext and initializes Realm, which must happen before BaseModel calls
 * Realm.getDefaultInstance.
 */
package acount.ggx_0828.com.kingacount.base;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
