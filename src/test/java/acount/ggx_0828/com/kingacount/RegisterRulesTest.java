/*
 * Drives the register screen with bad names and passwords and checks that each attempt is refused
 * with its own toast and opens no screen. One helper resets the toast record, fills all three
 * fields, presses register and checks both outcomes. The last test registers a name first, then
 * shows that a second attempt with the same name leaves one stored user.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.app.view.RegisterActivity;
import acount.ggx_0828.com.kingacount.base.reaml.User;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * RegisterPresenter's rules for the name and the passwords.
 */
public class RegisterRulesTest extends AppTest {
    private RegisterActivity register;

    @Before
    public void openRegister() {
        // Each test gets a fresh register screen, so text typed in one test cannot carry into the
        // next.
        register = start(RegisterActivity.class);
    }

    private void assertRefused(String name, String password, String again, String toast) {
        // The toast record is reset first, so the check sees the toast from this click only; if
        // the click shows none, the latest text is null and the equality fails.
        ShadowToast.reset();
        type(register, R.id.etUserName, name);
        type(register, R.id.etPassword, password);
        type(register, R.id.etPasswordSame, again);
        click(register, R.id.btnRegister);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refused attempt must start no activity; any started intent means the input got
        // through.
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void nameMustBeFourToEightLettersDigitsOrChinese() {
        assertRefused("", "abcd1234", "abcd1234", "账号不能为空");
        // Three and nine characters sit just outside the four-to-eight range, so both bounds are
        // checked.
        assertRefused("abc", "abcd1234", "abcd1234", "账号长度不对");
        assertRefused("abcdefghi", "abcd1234", "abcd1234", "账号长度不对");
        assertRefused("ab_cd", "abcd1234", "abcd1234", "账号出现非法字符");
    }

    @Test
    public void passwordsMustMatchAndMixLettersAndDigits() {
        assertRefused("用户名一", "", "", "密码不能为空");
        assertRefused("用户名一", "abcd1234", "abcd1235", "两次密码不一致");
        assertRefused("用户名一", "abc123", "abc123", "密码长度不对");
        assertRefused("用户名一", "abcdefgh", "abcdefgh", "字母和数字都要");
        assertRefused("用户名一", "abcd-1234", "abcd-1234", "密码出现非法字符");
    }

    @Test
    public void takenNameCreatesNoSecondUser() {
        registerAndOpenMain("user01", "abcd1234");
        assertRefused("user01", "other1234", "other1234", "账号已存在");
        assertEquals(1, Realm.getDefaultInstance().where(User.class).findAll().size());
    }
}
