/*
 * Shows one account's bills for a single day with that day's income and pay totals. The account id
 * arrives in the launching Intent, and the calendar field holds the selected day. The back and
 * forward arrows move it by one day, and tapping the date opens a year-month-day picker. Each
 * change rewrites the date label and calls showBillList. That method asks the presenter for the
 * day's bills, sums them into tvIncome and tvPay, and refills the list shown by the adapter.
 */
package acount.ggx_0828.com.kingacount.property.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.property.adapter.BillListAdapter;
import acount.ggx_0828.com.kingacount.property.contract.IAccountItemContract;
import acount.ggx_0828.com.kingacount.property.presenter.AccountItemPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 资产具体账户详情
 */

public class AcountItemActivity extends BaseActivity implements IAccountItemContract.IAccountItemView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivDateBack)
    ImageView ivDateBack;
    @BindView(R.id.ivDateForward)
    ImageView ivDateForward;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvPay)
    TextView tvPay;

    private MyInfo myInfo;
    private List<Bill> billList;
    private BillListAdapter adapter;
    /**
     * Account id read from the Intent extra "id"; the same id drives the title and every bill
     * query.
     */
    private int id;
    /**
     * Selected day; only its year, month and day matter, because the model clears the time of day
     * before querying.
     */
    private Calendar calendar;
    private IAccountItemContract.IAccountItemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_acount_item);
        init();
    }

    /**
     * Puts the id under the same "id" key that initData reads back.
     */
    public static void startActivityById(Context context,int id){
        Intent intent = new Intent(context,AcountItemActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        ivAdd.setVisibility(View.GONE);
        myInfo = MyInfo.getInstance();
        billList = new ArrayList<>();
        presenter = new AccountItemPresenter(this);
        calendar = Calendar.getInstance();
        // Calendar months start at 0, hence the +1: March is MONTH 2 and shows as 3.
        tvDate.setText(getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),
                calendar.get(Calendar.DAY_OF_MONTH)));
        // A missing extra yields account 0, which is also the id AddAccountModel gives the first
        // account.
        id = getIntent().getIntExtra("id",0);
        tvTtile.setText(presenter.getName(id));
        showBillList();
    }

    private void showBillList(){
        List<Bill> bills = presenter.getDayProperty(id,calendar.getTime());
        setProperty(bills);
        // The same list object passed to the adapter is cleared and refilled rather than replaced,
        // and notifyDataSetChanged below redraws it.
        billList.clear();
        billList.addAll(bills);
        // The adapter and layout manager are set up on the first load only; later loads just
        // notify.
        if (adapter == null) {
            adapter = new BillListAdapter(this,billList);
            rvList.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvList.setLayoutManager(manager);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Type 1 bills add to pay and all others to income. String.format uses the default locale and
     * prints two decimals, so 12.5 shows as 12.50.
     */
    private void setProperty(List<Bill> list){
        float in = 0;
        float pay = 0;
        for (Bill b:list){
            if (b.getType() == 1){
                pay = pay+b.getMoney();
            }else {
                in = in+b.getMoney();
            }
        }
        tvIncome.setText(String.format("%.2f",in));
        tvPay.setText(String.format("%.2f",pay));
    }

    @Override
    public void initLister() {
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar rolls over months and years, so stepping back from the first of a month
                // lands on the last day of the previous one.
                calendar.add(Calendar.DATE,-1);
                tvDate.setText(getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),
                        calendar.get(Calendar.DAY_OF_MONTH)));
                showBillList();
            }
        });
        ivDateForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.add(Calendar.DATE,1);
                tvDate.setText(getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),
                        calendar.get(Calendar.DAY_OF_MONTH)));
                showBillList();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current selection through setDate and shows only year,
                // month and day; the chosen date replaces calendar wholesale.
                TimePickerView  pvTime = new TimePickerBuilder(AcountItemActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        calendar.setTime(date);
                        tvDate.setText(getResources().getString(R.string.date_format,calendar.get(Calendar.YEAR),(calendar.get(Calendar.MONTH)+1),
                                calendar.get(Calendar.DAY_OF_MONTH)));
                        showBillList();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitColor(Color.parseColor("#FF000000"))
                        .setCancelColor(Color.parseColor("#FF000000"))
                        .setDate(calendar)
                        .build();
                pvTime.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached before the presenter drops its model, and the field is then
        // cleared.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }
}
