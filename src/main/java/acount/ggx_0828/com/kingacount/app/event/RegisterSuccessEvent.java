/*
 * Declares a class with no fields, so an instance carries nothing beyond its type.
 */
package acount.ggx_0828.com.kingacount.app.event;

public class RegisterSuccessEvent {
    public RegisterSuccessEvent() {
    }
}
