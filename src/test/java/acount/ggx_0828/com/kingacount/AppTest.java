/*
 * Base for the app's Robolectric tests, with helpers that start activities, follow the intents
 * they fire, type, click and drain the main looper. start records each controller so
 * destroyActivities can tear it down after the test. registerAndOpenMain chains these helpers
 * through the real registration screen.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.app.ActionManager;
import acount.ggx_0828.com.kingacount.app.view.RegisterActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts every test from an empty store and a fresh app state, and destroys the activities it
 * started, so that none stays subscribed to EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Every activity started through start is kept here, in start order, for teardown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetApp() throws Exception {
        Realm.getDefaultInstance().deleteAll();
        // The static fields are nulled by reflection so the next getInstance builds a new object.
        // If a field name stops matching, getDeclaredField throws and every test fails in setup.
        clearSingleton(ActionManager.class, "mInstance");
        clearSingleton(MyInfo.class, "instance");
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                // Activities already destroyed are skipped, and the others go through pause, stop
                // and destroy in lifecycle order.
                controller.pause().stop().destroy();
            }
        }
    }

    private static void clearSingleton(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, null);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity from create through resume and makes it visible, then idle runs
        // whatever that posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // Each started intent is handed out once, so two calls cannot return the same start. The
        // class name is checked before the activity is launched.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    protected static void idle() {
        // Only tasks that are due now run; delayed ones need the looper clock moved forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Registers a user through RegisterActivity and opens the MainActivity that it starts. */
    protected MainActivity registerAndOpenMain(String name, String password) {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.etUserName, name);
        type(register, R.id.etPassword, password);
        type(register, R.id.etPasswordSame, password);
        click(register, R.id.btnRegister);
        return next(register, MainActivity.class);
    }
}
