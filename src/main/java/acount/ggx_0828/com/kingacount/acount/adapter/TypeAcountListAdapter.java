/*
 * Lists Accounts by name with an icon, and forwards row taps by index to an optional listener.
 * onBindViewHolder passes the row index as well as the item to ViewHolder.setData. The icon is
 * picked from the position in the list, not from any field of the account.
 */
package acount.ggx_0828.com.kingacount.acount.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.Accounts;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class TypeAcountListAdapter extends RecyclerView.Adapter<TypeAcountListAdapter.ViewHolder> {

    private Context context;
    private OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    public interface OnClickListener{
        public void onClick(int position);
    }


    /**
     * Stored by reference and read on every getItemCount and bind, so the caller must notify the
     * adapter after changing it.
     */
    private List<Accounts> accountsList;

    public TypeAcountListAdapter(Context context, List<Accounts> accountsList) {
        this.context = context;
        this.accountsList = accountsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_choice_acount, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Passing i ties the icon to position, so moving an account to another index changes its
        // icon.
        viewHolder.setData(accountsList.get(i), i);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    // The listener gets the index captured at bind time; with no listener set,
                    // taps are ignored.
                    mOnClickListener.onClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMoney;
        ImageView ivPic;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            ivPic= itemView.findViewById(R.id.ivPic);
        }

        /**
         * The icon depends only on the row index i. Rows 1 to 4 get property icons 2 to 5. Row 0
         * and rows past 4 are set to property icon 1.
         */
        private void setData(Accounts data, int i){
            tvName.setText(data.getName());
            switch (i){
                case 0:
                default:
                    ivPic.setImageResource(R.drawable.ic_property1);
                    break;
                case 1:
                    ivPic.setImageResource(R.drawable.ic_property2);
                    break;
                case 2:
                    ivPic.setImageResource(R.drawable.ic_property3);
                    break;
                case 3:
                    ivPic.setImageResource(R.drawable.ic_property4);
                    break;
                case 4:
                    ivPic.setImageResource(R.drawable.ic_property5);
                    break;

            }
        }
    }
}
