/*
 * Login screen. init binds the views first, then initData registers with EventBus and asks the
 * presenter whether an auto-login user exists. If one does, showLoginSuccess opens MainActivity
 * and finishes this screen; if not, the presenter fills in the last user name through setUserName.
 * The login button hands both fields to the presenter. The register link opens RegisterActivity,
 * and that screen's RegisterSuccessEvent closes this one. onDestroy detaches the presenter and
 * unregisters from EventBus.
 */
package acount.ggx_0828.com.kingacount.app.view;

import acount.ggx_0828.com.kingacount.MainActivity;
import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.contract.ILoginContract;
import acount.ggx_0828.com.kingacount.app.event.RegisterSuccessEvent;
import acount.ggx_0828.com.kingacount.app.presenter.LoginPresenter;
import acount.ggx_0828.com.kingacount.base.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面：有自动登录的用户时直接进入主页，否则填入上次登录的账号
 */
public class LoginActivity extends BaseActivity implements ILoginContract.ILoginView {

    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;

    private ILoginContract.ILoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this call
        // stays above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // init binds the @BindView fields before calling initData and initLister, so both can use
        // the views.
        init();
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new LoginPresenter(this);
        // showLoginSuccess finishes this activity when an auto-login user exists.
        presenter.isExitsAutoLoginUser();
        // Once showLoginSuccess has finished the screen, there is no user name left to show, so
        // the lookup is skipped.
        if (!isFinishing()) {
            presenter.getLastLoginUserName();
        }
    }

    @Override
    public void initLister() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text goes to the presenter exactly as typed, untrimmed, and no empty-field
                // check is made here.
                presenter.login(etUserName.getText().toString(), etPassword.getText().toString());
            }
        });

        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so it stays beneath RegisterActivity until a
                // RegisterSuccessEvent arrives.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    /**
     * 注册成功后注册界面会打开主页，登录界面随之关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccessEvent(RegisterSuccessEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BasePresenter.detchView sets its mView to null, so the presenter keeps no reference to
        // this destroyed activity; onDestroy is then called on the presenter.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing right after the start takes login off the back stack, so pressing back on the
        // main screen does not return here.
        finish();
    }

    @Override
    public void setUserName(String lastLoginUserName) {
        etUserName.setText(lastLoginUserName);
    }
}
