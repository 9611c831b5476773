/*
 * Fills the view fields of a MyFragment from a given root view and clears them again. The
 * constructor looks up ten ids in that root and stores each view in the matching field, and unbind
 * nulls the same ten fields. An instance binds once: unbind drops the target first, so a second
 * unbind throws IllegalStateException.
 */
package acount.ggx_0828.com.kingacount.my;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    target.rlSignature = Utils.findRequiredViewAsType(source, R.id.rlSignature, "field 'rlSignature'", RelativeLayout.class);
    target.rlRevisePsw = Utils.findRequiredViewAsType(source, R.id.rlRevisePsw, "field 'rlRevisePsw'", RelativeLayout.class);
    target.rlObjectManage = Utils.findRequiredViewAsType(source, R.id.rlObjectManage, "field 'rlObjectManage'", RelativeLayout.class);
    target.rlTallyWarm = Utils.findRequiredViewAsType(source, R.id.rlTallyWarm, "field 'rlTallyWarm'", RelativeLayout.class);
    target.rlTarget = Utils.findRequiredViewAsType(source, R.id.rlTarget, "field 'rlTarget'", RelativeLayout.class);
    target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvNickName = null;
    target.tvSignature = null;
    target.rlUserInfo = null;
    target.rlSignature = null;
    target.rlRevisePsw = null;
    target.rlObjectManage = null;
    target.rlTallyWarm = null;
    target.rlTarget = null;
    target.rlLogout = null;
  }
}
