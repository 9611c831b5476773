/*
 * Names five time cycles, each carrying a fixed int code from 0 to 4 that getValue returns.
 */
package acount.ggx_0828.com.kingacount.my.enu;

/**
 * 时间调期的枚举类
 */
public enum TimeCircle {
    EVERYDAY(0),
    WORKDAY(1),
    WEEKEND(2),
    MONTHEND(3),
    YEAREND(4);

    private int value;

    TimeCircle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
