/*
 * Presents the add-account form: name, starting amount and note, with a save control. Saving hands
 * the current user's id from MyInfo and the three texts to AddAccountPresenter. The presenter
 * validates them, stores the account and calls addSuccessCallBack, which shows a toast and closes
 * the screen.
 */
package acount.ggx_0828.com.kingacount.property.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.property.contract.IAddAccountContract;
import acount.ggx_0828.com.kingacount.property.presenter.AddAccountPresenter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * 添加账户
 */

public class AddAcountActivity extends BaseActivity implements IAddAccountContract.IAddAccountView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etNote)
    EditText etNote;
    @BindView(R.id.rlSave)
    RelativeLayout rlSave;

    private MyInfo myInfo;
    private IAddAccountContract.IAddAccountPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_acount);
        init();
    }

    @Override
    public void initData() {
        tvTtile.setText("添加账户");
        ivAdd.setVisibility(View.GONE);
        myInfo = MyInfo.getInstance();
        presenter = new AddAccountPresenter(this);
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Texts go over untrimmed, so an amount such as " 12" fails the presenter's number
                // check, while "-12" stores a bill of 12 marked as pay.
                presenter.add(myInfo.getId(),etName.getText().toString(),etMoney.getText().toString(),etNote.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached from this view and its model released before the field is
        // cleared.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void addSuccessCallBack() {
        showToast("添加成功");
        // By the time this runs, the presenter has already posted AddAccountEvent.
        finish();
    }
}
