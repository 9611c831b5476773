/*
 * Shows a list of AccountBook entries, one name per row, and reports row taps to an optional
 * listener by position. The constructor stores the caller's list and an empty holder list, and
 * onCreateViewHolder adds each new holder to that list. onDestroy uses that list to detach each
 * row's click listener before it drops all references. onDestroy must be the final call, since
 * getItemCount and binding read fields it sets to null.
 */
package acount.ggx_0828.com.kingacount.acount.adapter;

import acount.ggx_0828.com.kingacount.R;
import acount.ggx_0828.com.kingacount.base.reaml.AccountBook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AccountBookListAdapter extends RecyclerView.Adapter<AccountBookListAdapter.ViewHolder> {

    /**
     * Every holder created so far, kept only so onDestroy can reach each itemView; it grows with
     * each inflation and is emptied only in onDestroy.
     */
    private List<ViewHolder> mViewHolder;

    public void onDestroy() {
        context = null;
        mOnClickListener = null;
        // clear() also empties the list object the caller passed in, because the constructor
        // stores that reference rather than a copy.
        accountBookList.clear();
        accountBookList = null;
        for (ViewHolder viewHolder : mViewHolder) {
            viewHolder.itemView.setOnClickListener(null);
        }
        mViewHolder.clear();
        mViewHolder = null;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    private OnClickListener mOnClickListener;

    public interface OnClickListener{
        public void onClick(int position);
    }
    private Context context;
    private List<AccountBook> accountBookList;
    public AccountBookListAdapter(Context context, List<AccountBook> accountBookList) {
        this.context = context;
        this.accountBookList = accountBookList;
        mViewHolder = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_accountbook, parent, false));
        mViewHolder.add(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.setData(accountBookList.get(position));
        // A new listener is attached at each bind; it reports the position captured when this row
        // was bound, and does nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnClickListener != null){
                    mOnClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accountBookList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }

        public void setData(AccountBook data){
            tvName.setText(data.getName());
        }

    }
}
