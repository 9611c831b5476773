/*
 * The "my" tab. onCreateView inflates the layout, binds the views and then runs init, which reads
 * MyInfo and creates the presenter before the rows get their click listeners. The header is filled
 * from MyInfo both in onResume and whenever the tab is shown again. Each row except logout opens
 * its own screen with a plain Intent. Logout turns off auto-login through the presenter, posts
 * LoginoutEvent and starts LoginActivity. onDestroy releases the presenter and then the view
 * bindings.
 */
package acount.ggx_0828.com.kingacount.my;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.view.LoginActivity;
import acount.ggx_0828.com.kingacount.base.BaseFragment;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.IMyContract;
import acount.ggx_0828.com.kingacount.my.event.LoginoutEvent;
import acount.ggx_0828.com.kingacount.my.presenter.MyPresenter;
import acount.ggx_0828.com.kingacount.my.view.ObjectManageActivity;
import acount.ggx_0828.com.kingacount.my.view.RevisePswActivity;
import acount.ggx_0828.com.kingacount.my.view.SignatureActivity;
import acount.ggx_0828.com.kingacount.my.view.TallyWarmActivity;
import acount.ggx_0828.com.kingacount.my.view.TargetListActivity;
import acount.ggx_0828.com.kingacount.my.view.UserInfoActivity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页--我的--显示头像、昵称、个性签名，以及各个设置的入口
 */
public class MyFragment extends BaseFragment implements IMyContract.IMyView {

    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.rlUserInfo)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rlSignature)
    RelativeLayout rlSignature;
    @BindView(R.id.rlRevisePsw)
    RelativeLayout rlRevisePsw;
    @BindView(R.id.rlObjectManage)
    RelativeLayout rlObjectManage;
    @BindView(R.id.rlTallyWarm)
    RelativeLayout rlTallyWarm;
    @BindView(R.id.rlTarget)
    RelativeLayout rlTarget;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;

    /**
     * Kept so that onDestroy can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;
    /**
     * This is the shared singleton, so changes made by other screens show up the next time
     * showUserInfo runs.
     */
    private MyInfo myInfo;
    private IMyContract.IMyPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Views must be bound before init, because BaseFragment.init binds nothing and
        // initListener uses the bound rows.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new MyPresenter(this);
    }

    /**
     * 显示头像、昵称和个性签名。没有头像时保留布局里的默认图片
     */
    private void showUserInfo() {
        // decodeFile returns null when the file cannot be read, and then the image view is left
        // empty instead of showing the default picture.
        if (myInfo.getPic() != null) {
            ivPic.setImageBitmap(BitmapFactory.decodeFile(myInfo.getPic()));
        }
        // When nickname or signature is null, setText(null) shows an empty line.
        tvNickName.setText(myInfo.getNickName());
        tvSignature.setText(myInfo.getSignature());
    }

    /**
     * Shown each time the tab resumes, as the info may have been changed in UserInfoActivity or
     * SignatureActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
    }

    /**
     * Showing a hidden fragment does not call onResume, so this covers switching back to this tab
     * inside the same activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUserInfo();
        }
    }

    @Override
    public void initListener() {
        rlUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added, so the opened screen must read what it needs, such as
                // MyInfo, by itself.
                getContext().startActivity(new Intent(getContext(), UserInfoActivity.class));
            }
        });

        rlSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), SignatureActivity.class));
            }
        });

        rlRevisePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), RevisePswActivity.class));
            }
        });

        rlObjectManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), ObjectManageActivity.class));
            }
        });

        rlTallyWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), TallyWarmActivity.class));
            }
        });

        rlTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), TargetListActivity.class));
            }
        });

        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 退出登录：关闭自动登录，通知主页关闭，回到登录界面
                presenter.setAutoLogin(myInfo.getUserName(), false);
                // The event is posted before the login screen starts, and this fragment does not
                // finish any activity itself.
                EventBus.getDefault().post(new LoginoutEvent());
                getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and destroyed first, and unbind then sets every @BindView
        // field to null, so no view may be used after this.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
        unbinder.unbind();
    }
}
