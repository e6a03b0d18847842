/*
 * Process-wide event bus: postWithCode wraps each event with an integer code in a Message and
 * pushes it into one shared subject. toObservableWithCode gives each subscriber only the events
 * whose code and class match. The subject is a PublishSubject, so a subscriber sees only events
 * posted after it subscribes.
 */
package com.example.feng.mylovelookbaby.support.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：按事件码发送和订阅
 */
public class RxBus {

    /**
     * Volatile makes the instance built inside the lock visible to threads that read it outside
     * the lock in the double-checked getDefault.
     */
    private static volatile RxBus instance = null;

    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送带事件码的事件
     */
    public void postWithCode(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    /**
     * 订阅某事件码下指定类型的事件
     */
    public <T> Observable<T> toObservableWithCode(final int code, final Class<T> eventType) {
        return bus.ofType(Message.class)
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        // A null event, or an event of another class under the same code, fails
                        // isInstance and is dropped, so the cast in map cannot throw.
                        return message.code == code && eventType.isInstance(message.event);
                    }
                })
                .map(new Function<Message, T>() {
                    @Override
                    public T apply(Message message) throws Exception {
                        return eventType.cast(message.event);
                    }
                });
    }

    private static class Message {
        private final int code;
        private final Object event;

        private Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
