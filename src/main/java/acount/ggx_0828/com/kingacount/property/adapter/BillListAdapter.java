/*
 * Shows a read-only list of Bill records. Each row gives the note and the amount, with a sign
 * chosen from the bill's type, and no touch handling is attached. The list is held by reference,
 * so the caller updates it and then notifies the adapter.
 */
package acount.ggx_0828.com.kingacount.property.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 账户详情页账单列表的适配器。
 * 账单不可删除
 */

public class BillListAdapter extends RecyclerView.Adapter<BillListAdapter.ViewHolder> {

    private Context context;
    private List<Bill> billList;

    public BillListAdapter(Context context, List<Bill> billList) {
        this.context = context;
        this.billList = billList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholer_bill_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are bound straight from the current list contents, so a position must be below
        // getItemCount.
        holder.setData(billList.get(position));
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvContent;
        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        public void setData(Bill bill) {
            tvContent.setText(bill.getNote());
            // Type 2 shows a leading "+" and every other type a leading "-". The amount is
            // concatenated as it is, without the two-decimal formatting used for accounts, so 12.5
            // shows as "+12.5" or "-12.5".
            if (bill.getType() == 2) {
                tvPrice.setText("+" + bill.getMoney());
            } else {
                tvPrice.setText("-" + bill.getMoney());
            }
        }
    }
}
