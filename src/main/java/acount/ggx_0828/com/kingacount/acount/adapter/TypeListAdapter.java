/*
 * Shows a fixed array of category names, each with an icon from either the pay or the income set,
 * and lets a caller highlight a tapped row. Each bind calls setData, which draws the unselected
 * icon, so a highlight exists only in the current view. A caller that receives a holder through
 * OnItemClickListener calls select or unSelect on it with the same index and type. The type is
 * fixed per adapter by the constructor and compared only against TYPE_PAY, so any other value uses
 * the income icons.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.ViewHolder> {
    //收入
    public static int TYPE_INCOME = 2;
    //支出
    public static int TYPE_PAY = 1;

    /**
     * Receives the tapped index together with its holder, so the caller can swap that row's icon
     * directly without a rebind.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position, TypeListAdapter.ViewHolder holder);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    private Context context;
    /**
     * Decides pay or income icons for every row; only equality with TYPE_PAY is tested, so
     * TYPE_INCOME and any other value both map to income.
     */
    private int currentType;
    /**
     * Row labels: its length is the item count, and each index i also selects icon i+1, so only
     * indexes 0 to 9 get an icon.
     */
    private String[] list;

    /**
     * The array is kept as given, not copied, so edits to the caller's array appear after the
     * adapter is notified.
     */
    public TypeListAdapter(Context context, int currentType, String[] list) {
        this.context = context;
        this.currentType = currentType;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.viewholder_incometype_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        // Rebinding always redraws the unselected icon. A row scrolled off and back, or refreshed
        // by notifyDataSetChanged, loses its highlight until the caller calls select again.
        viewHolder.setData(list[i], i, currentType);
        // The listener is set on llType rather than itemView, so only taps inside that layout are
        // reported.
        viewHolder.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passes the index captured at this bind along with this holder.
                    mOnItemClickListener.onClick(i, viewHolder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivPic;
        LinearLayout llType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivPic = itemView.findViewById(R.id.ivPic);
            llType = itemView.findViewById(R.id.llType);

        }

        /**
         * Draws the default state; the index is needed because the icon comes from the row
         * position, not from the name.
         */
        private void setData(String name, int i, int type) {
            tvName.setText(name);
            unSelect(i, type);
        }

        /**
         * Shows the pressed icon for index i: TYPE_PAY picks ic_payN_press and any other type
         * picks ic_incomeN_press, where N is i+1. For example, select(2, TYPE_PAY) shows
         * ic_pay3_press. Indexes outside 0 to 9 change nothing and leave the current image. The
         * adapter keeps no selected position, so to move a highlight the caller must unSelect the
         * previous holder itself.
         */
        public void select(int i, int type) {
            if (type == TYPE_PAY) {
                switch (i) {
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
                switch (i) {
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

        /**
         * Mirrors select with the non-pressed drawables; for example, unSelect(0, TYPE_INCOME)
         * shows ic_income1. setData calls it on every bind, so it defines the default look of each
         * row.
         */
        public void unSelect(int i, int type) {
            if (type == TYPE_PAY) {
                switch (i) {
                    case 0:
                        ivPic.setImageResource(R.drawable.ic_pay1);
                        break;
                    case 1:
                        ivPic.setImageResource(R.drawable.ic_pay2);
                        break;
                    case 2:
                        ivPic.setImageResource(R.drawable.ic_pay3);
                        break;
                    case 3:
                        ivPic.setImageResource(R.drawable.ic_pay4);
                        break;
                    case 4:
                        ivPic.setImageResource(R.drawable.ic_pay5);
                        break;
                    case 5:
                        ivPic.setImageResource(R.drawable.ic_pay6);
                        break;
                    case 6:
                        ivPic.setImageResource(R.drawable.ic_pay7);
                        break;
                    case 7:
                        ivPic.setImageResource(R.drawable.ic_pay8);
                        break;
                    case 8:
                        ivPic.setImageResource(R.drawable.ic_pay9);
                        break;
                    case 9:
                        ivPic.setImageResource(R.drawable.ic_pay10);
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        ivPic.setImageResource(R.drawable.ic_income1);
                        break;
                    case 1:
                        ivPic.setImageResource(R.drawable.ic_income2);
                        break;
                    case 2:
                        ivPic.setImageResource(R.drawable.ic_income3);
                        break;
                    case 3:
                        ivPic.setImageResource(R.drawable.ic_income4);
                        break;
                    case 4:
                        ivPic.setImageResource(R.drawable.ic_income5);
                        break;
                    case 5:
                        ivPic.setImageResource(R.drawable.ic_income6);
                        break;
                    case 6:
                        ivPic.setImageResource(R.drawable.ic_income7);
                        break;
                    case 7:
                        ivPic.setImageResource(R.drawable.ic_income8);
                        break;
                    case 8:
                        ivPic.setImageResource(R.drawable.ic_income9);
                        break;
                    case 9:
                        ivPic.setImageResource(R.drawable.ic_income10);
                        break;
                }
            }
        }
    }
}
