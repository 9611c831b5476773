/*
 * Connects each bound view field of PayFragment to its view in the inflated layout, and clears
 * those fields again on unbind. The constructor looks up fourteen ids in source and assigns each
 * with its expected type. unbind may run only once, and it drops the target reference.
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

public class PayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private PayFragment target;

    @UiThread
    public PayFragment_ViewBinding(PayFragment target, View source) {
        this.target = target;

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
        PayFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
