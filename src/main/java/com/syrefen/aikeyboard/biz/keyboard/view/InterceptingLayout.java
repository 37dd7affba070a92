/*
 * LinearLayout that claims down, up and cancel touch events for itself instead of letting them
 * reach its children.
 */
package com.syrefen.aikeyboard.biz.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptingLayout extends LinearLayout {
    public InterceptingLayout(Context context) {
        super(context);

    }

    public InterceptingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 事件拦截处理
     *
     * @return 拦截:true, 不拦截:false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting ACTION_DOWN sends the rest of the gesture to this layout's own
        // onTouchEvent, so children receive no touches.
        return (ev.getAction() == MotionEvent.ACTION_DOWN ||
                ev.getAction() == MotionEvent.ACTION_UP ||
                ev.getAction() == MotionEvent.ACTION_CANCEL);
    }



}
