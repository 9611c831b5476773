/*
 * Uses the bookkeeping tab from MainActivity the way a user would. The tests add bills and step
 * the shown day, and they add, switch and delete books in the drawer. They fill every field of the
 * add bill screen and read and delete a bill on its details screen. Each test registers a fresh
 * user, then checks the tab, the popups and the stored Bill objects after each step. label builds
 * the date text the tab shows, and popupRow reaches into the latest popup's list so that a choice
 * can be clicked.
 */
package acount.ggx_0828.com.kingacount.acount;

import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.view.AddBillActivity;
import acount.ggx_0828.com.kingacount.acount.view.BillDetailsActivity;
import acount.ggx_0828.com.kingacount.acount.view.PayFragment;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.utils.DateUtils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 记账 tab, run from MainActivity as a user would. */
public class AcountTest extends TallyTestBase {

    /**
     * Calendar months count from zero, so one is added; nothing is padded, so month index 0 and
     * day 5 print as 1 and 5.
     */
    private static String label(Calendar day) {
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DATE);
    }

    /**
     * Reads the most recent popup window, so it must be called after the click that opened the
     * wanted list.
     */
    private static View popupRow(int index) {
        return row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.rvList, index);
    }

    @Test
    public void dayShowsItsBillsAndMovesByDayOrPicker() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = tab(main);
        // Taken before the bill is added, because the tab is expected to show today's date from
        // the start.
        Calendar day = Calendar.getInstance();
        addBill(main, 0, 2, "12.5");
        assertEquals(label(day), text(tab, R.id.tvDate));
        assertEquals(1, rows(tab, R.id.rvList));
        // Money on the tab shows two decimals, so 12.5 reads as 12.50.
        assertEquals("12.50", text(tab, R.id.tvPay));

        click(tab.findViewById(R.id.ivDateBack));
        // Going back a day empties the list and zeroes the total; going forward returns to the day
        // that holds the bill.
        day.add(Calendar.DATE, -1);
        assertEquals(label(day), text(tab, R.id.tvDate));
        assertEquals(0, rows(tab, R.id.rvList));
        assertEquals("0.00", text(tab, R.id.tvPay));
        click(tab.findViewById(R.id.ivDateForward));
        assertEquals(1, rows(tab, R.id.rvList));

        click(tab.findViewById(R.id.tvDate));
        // The picker jumps straight to the picked day, and a day with no bills shows no rows.
        pickDate(2020, 1, 1);
        assertEquals("2020-1-1", text(tab, R.id.tvDate));
        assertEquals(0, rows(tab, R.id.rvList));
    }

    @Test
    public void drawerAddsSwitchesAndDeletesBooks() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        View tab = tab(main);
        openDrawer(main);
        addBook(main, "旅行");
        addBook(main, "家庭");
        // The default book and the two new ones make three rows, and the fourth is the add cell,
        // so the second new book is at index 2.
        assertEquals(4, rows(tab, R.id.rvAcount));
        assertEquals("家庭", text(row(tab, R.id.rvAcount, 2), R.id.tvName));

        // A plain touch switches the used book: the title changes and the star moves to that row.
        touch(row(tab, R.id.rvAcount, 1), false);
        assertEquals("旅行", text(tab, R.id.tvTtile));
        assertEquals(View.VISIBLE, row(tab, R.id.rvAcount, 1).findViewById(R.id.ivStar).getVisibility());

        // After the true touch, the row's delete icon is clicked; confirming must close the dialog
        // and leave three rows.
        touch(row(tab, R.id.rvAcount, 2), true);
        click(row(tab, R.id.rvAcount, 2).findViewById(R.id.ivDelete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tvConfirm));
        assertFalse(dialog.isShowing());
        assertEquals(3, rows(tab, R.id.rvAcount));
        // The last cell still opens the dialog after a book went.
        addBook(main, "工作");
        assertEquals("工作", text(row(tab, R.id.rvAcount, 2), R.id.tvName));
    }

    @Test
    public void addBillSavesWhatWasPickedAndRefreshesTheDay() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        openDrawer(main);
        addBook(main, "旅行");
        // The later asserts expect these arguments to give a pay bill of type 1 with accounts type
        // 2 and an amount of 12.5; the other fields are changed before saving.
        AddBillActivity add = openAddBill(main, 0, 2, "12.5");
        View page = page(add, PayFragment.class);
        click(page.findViewById(R.id.llAcountType));
        // The fourth account in the popup is the one whose name is asserted below.
        click(popupRow(3));
        click(page.findViewById(R.id.llChoiceObject));
        click(popupRow(0));
        click(page.findViewById(R.id.ivCalendar));
        pickDate(2020, 1, 2);
        ((EditText) page.findViewById(R.id.etNote)).setText("打车");
        // Tapping the title opens the book popup; its second row is the book added above, and the
        // title must follow the pick.
        click(add, R.id.llTitle);
        click(popupRow(1));
        assertEquals("旅行", text(add.getWindow().getDecorView(), R.id.tvTitle));
        click(add, R.id.ivAdd);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Only one bill exists, so index 0 is the one just saved, and each field must match what
        // was picked.
        Bill bill = bills().get(0);
        assertEquals(1, bill.getType());
        assertEquals(2, bill.getmAccountsType());
        assertEquals(12.5f, bill.getMoney(), 0);
        assertEquals("微信", bill.getmAccounts().getName());
        assertEquals("wang01", bill.getmObject().getNickName());
        assertEquals("旅行", bill.getmAccounBook().getName());
        assertEquals("打车", bill.getNote());
        // Compared as text so the time of day stored in the created time does not matter.
        assertEquals("2020-01-02", DateUtils.DateToString(bill.getCreateTime(), "yyyy-MM-dd"));

        // An income bill of today in the used book shows on the tab at once.
        addBill(main, 1, 1, "100");
        assertEquals(1, rows(tab(main), R.id.rvList));
        assertEquals("奖金", text(row(tab(main), R.id.rvList, 0), R.id.tvName));
        assertEquals("100.00", text(tab(main), R.id.tvIncome));
    }

    @Test
    public void billDetailsShowTheBillAndDeleteIt() {
        MainActivity main = registerAndOpenMain("wang01", "abcd1234");
        addBill(main, 0, 2, "12.5");
        click(row(tab(main), R.id.rvList, 0));
        BillDetailsActivity details = next(main, BillDetailsActivity.class);
        View view = details.getWindow().getDecorView();
        assertEquals("交通", text(view, R.id.tvTypeName));
        // Pay bills show with a minus sign and two decimals.
        assertEquals("-12.50", text(view, R.id.tvMoney));
        assertEquals("支出", text(view, R.id.tvType));
        assertEquals("现金", text(view, R.id.tvAcounts));
        assertEquals("日常账本", text(view, R.id.tvAcountBook));
        assertEquals("wang01", text(view, R.id.tvUserName));
        // With no note typed, the note is expected to show the type name.
        assertEquals("交通", text(view, R.id.tvNote));
        // Only the first ten characters, the date part, are compared, so the time need not match.
        assertEquals(DateUtils.DateToString(new Date(), "yyyy-MM-dd"), text(view, R.id.tvTime).substring(0, 10));

        click(details, R.id.ivDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(details.isFinishing());
        assertEquals(0, bills().size());
        // After the details screen closes, the tab must drop the row and reset the pay total.
        assertEquals(0, rows(tab(main), R.id.rvList));
        assertEquals("0.00", text(tab(main), R.id.tvPay));
    }
}
