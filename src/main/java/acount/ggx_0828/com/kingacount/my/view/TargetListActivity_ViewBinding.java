/*
 * Fills TargetListActivity's four view fields from a root view and clears them in unbind. The
 * one-argument constructor uses the window's decor view, so the content view must be set first. A
 * missing or wrongly typed view throws an exception naming its field. Calling unbind twice throws
 * IllegalStateException, because the target is dropped on the first call.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TargetListActivity_ViewBinding implements Unbinder {
  private TargetListActivity target;

  @UiThread
  public TargetListActivity_ViewBinding(TargetListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetListActivity_ViewBinding(TargetListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.rvList = null;
  }
}
