/*
 * Converts dp values to pixels using the screen density.
 */
package acount.ggx_0828.com.kingacount.utils;

import android.content.Context;

/**
 * 单位转换工具类
 */
public class UnitConversionUtils {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values: 3dp at density 1.5 gives 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
