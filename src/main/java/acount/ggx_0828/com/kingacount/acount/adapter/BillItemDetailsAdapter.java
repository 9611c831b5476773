/*
 * Lists entries that each carry a category index, a share and an amount, showing per row an icon,
 * the category name with its share as a percentage, and a signed amount. onBindViewHolder passes
 * the adapter's context into ViewHolder.setData because the category names come from string-array
 * resources looked up at bind time. The adapter has no click handling and no teardown method. It
 * reads the list it was given directly, so edits to that list appear after the caller notifies the
 * adapter.
 */
package acount.ggx_0828.com.kingacount.acount.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.bean.BillItemDetailsBean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class BillItemDetailsAdapter extends RecyclerView.Adapter<BillItemDetailsAdapter.ViewHolder> {

    private Context context;
    private List<BillItemDetailsBean> billList;

    public BillItemDetailsAdapter(Context context, List<BillItemDetailsBean> billList) {
        this.context = context;
        this.billList = billList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholer_bill_iten_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The context is handed on at each bind, so the holder keeps no stored reference to it.
        viewHolder.setData(billList.get(i), context);
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName, tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }

        /**
         * tvName is filled inside setPic rather than here, because the label needs the name array
         * chosen by type.
         */
        private void setData(BillItemDetailsBean data, Context context) {
            // The share is scaled by 100 before formatting, so a stored 0.256 becomes 25.6 and is
            // shown as 25.6%.
            setPic(context, data.getAccountType(), data.getType(), data.getPercen()*100);
            // type 1 is a payment
            if (data.getType() == 1) {
                tvMoney.setText("-" + String.format("%.2f", data.getMoney()));
            } else {
                tvMoney.setText("+" + String.format("%.2f", data.getMoney()));
            }
        }

        /**
         * The name array is pay_list for type 1 and income_list for any other type.
         * typeNames[accountsType] throws ArrayIndexOutOfBoundsException when the index is past the
         * array's end, so accountsType must be a valid index into the chosen array. For example,
         * type 1, accountsType 2 and percent 25.63 give the third pay_list name followed by "
         * 25.6%".
         */
        private void setPic(Context context, int accountsType, int type, float percent) {
            String[] typeNames;
            if (type == 1) {
                typeNames = context.getResources().getStringArray(R.array.pay_list);
            } else {
                typeNames = context.getResources().getStringArray(R.array.income_list);
            }
            tvName.setText(typeNames[accountsType] + " " + String.format("%.1f", percent) + "%");
            // Icons use the same index as the name array, where 0 to 9 picks icon 1 to 10 of the
            // pay or income set. Any other index leaves the previous image in place on a recycled
            // row.
            if (type == 1) {
                switch (accountsType) {
                    case 0:
                        ivPic.setImageResource(R.drawable.ic_pay1_press);
                        break;
                    case 1:
                        ivPic.setImageResource(R.drawable.ic_pay2_press);
                        break;
                    case 2:
                        ivPic.setImageResource(R.drawable.ic_pay3_press);
                        break;
                    case 3:
                        ivPic.setImageResource(R.drawable.ic_pay4_press);
                        break;
                    case 4:
                        ivPic.setImageResource(R.drawable.ic_pay5_press);
                        break;
                    case 5:
                        ivPic.setImageResource(R.drawable.ic_pay6_press);
                        break;
                    case 6:
                        ivPic.setImageResource(R.drawable.ic_pay7_press);
                        break;
                    case 7:
                        ivPic.setImageResource(R.drawable.ic_pay8_press);
                        break;
                    case 8:
                        ivPic.setImageResource(R.drawable.ic_pay9_press);
                        break;
                    case 9:
                        ivPic.setImageResource(R.drawable.ic_pay10_press);
                        break;
                }
            } else {
                switch (accountsType) {
                    case 0:
                        ivPic.setImageResource(R.drawable.ic_income1_press);
                        break;
                    case 1:
                        ivPic.setImageResource(R.drawable.ic_income2_press);
                        break;
                    case 2:
                        ivPic.setImageResource(R.drawable.ic_income3_press);
                        break;
                    case 3:
                        ivPic.setImageResource(R.drawable.ic_income4_press);
                        break;
                    case 4:
                        ivPic.setImageResource(R.drawable.ic_income5_press);
                        break;
                    case 5:
                        ivPic.setImageResource(R.drawable.ic_income6_press);
                        break;
                    case 6:
                        ivPic.setImageResource(R.drawable.ic_income7_press);
                        break;
                    case 7:
                        ivPic.setImageResource(R.drawable.ic_income8_press);
                        break;
                    case 8:
                        ivPic.setImageResource(R.drawable.ic_income9_press);
                        break;
                    case 9:
                        ivPic.setImageResource(R.drawable.ic_income10_press);
                        break;
                }
            }
        }
    }
}
