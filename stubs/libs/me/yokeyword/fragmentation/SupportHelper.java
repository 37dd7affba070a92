// Stand-in for Fragmentation's (me.yokeyword.fragmentation) SupportHelper: soft input and back dispatch helpers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class SupportHelper {

    private SupportHelper() {
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Offers back to the front-most visible ISupportFragment of fm, its own children first.
     * True when one of them handled it.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && f.isVisible()) {
                return dispatchBackPressed(f.getChildFragmentManager())
                        || ((ISupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }
}
