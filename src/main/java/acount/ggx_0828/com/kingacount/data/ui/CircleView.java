/*
 * Draws a filled circle whose color shows whether it is checked. A click flips the state through
 * setPressColor or setNormalColor, and the listener is told only after that. Each setter records
 * the state, changes the paint color and redraws. Code can call those two setters directly to set
 * the state without notifying the listener.
 */
package acount.ggx_0828.com.kingacount.data.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 饼图下方选择时间段的小圆圈：点击在选中和未选中之间切换
 */
public class CircleView extends View {
    private static final int NORMAL_COLOR = Color.parseColor("#BDBDBD");
    private static final int PRESS_COLOR = Color.parseColor("#FF6F00");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean isPressed;
    private OnCheckClickListener onCheckClickListener;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(NORMAL_COLOR);
        // The view handles its own clicks, so a later setOnClickListener call by outside code
        // would replace this toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPressed) {
                    setNormalColor();
                } else {
                    setPressColor();
                }
                // The state has already flipped here, so the listener gets the new value; with no
                // listener, the click only changes the color.
                if (onCheckClickListener != null) {
                    onCheckClickListener.onClick(isPressed);
                }
            }
        });
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setPressColor() {
        isPressed = true;
        paint.setColor(PRESS_COLOR);
        // invalidate makes the view run onDraw again, now with the new paint color.
        invalidate();
    }

    public void setNormalColor() {
        isPressed = false;
        paint.setColor(NORMAL_COLOR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the shorter side, so the circle fits inside the view; a 40 by 60 view
        // gets radius 20, centered at (20, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    public interface OnCheckClickListener {
        void onClick(boolean isPressed);
    }
}
