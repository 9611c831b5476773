/*
 * Checks login through LoginActivity's form after a user has been registered through the UI. Setup
 * registers li1234, stores auto-login as off for that user and starts a new LoginActivity. logIn
 * types both fields and presses the login button.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.app.view.LoginActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.my.model.MyModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in with LoginPresenter.login.
 */
public class LoginTest extends AppTest {
    private LoginActivity login;

    @Before
    public void registerAUser() {
        registerAndOpenMain("li1234", "pass1234");
        new MyModel().setAutoLogin("li1234", false);
        login = start(LoginActivity.class);
    }

    private void logIn(String name, String password) {
        type(login, R.id.etUserName, name);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
    }

    @Test
    public void rightPasswordOpensMain() {
        logIn("li1234", "pass1234");
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("li1234", MyInfo.getInstance().getUserName());
        // The stored password must differ from the typed one, so the password is not kept as
        // entered.
        assertNotEquals("pass1234", Realm.getDefaultInstance().where(User.class).findFirst().getPassword());
    }

    @Test
    public void wrongOrEmptyPasswordToasts() {
        logIn("li1234", "pass12345");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty password gets its own message, different from the one for a wrong password.
        logIn("li1234", "");
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt may start an activity or finish the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
