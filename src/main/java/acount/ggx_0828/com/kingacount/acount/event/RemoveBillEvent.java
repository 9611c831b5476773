/*
 * Has no fields, so its type alone marks that a bill was removed.
 */
package acount.ggx_0828.com.kingacount.acount.event;

/**
 * 删除账单事件
 */
public class RemoveBillEvent {
    public RemoveBillEvent() {
    }
}
