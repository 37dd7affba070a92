// Stand-in for AvoidOnResult's headless fragment (io.github.anotherjack.avoidonresult): receives the results.
package io.github.anotherjack.avoidonresult;

import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class AvoidOnResultFragment extends Fragment {
    /** Pending requests by request code. */
    private final SparseArray<PublishSubject<ActivityResultInfo>> pending = new SparseArray<>();
    private int lastRequestCode = 0;

    Observable<ActivityResultInfo> startForResult(Intent intent) {
        // fragment request codes must fit in 16 bits
        lastRequestCode = lastRequestCode % 0xffff + 1;
        PublishSubject<ActivityResultInfo> subject = PublishSubject.create();
        pending.put(lastRequestCode, subject);
        startActivityForResult(intent, lastRequestCode);
        return subject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishSubject<ActivityResultInfo> subject = pending.get(requestCode);
        if (subject != null) {
            pending.remove(requestCode);
            subject.onNext(new ActivityResultInfo(resultCode, data));
            subject.onComplete();
        }
    }
}
