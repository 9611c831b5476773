/*
 * Shows the nickname of each item of the project's own Object type in a row, and forwards both row
 * taps and each bind to an optional listener. The onCreate callback runs on every bind, not only
 * when a holder is inflated. It hands the caller the holder so the caller can set the image
 * through getIvPic, since the adapter itself never writes ivPic.
 */
package acount.ggx_0828.com.kingacount.acount.adapter;

import acount.ggx_0828.com.kingacount.R;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ObjectListAdapter extends RecyclerView.Adapter<ObjectListAdapter.ViewHolder> {

    private Context context;
    private OnClickListener mOnClickListener;
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    public interface OnClickListener{
        public void onClick(int position);
        public void onCreate(ObjectListAdapter.ViewHolder viewHolder);
    }

    /**
     * Fully qualified because the project's Object class would otherwise clash with
     * java.lang.Object.
     */
    private List<acount.ggx_0828.com.kingacount.base.reaml.Object> objectList;

    public ObjectListAdapter(Context context, List<acount.ggx_0828.com.kingacount.base.reaml.Object> objectList) {
        this.context = context;
        this.objectList = objectList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_choice_object, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        viewHolder.setData(objectList.get(i).getNickName());
        // Runs on each bind before the click listener is attached, so a caller that styles the
        // holder here restyles recycled rows too.
        if (mOnClickListener != null){
            mOnClickListener.onCreate(viewHolder);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    // Reports the index captured at bind time.
                    mOnClickListener.onClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivPic;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivPic = itemView.findViewById(R.id.ivPic);
        }

        public ImageView getIvPic() {
            return ivPic;
        }

        private void setData(String data){
            tvName.setText(data);
        }
    }
}
