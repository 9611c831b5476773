/*
 * Wraps android.util.Log with a static threshold: each method logs only when level is at or below
 * its own constant, so raising level silences the lower-priority calls. With level set to VERBOSE
 * and no setter present, every method prints. The one-argument d uses the fixed tag "AppLog".
 */
package acount.ggx_0828.com.kingacount.utils;

import android.util.Log;

public class LogUtils {
    private static final int VERBOSE = 1;

    private static final int DEBUG = 2;

    private static final int INFO = 3;

    private static final int WARN = 4;

    private static final int ERROR = 5;

    private static final int NOTHING = 6;

    /**
     * 当防卫值设置为VERBOSE 代表所有的打印都显示
     */

    private static int level = VERBOSE;

    /**
     * TAG
     */

    private static String TAG = "AppLog";

    public static void v(String tag,String msg){


        if(level <= VERBOSE){

            Log.v(tag, msg);

        }
    }
    public static void d(String tag,String msg){

        if(level <= DEBUG){
            Log.d(tag, msg);
        }
    }
    public static void d(String msg){

        if(level <= DEBUG){
            Log.d(TAG , msg);
        }
    }
    public static void i(String tag,String msg){

        if(level <= INFO){
            Log.i(tag, msg);
        }
    }
    public static void w(String tag,String msg){

        if(level <= WARN){
            Log.w(tag, msg);
        }
    }
    public static void e(String tag,String msg){
        if(level <= ERROR){
            Log.e(tag, msg);
        }
    }
    /**
     * The check passes whenever level is at most NOTHING (6), so n prints at every level, using
     * debug priority.
     */
    public static void n(String tag,String msg){

        if(level <= NOTHING){
            Log.d(tag, msg);
        }
    }
}
