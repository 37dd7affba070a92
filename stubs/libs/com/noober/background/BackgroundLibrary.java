// Stand-in for BackgroundLibrary (com.noober.background): hands out the inflater for a context.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {

    /** The inflater to inflate layouts with in this context (no bl_* attributes are in use, so none are applied). */
    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
