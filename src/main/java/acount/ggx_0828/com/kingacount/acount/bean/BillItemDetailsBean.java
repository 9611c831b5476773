/*
 * Immutable holder for one bill-detail entry: a type, an account type, a percentage and an amount,
 * all set once by the constructor and only read back through the getters.
 */
package acount.ggx_0828.com.kingacount.acount.bean;

public class BillItemDetailsBean {

    private int type;
    private int accountType;
    private float percen;
    private float money;

    public BillItemDetailsBean(int type, int accountType, float percen, float money) {
        this.type = type;
        this.accountType = accountType;
        this.percen = percen;
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public int getAccountType() {
        return accountType;
    }

    public float getPercen() {
        return percen;
    }

    public float getMoney() {
        return money;
    }
}
