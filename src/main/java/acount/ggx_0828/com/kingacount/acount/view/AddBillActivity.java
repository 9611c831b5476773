/*
 * Hosts the screen for adding a bill, with a pay page and an income page in a ViewPager under a
 * TabLayout. initData creates the lists and the BillPresenter, reads the optional "date" extra,
 * asks the presenter for account books, accounts and objects by the current user name, and then
 * builds the pages. The setters of the view interface take those lists in, and the getters hand
 * them back together with the date and the chosen account book. The add button passes the save to
 * whichever page fragmentID marks as selected, and the title bar opens a popup for switching
 * account books.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.contract.IBillContract;
import acount.ggx_0828.com.kingacount.acount.presenter.BillPresenter;
import acount.ggx_0828.com.kingacount.acount.ui.AccountBookPopWindow;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.utils.UnitConversionUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddBillActivity extends BaseActivity implements IBillContract.IBillView {

    /**
     * Indexed by FRAGMENT_PAY_INDEX and FRAGMENT_INCOME_INDEX, so pager position 0 is the pay page
     * and position 1 the income page; titles uses the same order.
     */
    private Fragment[] fragments;
    private IncomeFragment incomeFragment;
    private PayFragment payFragment;
    private String[] titles;
    private MyInfo myInfo;

    @BindView(R.id.tbType)
    TabLayout tbType;
    @BindView(R.id.vpMain)
    ViewPager vpMain;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.rlCover)
    RelativeLayout rlCover;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;

    private AccountBookPopWindow accountBookPopWindow;
    private IBillContract.IBillPrensenter presenter;
    /**
     * These three lists are created once in initData and afterwards only cleared and refilled, so
     * any holder of the same instance sees the new contents.
     */
    private List<AccountBook> accountBookList;
    private List<acount.ggx_0828.com.kingacount.base.reaml.Object> objectList;
    private List<Accounts> accountsList;
    private AccountBook currentAccountBook;//当前账本
    /**
     * Starts at 0, the pay index, which matches the pager opening on position 0 before any page
     * change is reported.
     */
    private int fragmentID;//收入:1;支出:0
    public static final int FRAGMENT_INCOME_INDEX=1;
    public static final int FRAGMENT_PAY_INDEX=0;

    /**
     * Read from the "date" extra; null when the activity was started without it.
     */
    private Date date;

    /**
     * Drops references and releases the popup and the presenter; the presenter is detached from
     * this view before its own onDestroy runs. The list clears expect initData to have created the
     * lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments=null;
        incomeFragment=null;
        payFragment=null;
        titles=null;
        if (accountBookPopWindow!=null){
            accountBookPopWindow.onDestroy();
            accountBookPopWindow=null;
        }
        accountBookList.clear();
        accountBookList=null;
        accountsList.clear();
        accountsList=null;
        objectList.clear();
        objectList=null;
        currentAccountBook=null;
        presenter.detchView();
        presenter.onDestroy();
        presenter=null;
        date=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_bill);
        init();
    }

    @Override
    public void initData() {
        myInfo=MyInfo.getInstance();
        accountBookList=new ArrayList<>();
        accountsList=new ArrayList<>();
        objectList=new ArrayList<>();
        presenter=new BillPresenter(this);
        // getSerializableExtra returns null when no "date" extra was put, so getDate can return
        // null.
        date= (Date) getIntent().getSerializableExtra("date");
        // All three requests use the current user's name; the matching setters below are the view
        // methods that accept these lists.
        presenter.getAccountBookList(myInfo.getUserName());
        presenter.getAccountsList(myInfo.getUserName());
        presenter.getObjectList(myInfo.getUserName());
        initFragment();
    }

    private void initFragment() {
        fragments=new Fragment[2];
        titles=new String[2];
        incomeFragment=new IncomeFragment();
        payFragment=new PayFragment();
        fragments[FRAGMENT_PAY_INDEX]=payFragment;
        fragments[FRAGMENT_INCOME_INDEX]=incomeFragment;
        titles[0]="支出";
        titles[1]="收入";
        // A state pager adapter over the fixed two-element arrays; getItem returns the same
        // prebuilt fragment instances rather than creating new ones.
        vpMain.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as income, which holds because the adapter has
                // exactly two pages.
                if (position==0){
                    fragmentID=FRAGMENT_PAY_INDEX;
                }else {
                    fragmentID=FRAGMENT_INCOME_INDEX;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Linking after the adapter is set lets the TabLayout build its tabs from getPageTitle.
        tbType.setupWithViewPager(vpMain);
        // Narrows every tab to its text width with 34 dp on each side, through reflex below.
        reflex(tbType,34);
    }

    /**
     * 反射改变TAb的下划线显示范围
     */
    public void reflex(final TabLayout tabLayout, final int marginDp) {
        // Posted so the tab views exist and have been laid out before their widths are read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp2pxNum = UnitConversionUtils.dip2px(tabLayout.getContext(),marginDp);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //如果不设置的话测量的宽度为0  所以需要先测量宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes an unspecified spec of size zero, so the text
                            // view reports the width its content wants.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab宽度和左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Setting the tab width to the text width, with equal left and right
                        // margins, makes the tab and its underline span only the text plus the
                        // margins.
                        params.width = width;

                        params.leftMargin = dp2pxNum;
                        params.rightMargin = dp2pxNum;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void initLister() {
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first click and reused afterwards; it is given the
                // same accountBookList instance that setAccountBookList refills.
                if (accountBookPopWindow==null){
                    accountBookPopWindow=new AccountBookPopWindow(AddBillActivity.this,accountBookList);
                    accountBookPopWindow.setOnClickListener(new AccountBookPopWindow.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            // position indexes accountBookList, so it must come from the list the
                            // popup shows.
                            currentAccountBook=accountBookList.get(position);
                            tvTitle.setText(currentAccountBook.getName());
                            accountBookPopWindow.dismiss();
                        }
                    });
                    accountBookPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The cover shown when the popup opens is hidden on every dismiss,
                            // whether after a pick or otherwise.
                            rlCover.setVisibility(View.GONE);
                        }
                    });
                }
                accountBookPopWindow.showAsDropDown(accountBookPopWindow,rlTitle,0,0,Gravity.BOTTOM);
                rlCover.setVisibility(View.VISIBLE);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fragmentID decides which page saves; each cast matches the array slot filled in
                // initFragment.
                if (fragmentID==FRAGMENT_PAY_INDEX){
                    ((PayFragment)fragments[FRAGMENT_PAY_INDEX]).addPayBill();
                }else {
                    ((IncomeFragment)fragments[FRAGMENT_INCOME_INDEX]).addIncomeBill();
                }
            }
        });
    }

    /**
     * 设置账本列表
     */
    @Override
    public void setAccountBookList(List<AccountBook> list) {
        // Contents are replaced in place rather than the field being reassigned; then the popup,
        // if already built, is told to refresh.
        accountBookList.clear();
        accountBookList.addAll(list);
        if (accountBookPopWindow!=null){
            accountBookPopWindow.update();
        }
        // The first book with isUsed() true becomes current and its name becomes the title; if
        // none is marked, currentAccountBook keeps its previous value, which is null on the first
        // load.
        for (AccountBook book:accountBookList){
            if (book.isUsed()){
                currentAccountBook=book;
                tvTitle.setText(currentAccountBook.getName());
                break;
            }
        }
    }

    /**
     * 设置账户列表
     */
    @Override
    public void setAccountsList(List<Accounts> list) {
        accountsList.clear();
        accountsList.addAll(list);
    }

    @Override
    public void setObjectList(List<acount.ggx_0828.com.kingacount.base.reaml.Object> list) {
        objectList.clear();
        objectList.addAll(list);
    }

    /**
     * 返回账户列表
     */
    @Override
    public List<Accounts> getAccountsList() {
        // Returns the live list, not a copy.
        return accountsList;
    }

    @Override
    public List<acount.ggx_0828.com.kingacount.base.reaml.Object> getObjectList() {
        return objectList;
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public AccountBook getAccountBook() {
        // Null until a used book arrives through setAccountBookList or one is picked from the
        // popup.
        return currentAccountBook;
    }

    /**
     * Puts the date under the same "date" key that initData reads.
     */
    public static void startActionWithDate(Context context
    ,Date date){
        Intent intent=new Intent(context,AddBillActivity.class);
        intent.putExtra("date",date);
        context.startActivity(intent);
    }
}
