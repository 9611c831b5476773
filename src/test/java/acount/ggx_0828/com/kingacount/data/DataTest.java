/*
 * Tests the data tab end to end in Robolectric: bills go straight into Realm through AddBillModel,
 * then the tab is shown, laid out at 1080x1920 and read back as strings. The line chart's values,
 * the pie chart's slices and the list's rows are the readings. open() must run first, since it
 * sets the user and book ids that bill() needs. showTab() must run before any reading, since it
 * sets tab. The first test switches book through addAccountBook's callback, so every later bill()
 * lands in the new book.
 */
package acount.ggx_0828.com.kingacount.data;

import acount.ggx_0828.com.kingacount.AppTest;
import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.model.AddBillModel;
import acount.ggx_0828.com.kingacount.acount.model.TallyModel;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.my.model.ObjectManagerModel;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 数据 tab's line chart with the types' shares, the object pie chart, and the
 * details screen; then DataPresenter's period rules as the tab shows them.
 */
public class DataTest extends AppTest {
    private MainActivity main;
    private View tab;
    private int user;
    /**
     * Book that bill() writes to; the first test reassigns it to the newly added book.
     */
    private int book;

    private void open() {
        main = registerAndOpenMain("wang01", "abcd1234");
        user = MyInfo.getInstance().getId();
        book = Realm.getDefaultInstance().where(AccountBook.class).equalTo("user.id", user).findFirst().getId();
    }

    /**
     * Finds the DataFragment's view after the tab click, then lays it out so the recycler has
     * children and the charts have a size for tap coordinates.
     */
    private void showTab() {
        click(main, R.id.llData);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataFragment) {
                tab = f.getView();
            }
        }
        layout();
    }

    private void layout() {
        // The whole window is measured at a fixed 1080x1920, so the list's child counts and the
        // charts' widths and heights are the same on every run.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Adds a bill as AddBillActivity's presenter does, with the user's first account. */
    private void bill(Date date, int type, float money, int position, int object) {
        // Looks up the user's first account on each call; the bill's account does not affect the
        // readings below.
        int account = Realm.getDefaultInstance().where(Accounts.class).equalTo("user.id", user).findFirst().getId();
        // Arguments run user, type, book, money, account, date, object, position, then two empty
        // strings; the callback ignores the result. In these tests type 1 is expense and type 2
        // income, and position picks the category row (for expenses, 0 is 餐饮, 1 is 购物 and 2 is
        // 交通).
        new AddBillModel().addBill(user, type, book, money, account, date, object, position, "", "", (c, m, d) -> { });
    }

    private static Date day(int year, int month, int date) {
        Calendar c = Calendar.getInstance();
        // Month is 1-based here and converted for Calendar. Noon keeps the bill well inside its
        // day: day(2025, 3, 16) gives 16 March 2025 at 12:00.
        c.set(year, month - 1, date, 12, 0, 0);
        return c.getTime();
    }

    private static Date daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        // Keeps the current time of day. daysAgo(6) is the oldest day in the seven-day window, and
        // daysAgo(7) falls just outside it.
        c.add(Calendar.DAY_OF_YEAR, -n);
        return c.getTime();
    }

    /** The chart's seven values, x = 1 to 7. */
    private String points() {
        LineDataSet set = ((LineChart) tab.findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Values are rounded to whole numbers, so a week holding 74.99 + 0.01 + 25 reads as
            // 100.
            s.append(i == 0 ? "" : " ").append(Math.round(set.getEntryForIndex(i).getY()));
        }
        return s.toString();
    }

    /** The list's rows: "name share% signed amount". */
    private List<String> rows() {
        // Lays out again so the recycler binds rows for data changed since the last layout.
        layout();
        RecyclerView rv = tab.findViewById(R.id.rvList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + " " + ((TextView) row.findViewById(R.id.tvMoney)).getText());
        }
        return rows;
    }

    private String pie() {
        PieDataSet set = ((PieChart) tab.findViewById(R.id.mPieChart)).getData().getDataSet();
        // The TreeMap sorts slices by label, so the string does not depend on the chart's slice
        // order.
        TreeMap<String, Integer> slices = new TreeMap<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            slices.put(set.getEntryForIndex(i).getLabel(), Math.round(set.getEntryForIndex(i).getY()));
        }
        return slices.toString();
    }

    private void pickDate(int year, int month, int date) {
        // Opens the picker from the tab's calendar icon. The month is 1-based and lowered by one
        // for updateDate.
        click(R.id.ivCalendar);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, date);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point 50 ms apart make a tap. idle() then runs the work the tap
        // posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the line chart's point x (1 to 7) where the chart draws it. */
    private void tapPoint(int x) {
        LineChart chart = tab.findViewById(R.id.chart);
        // Treats 16 dp on each side as the chart's inner margin. Points are spread over six equal
        // gaps: x = 1 lands on the left edge, x = 7 on the right.
        float offset = 16 * chart.getResources().getDisplayMetrics().density;
        float left = chart.getPaddingLeft() + offset;
        float width = chart.getWidth() - chart.getPaddingRight() - offset - left;
        float bottom = chart.getHeight() - chart.getPaddingBottom() - offset;
        float height = bottom - chart.getPaddingTop() - offset;
        // The value as a fraction of the left axis maximum, so a zero value is tapped on the
        // bottom line.
        float y = chart.getData().getDataSetByIndex(0).getEntryForIndex(x - 1).getY() / chart.getAxisLeft().getAxisMaximum();
        tap(chart, left + (x - 1) / 6f * width, bottom - y * height);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        click(tab.findViewById(id));
    }

    private int object(String name) {
        return Realm.getDefaultInstance().where(acount.ggx_0828.com.kingacount.base.reaml.Object.class).equalTo("nickName", name).findFirst().getId();
    }

    @Test
    public void lineChartShowsSevenDaysAndTheTypesShares() {
        open();
        // Today has expenses of 30 (餐饮) and 10 (交通) and income of 50; yesterday has 20, six days
        // ago 5, and seven days ago 100, which is out of range. The March bills lie outside this
        // week.
        bill(daysAgo(0), 1, 30, 0, 0);
        bill(daysAgo(0), 1, 10, 2, 0);
        bill(daysAgo(0), 2, 50, 1, 0);
        bill(daysAgo(1), 1, 20, 0, 0);
        bill(daysAgo(6), 1, 5, 0, 0);
        bill(daysAgo(7), 1, 100, 0, 0);
        bill(day(2025, 3, 15), 1, 7, 3, 0);
        bill(day(2025, 3, 16), 1, 9, 4, 0);
        showTab();
        // Oldest day first: 5 at six days ago, 20 yesterday, and 30 + 10 = 40 today. The 50 is
        // income, so it is left out of the expense line.
        assertEquals("5 0 0 0 0 20 40", points());
        // The rows show the last point's day: 30 of 40 is 75.0%, and 10 of 40 is 25.0%.
        assertEquals("[餐饮 75.0% -30.00, 交通 25.0% -10.00]", rows().toString());

        // llLife toggles between expense and income; the second click below switches back to
        // expense.
        click(R.id.llLife);
        assertEquals("收入", text(R.id.tvLife));
        assertEquals("0 0 0 0 0 0 50", points());
        assertEquals("[奖金 100.0% +50.00]", rows().toString());
        click(R.id.llLife);

        // Point 6 is yesterday, whose only expense is 20 for 餐饮.
        tapPoint(6);
        assertEquals("[餐饮 100.0% -20.00]", rows().toString());

        // Picking 16 March ends the seven days there, starting on 10 March, so the 7 and 9 on 15
        // and 16 March are the last two points.
        pickDate(2025, 3, 16);
        assertEquals("3月10日 3月16日", text(R.id.tvStartDate) + " " + text(R.id.tvEndDate));
        assertEquals("0 0 0 0 0 7 9", points());
        assertEquals("[娱乐 100.0% -9.00]", rows().toString());

        // The callback points book at the new book, so the next bill goes there and the chart
        // shows only that 3.
        new TallyModel().addAccountBook(user, "旅行账本", (c, m, d) -> book = d.getId());
        bill(day(2025, 3, 16), 1, 3, 0, 0);
        click(R.id.llAccount);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // AT_MOST lets the popup take its own height, so its list lays out its rows. Row 1 is the
        // new book.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 1080, popup.getMeasuredHeight());
        click(((RecyclerView) popup.findViewById(R.id.rvList)).getChildAt(1));
        assertEquals("旅行账本", text(R.id.tvAccountBookName));
        assertEquals("0 0 0 0 0 0 3", points());
        assertEquals("[餐饮 100.0% -3.00]", rows().toString());
    }

    @Test
    public void pieChartShowsTheObjectsOfThePickedPeriod() {
        open();
        new ObjectManagerModel().addObject(user, "小李", (c, m, d) -> { });
        int me = object("wang01");
        int li = object("小李");
        // Today wang01 has 30 and 小李 has 10 of expenses. 小李's 99 is income and is not in the pie.
        bill(daysAgo(0), 1, 30, 0, me);
        bill(daysAgo(0), 1, 10, 0, li);
        bill(daysAgo(0), 2, 99, 0, li);
        bill(daysAgo(1), 1, 20, 1, me);
        showTab();
        click(R.id.llGraph);
        assertEquals("资金统计", text(R.id.tvGraph));
        assertEquals(View.GONE, tab.findViewById(R.id.chart).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rlAllCircleView).getVisibility());
        assertEquals("{wang01=30, 小李=10}", pie());

        // cv6 picks yesterday, which has only wang01's 20 (购物); cv7 goes back to today.
        click(R.id.cv6);
        assertEquals("{wang01=20}", pie());
        assertEquals("[购物 100.0% -20.00]", rows().toString());
        click(R.id.cv7);
        assertEquals("{wang01=30, 小李=10}", pie());

        layout();
        PieChart chart = tab.findViewById(R.id.mPieChart);
        PieDataSet set = chart.getData().getDataSet();
        // Radius is half the shorter side less 16 dp; taps fall at 0.8 of it, inside the slices.
        float radius = Math.min(chart.getWidth(), chart.getHeight()) / 2f - 16 * chart.getResources().getDisplayMetrics().density;
        // First slice's share of the 40 total. An angle of π·share is the middle of the first
        // slice's sweep, measured from the positive x axis with y pointing down.
        float share = set.getEntryForIndex(0).getY() / 40f;
        tap(chart, chart.getWidth() / 2f + radius * 0.8f * (float) Math.cos(Math.PI * share),
                chart.getHeight() / 2f + radius * 0.8f * (float) Math.sin(Math.PI * share));
        assertEquals(Arrays.asList(0xFFFF0000, 0xFFFFD632), set.getColors());
        // π·(1 + share) is the middle of the second slice, so the picked color moves to index 1.
        tap(chart, chart.getWidth() / 2f + radius * 0.8f * (float) Math.cos(Math.PI * (1 + share)),
                chart.getHeight() / 2f + radius * 0.8f * (float) Math.sin(Math.PI * (1 + share)));
        assertEquals(Arrays.asList(0xFFFFD632, 0xFFFF0000), set.getColors());

        // A pie of one slice, after the second slice of the last one was picked.
        click(R.id.cv6);
        // Angle 0 lies on the only slice. The color list then has one entry, though the previous
        // pick was index 1.
        tap(chart, chart.getWidth() / 2f + radius * 0.8f, chart.getHeight() / 2f);
        assertEquals(Arrays.asList(0xFFFF0000), chart.getData().getDataSet().getColors());
    }

    @Test
    public void startActionOpensTheDetails() {
        open();
        // No bills exist, so the details list is empty; the test checks only the title, the
        // visibility of the views and that ivBack finishes the screen.
        DataDetailsActivity.startAction(main, DataDetailsActivity.TYPE_OBJECT_DETAILS);
        DataDetailsActivity details = next(main, DataDetailsActivity.class);
        assertEquals("餐饮", ((TextView) details.findViewById(R.id.tvTtile)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ivAdd).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llObject).getVisibility());
        assertEquals(0, ((RecyclerView) details.findViewById(R.id.rvList)).getAdapter().getItemCount());
        click(details, R.id.ivBack);
        assertTrue(details.isFinishing());
    }

    /** A week runs Monday to Sunday, a month from the 1st, periods newest first; tiny types drop out. */
    @Test
    public void periodsAndShares() {
        open();
        bill(day(2025, 3, 16), 1, 74.99f, 2, 0);
        bill(day(2025, 3, 12), 1, 0.01f, 5, 0);
        bill(day(2025, 3, 10), 1, 25, 0, 0);
        bill(day(2025, 3, 9), 1, 4, 1, 0);
        bill(day(2025, 3, 3), 1, 8, 1, 0);
        bill(day(2025, 3, 2), 1, 16, 0, 0);
        bill(day(2025, 3, 1), 1, 256, 0, 0);
        bill(day(2025, 2, 28), 1, 128, 0, 0);
        bill(day(2025, 1, 31), 1, 32, 1, 0);
        bill(day(2025, 1, 1), 1, 64, 0, 0);
        bill(day(2024, 12, 31), 1, 512, 0, 0);
        showTab();
        pickDate(2025, 3, 16);
        click(R.id.llWeek);
        // Weeks run Monday to Sunday, oldest first. 10–16 March: 74.99 + 0.01 + 25 = 100. 3–9
        // March: 8 + 4 = 12. 24 Feb–2 Mar: 128 + 256 + 16 = 400. 27 Jan–2 Feb: 32. The 64 and 512
        // fall in earlier weeks.
        assertEquals("32 0 0 0 400 12 100", points());
        // The 0.01 bill of position 5 is too small to get a row. 25 of 100 gives 25.0%, and 74.99
        // gives 75.0%.
        assertEquals("[餐饮 25.0% -25.00, 交通 75.0% -74.99]", rows().toString());
        tapPoint(6);
        assertEquals("[购物 100.0% -12.00]", rows().toString());

        click(R.id.llMonth);
        // Months from October 2024 to March 2025: December 512, January 32 + 64 = 96, February
        // 128, March 256 + 16 + 8 + 4 + 25 + 0.01 + 74.99 = 384.
        assertEquals("0 0 0 512 96 128 384", points());
        tapPoint(5);
        // Point 5 is January: 64 of 96 is 66.7%, and 32 of 96 is 33.3%.
        assertEquals("[餐饮 66.7% -64.00, 购物 33.3% -32.00]", rows().toString());

        click(R.id.llGraph);
        click(R.id.cv5);
        // In month mode cv5 is January's 96; after switching to weeks, cv6 is 3–9 March's 12.
        assertEquals("{wang01=96}", pie());
        click(R.id.llWeek);
        click(R.id.cv6);
        assertEquals("{wang01=12}", pie());
    }
}
