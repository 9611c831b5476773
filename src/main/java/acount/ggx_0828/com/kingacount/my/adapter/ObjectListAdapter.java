/*
 * Lists Object records from the base.reaml package by nickname, one row per list entry, each
 * inflated from viewholder_object_item. Touch handling is passed on: every row's touch events go
 * to the shared ObjectGesureDetector along with the row's bound position. Whatever that detector
 * returns decides whether the row consumes the event. The adapter keeps the caller's list
 * reference, so later changes to that list show once the adapter is notified.
 */
package acount.ggx_0828.com.kingacount.my.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.my.ObjectGesureDetector;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ObjectListAdapter extends RecyclerView.Adapter<ObjectListAdapter.ViewHolder> {
    private List<acount.ggx_0828.com.kingacount.base.reaml.Object> mList;
    private Context context;
    private ObjectGesureDetector gestureDetector;

    public ObjectListAdapter(Context context, List<acount.ggx_0828.com.kingacount.base.reaml.Object> mList, ObjectGesureDetector gestureDetector) {
        this.context = context;
        this.mList = mList;
        this.gestureDetector = gestureDetector;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_object_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(mList.get(position).getNickName());
        // Replaces any touch listener from an earlier bind of this recycled row, so the detector
        // always gets the position of the item now shown.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so the view's own touch handling does not run
                // for it.
                return gestureDetector.onTouchEvent(motionEvent,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName ;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
        }

        public void setData(String name){
            tvName.setText(name);
        }
    }
}
