/*
 * Lists saving targets from TargetBean entries. Each row, inflated from viewholder_item_target,
 * shows the name, the saved amount followed by a slash, and the target amount. Touch events on
 * every row go to the shared TargetGestureDetector with the row's bound position, and its return
 * value decides whether the row consumes them. The amounts are shown as the bean's strings with no
 * formatting.
 */
package acount.ggx_0828.com.kingacount.my.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.my.TargetGestureDetector;
import acount.ggx_0828.com.kingacount.my.bean.TargetBean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class TargetListAdapter extends RecyclerView.Adapter<TargetListAdapter.ViewHolder> {
    private List<TargetBean> mList;
    private TargetGestureDetector targetGestureDetector;
    private Context context;

    public TargetListAdapter(Context context , List<TargetBean> mList,TargetGestureDetector targetGestureDetector){
        this.context = context;
        this.mList = mList;
        this.targetGestureDetector = targetGestureDetector;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_item_target,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(mList.get(position));
        // Each bind replaces the touch listener from the row's earlier use, so the position handed
        // to the detector matches the bean now shown.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the view's own touch handling does not run
                // for it.
                return targetGestureDetector.onTouchEvent(motionEvent,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTarget;
        TextView tvHas;
        public ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tvContent);
            tvTarget = view.findViewById(R.id.tvTarget);
            tvHas = view.findViewById(R.id.tvHas);
        }
        public void setData(TargetBean bean){
            tvContent.setText(bean.getName());
            tvTarget.setText(bean.getTargetMoney());
            // The slash goes after the saved amount only; for example, hasMoney "30" shows as
            // "30/", while tvTarget shows the target, such as "100".
            tvHas.setText(bean.getHasMoney()+"/");
        }
    }
}
