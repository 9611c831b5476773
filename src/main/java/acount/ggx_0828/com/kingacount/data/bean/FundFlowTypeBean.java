/*
 * Holds the summary of one category for one fund flow direction: its index, its running total, and
 * its share of the overall total.
 */
package acount.ggx_0828.com.kingacount.data.bean;

public class FundFlowTypeBean {
    /*1 pay, otherwise income*/
   private int fundFlow;
   /**
    * Index of the category, 0 to 9. The adapter uses it to pick the category name and icon.
    */
   private int position;
   private String name;
   private float money;
   /**
    * Share of the overall total as a fraction from 0 to 1. DataPresenter creates beans with -1 and
    * sets the real value later.
    */
   private float percent;

    public FundFlowTypeBean(int fundFlow, int position, String name, float money, float percent) {
        this.fundFlow = fundFlow;
        this.position = position;
        this.name = name;
        this.money = money;
        this.percent = percent;
    }

    public int getFundFlow() {
        return fundFlow;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public float getMoney() {
        return money;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
    /**
     * Totals are built by adding each bill's amount in turn to the bean.
     */
    public void addMoney(float money){
        this.money += money;
    }
}
