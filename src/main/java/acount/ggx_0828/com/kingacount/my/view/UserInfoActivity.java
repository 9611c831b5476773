/*
 * Shows and edits the signed-in user's avatar, nickname and auto-login switch. initData fills the
 * views from the MyInfo singleton and wires a PhotoPresenter, and initLister sets up the picture
 * chooser, a nickname dialog and the switch handler. Name and picture edits go to the presenter
 * with the user name, and the screen and MyInfo change only when reviseNameSuccessCallBack or
 * revisePicSuccessCallBack comes back. The switch instead writes both at once. Activity results
 * and permission results are forwarded to PhotoPresenter, which needs them to finish taking or
 * picking a photo.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.app.presenter.PhotoPresenter;
import acount.ggx_0828.com.kingacount.base.BaseActivity;
import acount.ggx_0828.com.kingacount.base.MyInfo;
import acount.ggx_0828.com.kingacount.my.contract.IUserInfoContract;
import acount.ggx_0828.com.kingacount.my.presenter.UserInfoPresenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * 个人信息：修改头像、昵称，设置自动登录
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoContract.IUserInfoView {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTtile)
    TextView tvTtile;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rlPic)
    RelativeLayout rlPic;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.rlNickName)
    RelativeLayout rlNickName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.scAutoLogin)
    SwitchCompat scAutoLogin;

    private IUserInfoContract.IUserInfoPresenter presenter;
    private MyInfo myInfo;
    /**
     * 拍照和从相册选择头像，结果经 onActivityResult 和 onRequestPermissionsResult 交给它处理
     */
    private PhotoPresenter photoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_info);
        init();
    }

    @Override
    public void initData() {
        myInfo = MyInfo.getInstance();
        presenter = new UserInfoPresenter(this);
        // This screen offers no add action, so the layout's add icon is hidden and given no
        // listener.
        ivAdd.setVisibility(View.GONE);
        tvTtile.setText("个人信息");

        // Without a saved path, the layout's default image stays. If the file cannot be decoded,
        // decodeFile returns null and the image is cleared.
        if (myInfo.getPic() != null) {
            ivPic.setImageBitmap(BitmapFactory.decodeFile(myInfo.getPic()));
        }
        tvNickName.setText(myInfo.getNickName());
        // Set before initLister adds the listener, so showing the saved state saves nothing.
        scAutoLogin.setChecked(myInfo.isAutoLogin());

        // The photo flow receives ivPic, and the path it reports is saved for this user. The
        // displayed bitmap is then set again from that path in revisePicSuccessCallBack.
        photoPresenter = new PhotoPresenter(this, ivPic);
        photoPresenter.setOnPhotoListener(new PhotoPresenter.OnPhotoFinishListener() {
            @Override
            public void onResult(String address) {
                presenter.revisePic(myInfo.getUserName(), address);
            }
        });
    }

    @Override
    public void initLister() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(UserInfoActivity.this)
                        .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // The chooser offers two items, so index 0 takes a photo and index
                                // 1, the only other one, opens the album.
                                if (which == 0) {
                                    photoPresenter.photo();
                                } else {
                                    photoPresenter.openAlbum();
                                }
                            }
                        })
                        .show();
            }
        });

        rlNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(UserInfoActivity.this);
                View dialogView = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.dialog_revise_name, null);
                // The back key dismisses the dialog without saving, the same as the cancel view.
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();
                // The dialog must be shown before its window content is replaced. Otherwise
                // AlertDialog installs its own layout over it when shown.
                dialog.show();
                dialog.getWindow().setContentView(dialogView);
                // Clearing this flag lets the soft keyboard open for the EditText inside the
                // custom dialog.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                TextView title = dialogView.findViewById(R.id.tvTitle);
                title.setText("修改昵称");
                final EditText etContent = dialogView.findViewById(R.id.etContent);
                etContent.setHint("请输入昵称");
                TextView confirmView = dialogView.findViewById(R.id.tvConfirm);
                TextView cancelView = dialogView.findViewById(R.id.tvCancel);

                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text goes to the presenter as typed, with no trimming or empty check
                        // in this code, and the dialog closes whatever the outcome.
                        presenter.reviseName(myInfo.getUserName(), etContent.getText().toString());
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

        scAutoLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unlike the name and picture, the switch updates the stored flag and MyInfo at
                // once, without waiting for a success callback.
                presenter.setAutoLogin(myInfo.getUserName(), isChecked);
                myInfo.setAutoLogin(isChecked);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results reach PhotoPresenter only through this forwarding.
        photoPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers are passed on the same way, so PhotoPresenter can continue after the
        // user grants or refuses.
        photoPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached from the view before it is destroyed, and the reference is
        // then dropped.
        presenter.detchView();
        presenter.onDestroy();
        presenter = null;
    }

    @Override
    public void reviseNameSuccessCallBack(String newName) {
        // MyInfo is updated as well as the label, so later reads of the signed-in user's name see
        // the new value.
        myInfo.setNickName(newName);
        tvNickName.setText(newName);
    }

    @Override
    public void revisePicSuccessCallBack(String imgPath) {
        myInfo.setPic(imgPath);
        // The bitmap is decoded again from the saved path. An unreadable file yields null and
        // clears the image.
        ivPic.setImageBitmap(BitmapFactory.decodeFile(imgPath));
    }
}
