/*
 * Hosts the app's four bottom tabs, each a fragment shown in the flMain container. Setup creates
 * the four fragments and, on first launch only, seeds default accounts and an account book through
 * the presenter. It then clears any fragments a recreated activity got back and opens the first
 * tab. Every tab change goes through switchTab: replaceFragment hides the current fragment and
 * shows or adds the new one, changeColor resets the old tab's icon and text and highlights the new
 * one, and currentTabIndex records the choice. A logout event or a second back press within two
 * seconds closes the activity.
 */
package acount.ggx_0828.com.kingacount;

import acount.ggx_0828.com.kingacount.acount.AcountFragment;
import acount.ggx_0828.com.kingacount.app.ActionManager;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.IMainContract;
import acount.ggx_0828.com.kingacount.base.MainPresenter;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.data.DataFragment;
import acount.ggx_0828.com.kingacount.my.MyFragment;
import acount.ggx_0828.com.kingacount.my.event.LoginoutEvent;
import acount.ggx_0828.com.kingacount.property.PropertyFragment;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements IMainContract.IMainView {

    /**
     * Tab indices shared by switchTab, getFragment and the two tab styling methods; they run from
     * 1 to 4.
     */
    public static final int FRAGMENT_ACOUNT_INDEX = 1;
    public static final int FRAGMENT_DATA_INDEX = 2;
    public static final int FRAGMENT_PROPERTY_INDEX = 3;
    public static final int FRAGMENT_MY_INDEX = 4;

    private FragmentManager fragmentManager;

    @BindView(R.id.llAcount)
    LinearLayout llAcount;
    @BindView(R.id.ivAcount)
    ImageView ivAcount;
    @BindView(R.id.tvAcount)
    TextView tvAcount;
    @BindView(R.id.llData)
    LinearLayout llData;
    @BindView(R.id.ivData)
    ImageView ivData;
    @BindView(R.id.tvData)
    TextView tvData;
    @BindView(R.id.llProperty)
    LinearLayout llProperty;
    @BindView(R.id.ivProperty)
    ImageView ivProperty;
    @BindView(R.id.tvProperty)
    TextView tvProperty;
    @BindView(R.id.llMy)
    LinearLayout llMy;
    @BindView(R.id.ivMy)
    ImageView ivMy;
    @BindView(R.id.tvMy)
    TextView tvMy;

    /**
     * Each fragment change needs a fresh transaction from beginTransaction, since a committed one
     * cannot be reused.
     */
    private FragmentTransaction transaction;
    /**
     * Fragment now visible; replaceFragment hides it before showing the next one.
     */
    private Fragment currentFragment;

    private AcountFragment mAcountFragment;
    private DataFragment mDataFragment;
    private PropertyFragment mPropertyFragment;
    private MyFragment mMyFragment;

    public static final String  TAG = "Main_Activity";

    private MyInfo  myInfo;//用于保存用户信息
    private IMainContract.IMainPresenter  presenter;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; 0 until the first
     * such press.
     */
    private long  mExitTime;
    /**
     * Starts at 0, which matches no tab, so the first changeColor call has no old tab to reset.
     */
    private int  currentTabIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        init();
    }

    @Override
    public void initData() {

        myInfo = MyInfo.getInstance();
        presenter = new MainPresenter(this);
        // The fragments must exist before switchTab runs, since getFragment returns these fields.
        initFragment();
        AddDataToDBBase();


        // The check avoids registering twice, which the event bus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

//        开始界面为第一个 也就是账目Fragmrnt
        fragmentManager = getSupportFragmentManager();
        // A recreated activity gets its old fragments back; they are removed, as new ones are added.
        transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        // Committed on its own, before the first tab is added, so the restored copies leave the
        // container.
        transaction.commit();
        // fragmentManager is assigned just above, so this first switch can open its transaction.
        switchTab(FRAGMENT_ACOUNT_INDEX);
    }

    /**
     * Runs only on first launch: adds the account names from the acount_list array and one default
     * account book, both under the current user name, then clears the flag so later launches skip
     * this.
     */
    private void AddDataToDBBase() {
        ActionManager actionManager = ActionManager.getInstance(this);
        if( actionManager.isFirstLaunch() ){
//             如果是第一次加载  那么需要设置一个默认的 用户的账户表 和一个默认账本

            String[] accountNames = getResources().getStringArray(R.array.acount_list);
            presenter.addInitAcounts(myInfo.getUserName(),accountNames);
            presenter.addAccountBook(myInfo.getUserName(),"日常账本",true);
            actionManager.setFirstLaunch(false);

        }
    }

    private void initFragment() {
//        初始化 4个Fragment
        mAcountFragment = new AcountFragment();
        mDataFragment = new DataFragment();
        mPropertyFragment = new PropertyFragment();
        mMyFragment = new MyFragment();
    }

    /**
     * type must be one of the four index constants, since getFragment returns null for any other
     * value. Colors change before currentTabIndex is updated because changeColor reads the old
     * index to reset that tab.
     */
    private void switchTab(int type) {
        replaceFragment(type);
        changeColor(type);
        currentTabIndex = type;
    }

    /**
     * Hides rather than removes the previous fragment, so each fragment stays added between tabs.
     * A fragment is added the first time its tab is chosen and only shown after that. Choosing the
     * tab already shown hides and shows the same fragment in one transaction, leaving it visible.
     */
    private void replaceFragment(int type) {
        Fragment fragment = getFragment(type);
        transaction = fragmentManager.beginTransaction();

        if(currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if(fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.flMain,fragment);
        }

        //将事务提交到Activity中
        transaction.commit();
        currentFragment = fragment;
    }


    public Fragment getFragment(int type) {
        switch (type) {
            case FRAGMENT_ACOUNT_INDEX:
                return mAcountFragment;
            case FRAGMENT_DATA_INDEX:
                return mDataFragment;
            case FRAGMENT_PROPERTY_INDEX:
                return mPropertyFragment;
            case FRAGMENT_MY_INDEX:
                return mMyFragment;
            default:
                return null;
        }
    }

    /**
     * The >= 0 test holds for every index used here, so the old tab is always reset first; for the
     * initial 0, setTabNormal matches no case and does nothing.
     */
    private void changeColor(int type) {
        if(currentTabIndex >= 0) {
//            将前一个位置的UI 置为false
            setTabNormal(currentTabIndex);
//            设置当前的UI为有色
            setTabPress(type);
        }
    }

    /**
     * Indices outside 1 to 4, including 0, fall through every case and change nothing.
     */
    private void setTabNormal(int index) {
        switch (index){
            case FRAGMENT_ACOUNT_INDEX:
                ivAcount.setImageResource(R.drawable.ic_count2);
                tvAcount.setTextColor(getResources().getColor(R.color.tabFont));
                break;
            case FRAGMENT_DATA_INDEX:
                ivData.setImageResource(R.drawable.ic_data);
                tvData.setTextColor( getResources().getColor(R.color.tabFont) );
                break;
            case FRAGMENT_PROPERTY_INDEX:
                ivProperty.setImageResource(R.drawable.ic_money);
                tvProperty.setTextColor( getResources().getColor(R.color.tabFont) );
                break;
            case FRAGMENT_MY_INDEX:
                ivMy.setImageResource(R.drawable.ic_my);
                tvMy.setTextColor( getResources().getColor(R.color.tabFont) );
                break;
        }
    }
    private void setTabPress(int index) {
        switch (index){
            case FRAGMENT_ACOUNT_INDEX:
                ivAcount.setImageResource(R.drawable.ic_count2_press);
                tvAcount.setTextColor(getResources().getColor(R.color.tabFontPress));
                break;
            case FRAGMENT_DATA_INDEX:
                ivData.setImageResource(R.drawable.ic_data_press);
                tvData.setTextColor( getResources().getColor(R.color.tabFontPress) );
                break;
            case FRAGMENT_PROPERTY_INDEX:
                ivProperty.setImageResource(R.drawable.ic_money_press);
                tvProperty.setTextColor( getResources().getColor(R.color.tabFontPress) );
                break;
            case FRAGMENT_MY_INDEX:
                ivMy.setImageResource(R.drawable.ic_my_press);
                tvMy.setTextColor( getResources().getColor(R.color.tabFontPress) );
                break;
        }
    }


    @Override
    public void initLister() {
        llAcount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(FRAGMENT_ACOUNT_INDEX);
            }
        });

        llData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(FRAGMENT_DATA_INDEX);
            }
        });

        llProperty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(FRAGMENT_PROPERTY_INDEX);
            }
        });

        llMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(FRAGMENT_MY_INDEX);
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginoutEvent(LoginoutEvent event){
        finish();
    }


    /**
     * 两次按钮 退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key counts, so holding the key cannot act as the
        // second press; other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            isSecondTime();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void isSecondTime() {
        // Example: a press at 10000 ms with mExitTime 5000 is 5000 ms later, so the prompt shows
        // and mExitTime becomes 10000; a press at 11500 is 1500 ms later, not over 2000, so the
        // activity finishes.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtils.makeText("再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is detached and destroyed while the reference is still set, then the
        // reference is dropped.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        transaction  = null;
        fragmentManager = null;
        currentFragment = null;
        mAcountFragment = null;
        mDataFragment = null;
        mPropertyFragment = null;
        mMyFragment = null;
        myInfo = null;

        // Matches the register call in initData, so no logout event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);

    }
}
