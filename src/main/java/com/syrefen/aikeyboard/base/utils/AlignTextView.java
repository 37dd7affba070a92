/*
 * Draws a text view's lines justified, spreading each line's characters evenly across the width
 * between the paddings. Only plain String text is drawn this way; styled text goes to the normal
 * TextView drawing. onDraw walks the layout's lines and sends every line except the last to
 * drawScaledText. A single-line text is stretched only when the alignOnlyOneLine XML attribute,
 * read once in init, is true.
 */
package com.syrefen.aikeyboard.base.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.syrefen.aikeyboard.R;

public class AlignTextView extends AppCompatTextView {

    /**
     * When true and the layout has exactly one line, that line is stretched. When false, a single
     * line counts as the last line and is drawn as it is.
     */
    private boolean alignOnlyOneLine;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        // Defaults to false when the attribute is not set.
        alignOnlyOneLine = typedArray.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Text with spans is not a String, so it keeps normal drawing. For String text
        // super.onDraw is skipped and this loop draws every glyph itself.
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String str = (String) text;
        Layout layout = getLayout();
        for (int i = 0; i < layout.getLineCount(); i++) {
            // Layout baselines are measured from the layout's top, so the top padding is added to
            // place them on the canvas.
            int lineBaseline = layout.getLineBaseline(i) + getPaddingTop();
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            if (alignOnlyOneLine && layout.getLineCount() == 1) {
                String line = str.substring(lineStart, lineEnd);
                float lineWidth = StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint());
                drawScaledText(canvas, line, lineBaseline, lineWidth);
            } else {
                // the last line is drawn as is, without stretching
                if (i == layout.getLineCount() - 1) {
                    String line = str.substring(lineStart);
                    canvas.drawText(line, getPaddingLeft(), lineBaseline, getPaint());
                    // The last line ends the loop, so returning here skips nothing.
                    return;
                }
                String line = str.substring(lineStart, lineEnd);
                float lineWidth = StaticLayout.getDesiredWidth(str, lineStart, lineEnd, getPaint());
                drawScaledText(canvas, line, lineBaseline, lineWidth);
            }
        }
    }


    // spreads the characters of the line evenly over the available width
    private void drawScaledText(Canvas canvas, String line, float lineBaseline, float lineWidth) {
        // An empty line draws nothing.
        if (line.length() < 1) {
            return;
        }
        float x = getPaddingLeft();
        boolean endsWithNewline = line.charAt(line.length() - 1) == '\n';
        int divideNumber = line.length() - 1;
        // A line that ends in '\n' (the close of a paragraph) or a one-character line has no gap
        // to spread, so it is drawn as is.
        if (endsWithNewline || divideNumber == 0) {
            canvas.drawText(line, x, lineBaseline, getPaint());
        } else {
            // The spare width is split over the gaps between characters. For example, a measured
            // width of 300, padding of 10 on each side, a line width of 200 and 6 characters give
            // (300 - 200 - 20) / 5 = 16 extra pixels after each of the first five characters.
            float d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / divideNumber;
            for (int i = 0; i < line.length(); i++) {
                String c = String.valueOf(line.charAt(i));
                // Each character is measured alone, so the next x is this character's width plus
                // the shared gap.
                float cw = StaticLayout.getDesiredWidth(c, getPaint());
                canvas.drawText(c, x, lineBaseline, getPaint());
                x += cw + d;
            }
        }
    }
}
