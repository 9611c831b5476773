/*
 * getValue gives the int form of each flow: PAY is 1 and INCOME is 2.
 */
package acount.ggx_0828.com.kingacount.base;

/**
 * 资金流向：与 Bill.type 的取值一致
 */
public enum FundFlow {
    PAY(1), INCOME(2);

    private final int value;

    FundFlow(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
