/*
 * Base for screens. init binds views with ButterKnife, then calls the subclass's initData and
 * initLister in that order, and toasts go through ToastUtils.
 */
package acount.ggx_0828.com.kingacount.base;

import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * 在 setContentView 之后调用：绑定控件，然后初始化数据和监听
     */
    protected void init() {
        // Binding has to come first so that initData and initLister find the views in place.
        ButterKnife.bind(this);
        initData();
        initLister();
    }

    public abstract void initData();

    public abstract void initLister();

    @Override
    public void showToast(String msg) {
        ToastUtils.makeText(msg);
    }
}
