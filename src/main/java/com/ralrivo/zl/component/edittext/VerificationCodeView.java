/*
 * A single EditText collects the whole code. The constructor fixes the keyboard, length and
 * layout, and one TextWatcher reports each edit to the listener after the text has changed. The
 * listener is read on every edit, so setting it later takes effect from the next change, and
 * setEmpty goes through the same path.
 */
package com.ralrivo.zl.component.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code entry: digits only, at most CODE_LENGTH of them, spaced out. Every change is reported
 * to onTextChange; the code is reported to onComplete once all digits are in.
 */
public class VerificationCodeView extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }

    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at six characters, so typed or pasted input beyond that
        // is cut. The text can reach exactly six characters but never more.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setGravity(Gravity.CENTER);
        // Spacing is in ems, so 0.8 puts most of a character's width between digits.
        setLetterSpacing(0.8f);
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits are not reported while no listener is set.
                if (listener == null) return;
                String content = s.toString();
                listener.onTextChange(VerificationCodeView.this, content);
                // onComplete fires on every change that leaves six characters, so editing one
                // digit of a full code reports the code again.
                if (content.length() == CODE_LENGTH) listener.onComplete(VerificationCodeView.this, content);
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the digits typed so far.
     */
    public void setEmpty() {
        // The empty text still passes through afterTextChanged, so the listener receives
        // onTextChange with an empty string.
        setText("");
    }
}
