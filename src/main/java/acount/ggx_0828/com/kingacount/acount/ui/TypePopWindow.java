/*
 * A popup that lists Accounts in a RecyclerView inflated from popwin_type and forwards row taps by
 * position to a listener. The adapter is a local captured by the tap forwarder, so the window
 * keeps no reference to refresh it. onDestroy clears the context and the listener. After that,
 * showAsDropDown has no context for the dp conversion, and taps are dropped by the null check.
 */
package acount.ggx_0828.com.kingacount.acount.ui;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.adapter.TypeAcountListAdapter;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;
import acount.ggx_0828.com.kingacount.utils.UnitConversionUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

public class TypePopWindow extends PopupWindow{
    private Activity context;

    public void onDestroy(){
        // After this, a tap reaches no listener, because the forwarder checks for null.
        context = null;
        mOnClickListener = null;
    }

    //添加点击的回调接口
    public interface OnClickListener{
        public void onClick(int position);
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(TypePopWindow.OnClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }

    public TypePopWindow(final Activity context, List<Accounts> list) {
        // The context must be stored before initView, since the adapter and the layout manager are
        // built from it.
        this.context = context;
        setAttributes();

        View contentView = addContainer(context);
        initView(contentView, list);
        setContentView(contentView);
    }

    /**
     *
     * @param parent
     * @param gravity
     * @param x px
     * @param y px
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }


    /**
     * yoff 以dp为单位
     * @param parent
     * @param anchor
     * @param xoff
     * @param yoff
     * @param gravity
     */
    public void showAsDropDown(PopupWindow parent,View anchor, int xoff, int yoff, int gravity) {
        // xoff passes through in pixels while yoff is converted from dp.
        PopupWindowCompat.showAsDropDown(parent, anchor, xoff, UnitConversionUtils.dip2px(context,yoff), gravity);
    }

    private void initView(View contentView, List<Accounts> list) {
        RecyclerView recyclerView = contentView.findViewById(R.id.rvList);
        // Nothing outside the forwarder below holds this adapter, so the rows cannot be refreshed
        // through the window.
        TypeAcountListAdapter adapter = new TypeAcountListAdapter(context, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnClickListener(new TypeAcountListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if(mOnClickListener != null){
                    // Only the position is passed on; the caller maps it back to its own Accounts
                    // list.
                    mOnClickListener.onClick(position);
                }
            }
        });
    }


    private void setAttributes(){
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        // Being focusable lets the popup take key events such as back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View addContainer(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate attaches popwin_type to the new LinearLayout and returns the wrapper, which
        // initView searches for rvList.
        return inflater.inflate(R.layout.popwin_type, new LinearLayout(context));
    }
}
