/*
 * Forwards its context and listener to PropertyGestureDetector without change and adds no behavior
 * of its own.
 */
package acount.ggx_0828.com.kingacount.my;

import acount.ggx_0828.com.kingacount.property.PropertyGestureDetector;

import android.content.Context;

/**
 * 存钱目标列表的手势：与 PropertyGestureDetector 相同，点击、长按都带有行的 position
 */
public class TargetGestureDetector extends PropertyGestureDetector {

    public TargetGestureDetector(Context context, OnPropertyGestureListener listener) {
        super(context, listener);
    }
}
