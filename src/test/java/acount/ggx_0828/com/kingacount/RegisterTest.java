/*
 * Registers users through the app and checks what MainActivity then shows. The title on the
 * visible tab must name the default book for each new user. The four bottom tabs must swap the
 * shown fragment and recolour their labels, and a second back press must finish the activity. The
 * visible helper takes the first fragment that is not hidden, so it expects exactly one tab
 * fragment to be shown at a time.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.acount.AcountFragment;
import acount.ggx_0828.com.kingacount.data.DataFragment;
import acount.ggx_0828.com.kingacount.my.MyFragment;
import acount.ggx_0828.com.kingacount.property.PropertyFragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registering opens MainActivity with the user's default book, and the tabs switch.
 */
public class RegisterTest extends AppTest {

    @Test
    public void registeredUserSeesTheDefaultBook() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        assertEquals("日常账本", ((TextView) visible(main).getView().findViewById(R.id.tvTtile)).getText().toString());
        main.finish();

        // A second user gets a book of its own too.
        MainActivity second = registerAndOpenMain("zhao02", "abcd1234");
        assertEquals("日常账本", ((TextView) visible(second).getView().findViewById(R.id.tvTtile)).getText().toString());
    }

    @Test
    public void fourTabsSwitch() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        assertTrue(visible(main) instanceof AcountFragment);
        click(main, R.id.llData);
        assertTrue(visible(main) instanceof DataFragment);
        // The colours are checked as well as the fragment: the picked tab's label takes the
        // pressed colour and the label that was picked before goes back to the normal colour.
        assertEquals(main.getResources().getColor(R.color.tabFontPress), ((TextView) main.findViewById(R.id.tvData)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.tabFont), ((TextView) main.findViewById(R.id.tvAcount)).getCurrentTextColor());
        click(main, R.id.llProperty);
        assertTrue(visible(main) instanceof PropertyFragment);
        click(main, R.id.llMy);
        assertTrue(visible(main) instanceof MyFragment);
        click(main, R.id.llAcount);
        assertTrue(visible(main) instanceof AcountFragment);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // The first back press must leave the activity running; only the second press finishes it.
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(!main.isFinishing());
        main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * Returns null if no fragment is added or every fragment is hidden; the instanceof asserts
     * then fail, while the title lookups throw on the null.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
