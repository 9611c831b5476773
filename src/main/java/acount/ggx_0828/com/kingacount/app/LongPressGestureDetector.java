/*
 * Extends the platform GestureDetector so that a touch event can be fed together with the adapter
 * row position and view holder it came from. When the detector is built with an
 * OnLongPressGestureListener, that listener gets the row through setData just before the detector
 * processes the event. Its gesture callbacks can then tell which row was touched.
 */
package acount.ggx_0828.com.kingacount.app;

import acount.ggx_0828.com.kingacount.app.adapter.DrawAcountAdapter;
import acount.ggx_0828.com.kingacount.app.interfac.OnLongPressGestureListener;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class LongPressGestureDetector extends GestureDetector {

    /**
     * Only the first constructor sets this. The others leave it null, and then the three-argument
     * onTouchEvent just forwards the event.
     */
    private OnLongPressGestureListener mOnLongPressGestureListener;

    public LongPressGestureDetector(OnLongPressGestureListener gestureListener) {
        super(gestureListener);
        mOnLongPressGestureListener = gestureListener;
    }

    public LongPressGestureDetector(OnGestureListener listener, Handler handler) {
        super(listener, handler);
    }

    public LongPressGestureDetector(OnGestureListener listener) {
        super(listener);
    }

    public LongPressGestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
    }

    public LongPressGestureDetector(Context context, OnGestureListener listener, Handler handler) {
        super(context, listener, handler);
    }

    public LongPressGestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        super(context, listener, handler, unused);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent ev, int position, DrawAcountAdapter.ViewHolder viewHolder) {
        if (mOnLongPressGestureListener != null) {
            // This must run before super.onTouchEvent, because callbacks such as onDown fire
            // inside that call and would otherwise see the previous row.
            mOnLongPressGestureListener.setData(position, viewHolder);
        }
        return super.onTouchEvent(ev);
    }
}
