package com.renteto.parents.common.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's one Rx event bus: an event posted here reaches every current subscriber of its type.
 */
public class EventBus {
    private static final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static void post(Object event) {
        bus.onNext(event);
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public static <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }
}
