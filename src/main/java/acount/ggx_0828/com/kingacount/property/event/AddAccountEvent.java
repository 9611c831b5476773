package acount.ggx_0828.com.kingacount.property.event;

/**
 * 添加账户的 事件总线
 */

public class AddAccountEvent {
}
