/*
 * Binds the eight annotated views of AddBillActivity from its layout into the activity's fields
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view, and both constructors are meant for the UI thread.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddBillActivity_ViewBinding implements Unbinder {
  private AddBillActivity target;

  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, failing with the quoted
    // field name in the message when the view is missing or of another type.
    target.tbType = Utils.findRequiredViewAsType(source, R.id.tbType, "field 'tbType'", TabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBillActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbinding.
    target.tbType = null;
    target.vpMain = null;
    target.llTitle = null;
    target.rlCover = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
  }
}
