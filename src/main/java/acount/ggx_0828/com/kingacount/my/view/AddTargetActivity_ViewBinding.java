/*
 * Fills AddTargetActivity's annotated view fields for ButterKnife by looking each one up by id in
 * a source view and casting it to the declared type. unbind() clears those fields again. The
 * one-argument constructor uses the Activity's decor view as the source.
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

public class AddTargetActivity_ViewBinding implements Unbinder {
    private AddTargetActivity target;

    @UiThread
    public AddTargetActivity_ViewBinding(AddTargetActivity target) {
        // The decor view holds the whole window hierarchy, so any id in the content layout is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTargetActivity_ViewBinding(AddTargetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has a
        // different type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rlSave, "field 'rlSave'", RelativeLayout.class);
        target.etTarget = Utils.findRequiredViewAsType(source, R.id.etTarget, "field 'etTarget'", EditText.class);
        target.etTargetMoney = Utils.findRequiredViewAsType(source, R.id.etTargetMoney, "field 'etTargetMoney'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTargetActivity target = this.target;
        // A second unbind() throws instead of passing silently, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTtile = null;
        target.ivAdd = null;
        target.rlSave = null;
        target.etTarget = null;
        target.etTargetMoney = null;
    }
}
