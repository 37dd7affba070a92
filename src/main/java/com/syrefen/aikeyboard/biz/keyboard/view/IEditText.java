/*
 * Text field with input type TYPE_NULL that registers itself with the attached IKeyboardView
 * through setEditText on each finger-down, so that view learns which field was touched.
 */
package com.syrefen.aikeyboard.biz.keyboard.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class IEditText extends AppCompatEditText {
    private IKeyboardView mIKeyboardView;
    public void setmIKeyboardView(IKeyboardView iKeyboardView){
        mIKeyboardView=iKeyboardView;
    }

    public IEditText(Context context) {
        super(context);
        init();
    }

    public IEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setInputType(InputType.TYPE_NULL);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if( event.getAction()==MotionEvent.ACTION_DOWN){
            if(mIKeyboardView!=null){
                mIKeyboardView.setEditText(this);
            }
        }
        // The event still reaches the base class after registration, so normal focus and cursor
        // handling run.
        return super.onTouchEvent(event);
    }
}
