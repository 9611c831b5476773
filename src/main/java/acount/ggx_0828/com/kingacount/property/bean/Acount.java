/*
 * Holds one account's id, name, income, payments and picture for the property list.
 */
package acount.ggx_0828.com.kingacount.property.bean;

/**
 * 资产列表中的一个账户：余额为收入减支出
 */
public class Acount {
    private int id;
    private String name;
    private float income;
    private float pay;
    private String pic;

    public Acount(int id, String name, float income, float pay, String pic) {
        this.id = id;
        this.name = name;
        this.income = income;
        this.pay = pay;
        this.pic = pic;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The balance is income minus pay, so income 30 and pay 50 give -20.
     */
    public float getMoney() {
        return income - pay;
    }

    public String getPic() {
        return pic;
    }
}
