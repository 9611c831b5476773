package acount.ggx_0828.com.kingacount.base;

/**
 * Lists the period lengths DAY, WEEK and MONTH.
 */
public enum DateMode {
    DAY, WEEK, MONTH
}
