/*
 * Keeps one shared instance that reads and writes a single boolean first-launch flag in a private
 * SharedPreferences file. isFirstLaunch reports true until setFirstLaunch has stored some other
 * value.
 */
package acount.ggx_0828.com.kingacount.app;

import android.content.Context;
import android.content.SharedPreferences;

public class ActionManager {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context _context;

    // Shared preferences file name
    private static final String PREF_NAME = "IsFirstLauch";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private static ActionManager mInstance;

    public static ActionManager getInstance(Context context) {
        // Only the context given on the first call is kept, and any context passed on later calls
        // is ignored.
        if (mInstance == null) {
            mInstance = new ActionManager(context);
        }
        return mInstance;
    }

    private ActionManager(Context context) {
        _context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstLaunch(boolean isFirstLaunch) {
        editor = pref.edit();
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstLaunch);
        editor.apply();
    }

    public boolean isFirstLaunch() {
        // When nothing has been stored yet the default is true, so a fresh install counts as a
        // first launch.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
