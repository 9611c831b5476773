/*
 * One list adapter serves several screens, and the constructor's type fixes the layout and
 * behaviour of every row. When a holder is created, handleType applies that type's icon,
 * placeholder text and margins once. At bind time setData writes text taken from the item for the
 * types it handles. Clicks either start an activity from the holder's own listener or, for two
 * types, report the position to the OnClickListener set on the adapter.
 */
package acount.ggx_0828.com.kingacount.app.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.view.BillDetailsActivity;
import acount.ggx_0828.com.kingacount.base.bean.BaseItem;
import acount.ggx_0828.com.kingacount.property.view.AcountItemActivity;
import acount.ggx_0828.com.kingacount.utils.UnitConversionUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

public class ItemBaseAdapter extends RecyclerView.Adapter<ItemBaseAdapter.ViewHolder> {

    /**
     * These values are passed as the constructor type, not as RecyclerView view types.
     * getItemViewType is not overridden, so viewType is always 0 and is ignored.
     */
    public static final int TYPE_SAVE_MONEY_TARGET = 1;
    public static final int TYPE_OBJECT_MANAGE = 2;
    public static final int TYPE_ALEART = 3;
    public static final int TYPE_ACOUNT = 4;
    public static final int TYPE_TARGET = 5;
    public static final int TYPE_PROPERTY_ACCOUNT = 6;
    public static final int TYPE_DATA_LIST = 7;

    private Context context;
    private List<BaseItem> itemList;
    private OnClickListener mOnClickListener;
    private int currentType = 0;

    public ItemBaseAdapter(Context context, int type, List<BaseItem> itemList) {
        this.context = context;
        this.currentType = type;
        this.itemList = itemList;
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // currentType is passed instead of viewType, so all holders share one type.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_base_item, parent, false), context, currentType);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // For TYPE_DATA_LIST and TYPE_SAVE_MONEY_TARGET, this replaces the holder constructor's
        // click listener with one that reports the bound position. Every other type keeps the
        // constructor listener, so TYPE_PROPERTY_ACCOUNT rows still open AcountItemActivity.
        switch (holder.type) {
            case TYPE_OBJECT_MANAGE:
            case TYPE_PROPERTY_ACCOUNT:
                break;
            case TYPE_DATA_LIST:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(position);
                        }
                    }
                });
                break;
            case TYPE_SAVE_MONEY_TARGET:
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickListener != null) {
                            mOnClickListener.onClick(position);
                        }
                    }
                });
                break;

        }
        // itemList must be non-null, and getItemCount keeps position below its size.
        holder.setData(holder.type, itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;
        private TextView tvContent;
        private TextView tvCount;
        private View vLine;
        private ImageView ivMore;
        private Context context;
        /**
         * This is package-visible so onBindViewHolder can switch on it.
         */
        int type = 0;

        public ViewHolder(View itemView, Context context, int type) {
            super(itemView);
            this.context = context;
            this.type = type;
            ivPic = itemView.findViewById(R.id.ivPic);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivMore = itemView.findViewById(R.id.ivMore);
            vLine = itemView.findViewById(R.id.vLine);
            // This runs once per holder, not per bind. That is enough because every holder of an
            // adapter has the same type.
            handleType(type);
            // TYPE_ACOUNT opens BillDetailsActivity and TYPE_PROPERTY_ACCOUNT opens
            // AcountItemActivity. Other types do nothing here. The stored context must be able to
            // start activities, such as an Activity.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case TYPE_ACOUNT:
                            context.startActivity(new Intent(context, BillDetailsActivity.class));
                            break;
                        case TYPE_DATA_LIST:
                            break;
                        case TYPE_ALEART:
                            break;
                        case TYPE_PROPERTY_ACCOUNT:
                            context.startActivity(new Intent(context, AcountItemActivity.class));
                            break;
                        case TYPE_TARGET:
                            break;
                    }
                }
            });
        }

        /**
         * Only three types are filled from data. The other types keep the placeholder text from
         * handleType, so TYPE_DATA_LIST rows always show "+3000" and "2019-01-07".
         */
        private void setData(int type, BaseItem data) {
            switch (type) {
                case TYPE_OBJECT_MANAGE:
                    tvCount.setText(data.getName());
                    break;
                case TYPE_SAVE_MONEY_TARGET:
                    tvContent.setText(data.getName());
                    // The (int) cast truncates toward zero, so 1234.9 gives "1234" and length 4.
                    // These lengths match the text built on the next line.
                    int hasLength = String.valueOf((int) data.getHasMoney()).length();
                    int targetLength = String.valueOf((int) data.getTargetMoney()).length();
                    SpannableString spannableString = new SpannableString((int) data.getHasMoney() + "/" + (int) data.getTargetMoney());
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFFFD632"));
                    // For 250 of 1000 the text is "250/1000", with hasLength 3 and targetLength 4.
                    // The span covers indices 4 to 8, which colours only "1000" and leaves "250/"
                    // in the default colour.
                    spannableString.setSpan(span, hasLength + 1, hasLength + targetLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(spannableString);
                    break;
                case TYPE_TARGET:
                    tvContent.setText("+" + data.getIncome());
                    Calendar c = Calendar.getInstance();
                    // Calendar.setTime reads the date's time, so getDate must not return null.
                    c.setTime(data.getDate());
                    // Calendar.MONTH counts from 0, hence the +1. The month is padded to two
                    // digits but the day is not, so 5 January 2019 shows as "2019-01-5".
                    int month = c.get(Calendar.MONTH) + 1;

                    if (month >= 10) {
                        tvCount.setText(c.get(Calendar.YEAR) + "-" + month + "-" + c.get(Calendar.DAY_OF_MONTH));
                    } else {
                        tvCount.setText(c.get(Calendar.YEAR) + "-" + "0" + month + "-" + c.get(Calendar.DAY_OF_MONTH));
                    }
                    break;
            }
        }

        /**
         * This sets the per-type icon, fixed labels and margins that stay for the holder's whole
         * life.
         */
        private void handleType(int type) {
            switch (type) {
                case TYPE_OBJECT_MANAGE:
                    ivPic.setImageResource(R.drawable.ic_my1);
                    tvContent.setVisibility(View.GONE);
                    // The casts require tvCount, tvContent and vLine to have margin layout params,
                    // or a ClassCastException is thrown. Each right margin is dip2px(context, 12),
                    // which replaces the hidden ivMore.
                    RelativeLayout.MarginLayoutParams lpOM = (RelativeLayout.MarginLayoutParams) tvCount.getLayoutParams();
                    lpOM.rightMargin = UnitConversionUtils.dip2px(context, 12);
                    tvCount.setLayoutParams(lpOM);
                    ivMore.setVisibility(View.GONE);
                    break;
                case TYPE_SAVE_MONEY_TARGET:
                    ivPic.setImageResource(R.drawable.ic_my2);
                    RelativeLayout.MarginLayoutParams lpSM = (RelativeLayout.MarginLayoutParams) tvCount.getLayoutParams();
                    lpSM.rightMargin = UnitConversionUtils.dip2px(context, 12);
                    tvCount.setLayoutParams(lpSM);
                    ivMore.setVisibility(View.GONE);
                    break;
                case TYPE_ALEART:
                    // With the icon hidden, the label and divider are indented by the same
                    // dip2px(context, 12) so they line up.
                    ivPic.setVisibility(View.GONE);
                    tvContent.setText("提醒时间");
                    RelativeLayout.MarginLayoutParams lpAtvC = (RelativeLayout.MarginLayoutParams) tvContent.getLayoutParams();
                    lpAtvC.leftMargin = UnitConversionUtils.dip2px(context, 12);
                    tvContent.setLayoutParams(lpAtvC);
                    tvCount.setText("09:00");
                    tvCount.setTextColor(Color.parseColor("#FF999999"));
                    RelativeLayout.MarginLayoutParams lpAv = (RelativeLayout.MarginLayoutParams) vLine.getLayoutParams();
                    lpAv.leftMargin = UnitConversionUtils.dip2px(context, 12);
                    vLine.setLayoutParams(lpAv);
                    break;
                case TYPE_ACOUNT:
                    ivPic.setImageResource(R.drawable.ic1);
                    tvContent.setText("餐饮");
                    // This cast needs tvContent's parent to be a RelativeLayout. Removing
                    // CENTER_VERTICAL lets the 25 topMargin place the label from the top.
                    // removeRule needs API level 17 or later.
                    RelativeLayout.LayoutParams lpAtvCA = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
                    lpAtvCA.removeRule(RelativeLayout.CENTER_VERTICAL);
                    lpAtvCA.topMargin = UnitConversionUtils.dip2px(context, 25);
                    tvContent.setLayoutParams(lpAtvCA);
                    tvCount.setText("+100.00");
                    RelativeLayout.MarginLayoutParams lpA = (RelativeLayout.MarginLayoutParams) tvCount.getLayoutParams();
                    lpA.rightMargin = UnitConversionUtils.dip2px(context, 12);
                    tvCount.setLayoutParams(lpA);
                    ivMore.setVisibility(View.GONE);
                    break;
                case TYPE_PROPERTY_ACCOUNT:
                    ivPic.setImageResource(R.drawable.ic_property1);
                    tvContent.setText("现金");
                    tvCount.setText("0.00");
                    break;
                case TYPE_DATA_LIST:
                // TYPE_TARGET shares this setup, but its label and date are replaced in setData.
                case TYPE_TARGET:
                    ivPic.setImageResource(R.drawable.ic_my2);
                    tvContent.setText("+3000");
                    tvCount.setText("2019-01-07");
                    RelativeLayout.MarginLayoutParams lpA1 = (RelativeLayout.MarginLayoutParams) tvCount.getLayoutParams();
                    lpA1.rightMargin = UnitConversionUtils.dip2px(context, 12);
                    tvCount.setLayoutParams(lpA1);
                    // A six-digit colour parses as fully opaque, so this matches "#FF999999"
                    // above.
                    tvCount.setTextColor(Color.parseColor("#999999"));
                    ivMore.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
