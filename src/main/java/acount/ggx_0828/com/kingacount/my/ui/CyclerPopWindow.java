/*
 * Shows a popup listing the repeat options from the dateList string array and reports the user's
 * pick as a TimeCircle to a registered listener. The constructor sets the window properties,
 * inflates the layout into a LinearLayout wrapper, wires up the RecyclerView and cancel row, and
 * then installs the result as content. Showing the popup dims the host Activity's window to alpha
 * 0.4, and the dismiss listener sets it back to 1 whenever the popup closes. While the same
 * instance is reused, it remembers the last picked row and TimeCircle.
 */
package acount.ggx_0828.com.kingacount.my.ui;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.my.adapter.DataCyclerAdapter;
import acount.ggx_0828.com.kingacount.my.enu.TimeCircle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

public class CyclerPopWindow extends PopupWindow {

    /**
     * Host Activity whose window alpha is changed while the popup is up; it also supplies
     * resources and the inflater.
     */
    private Activity context;
    private TimeCircle timeCircle;

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;
    /**
     * Row that currently shows its selected marker, kept so that a new pick can hide the old
     * marker.
     */
    private DataCyclerAdapter.ViewHolder currentHolder;

    /**
     * Registered in setAttributes, so every dismissal path, including the dismiss() calls below,
     * restores full opacity.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setWindowNormalAlpha();
        }
    };

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims only after super returns, so a show that throws leaves the Activity undimmed.
        super.showAtLocation(parent, gravity, x, y);
        setWindowDarkAlpha();
    }

    /**
     * context is assigned first because initView reads it for the string array, the adapter and
     * the layout manager.
     */
    public CyclerPopWindow(Activity context) {
        this.context = context;
        //初始化PopupWindow的属性
        setAttributes();
        //收装View容器
        View contentView = addContainer(context);
        //初始化界面
        initView(contentView);
        //添加view
        setContentView(contentView);
    }

    private void initView(View view) {
        RelativeLayout rlCancel = view.findViewById(R.id.rlCancel);
        RecyclerView rvList = view.findViewById(R.id.rvList);

        String[] resList = context.getResources().getStringArray(R.array.dateList);
        DataCyclerAdapter adapter = new DataCyclerAdapter(context, resList);
        rvList.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(linearLayoutManager);

        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                setWindowNormalAlpha();
            }
        });

        adapter.setOnItemClickListener(new DataCyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, DataCyclerAdapter.ViewHolder holder) {

                // Positions 0–4 map in order to EVERYDAY, WORKDAY, WEEKEND, MONTHEND and YEAREND,
                // so tapping the third row (position 2) gives WEEKEND. Any other position keeps
                // the previous timeCircle, which is null before the first pick.
                switch (position) {
                    case 0:
                        timeCircle = TimeCircle.EVERYDAY;
                        break;
                    case 1:
                        timeCircle = TimeCircle.WORKDAY;
                        break;
                    case 2:
                        timeCircle = TimeCircle.WEEKEND;
                        break;
                    case 3:
                        timeCircle = TimeCircle.MONTHEND;
                        break;
                    case 4:
                        timeCircle = TimeCircle.YEAREND;
                        break;
                }

                // Hides the old marker only when a different row is tapped; re-tapping the same
                // row just keeps its marker visible.
                if (currentHolder != null && currentHolder != holder) {
                    currentHolder.getSeletedView().setVisibility(View.GONE);
                }

                currentHolder = holder;
                currentHolder.getSeletedView().setVisibility(View.VISIBLE);

                // The listener is optional; the popup still closes when none is set.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(position, timeCircle);
                }

                // dismiss() fires onDismissListener, which resets the Activity's alpha.
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        void onClick(int position, TimeCircle time);
    }

    /**
     * Alpha applies to the whole Activity window behind the popup, not to the popup itself.
     */
    public void setWindowDarkAlpha() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.setAttributes(params);
    }

    public void setWindowNormalAlpha() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }

    /**
     * 初始化属性
     */
    private void setAttributes() {
        //设置弹出窗口的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // A focusable popup takes input focus while shown; touches outside it are not delivered as
        // outside touches.
        setOutsideTouchable(false);
        setFocusable(true);
        //设置弹出窗口动画效果
        setAnimationStyle(R.style.popwin_photo_style);
        //实例化一个ColorDrawable颜色为透明
        //设置弹出窗口的背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setOnDismissListener(onDismissListener);
    }


    /**
     * 收装View容器
     */
    private View addContainer(Context context) {
        // inflate with a non-null root attaches the layout to that root and returns the root, so
        // the content view is this LinearLayout wrapping popwin_date_cycler.
        LinearLayout linearLayout = new LinearLayout(context);
        return ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwin_date_cycler, linearLayout);
    }

}
