/*
 * Binds RevisePswActivity's seven views by resource ID: the header icons and title, the three
 * password fields and the confirm container. It nulls them all on unbind. Each lookup is required,
 * so a missing ID or a view of another type makes binding fail with an exception that quotes the
 * field's description string.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RevisePswActivity_ViewBinding implements Unbinder {
  private RevisePswActivity target;

  @UiThread
  public RevisePswActivity_ViewBinding(RevisePswActivity target) {
    // Searching from the decor view covers the whole window content, so this form only works once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevisePswActivity_ViewBinding(RevisePswActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", EditText.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.etNewPsw, "field 'etNewPsw'", EditText.class);
    target.etReNewPsw = Utils.findRequiredViewAsType(source, R.id.etReNewPsw, "field 'etReNewPsw'", EditText.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rlConfirm, "field 'rlConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevisePswActivity target = this.target;
    // Guards against unbinding twice. Target is cleared before the fields, so the check fires on
    // any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.etOldPsw = null;
    target.etNewPsw = null;
    target.etReNewPsw = null;
    target.rlConfirm = null;
  }
}
