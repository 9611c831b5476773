/*
 * Assigns PropertyFragment's eight view fields from the inflated layout when constructed, and sets
 * them back to null on unbind. The instance holds the fragment only until unbind.
 */
package acount.ggx_0828.com.kingacount.property;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PropertyFragment_ViewBinding implements Unbinder {
  private PropertyFragment target;

  @UiThread
  public PropertyFragment_ViewBinding(PropertyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another type. A mismatched layout therefore fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvLoss = Utils.findRequiredViewAsType(source, R.id.tvLoss, "field 'tvLoss'", TextView.class);
    target.tvTotalProperty = Utils.findRequiredViewAsType(source, R.id.tvTotalProperty, "field 'tvTotalProperty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyFragment target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.rvList = null;
    target.tvIncome = null;
    target.tvPay = null;
    target.tvLoss = null;
    target.tvTotalProperty = null;
  }
}
