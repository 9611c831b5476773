/*
 * Screen for changing the signed-in user's password. Three text fields and a confirm button feed a
 * presenter, which reports success through onReviseSuccessCallBack so the screen can close. The
 * matching binding class fills in the views. The presenter and the MyInfo singleton are obtained
 * in initData, and the presenter is released in onDestroy.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.IRevisePswContract;
import acount.ggx_0828.com.kingacount.my.presenter.RevisePswPresenter;
import acount.ggx_0828.com.kingacount.utils.Constants;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

public class RevisePswActivity extends BaseActivity implements IRevisePswContract.IRevisePswView{

    private MyInfo myInfo;
    private RevisePswPresenter presenter;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.etOldPsw)
    EditText etOldPsw;
    @BindView(R.id.etNewPsw)
    EditText etNewPsw;
    @BindView(R.id.etReNewPsw)
    EditText etReNewPsw;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window feature has to be requested before setContentView, which is why this
        // call sits between super.onCreate and the layout call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_revise_psw);
        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new RevisePswPresenter(this);
        // The shared header has an add icon that has no use on this screen, so it is hidden.
        ivAdd.setVisibility(View.GONE);
        tvTtile.setText("修改密码");
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Sends the current user's name, the old password and the text of the repeat field to the
        // presenter, once the new password and its repeat match. Success comes back through
        // onReviseSuccessCallBack.
        rlConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is an exact string comparison, so two empty fields count as a match and are
                // passed on to the presenter.
                if (!etNewPsw.getText().toString().equals(etReNewPsw.getText().toString())) {
                    showToast(Constants.MSG_PSW_DEFF);
                    return;
                }
                presenter.revise(myInfo.getUserName(), etOldPsw.getText().toString(), etReNewPsw.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached first, the presenter is then torn down, and the reference is
        // dropped last.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void onReviseSuccessCallBack() {
        // Shows the confirmation and closes this screen, returning to the one below it.
        ToastUtils.makeText("修改成功");
        finish();
    }
}
