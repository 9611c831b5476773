/*
 * A popup built like the other pickers that lists the app's Object rows and marks the last tapped
 * row with its picture. curentObjectIndex holds the marked position and starts at -1, meaning no
 * mark. The adapter's onCreate hook reads it on each bind to show or hide the picture. A tap moves
 * it and redraws the old and new rows before calling the listener. onDestroy does nothing here.
 */
package acount.ggx_0828.com.kingacount.acount.ui;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.adapter.ObjectListAdapter;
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

public class ObjectPopWindow extends PopupWindow{
    /**
     * Used for the adapter, the layout manager and the dp conversion in showAsDropDown.
     */
    private Activity context;

    /**
     * Releases nothing; the context and the listener stay referenced.
     */
    public void onDestroy(){
    }

    //添加点击的回调接口
    public interface OnClickListener{
        public void onClick(int position);
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(ObjectPopWindow.OnClickListener mOnClickListener){
        this.mOnClickListener = mOnClickListener;
    }
    public ObjectPopWindow(final Activity context, List<acount.ggx_0828.com.kingacount.base.reaml.Object> list) {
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
        // yoff is in dp and xoff stays in pixels.
        PopupWindowCompat.showAsDropDown(parent, anchor, xoff, UnitConversionUtils.dip2px(context,yoff), gravity);
    }

    /**
     * For example, a tap on row 2 and then on row 5 redraws row 2 without its picture, sets the
     * index to 5 and redraws row 5 with the picture.
     */
    private int curentObjectIndex = -1;
    private void initView(View contentView, List<acount.ggx_0828.com.kingacount.base.reaml.Object> list) {

        RecyclerView recyclerView = contentView.findViewById(R.id.rvList);
        // The adapter is a local that only the anonymous listener keeps; the window holds no field
        // for it.
        ObjectListAdapter adapter = new ObjectListAdapter(context, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnClickListener(new ObjectListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The mark is moved only inside this check, so without a listener a tap neither
                // changes the mark nor redraws any row.
                if(mOnClickListener != null){
                    if(curentObjectIndex >= 0){
                        // The previous row is bound again without its mark, so only one row shows
                        // its picture.
                        adapter.notifyItemChanged(curentObjectIndex);
                    }
                    curentObjectIndex = position;
                    adapter.notifyItemChanged(curentObjectIndex);
                    mOnClickListener.onClick(position);
                }

            }

            @Override
            public void onCreate(ObjectListAdapter.ViewHolder holder) {
                // Holders are recycled, so each bind shows the mark by the row it now holds.
                holder.getIvPic().setVisibility(holder.getLayoutPosition() == curentObjectIndex ? View.VISIBLE : View.GONE);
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
        // The returned view is the LinearLayout wrapper, with popwin_type attached inside it.
        return inflater.inflate(R.layout.popwin_type, new LinearLayout(context));
    }
}
