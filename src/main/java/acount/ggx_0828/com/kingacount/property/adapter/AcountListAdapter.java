/*
 * Binds Acount items to rows that show the name, the amount to two decimals, and an icon chosen
 * from the pic code. Every row's touches go to one shared PropertyGestureDetector along with that
 * row's index. The list is held by reference, so the owner changes its contents and then calls
 * notifyDataSetChanged to rebind.
 */
package acount.ggx_0828.com.kingacount.property.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.property.PropertyGestureDetector;
import acount.ggx_0828.com.kingacount.property.bean.Acount;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 属性列表的适配器, 长按是删除。
 */

public class AcountListAdapter extends RecyclerView.Adapter<AcountListAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the List object passed in, not a copy, so getItemCount and the bound items follow
     * the caller's changes.
     */
    private List<Acount> acountList;
    /**
     * One detector serves all rows. It tells rows apart only by the position passed with each
     * event.
     */
    private PropertyGestureDetector detector;

    public AcountListAdapter(Context context, List<Acount> list, PropertyGestureDetector detector) {
        this.context = context;
        acountList = list;
        this.detector = detector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_acount_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(acountList.get(position), position);
        // A new listener is set on every bind so the captured position matches the row's current
        // index. Without this, a recycled view would keep reporting the index it was first bound
        // with. The listener returns the detector's result, which is true on the down event, so
        // the row receives the rest of the gesture.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return detector.onTouchEvent(motionEvent, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows and gives the detector no positions.
        return acountList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.ivPic);
            tvName = itemView.findViewById(R.id.tvName);
            tvMoney = itemView.findViewById(R.id.tvMoney);
        }

        private void setData(Acount acount, int position) {
            tvName.setText(acount.getName());
            // The amount is rounded to two decimals, so 1234.567 shows as "1234.57".
            tvMoney.setText(String.format("%.2f", acount.getMoney()));
            // getPic is parsed as an integer, and a non-numeric value throws
            // NumberFormatException. 1 to 4 set property icons 2 to 5; any other value, such as
            // the 0 of an added account, sets property icon 1.
            switch (Integer.parseInt(acount.getPic())) {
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
                default:
                    ivPic.setImageResource(R.drawable.ic_property1);
                    break;
            }


        }
    }
}
