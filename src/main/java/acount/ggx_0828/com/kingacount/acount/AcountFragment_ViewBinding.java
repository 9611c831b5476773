/*
 * Binds the fragment's view fields to one inflated view. The constructor looks up each id in
 * source, checks its type and assigns it to the matching field on the target. unbind nulls every
 * one of those fields and can succeed once only.
 */
package acount.ggx_0828.com.kingacount.acount;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AcountFragment_ViewBinding implements Unbinder {
  private AcountFragment target;

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from source or has a different view
   * type. The quoted field name is used in that error message.
   */
  @UiThread
  public AcountFragment_ViewBinding(AcountFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivDateBack = Utils.findRequiredViewAsType(source, R.id.ivDateBack, "field 'ivDateBack'", ImageView.class);
    target.ivDateForward = Utils.findRequiredViewAsType(source, R.id.ivDateForward, "field 'ivDateForward'", ImageView.class);
    target.ivOpenAcount = Utils.findRequiredViewAsType(source, R.id.ivOpenAcount, "field 'ivOpenAcount'", ImageView.class);
    target.dlAcount = Utils.findRequiredViewAsType(source, R.id.dlAcount, "field 'dlAcount'", DrawerLayout.class);
    target.llLeftDrawlayout = Utils.findRequiredViewAsType(source, R.id.llLeftDrawlayout, "field 'llLeftDrawlayout'", LinearLayout.class);
    target.rvAcount = Utils.findRequiredViewAsType(source, R.id.rvAcount, "field 'rvAcount'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvTotalAccountBookIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalAccountBookIncome, "field 'tvTotalAccountBookIncome'", TextView.class);
    target.tvTotalAccountBookPay = Utils.findRequiredViewAsType(source, R.id.tvTotalAccountBookPay, "field 'tvTotalAccountBookPay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AcountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTtile = null;
    target.ivAdd = null;
    target.tvDate = null;
    target.ivDateBack = null;
    target.ivDateForward = null;
    target.ivOpenAcount = null;
    target.dlAcount = null;
    target.llLeftDrawlayout = null;
    target.rvAcount = null;
    target.rvList = null;
    target.tvTotalAccountBookIncome = null;
    target.tvTotalAccountBookPay = null;
    target.tvIncome = null;
    target.tvPay = null;
  }
}
