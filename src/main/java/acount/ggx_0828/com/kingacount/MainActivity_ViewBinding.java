/*
 * Looks up MainActivity's twelve bottom-tab views by id and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one takes any root view. Each lookup uses findRequiredViewAsType, which
 * fails when the id is absent or the view has another type; the field name string goes into that
 * error message.
 */
package acount.ggx_0828.com.kingacount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards, which marks the bindings as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llAcount = Utils.findRequiredViewAsType(source, R.id.llAcount, "field 'llAcount'", LinearLayout.class);
    target.ivAcount = Utils.findRequiredViewAsType(source, R.id.ivAcount, "field 'ivAcount'", ImageView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.ivData, "field 'ivData'", ImageView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.llProperty = Utils.findRequiredViewAsType(source, R.id.llProperty, "field 'llProperty'", LinearLayout.class);
    target.ivProperty = Utils.findRequiredViewAsType(source, R.id.ivProperty, "field 'ivProperty'", ImageView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'tvProperty'", TextView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.llMy, "field 'llMy'", LinearLayout.class);
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.ivMy, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tvMy, "field 'tvMy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to its views.
    target.llAcount = null;
    target.ivAcount = null;
    target.tvAcount = null;
    target.llData = null;
    target.ivData = null;
    target.tvData = null;
    target.llProperty = null;
    target.ivProperty = null;
    target.tvProperty = null;
    target.llMy = null;
    target.ivMy = null;
    target.tvMy = null;
  }
}
