/*
 * Fills AcountItemActivity's view fields by looking each one up by id in a root view and casting
 * it to the field's type, and clears them again in unbind.
 */
package acount.ggx_0828.com.kingacount.property.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcountItemActivity_ViewBinding implements Unbinder {
  private AcountItemActivity target;

  @UiThread
  public AcountItemActivity_ViewBinding(AcountItemActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcountItemActivity_ViewBinding(AcountItemActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type, using the quoted
    // field text in its message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivDateBack = Utils.findRequiredViewAsType(source, R.id.ivDateBack, "field 'ivDateBack'", ImageView.class);
    target.ivDateForward = Utils.findRequiredViewAsType(source, R.id.ivDateForward, "field 'ivDateForward'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcountItemActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbinding.
    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.rvList = null;
    target.tvDate = null;
    target.ivDateBack = null;
    target.ivDateForward = null;
    target.tvIncome = null;
    target.tvPay = null;
  }
}
