/*
 * Shows bills as rows with a category icon, the note text and a signed amount, and opens the
 * bill's detail screen when a row is tapped. Data goes from billList through onBindViewHolder into
 * ViewHolder.setData, which takes the sign from the bill type and leaves the icon choice to
 * setPic. As in AccountBookListAdapter, each created holder is recorded so onDestroy can remove
 * click listeners and null out the context and list. Nothing may be bound after that call.
 */
package acount.ggx_0828.com.kingacount.acount.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.acount.view.BillDetailsActivity;
import acount.ggx_0828.com.kingacount.base.reaml.Bill;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

    private Context context;
    private List<Bill> billList;

    public BillAdapter(Context context, List<Bill> billList) {
        this.context = context;
        this.billList = billList;
        mViewHolderList = new ArrayList<>();
    }

    /**
     * Clears the caller's bill list as well, because billList holds the same reference passed to
     * the constructor.
     */
    public void onDestroy() {
        this.context = null;
        billList.clear();
        this.billList = null;
        for (ViewHolder viewHolder : mViewHolderList) {
            viewHolder.itemView.setOnClickListener(null);
        }
        mViewHolderList.clear();
        mViewHolderList = null;
    }

    /**
     * Grows by one holder per inflation and is emptied only in onDestroy.
     */
    private List<ViewHolder> mViewHolderList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_bill_item, viewGroup, false));
        mViewHolderList.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.setData(billList.get(i));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bill id is read when the row is tapped, not when it is bound, so it belongs
                // to whatever bill sits at the captured index i at that moment.
                BillDetailsActivity.startActionByID(context, billList.get(i).getId());
            }
        });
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
         * Any type other than 1 gets a plus sign and an income icon. Amounts are formatted to two
         * decimals in the default locale: money 12.5 with type 1 shows -12.50, and with type 2
         * shows +12.50.
         */
        private void setData(Bill data) {
            setPic(data.getmAccountsType(), data.getType());
            tvName.setText(data.getNote());
            // type 1 is a payment
            if (data.getType() == 1) {
                tvMoney.setText("-" + String.format("%.2f", data.getMoney()));
            } else {
                tvMoney.setText("+" + String.format("%.2f", data.getMoney()));
            }
        }

        /**
         * When type is 1, an accountsType of 0 to 9 picks pay icons 1 to 10; otherwise it picks
         * income icons 1 to 10. For example, type 1 with accountsType 3 shows ic_pay4_press. A
         * value outside 0 to 9 matches no case, so the view keeps whatever image it held, which
         * for a recycled row is the previous bill's icon.
         */
        private void setPic(int accountsType, int type) {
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
