/*
 * Lets one GestureDetector serve every row of a list. Before each event is processed, the touched
 * row's index is stored in the listener, so the tap and long-press callbacks receive a position.
 * OnPropertyGestureListener turns the MotionEvent callbacks into position-based onSingleTapUp and
 * onLongPress calls and leaves scroll and fling unhandled.
 */
package acount.ggx_0828.com.kingacount.property;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PropertyGestureDetector extends GestureDetector {

    /**
     * The field is declared as the base type but cast to OnPropertyGestureListener in
     * onTouchEvent. Any other listener type makes that call throw ClassCastException.
     */
    private OnGestureListener onPropertyGestureListener;

    /**
     * Each constructor passes its arguments to the matching GestureDetector constructor and keeps
     * the listener for the position hand-off.
     */
    public PropertyGestureDetector(OnGestureListener listener, Handler handler) {
        super(listener, handler);
        onPropertyGestureListener  = listener;
    }

    public PropertyGestureDetector(OnGestureListener listener) {
        super(listener);
        onPropertyGestureListener  = listener;
    }

    public PropertyGestureDetector(Context context, OnGestureListener listener) {
        super(context,listener);
        onPropertyGestureListener  = listener;
    }

    public PropertyGestureDetector(Context context, OnGestureListener listener, Handler handler) {
        super(context,listener, handler);
        onPropertyGestureListener  = listener;
    }

    public PropertyGestureDetector(Context context, OnGestureListener listener, Handler handler,
            boolean unused) {
        super(context,listener, handler, unused);
        onPropertyGestureListener  = listener;
    }

    /**
     * The position must be set before super.onTouchEvent, because that call can fire onSingleTapUp
     * at once, and that callback reads the index.
     */
    public boolean onTouchEvent(MotionEvent ev, int position) {
        if (onPropertyGestureListener != null) {
            ((OnPropertyGestureListener) onPropertyGestureListener).setPosition(position);
        }
        return super.onTouchEvent(ev);
    }


    /**
     * 属性对应的项的手势监听器，点击、长按都会执行对应操作，带有position位置
     */
    public static abstract class OnPropertyGestureListener implements OnGestureListener {

        /**
         * Starts at 0 and holds the last index set. A long press fires after a delay and reads
         * whatever index was set most recently.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture. The row's touch listener then returns true and
            // keeps receiving the later events needed to detect a tap or long press.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent event) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            onSingleTapUp(position);
            // This false becomes the detector's return value for that up event, so the tap is
            // reported as not consumed.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            onLongPress(position);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public abstract void onLongPress(int position);

        public abstract void onSingleTapUp(int position);
    }
}
