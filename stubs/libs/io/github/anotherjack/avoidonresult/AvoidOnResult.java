// Stand-in for AvoidOnResult (io.github.anotherjack.avoidonresult): startActivityForResult as an Observable.
package io.github.anotherjack.avoidonresult;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class AvoidOnResult {
    private static final String TAG = "AvoidOnResultFragment";
    private final AvoidOnResultFragment fragment;

    /** activity must be a FragmentActivity: its results come through a headless fragment added to it. */
    public AvoidOnResult(Activity activity) {
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        AvoidOnResultFragment found = (AvoidOnResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (found == null) {
            found = new AvoidOnResultFragment();
            fragmentManager.beginTransaction().add(found, TAG).commitNowAllowingStateLoss();
        }
        fragment = found;
    }

    /** Starts intent for a result; emits that result once, then completes. */
    public Observable<ActivityResultInfo> startForResult(Intent intent) {
        return fragment.startForResult(intent);
    }
}
