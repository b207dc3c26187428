/*
 * Provides one process-wide Otto Bus behind a singleton and forwards register, unregister and post
 * to it, each rejecting null with a NullPointerException before the bus is touched.
 */
package com.renteto.parents.jerryschool.utils;

import com.squareup.otto.Bus;

//通过单例模式实现
public class EventBus {
    private Bus bus;

    private EventBus() {
        bus = new Bus();
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and only once, guarded by JVM class initialization.
     */
    private static class InstanceHolder {
        private static final EventBus instance = new EventBus();
    }

    public static EventBus getInstance() {
        return InstanceHolder.instance;
    }

    public void register(Object subscriber){
        if(subscriber == null){
            throw new NullPointerException("Otto can't register null subscriber");
        }
        bus.register(subscriber);
    }

    public void unregister(Object subscriber){
        if(subscriber == null){
            throw new NullPointerException("Otto can't unregister null subscriber");
        }
        bus.unregister(subscriber);
    }

    public void post(Object event){
        if(event == null){
            throw new NullPointerException("Otto can't post null event");
        }
        bus.post(event);
    }

}
