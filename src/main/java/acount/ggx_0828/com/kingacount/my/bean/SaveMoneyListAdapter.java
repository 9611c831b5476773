/*
 * Lists SaveMoney deposits, each row showing the amount as a signed two-decimal figure and its
 * creation time to the minute, inflated from viewholder_item_savemoney. Rows have no click or
 * touch handling; binding only copies fields into the two text views.
 */
package acount.ggx_0828.com.kingacount.my.bean;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.SaveMoney;
import acount.ggx_0828.com.kingacount.utils.DateUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class SaveMoneyListAdapter extends RecyclerView.Adapter<SaveMoneyListAdapter.ViewHolder> {
    private List<SaveMoney> mList;
    private Context context;

    public SaveMoneyListAdapter(Context context , List<SaveMoney> mList){
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_item_savemoney , parent ,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvMoney;
        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTime);
            tvMoney = view.findViewById(R.id.tvMoney);
        }
        public void setData(SaveMoney money){
            // Always prefixed with "+"; for example, 12.5 becomes "+12.50". String.format uses the
            // default locale, so the decimal separator may be a comma.
            tvMoney.setText("+" + String.format("%.2f",money.getMoney()));
            // The pattern gives year-month-day followed by a 24-hour time with minutes.
            tvTime.setText(DateUtils.DateToString(money.getCreateTime(),"yyyy-MM-dd HH:mm"));
        }
    }
}
