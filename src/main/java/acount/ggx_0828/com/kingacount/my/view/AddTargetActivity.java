/*
 * Screen for entering a target: the user types a target name and an amount, and Save hands both
 * raw strings, together with the current user's id, to AddTargetPresenter. The presenter reports
 * success through onSaveSuccessCallBack, which closes the screen. onDestroy detaches and releases
 * the presenter.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.IAddTargetContract;
import acount.ggx_0828.com.kingacount.my.presenter.AddTargetPresenter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

public class AddTargetActivity extends BaseActivity implements IAddTargetContract.IAddTargetView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rlSave)
    RelativeLayout rlSave;
    private MyInfo myInfo;
    private IAddTargetContract.IAddTargetPresenter presenter;
    @BindView(R.id.etTarget)
    EditText etTarget;
    @BindView(R.id.etTargetMoney)
    EditText etTargetMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds any content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_target_edit);
        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new AddTargetPresenter(this);

        ivAdd.setVisibility(View.GONE);
        tvTtile.setText("编辑");
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No validation happens here; empty or non-numeric text is passed through exactly
                // as typed.
                presenter.save(myInfo.getId(), etTarget.getText().toString(), etTargetMoney.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view before the presenter's own cleanup, then drops the reference.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void onSaveSuccessCallBack() {
        // finish() only schedules teardown, so the toast after it is still shown.
        finish();
        showToast("添加成功");
    }
}
