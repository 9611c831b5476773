/*
 * Tests the 我的 tab's screens in Robolectric. Each test registers wang01, opens the tab, taps one
 * of its rows and drives the screen that starts. Started screens are built through nextCtl, and
 * their controllers are kept in a list that destroyMine tears down after each test. Results are
 * checked three ways: on screen, as toasts, and in Realm or MyInfo. Dialogs and popups are reached
 * as the latest one Robolectric recorded, so each helper must run right after the click that opens
 * it.
 */
package acount.ggx_0828.com.kingacount.my;

import acount.ggx_0828.com.kingacount.AppTest;
import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.model.LoginModel;
import acount.ggx_0828.com.kingacount.app.view.LoginActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.base.reaml.User;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;
import acount.ggx_0828.com.kingacount.my.model.ObjectManagerModel;
import acount.ggx_0828.com.kingacount.my.view.*;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab's features, each run from the tab, with the rules they rest on.
 */
public class MyTabTest extends AppTest {
    private final List<ActivityController<?>> mine = new ArrayList<>();
    private MainActivity main;

    @After
    public void destroyMine() {
        for (ActivityController<?> c : mine) {
            // Screens already destroyed are skipped, so the pause, stop and destroy calls only
            // reach live ones.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Registers wang01, opens the 我的 tab and taps the given row of it. */
    private <T extends Activity> ActivityController<T> open(int row, Class<T> type) {
        main = registerAndOpenMain("wang01", "abcd1234");
        click(main, R.id.llMy);
        // Taps the given row on the tab's root view; nextCtl then checks that the row started the
        // expected screen.
        click(my().getView().findViewById(row));
        return nextCtl(main, type);
    }

    private MyFragment my() {
        // Only valid while the 我的 tab is the fragment shown in flMain.
        return (MyFragment) main.getSupportFragmentManager().findFragmentById(R.id.flMain);
    }

    /** Shows the 我的 tab again and returns the text of view id on it. */
    private String myAgain(int id) {
        // Switching tabs away and back makes the 我的 tab show the values saved meanwhile.
        click(main, R.id.llAcount);
        click(main, R.id.llMy);
        return text(my().getView(), id);
    }

    /** Like next(), but keeps the controller, so that the screen can be shown again. */
    private <T extends Activity> ActivityController<T> nextCtl(Activity from, Class<T> type) {
        // Takes the next started intent and fails unless it targets the given class. setup() runs
        // the screen through create and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        mine.add(c);
        idle();
        return c;
    }

    private static User user() {
        return Realm.getDefaultInstance().where(User.class).equalTo("name", "wang01").findFirst();
    }

    private static View dialogView(int id) {
        // Searches the latest dialog's decor view, so it sees both custom layouts and stock dialog
        // views.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    /** Types into the latest dialog_revise_name dialog and confirms. */
    private static void answer(String text) {
        ((EditText) dialogView(R.id.etContent)).setText(text);
        click(dialogView(R.id.tvConfirm));
    }

    /** Confirms the latest dialog_delete_base dialog: a tap anywhere on it deletes. */
    private static void confirmDelete() {
        // The first child of the content frame is the dialog's own layout, whose click performs
        // the delete.
        click(((ViewGroup) dialogView(android.R.id.content)).getChildAt(0));
    }

    private static RecyclerView list(Activity activity) {
        return layout((RecyclerView) activity.findViewById(R.id.rvList));
    }

    private static RecyclerView layout(RecyclerView rv) {
        // Exact 1080x1920 measuring makes the recycler create its visible rows, so getChildCount()
        // and getChildAt() reflect the data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(Object root, int id) {
        // Accepts an Activity or a View as the root to search.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void touch(View row, boolean longPress) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (longPress) {
            // Idling the main looper past the long-press timeout lets a long press fire before
            // ACTION_UP; without it the pair is a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static File image(File file) throws Exception {
        // Writes a real 16x16 PNG, creating missing parent folders, so the code that reads the
        // picked or cropped file finds an image.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void userInfoChangesNicknamePictureAndAutoLogin() throws Exception {
        UserInfoActivity info = open(R.id.rlUserInfo, UserInfoActivity.class).get();
        click(info, R.id.rlNickName);
        answer("小王");
        assertEquals("小王", text(info, R.id.tvNickName));
        assertEquals("小王", user().getNickName());

        // From the album: permission, album and crop, each answered as Android would.
        click(info, R.id.rlPic);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(info).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Grants storage permission by hand, as Robolectric does not answer permission requests
        // itself.
        info.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        File picked = image(new File(info.getCacheDir(), "picked.png"));
        // The album result carries the picked file's Uri, which becomes the crop request's data.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The crop writes its output to the Uri in EXTRA_OUTPUT. The test creates that file,
        // returns a result without data, and expects that path to be stored on the user and in
        // MyInfo.
        File cropped = image(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(cropped.getPath(), user().getPic_address());
        assertEquals(cropped.getPath(), MyInfo.getInstance().getPic());

        CompoundButton auto = info.findViewById(R.id.scAutoLogin);
        // Auto login starts checked for the newly registered user. Each switch click is saved to
        // both Realm and MyInfo.
        assertTrue(auto.isChecked());
        click(auto);
        assertFalse(user().isAutoLogin());
        assertFalse(MyInfo.getInstance().isAutoLogin());
        click(auto);
        assertTrue(user().isAutoLogin());

        info.finish();
        assertEquals("小王", myAgain(R.id.tvNickName));
    }

    @Test
    public void deniedCameraIsNotAskedForAgain() {
        UserInfoActivity info = open(R.id.rlUserInfo, UserInfoActivity.class).get();
        click(info, R.id.rlPic);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(info).getLastRequestedPermission();
        // Both requested permissions are denied. Getting back the same request object shows that
        // no new request was made, and the toast reads 权限不足.
        info.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(info).getLastRequestedPermission());
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signatureIsCutAt50AndSaved() {
        SignatureActivity signature = open(R.id.rlSignature, SignatureActivity.class).get();
        String ten = "一二三四五六七八九十", fifty = ten + ten + ten + ten + ten;
        // Fifty characters fit; the four extra are cut off, and the counter reads 50/50.
        type(signature, R.id.etContent, fifty + "多出来的");
        assertEquals(fifty, text(signature, R.id.etContent));
        assertEquals("50/50", text(signature, R.id.tvCount));
        // rlLogout is this screen's save button; saving finishes the screen.
        click(signature, R.id.rlLogout);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signature.isFinishing());
        assertEquals(fifty, user().getSignature());
        assertEquals(fifty, myAgain(R.id.tvSignature));
    }

    @Test
    public void passwordChangesOnlyWithTheOldOne() {
        RevisePswActivity revise = open(R.id.rlRevisePsw, RevisePswActivity.class).get();
        type(revise, R.id.etOldPsw, "wrong123");
        type(revise, R.id.etNewPsw, "new12345");
        type(revise, R.id.etReNewPsw, "new12345");
        click(revise, R.id.rlConfirm);
        // A wrong old password gets the 两次密码不一致 toast, the same as new passwords that differ.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(revise, R.id.etOldPsw, "abcd1234");
        type(revise, R.id.etReNewPsw, "new54321");
        // Clearing toasts makes the next assertion check a toast from this click, not the earlier
        // one.
        ShadowToast.reset();
        click(revise, R.id.rlConfirm);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // After the failed attempts the old password still logs in.
        assertNotNull(new LoginModel().login("wang01", "abcd1234"));

        type(revise, R.id.etReNewPsw, "new12345");
        click(revise, R.id.rlConfirm);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertNull(new LoginModel().login("wang01", "abcd1234"));
        assertNotNull(new LoginModel().login("wang01", "new12345"));
        assertTrue(revise.isFinishing());
    }

    @Test
    public void objectsListAddAndDeleteWithTheirBills() {
        ObjectManageActivity objects = open(R.id.rlObjectManage, ObjectManageActivity.class).get();
        click(objects, R.id.ivAdd);
        // An empty name and the existing name wang01 are both rejected with toasts, and neither
        // adds a row.
        answer("");
        assertEquals("对象名称不能为空", ShadowToast.getTextOfLatestToast());
        click(objects, R.id.ivAdd);
        answer("wang01");
        assertEquals("对象已存在", ShadowToast.getTextOfLatestToast());
        click(objects, R.id.ivAdd);
        answer("老李");
        assertEquals(2, list(objects).getChildCount());
        assertEquals("老李", text(list(objects).getChildAt(1), R.id.tvName));

        // A bill for each object; deleting 老李 takes its bill only.
        Realm realm = Realm.getDefaultInstance();
        // Each object gets one bill, using the object's id as the bill's primary key, so the two
        // keys differ.
        realm.beginTransaction();
        for (acount.ggx_0828.com.kingacount.base.reaml.Object o
                : realm.where(acount.ggx_0828.com.kingacount.base.reaml.Object.class).findAll()) {
            realm.createObject(Bill.class, o.getId()).setmObject(o);
        }
        realm.commitTransaction();
        int li = realm.where(acount.ggx_0828.com.kingacount.base.reaml.Object.class).equalTo("nickName", "老李").findFirst().getId();
        // A tap on 老李's row opens the delete dialog; 老李's id is also passed to the model's delete.
        touch(list(objects).getChildAt(1), false);
        confirmDelete();
        new ObjectManagerModel().delete(li);
        assertEquals(1, list(objects).getChildCount());
        assertEquals("wang01", text(list(objects).getChildAt(0), R.id.tvName));
        List<Bill> bills = realm.where(Bill.class).findAll();
        assertEquals(1, bills.size());
        // The bill left is wang01's, so deleting an object removes only its own bills.
        assertEquals("wang01", bills.get(0).getmObject().getNickName());
    }

    @Test
    public void remindersAddListAndSwitch() {
        ActivityController<TallyWarmActivity> tallyCtl = open(R.id.rlTallyWarm, TallyWarmActivity.class);
        TallyWarmActivity tally = tallyCtl.get();
        // The list starts empty and gains one row per saved reminder.
        assertEquals(0, list(tally).getChildCount());
        addReminder(tally, 8, 30, 0);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        addReminder(tally, 21, 5, 1);
        // 08:30 already exists, so the save is refused with a toast and the add screen stays open.
        assertFalse(addReminder(tally, 8, 30, 2).isFinishing());
        assertEquals("该时间已存在", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming reloads the list with both reminders, in time order.
        tallyCtl.pause().resume();
        RecyclerView rv = list(tally);
        assertEquals("08:30", text(rv.getChildAt(0), R.id.tvTime));
        assertEquals("21:05", text(rv.getChildAt(1), R.id.tvTime));

        // The second off by its switch, then the first by a tap on its row.
        click(rv.getChildAt(1).findViewById(R.id.start));
        List<Warming> saved = Realm.getDefaultInstance().where(Warming.class).findAll();
        assertTrue(saved.get(0).isStart());
        assertFalse(saved.get(1).isStart());
        // Cycle row 1 of the popup is stored as circle type 1.
        assertEquals(1, saved.get(1).getCircleType());
        click(rv.getChildAt(0));
        assertFalse(saved.get(0).isStart());
        click(rv.getChildAt(1));
        assertTrue(saved.get(1).isStart());

        // Row 1's holder, switched on, is bound again to row 0, which is off, as on a scroll.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(rv.getChildAt(1)), 0);
        assertFalse(saved.get(0).isStart());
        assertTrue(saved.get(1).isStart());
    }

    /** Adds a reminder at hh:mm with the cycle in the given row of the popup. */
    private AddWarmActivity addReminder(Activity tally, int hh, int mm, int cycle) {
        // Starts the add screen, sets the time in the picker, picks a cycle row and saves. The
        // return value lets a caller check whether the screen finished.
        click(tally, R.id.ivAdd);
        AddWarmActivity add = nextCtl(tally, AddWarmActivity.class).get();
        click(add, R.id.rlTime);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hh, mm);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Two-digit fields: 8:30 shows as 08:30, and 21:5 as 21:05.
        assertEquals(String.format("%02d:%02d", hh, mm), text(add, R.id.tvTime));
        click(add, R.id.rlCycle);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(layout((RecyclerView) popup.getContentView().findViewById(R.id.rvList)).getChildAt(cycle));
        // The cycle label shown is the dateList entry at the picked row.
        assertEquals(add.getResources().getStringArray(R.array.dateList)[cycle], text(add, R.id.tvTimeCircle));
        click(add, R.id.rlSave);
        return add;
    }

    @Test
    public void targetsAddDepositAndDelete() {
        // Another user first, so that wang01's id (1) is not a target id.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Creates a user with id 0 before wang01 registers.
        realm.createObject(User.class, 0);
        realm.commitTransaction();
        ActivityController<TargetListActivity> listCtl = open(R.id.rlTarget, TargetListActivity.class);
        TargetListActivity targets = listCtl.get();
        assertEquals(0, list(targets).getChildCount());
        AddTargetActivity add = addTarget(targets, "旅游", "");
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // A unit suffix, a lone dot and two dots are each rejected as 金额有误. The toast is cleared
        // each time, so each input gets its own check.
        for (String bad : new String[]{"12元", ".", "1.2.3"}) {
            ShadowToast.reset();
            type(add, R.id.etTargetMoney, bad);
            click(add, R.id.rlSave);
            assertEquals("金额有误", ShadowToast.getTextOfLatestToast());
        }
        type(add, R.id.etTargetMoney, "1000");
        click(add, R.id.rlSave);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A valid name and amount save and finish the add screen.
        assertTrue(addTarget(targets, "电脑", "5000.5").isFinishing());

        listCtl.pause().resume();
        // 12.5 + 7.25 = 19.75, shown as 19.75/. 100 is shown as 100.00/, and a target of 5000.5 as
        // 5000.50, all with two decimals.
        deposit(targets, 0, "12.5", "7.25");
        deposit(targets, 1, "100");
        touch(list(targets).getChildAt(1), false);
        TargetDetailsActivity details = nextCtl(targets, TargetDetailsActivity.class).get();
        click(details, R.id.rlSaveMoney);
        // A lone minus sign is rejected and saves no deposit.
        answer("-");
        assertEquals("金额有误", ShadowToast.getTextOfLatestToast());
        details.finish();
        // Pausing and resuming makes the list show the deposits made on the details screens.
        listCtl.pause().resume();
        RecyclerView rv = list(targets);
        assertEquals("旅游", text(rv.getChildAt(0), R.id.tvContent));
        assertEquals("19.75/", text(rv.getChildAt(0), R.id.tvHas));
        assertEquals("100.00/", text(rv.getChildAt(1), R.id.tvHas));
        assertEquals("5000.50", text(rv.getChildAt(1), R.id.tvTarget));

        // A long press on 旅游 deletes it with its deposits; 电脑 and its deposit stay.
        touch(rv.getChildAt(0), true);
        confirmDelete();
        assertEquals(1, list(targets).getChildCount());
        assertEquals("电脑", text(list(targets).getChildAt(0), R.id.tvContent));
        List<SaveMoney> left = realm.where(SaveMoney.class).findAll();
        assertEquals(1, left.size());
        // Only the 电脑 deposit remains, so deleting a target removes its deposits and no others.
        assertEquals("电脑", left.get(0).getSaveTarget().getName());
    }

    private AddTargetActivity addTarget(Activity targets, String name, String money) {
        click(targets, R.id.ivAdd);
        AddTargetActivity add = nextCtl(targets, AddTargetActivity.class).get();
        type(add, R.id.etTarget, name);
        type(add, R.id.etTargetMoney, money);
        click(add, R.id.rlSave);
        return add;
    }

    /** Taps the target in the given row and deposits the amounts in its details. */
    private void deposit(TargetListActivity targets, int row, String... amounts) {
        // Each amount goes through its own dialog. The list then has one row per deposit made in
        // this visit, which requires the target to have had none before.
        touch(list(targets).getChildAt(row), false);
        TargetDetailsActivity details = nextCtl(targets, TargetDetailsActivity.class).get();
        for (String amount : amounts) {
            click(details, R.id.rlSaveMoney);
            answer(amount);
        }
        assertEquals(amounts.length, list(details).getChildCount());
        details.finish();
    }

    @Test
    public void logoutClosesMainAndShowsLogin() {
        main = registerAndOpenMain("wang01", "abcd1234");
        click(main, R.id.llMy);
        click(my().getView().findViewById(R.id.rlLogout));
        // Logging out finishes the main screen, turns off auto login and starts the login screen.
        assertTrue(main.isFinishing());
        assertFalse(user().isAutoLogin());
        LoginActivity login = next(main, LoginActivity.class);
        assertFalse(login.isFinishing());
    }
}
