/*
 * Wraps an AlertDialog whose view comes from dialog_delete: a content text plus confirm and cancel
 * labels. The nested Builder collects text, colors, sizes and whether the dialog can be cancelled.
 * Its create method inflates the layout, applies only the values that were set, builds the
 * AlertDialog and wires the two labels to the confirm and cancel listeners. The usual order is
 * Builder setters, create, the listener setters, show, then dismiss. Clicks never close the dialog
 * themselves; the caller calls dismiss, which also drops both listeners.
 */
package acount.ggx_0828.com.kingacount.acount.ui;

import acount.ggx_0828.com.kingacount.R;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class DeleteAlertDialog {

    public interface OnCancelClickListener{
        void onCancel();
    }
    public interface OnConfirmClickListenr{
        void onConfirm();
    }

    /**
     * Both listeners are read at click time, so setting them after create still takes effect.
     */
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListenr onConfirmClickListenr;
    private AlertDialog dialog;

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListenr(OnConfirmClickListenr onConfirmClickListenr) {
        this.onConfirmClickListenr = onConfirmClickListenr;
    }

    public void show(){
        // dialog is null before setBuilder and after dismiss, and show then does nothing.
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * After this the instance cannot be shown again, because the dialog and both listeners are
     * gone; showing it again takes a new create.
     */
    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        if(onConfirmClickListenr != null){
            onConfirmClickListenr = null;
        }
        if(onCancelClickListener != null){
            onCancelClickListener = null;
        }
    }

    /**
     * create calls this once, with the builder it has filled.
     */
    public void setBuilder(AlertDialog.Builder builder){
        this.dialog = builder.create();
    }

    /**
     * The click handler reads the listener field on each tap, so it picks up a listener set later
     * and ignores taps after dismiss.
     */
    public void setConfirmClickListener(TextView view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onConfirmClickListenr != null){
                    onConfirmClickListenr.onConfirm();
                }
            }
        });
    }
    /**
     * Overloads the listener setter above: this one takes the label view and binds its click to
     * whatever cancel listener is set.
     */
    public void setOnCancelClickListener(TextView view){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCancelClickListener != null){
                    onCancelClickListener.onCancel();
                }
            }
        });
    }

    public static class Builder{
        private String content;//内容
        /**
         * -1 marks a value as unset. A color other than -1 is applied in create, so an opaque ARGB
         * color such as 0xFF000000, negative as an int, is applied too.
         */
        private int contentColor = -1;//内容颜色
        /**
         * Sizes are tested with > 0 in create, so any size of zero or less, not only -1, keeps the
         * layout's size.
         */
        private float contentSize = -1;// 内容字号
        /**
         * The labels start non-null, so create always sets them unless a caller passes null, which
         * keeps the layout's own text.
         */
        private String confirmStr = "确定";
        private int confirmColor = -1;//确定颜色
        private float confirmSize = -1;//确定字号
        private String cancelStr = "取消";
        private int cancelColor = -1;//取消颜色
        private float cancelSize = -1;//取消字号
        private AlertDialog.Builder builder;
        /**
         * Defaults to false, so the dialog is built not cancelable unless setCancelable(true) is
         * called.
         */
        private boolean isCancelable;



        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Sets the content color; passing -1 leaves the layout's color.
         */
        public Builder setContextColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setContextSize(float contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setConfirmText(String confirmStr) {
            this.confirmStr = confirmStr;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        public Builder setConfirmSize(float confirmSize) {
            this.confirmSize = confirmSize;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setCancleText(String cancelStr) {
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setCancelSize(float cancelSize) {
            this.cancelSize = cancelSize;
            return this;
        }


        public DeleteAlertDialog create(Context context) {

            // Each create makes a fresh AlertDialog.Builder, so one Builder can produce several
            // dialogs with the same settings.
            builder = new AlertDialog.Builder(context);
            //設置點其他地方是否可以關閉
            builder.setCancelable(isCancelable);

            View v = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
            TextView tvContent = v.findViewById(R.id.tvContent);
            TextView tvConfirm = v.findViewById(R.id.tvConfirm);
            TextView tvCancel = v.findViewById(R.id.tvCancel);

            if(content != null){
                tvContent.setText(content);
            }

            if(contentColor != -1){
                tvContent.setTextColor(contentColor);
            }

            // setTextSize(float) reads the value in sp, so 16f shows as 16sp.
            if(contentSize > 0){
                tvContent.setTextSize(contentSize);
            }

            if(confirmStr != null){
                tvConfirm.setText(confirmStr);
            }

            if(confirmColor != -1){
                tvConfirm.setTextColor(confirmColor);
            }

            if(confirmSize > 0){
                tvConfirm.setTextSize(confirmSize);
            }

            if(cancelStr != null){
                tvCancel.setText(cancelStr);
            }

            if(cancelColor != -1){
                tvCancel.setTextColor(cancelColor);
            }

            if(cancelSize > 0){
                tvCancel.setTextSize(cancelSize);
            }

            builder.setView(v);

            // The labels get their click handlers on this new instance; callers then add confirm
            // and cancel listeners to it.
            DeleteAlertDialog dialog = new DeleteAlertDialog();
            dialog.setBuilder(builder);
            dialog.setOnCancelClickListener(tvCancel);
            dialog.setConfirmClickListener(tvConfirm);
            return dialog;
        }
    }
}
