/*
 * Shows short toasts through the application context from MyApplication, taking either literal
 * text or a string resource id that is first resolved through that context's resources.
 */
package acount.ggx_0828.com.kingacount.utils;

import acount.ggx_0828.com.kingacount.base.MyApplication;

import android.widget.Toast;

/**
 * Description:Toast工具类     </br>
 */
public class ToastUtils {

    /**
     * 描述:string形式显示Toast </br>
     */
    public static void makeText(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 描述:resourceId形式显示Toast </br>
     */
    public  static void makeText(int resId){
        // An unknown resource id makes getString throw Resources.NotFoundException before any
        // toast is shown.
        Toast.makeText(MyApplication.getContext(),MyApplication.getContext().getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
