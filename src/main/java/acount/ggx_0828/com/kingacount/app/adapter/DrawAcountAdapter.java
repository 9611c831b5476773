/*
 * Binds a list of account books to grid cells and adds one extra trailing cell labelled as an
 * add-book entry. Each cell's touch events go to the long-press listener with the position and
 * holder. Clicks on the delete icon report the position to the delete listener. Every holder
 * created is tracked, so onDestroy can detach all their listeners and drop references.
 */
package acount.ggx_0828.com.kingacount.app.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;
import acount.ggx_0828.com.kingacount.utils.ToastUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DrawAcountAdapter extends RecyclerView.Adapter<DrawAcountAdapter.ViewHolder> {

    private Context context;
    private List<AccountBook> acountList;
    /**
     * Grows once for each holder created, not for each bind, so it holds every holder the
     * RecyclerView has inflated.
     */
    private List<ViewHolder> mViewHolders;
    private OnDeleteClickListener onDeleteClickListener;
    private OnLongPressClickListener mOnLongPressClickListener;

    /**
     * After this call acountList and mViewHolders are null, so getItemCount or any bind would
     * throw a NullPointerException. Call it only once the adapter is detached. clear() empties the
     * very list the caller passed to the constructor.
     */
    public void onDestroy() {
        context = null;
        acountList.clear();
        acountList = null;
        onDeleteClickListener = null;
        mOnLongPressClickListener = null;
        for (ViewHolder viewHolder : mViewHolders) {
            viewHolder.itemView.setOnTouchListener(null);
            viewHolder.ivDelete.setOnClickListener(null);
        }
        mViewHolders.clear();
        mViewHolders = null;
    }
    public void setOnLongPressClickListener(OnLongPressClickListener mOnLongPressClickListener) {
        this.mOnLongPressClickListener = mOnLongPressClickListener;
    }

    public interface OnLongPressClickListener {
        /**
         * The returned value becomes the touch listener's result, and true consumes the event.
         */
        boolean onClick(MotionEvent ev, int position, ViewHolder viewHolder);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onClick(int position);
    }

    public DrawAcountAdapter(Context _context, List<AccountBook> _acountList) {
        context = _context;
        acountList = _acountList;
        mViewHolders = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_draw_acount_item, parent, false));
        mViewHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // With 3 books, positions 0 to 2 show books and position 3 shows the add cell.
        if (position < acountList.size()) {
            holder.setData(acountList.get(position));
        } else {
            holder.setEndAccountBook();
        }

        // Every bind replaces both listeners, and each one captures the position given to that
        // bind.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mOnLongPressClickListener != null) {
                    return mOnLongPressClickListener.onClick(event, position, holder);
                }
                return false;
            }
        });
        // This replaces the toast listener set in the ViewHolder constructor. The add cell gets
        // one too, so the delete listener can receive position == acountList.size().
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing add cell, so an empty list still yields 1 item.
        return acountList.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCover;
        ImageView ivDelete;
        TextView tvName;
        TextView tvIncome;
        TextView tvPay;
        ImageView ivStar;

        public ViewHolder(View itemView) {
            super(itemView);
            rlCover = itemView.findViewById(R.id.rlCover);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            tvName = itemView.findViewById(R.id.tvName);
            tvIncome = itemView.findViewById(R.id.tvIncome);
            tvPay = itemView.findViewById(R.id.tvPay);
            ivStar = itemView.findViewById(R.id.ivStar);
            // This placeholder is active only until the first bind overrides it.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.makeText("删除");
                }
            });
        }

        private void setData(AccountBook data) {
            tvName.setText(data.getName());
            // %.2f rounds to two decimals in the default locale, so 12.5 becomes "12.50".
            tvIncome.setText("收入:" + String.format("%.2f", data.getIncome()));
            tvPay.setText("支出:" + String.format("%.2f", data.getPay()));
            // A recycled holder may have shown the add cell, which hid these views, so they are
            // made visible again here.
            tvIncome.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
            if (data.isUsed()) {
                ivStar.setVisibility(View.VISIBLE);
            } else {
                ivStar.setVisibility(View.GONE);
            }
        }

        /**
         * rlCover and ivDelete are left alone, so any delete overlay shown on a recycled holder
         * stays as it was.
         */
        private void setEndAccountBook() {
            tvName.setText("添加账本");
            tvIncome.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            ivStar.setVisibility(View.GONE);
        }

        /**
         * These two methods toggle the overlay and the delete icon together. Binding does not
         * reset them.
         */
        public void showDeleteOperation() {
            rlCover.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        }

        public void dropDeleteOperation() {
            rlCover.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        }
    }
}
