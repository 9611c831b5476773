package acount.ggx_0828.com.kingacount.acount;

import acount.ggx_0828.com.kingacount.AppTest;
import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.view.AddBillActivity;
import acount.ggx_0828.com.kingacount.acount.view.IncomeFragment;
import acount.ggx_0828.com.kingacount.acount.view.PayFragment;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the 记账 tab: its views, the drawer's cells, the date picker, adding a bill. */
abstract class TallyTestBase extends AppTest {

    static View tab(FragmentActivity main) {
        return page(main, AcountFragment.class);
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    static RealmResults<Bill> bills() {
        return Realm.getDefaultInstance().where(Bill.class).findAll();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its row at the index. */
    static View row(View root, int listId, int index) {
        View list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((ViewGroup) list).getChildAt(index);
    }

    static int rows(View root, int listId) {
        row(root, listId, 0);
        return ((RecyclerView) root.findViewById(listId)).getChildCount();
    }

    /** A tap or a long press on a drawer cell, whose touch listener has a GestureDetector. */
    static void touch(View cell, boolean longPress) {
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** Draws a second of frames, so that the drawer's slide (open or closed) settles. */
    static void frames(FragmentActivity main) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    static void openDrawer(FragmentActivity main) {
        click(tab(main).findViewById(R.id.ivOpenAcount));
        frames(main);
    }

    /** Taps the drawer's last cell, 添加账本, and confirms the name. */
    static void addBook(FragmentActivity main, String name) {
        touch(row(tab(main), R.id.rvAcount, rows(tab(main), R.id.rvAcount) - 1), false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText(name);
        click(dialog.findViewById(R.id.tvConfirm));
    }

    /** Sets the date (month from 1) on the date picker opened last and presses OK. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens AddBillActivity from the tab on a page (支出 0, 收入 1) and picks the type if >= 0. */
    AddBillActivity openAddBill(MainActivity main, int pageIndex, int type, String money) {
        click(tab(main).findViewById(R.id.ivAdd));
        AddBillActivity add = next(main, AddBillActivity.class);
        click(((ViewGroup) ((ViewGroup) add.findViewById(R.id.tbType)).getChildAt(0)).getChildAt(pageIndex));
        View page = page(add, pageIndex == 0 ? PayFragment.class : IncomeFragment.class);
        if (type >= 0) click(row(page, R.id.rvList, type).findViewById(R.id.llType));
        ((EditText) page.findViewById(R.id.etMoney)).setText(money);
        return add;
    }

    void addBill(MainActivity main, int pageIndex, int type, String money) {
        click(openAddBill(main, pageIndex, type, money), R.id.ivAdd);
    }
}
