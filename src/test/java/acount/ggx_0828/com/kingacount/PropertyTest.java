/*
 * Drives MainActivity's 资产 tab through the UI: it registers, opens the tab, adds accounts through
 * AddAcountActivity, taps or long-presses rows, and reads the rows and four totals. As the
 * assertions show, each new user starts with 现金, 银行卡, 支付宝 and 微信 at 0.00, and the sign of an
 * opening amount decides whether it counts as income or pay. Touches are built as raw MotionEvents
 * so the rows' gesture detector sees real taps and long presses. layOut measures each RecyclerView
 * so its rows exist as children.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.acount.view.AddBillActivity;
import acount.ggx_0828.com.kingacount.acount.view.PayFragment;
import acount.ggx_0828.com.kingacount.property.PropertyFragment;
import acount.ggx_0828.com.kingacount.property.view.AcountItemActivity;
import acount.ggx_0828.com.kingacount.property.view.AddAcountActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 资产 tab's accounts and totals, adding, opening and deleting an account.
 */
public class PropertyTest extends AppTest {

    @Test
    public void tabShowsAccountsTotalsAndLoss() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = openTab(main);
        addAccount(main, "股票", "-50");
        assertEquals("[现金 0.00, 银行卡 0.00, 支付宝 0.00, 微信 0.00, 股票 -50.00]", rows(tab).toString());
        // A -50 opening puts 50 on the pay side. Because pay exceeds income by 50, the total stays
        // 0.00 and the loss shows 50.00.
        assertTotals(tab, "0.00", "50.00", "0.00", "50.00");
    }

    @Test
    public void addedAccountShowsOnTheTab() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = openTab(main);
        AddAcountActivity add = addAccount(main, "基金", "+30");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new account is the fifth row, after the four starting ones, and +30 is read as 30.
        assertEquals("基金 30.00", rows(tab).get(4));
        assertTotals(tab, "30.00", "0.00", "30.00", "0.00");

        // 现金's row, bound again to 基金 as on a scroll, drops 现金's icon.
        RecyclerView rv = tab.findViewById(R.id.rvList);
        RecyclerView.ViewHolder cash = rv.getChildViewHolder(rowView(tab, 0));
        // bindViewHolder reuses 现金's holder for position 4 directly, without any scrolling.
        rv.getAdapter().bindViewHolder(cash, 4);
        ImageView icon = cash.itemView.findViewById(R.id.ivPic);
        assertEquals(R.drawable.ic_property1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensTheAccountsBillsOfADay() {
        // The first user is registered and its MainActivity finished before the second user
        // registers.
        registerAndOpenMain("wang01", "abcd1234").finish();
        // The second user's accounts have ids 4 and up, so a row's position is no account id.
        MainActivity main = registerAndOpenMain("zhao02", "abcd1234");
        View tab = openTab(main);
        addAccount(main, "股票", "-50");
        tap(rowView(tab, 4));
        AcountItemActivity item = next(main, AcountItemActivity.class);
        assertEquals("股票", text(item, R.id.tvTtile));
        // The -50 opening amount appears as one bill for today, and the pay total shows its size.
        assertEquals("[-50.0]", bills(item).toString());
        assertEquals("50.00", text(item, R.id.tvPay));
        Calendar day = Calendar.getInstance();
        String today = day(day);
        // From here on, day holds yesterday, which the back-button and picker checks below use.
        day.add(Calendar.DATE, -1);
        assertEquals(today, text(item, R.id.tvDate));
        click(item, R.id.ivDateBack);
        // Going one day back shows yesterday, with no bills and pay 0.00.
        assertEquals("[] 0.00 " + day(day), bills(item) + " " + text(item, R.id.tvPay) + " " + text(item, R.id.tvDate));
        click(item, R.id.ivDateForward);
        assertEquals("[-50.0] " + today, bills(item) + " " + text(item, R.id.tvDate));
        click(item, R.id.tvDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picking yesterday in the date dialog and confirming must give the same empty list as the
        // back button.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[] " + day(day), bills(item) + " " + text(item, R.id.tvDate));
    }

    @Test
    public void longPressDeletesTheAccountWithItsBills() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // A 50 pay bill on 现金, the first account AddBillActivity offers.
        click(visible(main).getView().findViewById(R.id.ivAdd));
        AddBillActivity addBill = next(main, AddBillActivity.class);
        View pay = fragment(addBill, PayFragment.class).getView();
        RecyclerView types = layOut((RecyclerView) pay.findViewById(R.id.rvList));
        // The first type cell is chosen before the amount is typed, and the bill is saved with the
        // activity's add icon.
        click(types.getChildAt(0).findViewById(R.id.llType));
        ((EditText) pay.findViewById(R.id.etMoney)).setText("50");
        click(addBill, R.id.ivAdd);
        assertTrue(addBill.isFinishing());
        View tab = openTab(main);
        addAccount(main, "股票", "-20");
        // Pay is 50 from the bill plus 20 from 股票's opening, so pay and loss are both 70.00.
        assertTotals(tab, "0.00", "70.00", "0.00", "70.00");
        deleteRow(tab, 0);
        assertEquals("[银行卡 0.00, 支付宝 0.00, 微信 0.00, 股票 -20.00]", rows(tab).toString());
        // Deleting 现金 also removed its 50 bill, so pay falls from 70 to 20.
        assertTotals(tab, "0.00", "20.00", "0.00", "20.00");
        deleteRow(tab, 3);
        // After 股票, the fourth remaining row, is deleted, only three zero accounts remain and
        // every total is 0.00.
        assertEquals(3, rows(tab).size());
        assertTotals(tab, "0.00", "0.00", "0.00", "0.00");
    }

    @Test
    public void openingAmountSignAndCheckGiveTotalsAndLoss() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = openTab(main);
        addAccount(main, "A", "-50");
        addAccount(main, "B", "30");
        // Income 30 against pay 50 gives a total of max(0, 30 - 50) = 0.00 and a loss of 20.00.
        // Adding C's 20 evens the two sides, and D's 10.5 then makes the total 10.50.
        assertTotals(tab, "30.00", "50.00", "0.00", "20.00");
        addAccount(main, "C", "20");
        assertTotals(tab, "50.00", "50.00", "0.00", "0.00");
        addAccount(main, "D", "10.5");
        assertTotals(tab, "60.50", "50.00", "10.50", "0.00");
        assertEquals("[A -50.00, B 30.00, C 20.00, D 10.50]", rows(tab).subList(4, 8).toString());

        // Each bad input holds a name, an amount and the toast it must give. The screen stays
        // open, and no row or total changes.
        String[][] bad = {{"", "10", "账户名称不能为空"}, {"E", "", "金额不能为空"}, {"E", "1a", "金额输入有误"}, {"E", ".", "金额输入有误"}, {"E", "1.2.3", "金额输入有误"}};
        for (String[] input : bad) {
            AddAcountActivity add = addAccount(main, input[0], input[1]);
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        assertEquals(8, rows(tab).size());
        assertTotals(tab, "60.50", "50.00", "10.50", "0.00");
    }

    // ---- helpers ----

    private View openTab(MainActivity main) {
        click(main, R.id.llProperty);
        return fragment(main, PropertyFragment.class).getView();
    }

    /** Opens AddAcountActivity from the tab's add icon, fills it and saves. */
    private AddAcountActivity addAccount(MainActivity main, String name, String money) {
        click(fragment(main, PropertyFragment.class).getView().findViewById(R.id.ivAdd));
        AddAcountActivity add = next(main, AddAcountActivity.class);
        type(add, R.id.etName, name);
        type(add, R.id.etMoney, money);
        type(add, R.id.etNote, "备注");
        click(add, R.id.rlSave);
        return add;
    }

    private void deleteRow(View tab, int position) {
        View row = rowView(tab, position);
        touch(row, MotionEvent.ACTION_DOWN);
        // The looper clock moves past the long-press timeout while the finger is down, so the
        // detector's delayed long-press fires before the up event.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(row, MotionEvent.ACTION_UP);
        idle();
        // The latest dialog's content frame holds the view set on it, and its first child is
        // clicked to confirm the delete.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(content.getChildAt(0));
    }

    private static void tap(View row) {
        touch(row, MotionEvent.ACTION_DOWN);
        // Down and up follow each other with no clock advance, inside the tap timeout, so the
        // detector reads a single tap.
        touch(row, MotionEvent.ACTION_UP);
        idle();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Both times are now, the point (10, 10) lies inside the row, and the meta state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void assertTotals(View tab, String income, String pay, String total, String loss) {
        // The order is income, pay, total, loss, each taken as the tab's text and joined by
        // spaces.
        assertEquals(income + " " + pay + " " + total + " " + loss, text(tab, R.id.tvIncome) + " " + text(tab, R.id.tvPay)
                + " " + text(tab, R.id.tvTotalProperty) + " " + text(tab, R.id.tvLoss));
    }

    /** Each account row as "name money". */
    private static List<String> rows(View tab) {
        RecyclerView rv = layOut((RecyclerView) tab.findViewById(R.id.rvList));
        List<String> rows = new ArrayList<>();
        // Children are the on-screen rows, and child i equals adapter position i only while the
        // list is unscrolled.
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(text(rv.getChildAt(i), R.id.tvName) + " " + text(rv.getChildAt(i), R.id.tvMoney));
        }
        return rows;
    }

    private static View rowView(View tab, int position) {
        return layOut((RecyclerView) tab.findViewById(R.id.rvList)).getChildAt(position);
    }

    private static List<String> bills(Activity item) {
        RecyclerView rv = layOut((RecyclerView) item.findViewById(R.id.rvList));
        List<String> bills = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            bills.add(text(rv.getChildAt(i), R.id.tvPrice));
        }
        return bills;
    }

    private static RecyclerView layOut(RecyclerView rv) {
        // Exact 1080 by 1920 specs make the list measure and lay out, so its rows become children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String day(Calendar c) {
        // Calendar months start at 0, hence the +1. Nothing is zero-padded, so month 1 and day 5
        // read as 1 and 5.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static Fragment visible(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden is taken as the shown tab; the result is null
            // when every fragment is hidden.
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of that class wins; the result is null when none is attached.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
