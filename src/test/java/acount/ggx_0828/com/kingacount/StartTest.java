/*
 * Starts LoginActivity in each of its states. A first launch shows the login form, and a user with
 * auto login goes straight to MainActivity. A user with auto login turned off finds the name
 * filled in, and a recreated MainActivity holds one fragment. The describe helper walks the
 * window's view tree depth first and prints each visible text and field, which gives a plain text
 * picture of a screen.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.acount.AcountFragment;
import acount.ggx_0828.com.kingacount.app.view.LoginActivity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher. Also the README's start command: it prints what the login screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class);
        StringBuilder screen = new StringBuilder();
        describe(login.getWindow().getDecorView(), screen);
        System.out.println("LoginActivity shows:\n" + screen);
        // The dump is for reading; the assertion only needs the login label to appear somewhere in
        // it.
        assertTrue(screen.toString().contains("登录"));
    }

    @Test
    public void autoLoginUserGoesStraightToMain() {
        // The test expects registering to leave the user set for auto login, so the launcher
        // finishes itself and starts MainActivity.
        registerAndOpenMain("zhang01", "abc12345");
        LoginActivity login = start(LoginActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastUserNameIsFilledIn() {
        registerAndOpenMain("zhang01", "abc12345");
        // Auto login is turned off for the same name, so the launcher stays on its form and only
        // fills in that name.
        new acount.ggx_0828.com.kingacount.my.model.MyModel().setAutoLogin("zhang01", false);
        LoginActivity login = start(LoginActivity.class);
        assertEquals("zhang01", ((EditText) login.findViewById(R.id.etUserName)).getText().toString());
    }

    @Test
    public void recreatedMainHoldsOnlyItsNewFragment() {
        registerAndOpenMain("zhang01", "abc12345");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking through the other three tabs first makes their fragments exist, so the
        // one-fragment check after recreation shows that they are not brought back.
        for (int tab : new int[]{R.id.llData, R.id.llProperty, R.id.llMy}) {
            click(controller.get(), tab);
        }
        controller.recreate();
        idle();
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        assertTrue(fragments.get(0) instanceof AcountFragment);
        // The activity built here goes through the rest of its lifecycle so that it is torn down.
        controller.pause().stop().destroy();
    }

    /**
     * Returns at any view that is not VISIBLE, so the children of a hidden group are skipped too.
     * Edit fields print their text, or their hint when empty; other text views print only when
     * they hold text.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            out.append("[field: ").append(field.getText().length() > 0 ? field.getText() : field.getHint()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the printed lines follow the order of the
            // tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
