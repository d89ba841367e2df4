/*
 * Provides one default event bus and a set of named buses, each wrapping an RxJava Subject that
 * post feeds and register subscribes to. The default bus is a serialized PublishSubject created
 * lazily with double-checked locking, so a subscriber gets only events posted after it registers.
 * Named buses are created on first request for a supported name and are backed by
 * BehaviorSubjects, so a new subscriber first receives the last event posted there. register
 * delivers only non-null events whose runtime class equals the requested type exactly.
 */
package com.belravel.common.android.util;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * A bus for using with RxJava for local events
 *
 * Has some built in support for named buses with defined behaviors
 */
public class RxBus {

    /**
     * Created lazily on the first getNamedInstance call; maps each bus name to the single bus made
     * for it.
     */
    private static HashMap<String, RxBus> namedBuses;

    public static final String NETWORK_BUS = "NETWORK_BUS";
    public static final String VIDEO_QUEUE_BUS = "VIDEO_Q_BUS";
    public static final String MODE_UPDATE_BUS = "MODE_UPDATE_BUS";
    public static final String ANALYTICS_BUS = "ANALYTICS_BUS";
    public static final String MEDIA_PLAYER_OPTIONS = "MEDIA_PLAYER_OPTIONS";
    public static final String MEDIA_QUEUE_CLEAR = "MEDIA_PLAYER_QUEUE_CLEAR";
    /**
     * volatile lets the unlocked null check in getInstance see a fully constructed bus.
     */
    private static volatile RxBus sInstance;

    private final Subject<Object, Object> mSubject;

    public static RxBus getInstance(){

        if(sInstance == null) {
            synchronized (RxBus.class) {
                if(sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    private RxBus(){
        // SerializedSubject lets post be called from several threads; PublishSubject keeps no last
        // value to replay.
        mSubject = new SerializedSubject<>(PublishSubject.create());
    }

    private RxBus(Subject<Object, Object> subject){
        mSubject = subject;
    }

    /**
     * Returns null for any name not listed, which getNamedInstance turns into a RuntimeException.
     */
    private static Subject<Object, Object> createNamedBusSubject(String busName) {

        switch (busName) {

            case MEDIA_QUEUE_CLEAR:
            case MEDIA_PLAYER_OPTIONS:
            case VIDEO_QUEUE_BUS:
            case ANALYTICS_BUS:
                // BehaviorSubject replays the most recent event to each new subscriber.
                return BehaviorSubject.create();

            case NETWORK_BUS:
                return BehaviorSubject.create();

            case MODE_UPDATE_BUS:
                return BehaviorSubject.create();

            default:
                return null;
        }

    }

    public static RxBus getNamedInstance(String busName) {

        if(namedBuses == null){
            synchronized (RxBus.class) {
                if (namedBuses == null) {
                    namedBuses = new HashMap<>();
                }
            }
        }

        if(namedBuses.containsKey(busName)){
            return namedBuses.get(busName);
        } else {
            synchronized (RxBus.class){

                // Rechecks under the lock so two threads asking for the same new name create only
                // one bus.
                if(!namedBuses.containsKey(busName)){
                    Subject<Object, Object> subject = createNamedBusSubject(busName);

                    if(subject == null){
                        // For example getNamedInstance("OTHER") fails here, and no map entry is
                        // added.
                        throw new RuntimeException("UNSUPPORTED NAMED RXBUS " + busName);
                    }

                    RxBus bus = new RxBus(subject);

                    namedBuses.put(busName, bus);

                    return bus;
                }
            }
            return namedBuses.get(busName);
        }
    }

    public void post(Object anEvent){
        mSubject.onNext(anEvent);
    }

    public void removeLastStickyEvent(){
        // Pushes null so a BehaviorSubject's replayed value becomes null, which register's first
        // filter drops; new subscribers then get nothing until the next post.
        mSubject.onNext(null);
    }

    public <T> Subscription register(final Class<T> eventType, Action1<T> onNext){

        return mSubject
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return o != null;
                    }
                })
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        // Exact class match: an event whose class is a subclass of eventType is
                        // not delivered.
                        return o.getClass().equals(eventType);
                    }
                })
                .map(new Func1<Object, T>() {
                    @Override
                    public T call(Object o) {
                        // The cast holds because the previous filter already matched the exact
                        // class.
                        return (T) o;
                    }
                })
                .subscribe(onNext);
    }

}
