/*
 * Checks the rules the bookkeeping tab rests on. The tests cover what the add bill screen refuses
 * and how a type pick is undone or moved. They check that bills count only on their own day and
 * book, that book names are unique per user but not across users, how totals add up and what
 * deleting a book removes. They also cover the delete dialog's colours, an object picked far down
 * a scrolled list, and refusal when no account exists. Each test registers a user, acts through
 * the screens, then checks toasts, views and objects read straight from Realm.
 */
package acount.ggx_0828.com.kingacount.acount;

import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.ui.DeleteAlertDialog;
import acount.ggx_0828.com.kingacount.acount.view.AddBillActivity;
import acount.ggx_0828.com.kingacount.acount.view.IncomeFragment;
import acount.ggx_0828.com.kingacount.acount.view.PayFragment;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.my.model.ObjectManagerModel;
import acount.ggx_0828.com.kingacount.property.model.PropertyModel;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the 记账 tab rests on: AddBillPrensenter's checks, days, books and totals. */
public class TallyRulesTest extends TallyTestBase {

    /**
     * Sets only the pay page's amount, so every refusal made through this helper goes through that
     * page.
     */
    private static void refused(AddBillActivity add, String money, String toast) {
        ((EditText) page(add, PayFragment.class).findViewById(R.id.etMoney)).setText(money);
        click(add, R.id.ivAdd);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBillRefusesEmptyOrBadAmountAndNoType() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // The test expects this screen to open with no type chosen, since an amount of 5 is
        // refused for the type.
        AddBillActivity add = openAddBill(main, 0, -1, "");
        // With neither amount nor type set, the amount toast comes first, so the amount is checked
        // before the type.
        refused(add, "", "金额有误");
        refused(add, "5", "请选择类型");
        // The first type is picked here, so the later refusals can only come from the amount text:
        // both letters and a second dot fail.
        click(row(page(add, PayFragment.class), R.id.rvList, 0).findViewById(R.id.llType));
        refused(add, "abc", "金额有误");
        refused(add, "1.2.3", "金额有误");
        assertFalse(add.isFinishing());
        assertEquals(0, bills().size());
    }

    @Test
    public void typeTappedOffAgainIsNotSavedOnEitherPage() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        for (int pageIndex = 0; pageIndex < 2; pageIndex++) {
            AddBillActivity add = openAddBill(main, pageIndex, 0, "5");
            // The screen opens with the first type picked; tapping that same cell clears it on
            // both pages, so add is refused and nothing is stored.
            click(row(page(add, pageIndex == 0 ? PayFragment.class : IncomeFragment.class), R.id.rvList, 0).findViewById(R.id.llType));
            click(add, R.id.ivAdd);
            assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
            assertEquals(0, bills().size());
        }
    }

    @Test
    public void movingTheTypeLeavesTheOldCellItsOwnPlainIcon() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // The plain icons expected for the pay page and the income page, in page order.
        int[] plain = {R.drawable.ic_pay3, R.drawable.ic_income3};
        for (int pageIndex = 0; pageIndex < 2; pageIndex++) {
            View page = page(openAddBill(main, pageIndex, 2, ""), pageIndex == 0 ? PayFragment.class : IncomeFragment.class);
            // With the third type chosen at open, picking the second must give the third cell back
            // the plain icon of its own page, not the other page's.
            click(row(page, R.id.rvList, 1).findViewById(R.id.llType));
            ImageView old = row(page, R.id.rvList, 2).findViewById(R.id.ivPic);
            assertEquals(plain[pageIndex], shadowOf(old.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void billCountsOnItsOwnDayOnly() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = tab(main);
        // Each later day differs from the first in only one part (day, month or year), so a match
        // on the wrong part would put two bills on one day; the amounts are 1 to 4 in this order.
        int[][] days = {{2020, 1, 1}, {2020, 1, 2}, {2020, 2, 1}, {2021, 1, 1}};
        for (int i = 0; i < days.length; i++) {
            click(tab.findViewById(R.id.tvDate));
            pickDate(days[i][0], days[i][1], days[i][2]);
            addBill(main, 0, 0, String.valueOf(i + 1));
        }
        click(tab.findViewById(R.id.tvDate));
        pickDate(2020, 1, 1);
        assertEquals(1, rows(tab, R.id.rvList));
        // The first day holds only the bill of 1, so one row and 1.00; the next day holds only the
        // bill of 2.
        assertEquals("1.00", text(tab, R.id.tvPay));
        click(tab.findViewById(R.id.ivDateForward));
        assertEquals("2.00", text(tab, R.id.tvPay));
    }

    @Test
    public void bookNamesAreUniquePerUser() {
        MainActivity first = registerAndOpenMain("wang01", "abcd1234");
        openDrawer(first);
        addBook(first, "旅行");
        // The same name again is refused with a toast and no new row, so three rows stay: two
        // books and the add cell.
        addBook(first, "旅行");
        assertEquals("账本已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(tab(first), R.id.rvAcount));
        first.finish();

        // Reset, so a toast from the first user cannot spoil the null check below.
        ShadowToast.reset();
        MainActivity second = registerAndOpenMain("zhao02", "abcd1234");
        openDrawer(second);
        // A new user starts with the default book and the add cell only.
        assertEquals(2, rows(tab(second), R.id.rvAcount));
        addBook(second, "旅行");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("旅行", text(row(tab(second), R.id.rvAcount, 1), R.id.tvName));
        // Both users now hold a book of this name, one each.
        assertEquals(2, Realm.getDefaultInstance().where(AccountBook.class).equalTo("name", "旅行").findAll().size());
    }

    @Test
    public void payAndIncomeAddUpByTypePerDayBookAndAll() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = tab(main);
        addBill(main, 0, 0, "10");
        addBill(main, 0, 5, "2.5");
        addBill(main, 1, 0, "100");
        // 10 plus 2.5 gives a pay total of 12.50; the income of 100 is kept apart.
        assertEquals("12.50", text(tab, R.id.tvPay));
        assertEquals("100.00", text(tab, R.id.tvIncome));
        openDrawer(main);
        addBook(main, "旅行");
        touch(row(tab, R.id.rvAcount, 1), false);
        frames(main);
        addBill(main, 1, 3, "7");

        openDrawer(main);
        // Across all books the income is 100 plus 7, so 107, and the pay is 12.5; these drawer
        // totals print without fixed decimals, unlike the rows.
        assertEquals("107.0", text(tab, R.id.tvTotalAccountBookIncome));
        assertEquals("12.5", text(tab, R.id.tvTotalAccountBookPay));
        assertEquals("收入:100.00", text(row(tab, R.id.rvAcount, 0), R.id.tvIncome));
        assertEquals("支出:12.50", text(row(tab, R.id.rvAcount, 0), R.id.tvPay));
        // The second book holds only the income of 7, added after switching to it.
        assertEquals("收入:7.00", text(row(tab, R.id.rvAcount, 1), R.id.tvIncome));
        assertEquals("支出:0.00", text(row(tab, R.id.rvAcount, 1), R.id.tvPay));
    }

    @Test
    public void deletingABookDeletesItsBillsOnly() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = tab(main);
        addBill(main, 0, 0, "10");
        addBill(main, 1, 0, "20");
        openDrawer(main);
        addBook(main, "旅行");
        touch(row(tab, R.id.rvAcount, 1), false);
        addBill(main, 0, 1, "5");
        // The id of the second book, kept to check which bill survives.
        int trip = Realm.getDefaultInstance().where(AccountBook.class).equalTo("name", "旅行").findFirst().getId();

        // Deletes the default book, which holds the pay of 10 and the income of 20; only the pay
        // of 5 in the other book may remain.
        touch(row(tab, R.id.rvAcount, 0), true);
        click(row(tab, R.id.rvAcount, 0).findViewById(R.id.ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals(1, bills().size());
        assertEquals(trip, bills().get(0).getmAccounBook().getId());
    }

    @Test
    public void deleteDialogAppliesOpaqueColors() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // Colours set through the builder must reach the content, confirm and cancel texts as
        // given; the three values are fully opaque.
        new DeleteAlertDialog.Builder().setContextColor(Color.RED).setConfirmColor(Color.BLUE)
                .setCancelColor(Color.GREEN).create(main).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Color.RED, ((TextView) dialog.findViewById(R.id.tvContent)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) dialog.findViewById(R.id.tvConfirm)).getCurrentTextColor());
        assertEquals(Color.GREEN, ((TextView) dialog.findViewById(R.id.tvCancel)).getCurrentTextColor());
    }

    @Test
    public void objectPickedFarDownTheListIsTheOneMarkedAndSaved() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // Adds 29 objects beside the user, who sits at row 0, so the list has 30 rows and "对象25"
        // is at position 25.
        for (int i = 1; i < 30; i++) {
            new ObjectManagerModel().addObject(MyInfo.getInstance().getId(), "对象" + i, (c, m, d) -> { });
        }
        AddBillActivity add = openAddBill(main, 0, 0, "5");
        View page = page(add, PayFragment.class);
        click(page.findViewById(R.id.llChoiceObject));
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rvList);
        // A first layout, so the list has rows before it is scrolled.
        shownRows(list);
        list.scrollToPosition(25);
        // Row 25 must be laid out again after the scroll, or the view holder lookup returns null.
        click(shownRows(list).findViewHolderForAdapterPosition(25).itemView);
        assertEquals("对象25", text(page, R.id.tvObjectName));

        // Reopens the popup and scrolls to the top and back, so the rows are bound again; only the
        // row at position 25 may show the mark, so rebound rows must not keep it.
        click(page.findViewById(R.id.llChoiceObject));
        list.scrollToPosition(0);
        shownRows(list);
        list.scrollToPosition(25);
        shownRows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) == 25 ? View.VISIBLE : View.GONE,
                    row.findViewById(R.id.ivPic).getVisibility());
        }
        click(add, R.id.ivAdd);
        // The saved bill must carry the object picked far down the list.
        assertEquals("对象25", bills().get(0).getmObject().getNickName());
    }

    /** Lays the list out 600 px high, so that only some of its rows are shown. */
    private static RecyclerView shownRows(RecyclerView list) {
        // Exact sizes, so the number of rows laid out does not depend on any default screen size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        return list;
    }

    @Test
    public void billWithoutAnAccountIsRefusedOnEitherPage() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        // Every account is removed through the model, so neither page has an account to pick.
        for (Accounts account : Realm.getDefaultInstance().where(Accounts.class).findAll()) {
            new PropertyModel().delete(account.getId());
        }
        for (int pageIndex = 0; pageIndex < 2; pageIndex++) {
            AddBillActivity add = openAddBill(main, pageIndex, 0, "5");
            click(add, R.id.ivAdd);
            // Both pages refuse with the same toast and stay open; nothing is stored.
            assertEquals("请选择账户和对象", ShadowToast.getTextOfLatestToast());
            assertFalse(add.isFinishing());
        }
        assertEquals(0, bills().size());
    }
}
