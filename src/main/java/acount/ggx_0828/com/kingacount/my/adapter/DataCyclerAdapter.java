/*
 * Shows a fixed array of date strings as a RecyclerView list, one row per array element, each row
 * inflated from viewholder_date_item. Each bind writes the string into the row's text view and
 * attaches a click handler that passes the bound position and the holder to whichever listener was
 * set last. The holder also carries an integer state and exposes its selection image so the
 * listener can mark rows; the adapter itself never reads or changes either.
 */
package acount.ggx_0828.com.kingacount.my.adapter;

import acount.ggx_0828.com.kingacount.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class DataCyclerAdapter extends RecyclerView.Adapter<DataCyclerAdapter.ViewHolder> {
    private String [] dateList;
    private Context context;
    /**
     * May stay null; clicks are then ignored because onClick checks for it before calling.
     */
    private DataCyclerAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(DataCyclerAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public DataCyclerAdapter(Context context, String[] dateList){
       this.context = context;
       this.dateList = dateList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_date_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
    holder.tvDate.setText(dateList[position]);

        // The position is captured when the row is bound, so a click reports the index this row
        // had at its last bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(position,holder);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the array length; an empty array gives an empty list.
        return dateList.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        ImageView ivSelected;
        /**
         * Starts at 0 for each new holder, and since binding never resets it, it stays with the
         * holder as the holder is recycled.
         */
        int state = 0;

        public ViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tvDate);
            ivSelected = view.findViewById(R.id.ivSelected);
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public ImageView getSeletedView(){
            return ivSelected;
        }

    }

    public interface OnItemClickListener{
        void onClick(int position,DataCyclerAdapter.ViewHolder holder);
    }
}
