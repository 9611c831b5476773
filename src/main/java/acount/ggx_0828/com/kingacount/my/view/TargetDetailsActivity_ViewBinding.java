/*
 * Fills TargetDetailsActivity's view fields from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as that root, so it only works
 * once the content view is set. Each of the seven lookups throws an exception naming its field
 * when the id is missing or the view has another type. unbind drops the target first, so a second
 * call throws IllegalStateException, and then nulls the same seven fields.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TargetDetailsActivity_ViewBinding implements Unbinder {
    private TargetDetailsActivity target;

    @UiThread
    public TargetDetailsActivity_ViewBinding(TargetDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TargetDetailsActivity_ViewBinding(TargetDetailsActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
        target.rlSaveMoney = Utils.findRequiredViewAsType(source, R.id.rlSaveMoney, "field 'rlSaveMoney'", RelativeLayout.class);
        target.tvHasMoney = Utils.findRequiredViewAsType(source, R.id.tvHasMoney, "field 'tvHasMoney'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvTargetMoney = Utils.findRequiredViewAsType(source, R.id.tvTargetMoney, "field 'tvTargetMoney'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivEdit = null;
        target.rlSaveMoney = null;
        target.tvHasMoney = null;
        target.tvContent = null;
        target.tvTargetMoney = null;
        target.rvList = null;
    }
}
