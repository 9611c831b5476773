/*
 * Shows one saving target: its description, its goal amount, the running total saved and a list of
 * deposits. Callers open it with startActionForIndex, which puts the target's ID in the intent.
 * initData reads that ID, prepares the list and asks the presenter for details, which arrive
 * through setData. A dialog lets the user add a deposit; the presenter reports it through
 * addMoneySuccessCallBack, which appends it and recomputes the total.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.my.bean.SaveMoneyListAdapter;
import acount.ggx_0828.com.kingacount.my.contract.ITargetDetailsContract;
import acount.ggx_0828.com.kingacount.my.presenter.TargetDetailsPresenter;
import acount.ggx_0828.com.kingacount.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class TargetDetailsActivity extends BaseActivity implements ITargetDetailsContract.ITargetDetailsView {

    public static final String TAG = "TargetDetailsActivity";
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEdit)
    ImageView ivEdit;
    @BindView(R.id.rlSaveMoney)
    RelativeLayout rlSaveMoney;
    @BindView(R.id.tvHasMoney)
    TextView tvHasMoney;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTargetMoney)
    TextView tvTargetMoney;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Intent extra key shared by startActionForIndex and initData.
     */
    private static final String TARGET_ID = "id";
    private ITargetDetailsContract.ITargetDetailsPrensenter presenter;
    private MyInfo myInfo;
    private int targetID;
    /**
     * Backing list owned by the activity and handed to the adapter. Both callbacks change it in
     * place and then notify the adapter.
     */
    private List<SaveMoney> mList;
    private SaveMoneyListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_target_details);

        init();
    }

    public static void startActionForIndex(Context context, int targetId) {
        Intent intent = new Intent(context, TargetDetailsActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new TargetDetailsPresenter(this);
        // Falls back to 0 when the extra is absent, for example when the screen is opened without
        // startActionForIndex.
        targetID = getIntent().getIntExtra(TARGET_ID, 0);
        LogUtils.d(TAG, "targetID:" + targetID);
        // The list and adapter are set up before the details request, so setData finds both ready
        // even if the presenter answers at once.
        mList = new ArrayList<>();
        adapter = new SaveMoneyListAdapter(this, mList);
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        presenter.getTargetDetails(targetID);
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TargetDetailsActivity.this, AddTargetActivity.class));
            }
        });


        rlSaveMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(TargetDetailsActivity.this);
                View dialogView = LayoutInflater.from(TargetDetailsActivity.this).inflate(R.layout.dialog_revise_name, null);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();
                // The custom layout is set on the window after show(), where it replaces the
                // default dialog content.
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                // Clearing this flag lets the soft keyboard open for the EditText inside the
                // custom dialog view.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                TextView title = dialogView.findViewById(R.id.tvTitle);
                title.setText("存钱");
                final EditText etContent = dialogView.findViewById(R.id.etContent);
                etContent.setHint("0.00");
                // Limits input to digits with an optional decimal point. The text is still passed
                // on as a raw string.
                etContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
                TextView confirmView = dialogView.findViewById(R.id.tvConfirm);
                TextView cancelView = dialogView.findViewById(R.id.tvCancel);

                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the user's ID, the target ID and the entered text, then dismisses
                        // the dialog once the request has been handed off.
                        presenter.addMoney(myInfo.getId(), targetID, etContent.getText().toString());
                        dialog.dismiss();
                    }
                });

                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void setData(String content, String targetMoney, List<SaveMoney> list) {
        tvContent.setText(content);
        tvTargetMoney.setText(targetMoney);
        float total = 0;
        for (SaveMoney money : list) {
            total += money.getMoney();
        }
        tvHasMoney.setText(String.format("%.2f", total) + "/");
        mList.clear();
        mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addMoneySuccessCallBack(SaveMoney money) {
        // Appends the new deposit, then sums the whole list again rather than adding to the shown
        // value, so the label always matches mList.
        mList.add(money);
        float total = 0;
        for (SaveMoney s : mList) {
            total += s.getMoney();
        }
        tvHasMoney.setText(String.format("%.2f", total) + "/");
        adapter.notifyDataSetChanged();
    }
}
