/*
 * Getters a list item must supply: a name, three money amounts and a date.
 */
package acount.ggx_0828.com.kingacount.base.bean;

import java.util.Date;

/**
 * ItemBaseAdapter 列表项的数据
 */
public interface BaseItem {
    String getName();

    float getHasMoney();

    float getTargetMoney();

    float getIncome();

    Date getDate();
}
