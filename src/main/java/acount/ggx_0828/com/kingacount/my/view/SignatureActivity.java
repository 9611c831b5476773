/*
 * Screen for editing the user's personal signature, capped at 50 characters with a live "n/50"
 * counter. Saving sends the user name and the text to a presenter. On the presenter's success
 * callback the text is also written into the MyInfo singleton and the screen closes. The presenter
 * is created in initData and torn down in onDestroy after the view is detached.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.ISignatureContract;
import acount.ggx_0828.com.kingacount.my.presenter.SignaturePresenter;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

public class SignatureActivity extends BaseActivity implements ISignatureContract.ISignatureView {

    @BindView(R.id.ivBack)
    ImageView    ivBack;
    @BindView(R.id.tvTtile)
    TextView     tvTtile;
    @BindView(R.id.ivAdd)
    ImageView    ivAdd;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvCount)
    TextView tvCount;

    private ISignatureContract.ISignaturePresentere presenter;
    private MyInfo myInfo;
    /**
     * Length of the text as last reported by onTextChanged. afterTextChanged reads it to decide
     * whether to trim.
     */
    private int contentCount =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_signature);
        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new SignaturePresenter(this);
        ivAdd.setVisibility(View.GONE);
        tvTtile.setText("个性签名");
    }

    @Override
    public void initLister() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters as they arrive, so pasting 60 characters first shows "60/50"
                // before the trim below runs.
                contentCount = s.length();
                tvCount.setText(contentCount + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (contentCount > 50) {
                    // Deleting from the Editable fires the watcher again, so onTextChanged then
                    // reports 50 and the counter reads "50/50". On that second pass contentCount
                    // is 50, so nothing more is cut.
                    s.delete(50, contentCount);
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever the field holds, including an empty string.
                presenter.save(myInfo.getUserName(), etContent.getText().toString());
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
    public void onSaveSuccessCallBack() {
        // The local copy in MyInfo is updated only after the presenter confirms the save.
        myInfo.setSignature(etContent.getText().toString());
        ToastUtils.makeText("修改成功");
        finish();
    }
}
