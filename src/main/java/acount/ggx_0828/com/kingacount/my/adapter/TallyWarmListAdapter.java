/*
 * Lists Warming reminders, each row showing its time as hours and minutes and a switch that
 * reflects whether the reminder is on. Binding first detaches the switch listener, then fills the
 * row, then attaches fresh click and switch listeners that carry the bound position; this order
 * keeps the setChecked done during binding from reaching a listener. Row clicks go to
 * OnItemClickListener along with the holder, and switch changes go to OnSwitchCheckedListener with
 * the new state. Either listener may be unset. The holder exposes its switch so a listener can
 * read or set it after a click.
 */
package acount.ggx_0828.com.kingacount.my.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.Warming;
import acount.ggx_0828.com.kingacount.utils.DateUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

public class TallyWarmListAdapter extends RecyclerView.Adapter<TallyWarmListAdapter.ViewHolder> {
    private List<Warming> warmingList;
    private Context context;
    /**
     * Null until set; switch changes are then dropped.
     */
    private OnSwitchCheckedListener mOnSwitchCheckedListener;
    /**
     * Null until set; row clicks are then dropped.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnSwitchCheckedListener(OnSwitchCheckedListener mOnSwitchCheckedListener) {
        this.mOnSwitchCheckedListener = mOnSwitchCheckedListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public TallyWarmListAdapter(Context context , List<Warming> warmingList){
        this.context = context;
        this.warmingList = warmingList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_tally_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Warming warming = warmingList.get(position);
        // The old row's listener goes before setData, so setChecked does not report to it.
        holder.start.setOnCheckedChangeListener(null);
        // "HH:mm" gives a 24-hour time such as "07:05".
        holder.setData(DateUtils.timestampToTime2(warming.getWarmTime(),"HH:mm"),warming.isStart());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    // Passes the holder so the caller can read the switch with isState or flip it
                    // with setSwitch.
                    mOnItemClickListener.onClick(position,holder);
                }
            }
        });
        // Each bind replaces the switch listener left by the previous bind of this recycled
        // holder; isChecked is the new checked state, whether the user toggled it or setChecked
        // changed it.
        holder.start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(mOnSwitchCheckedListener != null){
                    mOnSwitchCheckedListener.onCheck(position,isChecked);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return warmingList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTime;
        Switch start;
        public ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tvTime);
            start = view.findViewById(R.id.start);
        }
        /**
         * Only onBindViewHolder calls this, and it does so after clearing the switch listener, so
         * the setChecked here reports to no one.
         */
        private void setData(String time,boolean status){
            tvTime.setText(time);
            start.setChecked(status);
        }
        /**
         * Unlike setData, this runs while the bind-time listener is attached, so a change made
         * here also triggers onCheck for the row.
         */
        public void setSwitch(boolean status){
            start.setChecked(status);
        }
        /**
         * Reads the switch itself, so the result reflects user toggles as well as the value set at
         * bind.
         */
        public boolean isState(){
            return start.isChecked();
        }

        public Switch getSwitch() {
            return start;
        }
    }

    public interface OnItemClickListener{
        void onClick(int position,ViewHolder holder);
    }
    public interface OnSwitchCheckedListener{
        void onCheck(int position,boolean isCheck);
    }
}
