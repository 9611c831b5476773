/*
 * Passes the context and listener to PropertyGestureDetector unchanged. The listener type it takes
 * answers long presses with an empty method, so subclasses need only handle the other callbacks.
 */
package acount.ggx_0828.com.kingacount.my;

import acount.ggx_0828.com.kingacount.property.PropertyGestureDetector;

import android.content.Context;

/**
 * 对象列表的手势：与 PropertyGestureDetector 相同，带有行的 position，只处理点击
 */
public class ObjectGesureDetector extends PropertyGestureDetector {

    public ObjectGesureDetector(Context context, OnObjectGestureListener listener) {
        super(context, listener);
    }

    public static abstract class OnObjectGestureListener extends OnPropertyGestureListener {
        @Override
        public void onLongPress(int position) {

        }
    }
}
