/*
 * Shows one stored bill in detail and lets the user delete it. initData reads the "id" extra,
 * fetches the bill from BillDetailsPresenter and fills the views through setDetails, which picks
 * the sign, label, icon and category name from the bill's type and accountsType. The delete icon
 * asks for confirmation and passes the bill to the presenter, and deleteSuccessCallBack closes the
 * page.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.contract.IBillDetailsContract;
import acount.ggx_0828.com.kingacount.acount.presenter.BillDetailsPresenter;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;
import acount.ggx_0828.com.kingacount.utils.DateUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * 账单详情
 */

public class BillDetailsActivity extends BaseActivity implements IBillDetailsContract.IBillDetailsView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvTypeName)
    TextView tvTypeName;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAcounts)
    TextView tvAcounts;
    @BindView(R.id.tvAcountBook)
    TextView tvAcountBook;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;

    /**
     * Bill id from the intent; 0 when the extra is missing.
     */
    private int id;
    private MyInfo myInfo;
    private BillDetailsPresenter presenter;
    private Bill bill;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bill_details);
        init();
    }

    @Override
    public void initData() {
        myInfo=MyInfo.getInstance();
        presenter=new BillDetailsPresenter(this);
        id=getIntent().getIntExtra("id",0);
        // The presenter returns the bill directly, so the views are filled before initData
        // returns; setDetails needs a non-null bill whose object, accounts and account book are
        // all set.
        bill=presenter.getBillDetails(id);
        setDetails(bill);
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(BillDetailsActivity.this);
                builder.setTitle("温馨提醒");
                builder.setMessage("确认要删除该账单吗?");
                // Cancelable, so pressing back or tapping outside closes the dialog without
                // deleting.
                builder.setCancelable(true);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button deletes; the page then closes through
                        // deleteSuccessCallBack.
                        presenter.deleteBill(bill);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * 根据类型编号和收支类型设置图标
     */
    private void setPic(int accountsType,int type) {
        // Type 1 means pay, and any other value means income. accountsType 0 to 9 picks an icon.
        // Any other accountsType leaves the image unchanged.
        if (type==1){
            switch (accountsType){
                case 0:
                    ivType.setImageResource(R.drawable.ic_pay1_press);
                    break;
                case 1:
                    ivType.setImageResource(R.drawable.ic_pay2_press);
                    break;
                case 2:
                    ivType.setImageResource(R.drawable.ic_pay3_press);
                    break;
                case 3:
                    ivType.setImageResource(R.drawable.ic_pay4_press);
                    break;
                case 4:
                    ivType.setImageResource(R.drawable.ic_pay5_press);
                    break;
                case 5:
                    ivType.setImageResource(R.drawable.ic_pay6_press);
                    break;
                case 6:
                    ivType.setImageResource(R.drawable.ic_pay7_press);
                    break;
                case 7:
                    ivType.setImageResource(R.drawable.ic_pay8_press);
                    break;
                case 8:
                    ivType.setImageResource(R.drawable.ic_pay9_press);
                    break;
                case 9:
                    ivType.setImageResource(R.drawable.ic_pay10_press);
                    break;
            }
        }else {
            switch (accountsType) {
                case 0:
                    ivType.setImageResource(R.drawable.ic_income1_press);
                    break;
                case 1:
                    ivType.setImageResource(R.drawable.ic_income2_press);
                    break;
                case 2:
                    ivType.setImageResource(R.drawable.ic_income3_press);
                    break;
                case 3:
                    ivType.setImageResource(R.drawable.ic_income4_press);
                    break;
                case 4:
                    ivType.setImageResource(R.drawable.ic_income5_press);
                    break;
                case 5:
                    ivType.setImageResource(R.drawable.ic_income6_press);
                    break;
                case 6:
                    ivType.setImageResource(R.drawable.ic_income7_press);
                    break;
                case 7:
                    ivType.setImageResource(R.drawable.ic_income8_press);
                    break;
                case 8:
                    ivType.setImageResource(R.drawable.ic_income9_press);
                    break;
                case 9:
                    ivType.setImageResource(R.drawable.ic_income10_press);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view before the presenter's own teardown.
        presenter.detchView();
        presenter.onDestroy();
        presenter=null;
    }

    /**
     * Stores the id under the same "id" key that initData reads.
     */
    public static void startActionByID(Context context,int id){
        Intent intent=new Intent(context,BillDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void setDetails(Bill bill) {
        // Type 1 is pay and is shown with a minus sign; any other type is income and gets a plus.
        // For money 12.5 and type 1 the text is "-12.50".
        if (bill.getType()==1) {
            tvType.setText("支出");
            tvMoney.setText("-"+String.format("%.2f", bill.getMoney()));
        }
        else {
            tvType.setText("收入");
            tvMoney.setText("+"+ String.format("%.2f", bill.getMoney()));
        }
        tvUserName.setText(bill.getmObject().getNickName());
        tvAcounts.setText(bill.getmAccounts().getName());
        tvAcountBook.setText(bill.getmAccounBook().getName());
        // The creation time is shown down to the second.
        tvTime.setText(DateUtils.DateToString(bill.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        tvNote.setText(bill.getNote());
        setPic(bill.getmAccountsType(),bill.getType());
        // accountsType indexes the pay or income string array, so it must lie inside that array's
        // bounds; with accountsType 2 the third name is shown.
        if (bill.getType()==1) {
            tvTypeName.setText(getResources().getStringArray(R.array.pay_list)[bill.getmAccountsType()]);
        }
        else {
            tvTypeName.setText(getResources().getStringArray(R.array.income_list)[bill.getmAccountsType()]);
        }
    }

    @Override
    public void deleteSuccessCallBack() {
        finish();
    }
}
