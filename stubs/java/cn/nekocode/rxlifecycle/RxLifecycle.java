// Stand-in for the nekocode RxLifecycle library: transformers that end a stream when its activity is destroyed.
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.subjects.BehaviorSubject;
import org.reactivestreams.Publisher;

public class RxLifecycle {

    private static final Map<Activity, BehaviorSubject<Object>> DESTROYED = new WeakHashMap<>();

    private final Observable<Object> end;

    /** end: emits once when the bound owner is destroyed. */
    public RxLifecycle(Observable<Object> end) {
        this.end = end;
    }

    public static RxLifecycle bind(Activity activity) {
        return new RxLifecycle(destroyedOf(activity));
    }

    /** One signal per activity: fires when the activity is destroyed (at once if it already is). */
    private static synchronized Observable<Object> destroyedOf(final Activity activity) {
        BehaviorSubject<Object> subject = DESTROYED.get(activity);
        if (subject != null) {
            return subject;
        }
        final BehaviorSubject<Object> destroyed = BehaviorSubject.create();
        DESTROYED.put(activity, destroyed);
        if (activity.isDestroyed()) {
            destroyed.onNext(activity);
            return destroyed;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    destroyed.onNext(a);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        return destroyed;
    }

    public <T> ObservableTransformer<T, T> withObservable() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(end);
            }
        };
    }

    public <T> FlowableTransformer<T, T> withFlowable() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(end.toFlowable(BackpressureStrategy.LATEST));
            }
        };
    }

    /** A Single cannot complete empty: once the owner is destroyed the source is dropped and nothing is signalled. */
    public <T> SingleTransformer<T, T> withSingle() {
        return new SingleTransformer<T, T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.toObservable().takeUntil(end).concatWith(Observable.<T>never()).firstOrError();
            }
        };
    }
}
