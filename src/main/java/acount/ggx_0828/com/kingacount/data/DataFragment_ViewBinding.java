/*
 * Connects DataFragment's view fields to views inside a given root, and releases them on unbind.
 * The fields cover a list, a pie chart and a line chart, seven CircleView instances, start and end
 * date labels, and day, week and month tabs. There is only the two-argument constructor, so the
 * caller must pass the root view to search. Every lookup must succeed, and unbind is allowed only
 * once.
 */
package acount.ggx_0828.com.kingacount.data;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.data.ui.CircleView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a repeat call.
   */
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing id or mismatched view type throws, leaving
    // the fields after it unassigned.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // mPieChart and the line chart further down are MPAndroidChart PieChart and LineChart views,
    // so the layout must declare those exact classes for these ids.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    // cv1 to cv7 are seven separate ids, and the layout must hold a CircleView under each of them.
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cv1'", CircleView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv2, "field 'cv2'", CircleView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv3, "field 'cv3'", CircleView.class);
    target.cv4 = Utils.findRequiredViewAsType(source, R.id.cv4, "field 'cv4'", CircleView.class);
    target.cv5 = Utils.findRequiredViewAsType(source, R.id.cv5, "field 'cv5'", CircleView.class);
    target.cv6 = Utils.findRequiredViewAsType(source, R.id.cv6, "field 'cv6'", CircleView.class);
    target.cv7 = Utils.findRequiredViewAsType(source, R.id.cv7, "field 'cv7'", CircleView.class);
    target.ivCalendar = Utils.findRequiredViewAsType(source, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.llAccount, "field 'llAccount'", LinearLayout.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'rlCover'", RelativeLayout.class);
    target.rlLabel1 = Utils.findRequiredViewAsType(source, R.id.rlLabel1, "field 'rlLabel1'", RelativeLayout.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.llDay, "field 'llDay'", LinearLayout.class);
    // vDay, vWeek and vMonth go through findRequiredView, which only checks that the view exists;
    // unlike the typed lookups around them, it does no class check.
    target.vDay = Utils.findRequiredView(source, R.id.vDay, "field 'vDay'");
    target.llWeek = Utils.findRequiredViewAsType(source, R.id.llWeek, "field 'llWeek'", LinearLayout.class);
    target.vWeek = Utils.findRequiredView(source, R.id.vWeek, "field 'vWeek'");
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.llMonth, "field 'llMonth'", LinearLayout.class);
    target.vMonth = Utils.findRequiredView(source, R.id.vMonth, "field 'vMonth'");
    target.llGraph = Utils.findRequiredViewAsType(source, R.id.llGraph, "field 'llGraph'", LinearLayout.class);
    target.ivGraph = Utils.findRequiredViewAsType(source, R.id.ivGraph, "field 'ivGraph'", ImageView.class);
    target.tvGraph = Utils.findRequiredViewAsType(source, R.id.tvGraph, "field 'tvGraph'", TextView.class);
    // The container for the seven CircleView items is bound separately from the items, so both the
    // container and each item must be present.
    target.rlAllCircleView = Utils.findRequiredViewAsType(source, R.id.rlAllCircleView, "field 'rlAllCircleView'", RelativeLayout.class);
    target.llLife = Utils.findRequiredViewAsType(source, R.id.llLife, "field 'llLife'", LinearLayout.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tvLife, "field 'tvLife'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvAccountBookName = Utils.findRequiredViewAsType(source, R.id.tvAccountBookName, "field 'tvAccountBookName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the view fields can still be nulled through
    // it.
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any further unbind call throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.rvList = null;
    target.mPieChart = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
    target.cv4 = null;
    target.cv5 = null;
    target.cv6 = null;
    target.cv7 = null;
    target.ivCalendar = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llAccount = null;
    target.rlCover = null;
    target.rlLabel1 = null;
    target.llDay = null;
    target.vDay = null;
    target.llWeek = null;
    target.vWeek = null;
    target.llMonth = null;
    target.vMonth = null;
    target.llGraph = null;
    target.ivGraph = null;
    target.tvGraph = null;
    target.rlAllCircleView = null;
    target.llLife = null;
    target.tvLife = null;
    target.chart = null;
    target.tvAccountBookName = null;
  }
}
