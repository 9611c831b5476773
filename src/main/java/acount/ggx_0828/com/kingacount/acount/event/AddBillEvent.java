/*
 * Has no fields, so its type alone marks that a bill was added.
 */
package acount.ggx_0828.com.kingacount.acount.event;

/**
 * 添加账单成功的事件
 */
public class AddBillEvent {

    public AddBillEvent() {

    }
}
