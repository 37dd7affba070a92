// Stand-in for BackgroundLibrary's BLImageView (com.noober.background): an ImageView (no bl_* attributes are in use).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
