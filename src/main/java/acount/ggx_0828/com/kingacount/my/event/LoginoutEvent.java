/*
 * An empty marker object with no fields; its type alone carries the event.
 */
package acount.ggx_0828.com.kingacount.my.event;

public class LoginoutEvent {
    /**
     * 退出登录的事件
     */
    public LoginoutEvent() {
    }
}
