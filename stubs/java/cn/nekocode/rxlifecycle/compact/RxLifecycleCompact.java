// Stand-in for the nekocode RxLifecycle library (compact part): binding to a support FragmentActivity or Fragment.
package cn.nekocode.rxlifecycle.compact;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.nekocode.rxlifecycle.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class RxLifecycleCompact {

    public static RxLifecycle bind(FragmentActivity activity) {
        return RxLifecycle.bind(activity);
    }

    /** Ends the streams when the fragment is destroyed (or, before it is attached, its activity). */
    public static RxLifecycle bind(final Fragment fragment) {
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return fragment.getActivity() != null ? RxLifecycle.bind(fragment.getActivity())
                    : new RxLifecycle(Observable.never());
        }
        final BehaviorSubject<Object> destroyed = BehaviorSubject.create();
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f == fragment) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                    destroyed.onNext(f);
                }
            }
        }, false);
        return new RxLifecycle(destroyed);
    }
}
