/*
 * Fragment form of BaseActivity, except that init binds nothing: a subclass must bind its views
 * first, as MyFragment does in onCreateView.
 */
package acount.ggx_0828.com.kingacount.base;

import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * 控件绑定之后调用
     */
    protected void init() {
        initData();
        initListener();
    }

    public abstract void initData();

    public abstract void initListener();

    @Override
    public void showToast(String msg) {
        ToastUtils.makeText(msg);
    }
}
