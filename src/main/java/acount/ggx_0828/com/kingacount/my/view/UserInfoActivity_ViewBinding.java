/*
 * Fills UserInfoActivity's eight view fields, including the SwitchCompat, from a root view and
 * clears them in unbind. The one-argument constructor takes the window's decor view as root, so it
 * must run after the content view is set. Every lookup is required: a missing id or a view of
 * another type throws an exception with the field's name. unbind drops the target before nulling
 * the fields, so a second call throws IllegalStateException instead of nulling them again.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rlPic, "field 'rlPic'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.rlNickName = Utils.findRequiredViewAsType(source, R.id.rlNickName, "field 'rlNickName'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.scAutoLogin = Utils.findRequiredViewAsType(source, R.id.scAutoLogin, "field 'scAutoLogin'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.rlPic = null;
    target.ivPic = null;
    target.rlNickName = null;
    target.tvNickName = null;
    target.scAutoLogin = null;
  }
}
