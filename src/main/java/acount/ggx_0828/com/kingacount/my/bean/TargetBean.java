/*
 * Holds one saving target: an integer id, a name, and the saved and target amounts stored as
 * strings. The fields are set only by the constructor.
 */
package acount.ggx_0828.com.kingacount.my.bean;

public class TargetBean {
    private int id;
    private String name;
    private String targetMoney;
    private String hasMoney;

    /**
     * The saved amount comes before the target amount here, in the opposite order to the field
     * declarations.
     */
    public TargetBean(int id, String name, String hasMoney, String targetMoney) {
        this.id = id;
        this.name = name;
        this.hasMoney = hasMoney;
        this.targetMoney = targetMoney;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHasMoney() {
        return hasMoney;
    }

    public String getTargetMoney() {
        return targetMoney;
    }
}
