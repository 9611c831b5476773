/*
 * Adapts GestureDetector callbacks to abstract, item-aware callbacks that receive the list index
 * and DrawAcountAdapter.ViewHolder. The index and holder come from the last setData call, so
 * setData must run for an item before its touch events reach the detector. Scroll and fling are
 * ignored and return false.
 */
package acount.ggx_0828.com.kingacount.app.interfac;

import acount.ggx_0828.com.kingacount.app.adapter.DrawAcountAdapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

public abstract class OnLongPressGestureListener implements GestureDetector.OnGestureListener {
    private int index;
    private DrawAcountAdapter.ViewHolder viewHolder;

    /**
     * Each callback reads the values stored here, so they apply to every later gesture until this
     * is called again.
     */
    public void setData(int index, DrawAcountAdapter.ViewHolder holder) {
        this.index = index;
        this.viewHolder = holder;
    }

    /**
     * Returning true here lets the detector go on to report show-press, tap and long-press for the
     * same touch. The press callback also fires here, so it runs on touch-down as well as on
     * onShowPress.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        onShowPress(index, viewHolder);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        onShowPress(index, viewHolder);
    }

    /**
     * The tap is forwarded, but false reports it as not consumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        onSingleTapUp(index,viewHolder);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        onLongPress(index, viewHolder);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public abstract void onSingleTapUp(int index, DrawAcountAdapter.ViewHolder holder);

    public abstract void onLongPress(int index, DrawAcountAdapter.ViewHolder holder);

    public abstract void onShowPress(int index, DrawAcountAdapter.ViewHolder holder);
}
