/*
 * Binds the eleven annotated views of BillDetailsActivity from its layout into the activity's
 * fields and nulls them again on unbind. The one-argument constructor uses the window's decor view
 * as the root to search, and both constructors are meant for the UI thread.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the stated class; a missing view or one of another
    // type fails with the quoted field name in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAcounts = Utils.findRequiredViewAsType(source, R.id.tvAcounts, "field 'tvAcounts'", TextView.class);
    target.tvAcountBook = Utils.findRequiredViewAsType(source, R.id.tvAcountBook, "field 'tvAcountBook'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbinding.
    target.ivBack = null;
    target.ivType = null;
    target.tvTypeName = null;
    target.tvMoney = null;
    target.tvType = null;
    target.tvUserName = null;
    target.tvAcounts = null;
    target.tvAcountBook = null;
    target.tvTime = null;
    target.tvNote = null;
    target.ivDelete = null;
  }
}
