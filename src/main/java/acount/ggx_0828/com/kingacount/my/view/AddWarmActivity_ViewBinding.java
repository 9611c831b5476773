/*
 * Fills AddWarmActivity's annotated view fields for ButterKnife by looking up each id in a source
 * view and casting it to the field's declared type. unbind() clears them again. The one-argument
 * constructor searches the Activity's decor view.
 */
package acount.ggx_0828.com.kingacount.my.view;

import acount.ggx_0828.com.kingacount.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddWarmActivity_ViewBinding implements Unbinder {
    private AddWarmActivity target;

    @UiThread
    public AddWarmActivity_ViewBinding(AddWarmActivity target) {
        // The decor view covers the whole window, so every id in activity_tally can be found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWarmActivity_ViewBinding(AddWarmActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming its field, if the id is missing or the view is of another
        // type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tvTtile, "field 'tvTtile'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rlTime, "field 'rlTime'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.rlCycle = Utils.findRequiredViewAsType(source, R.id.rlCycle, "field 'rlCycle'", RelativeLayout.class);
        target.tvTimeCircle = Utils.findRequiredViewAsType(source, R.id.tvTimeCircle, "field 'tvTimeCircle'", TextView.class);
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rlSave, "field 'rlSave'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWarmActivity target = this.target;
        // unbind() may run only once; the nulled target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the Activity's references to its views after unbinding.
        target.ivBack = null;
        target.tvTtile = null;
        target.ivAdd = null;
        target.rlTime = null;
        target.tvTime = null;
        target.rlCycle = null;
        target.tvTimeCircle = null;
        target.rlSave = null;
    }
}
