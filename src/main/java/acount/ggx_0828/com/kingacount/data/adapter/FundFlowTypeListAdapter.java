/*
 * Shows one row per spending or income category in a RecyclerView, each with an icon, the category
 * name followed by its percentage share, and a signed amount. The adapter stores the list and
 * context it is given. onBindViewHolder passes the bean at the bound row to the holder. The holder
 * uses the bean's fundFlow flag to choose between the pay and income string arrays and icon sets,
 * and uses the bean's position field as the index into both.
 */
package acount.ggx_0828.com.kingacount.data.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.data.bean.FundFlowTypeBean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class FundFlowTypeListAdapter extends RecyclerView.Adapter<FundFlowTypeListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the list must stay in step with the data shown; getItemCount reads its
     * size on each call.
     */
    private List<FundFlowTypeBean> mList;

    public FundFlowTypeListAdapter(Context context, List<FundFlowTypeBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it to the
        // parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholer_bill_iten_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row index picks the bean, but the bean's own position field decides the category
        // name and icon.
        holder.setData(mList.get(position), context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three views once per inflated row, so rebinding a recycled row only sets text
     * and images.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName, tvMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }

        private void setData(FundFlowTypeBean fundFlowTypeBean, Context context) {
            // percent is stored as a fraction, so it is scaled to a percentage here; 0.253 is
            // displayed as 25.3%.
            setPic(context, fundFlowTypeBean.getPosition(), fundFlowTypeBean.getFundFlow(), fundFlowTypeBean.getPercent() * 100);
            // fundFlow 1 is a payment and gets a minus sign, and any other value gets a plus. A
            // payment of 12.5 is shown as -12.50.
            tvMoney.setText((fundFlowTypeBean.getFundFlow() == 1 ? "-" : "+") + String.format("%.2f", fundFlowTypeBean.getMoney()));
        }
        private void setPic(Context context, int position, int fundFlow, float percnet) {
            // position indexes the chosen array directly, so it must be less than the array's
            // length or an exception is thrown.
            String[] stringArray = fundFlow == 1 ? context.getResources().getStringArray(R.array.pay_list) : context.getResources().getStringArray(R.array.income_list);
            // The name and share share one label, for example "Food 25.3%" when the array entry is
            // Food and percent is 25.3.
            tvName.setText(stringArray[position] + " " + String.format("%.1f", percnet) + "%");

            // The icon follows the same split as the name: payments use the pay drawables and
            // everything else uses the income drawables. Each branch maps positions 0 to 9 onto
            // icons 1 to 10.
            if (fundFlow == 1) {
                switch (position) {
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
                switch (position) {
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
