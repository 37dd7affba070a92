/*
 * Input method service that inflates its keyboard from the keyboard_global layout and shows a
 * single TextView with fixed text as its candidate strip.
 */
package com.syrefen.aikeyboard.biz.keyboard.custom;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.widget.TextView;

import com.syrefen.aikeyboard.R;

public class MyInputMethodService extends InputMethodService {
    @Override
    public View onCreateInputView(){
        return getLayoutInflater().inflate(R.layout.keyboard_global,null);
    }
    @Override
    public View onCreateCandidatesView(){
        TextView tv = new TextView(getBaseContext());
        tv.setText("fdsfdsf");
          return tv;
    }


}
