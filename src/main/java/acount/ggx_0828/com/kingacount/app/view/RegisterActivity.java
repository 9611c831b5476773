/*
 * Registration screen. init binds the three text fields and the button, then creates the
 * presenter. A click sends the user name, the password and the repeated password to the presenter.
 * On success, showRegisterSuccess sets the first-launch flag, posts RegisterSuccessEvent so
 * LoginActivity closes, then opens MainActivity and finishes.
 */
package acount.ggx_0828.com.kingacount.app.view;

import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.ActionManager;
import acount.ggx_0828.com.kingacount.app.contract.IRegisterContract;
import acount.ggx_0828.com.kingacount.app.event.RegisterSuccessEvent;
import acount.ggx_0828.com.kingacount.app.presenter.RegisterPresenter;
import acount.ggx_0828.com.kingacount.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册界面：注册成功后直接登录并进入主页
 */
public class RegisterActivity extends BaseActivity implements IRegisterContract.IRegisterView {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordSame)
    EditText etPasswordSame;
    @BindView(R.id.btnRegister)
    Button btnRegister;

    private IRegisterContract.IRegisterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature can only be requested
        // before content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        init();
    }

    @Override
    public void initData() {
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void initLister() {
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The repeated password is passed along unchecked, and no comparison with the
                // first password is made in this class.
                presenter.register(etUserName.getText().toString(), etPassword.getText().toString(),
                        etPasswordSame.getText().toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter drops its reference to this view, then gets its own onDestroy call.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    /**
     * RegisterPresenter has already filled MyInfo with the new user. Setting the first-launch flag
     * makes MainActivity add this user's default accounts and default account book.
     */
    @Override
    public void showRegisterSuccess() {
        ActionManager.getInstance(this).setFirstLaunch(true);
        // 通知登录界面关闭
        EventBus.getDefault().post(new RegisterSuccessEvent());
        startActivity(new Intent(this, MainActivity.class));
        // Because LoginActivity finishes on the event, MainActivity is left with neither the login
        // nor the register screen beneath it.
        finish();
    }
}
