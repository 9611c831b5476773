/*
 * Fills the @BindView fields of IncomeFragment from its inflated layout and clears them again. The
 * constructor looks up each field's view by id and checks its type. ButterKnife.bind in
 * onCreateView returns this object as the Unbinder that onDestroy calls.
 */
package acount.ggx_0828.com.kingacount.acount.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout that drops one of these ids fails at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    target.ivPull = Utils.findRequiredViewAsType(source, R.id.ivPull, "field 'ivPull'", ImageView.class);
    target.ivPull2 = Utils.findRequiredViewAsType(source, R.id.ivPull2, "field 'ivPull2'", ImageView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    target.llAcountType = Utils.findRequiredViewAsType(source, R.id.llAcountType, "field 'llAcountType'", LinearLayout.class);
    target.llChoiceObject = Utils.findRequiredViewAsType(source, R.id.llChoiceObject, "field 'llChoiceObject'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tvObjectName, "field 'tvObjectName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    // Unbinding works once: target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the fragment object itself may live on.
    target.rvList = null;
    target.rlItem = null;
    target.rlCover = null;
    target.ivPull = null;
    target.ivPull2 = null;
    target.ivCalendar = null;
    target.llAcountType = null;
    target.llChoiceObject = null;
    target.tvTypeName = null;
    target.tvAccountName = null;
    target.tvObjectName = null;
    target.tvTime = null;
    target.etNote = null;
    target.etMoney = null;
  }
}
