/*
 * A full-width, wrap-height, focusable popup with a transparent background that lists account
 * books in a RecyclerView inflated from popwin_type. A row tap in the adapter is forwarded by
 * position to the listener given to setOnClickListener. The adapter is kept in a field so update
 * can redraw rows. onDestroy drops the context, the listener and the adapter, so update and
 * showAsDropDown must not be called after it, since both use fields it clears.
 */
package acount.ggx_0828.com.kingacount.acount.ui;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.adapter.AccountBookListAdapter;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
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

public class AccountBookPopWindow extends PopupWindow {
    private Activity context;
    private AccountBookListAdapter adapter;

    public void onDestroy(){
        context = null;
        mOnClickListener = null;
        // The adapter's listener is cleared before the adapter is destroyed, so a late click
        // inside the adapter no longer reaches this window.
        adapter.setOnClickListener(null);
        adapter.onDestroy();
        adapter = null;
    }

    //添加点击的回调接口
    public interface OnClickListener{
        public void onClick(int position);
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(AccountBookPopWindow.OnClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }

    public AccountBookPopWindow(final Activity context, List<AccountBook> list) {
        this.context = context;
        setAttributes();

        View contentView = addContainer(context);
        initView(contentView, list);
        setContentView(contentView);
    }


    /**
     * 用于数据更新刷新
     */
    public void update(){
        adapter.notifyDataSetChanged();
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
        // The first argument is the popup to show, usually this window. xoff passes through in
        // pixels while yoff is converted from dp, so the two offsets use different units.
        PopupWindowCompat.showAsDropDown(parent, anchor, xoff, UnitConversionUtils.dip2px(context,yoff), gravity);
    }

    private void initView(View contentView, List<AccountBook> list) {

        RecyclerView recyclerView = contentView.findViewById(R.id.rvList);
        adapter = new AccountBookListAdapter(context, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A tap that comes before setOnClickListener, or after onDestroy, is dropped by the null
        // check.
        adapter.setOnClickListener(new AccountBookListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if(mOnClickListener != null){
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
        // With a non-null root, inflate attaches the layout to the new LinearLayout and returns
        // that wrapper. The content view is therefore the wrapper, and rvList is found inside it.
        return inflater.inflate(R.layout.popwin_type, new LinearLayout(context));
    }
}
