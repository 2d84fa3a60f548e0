/*
 * Holds a value and a list of subscribers. Subclasses change state and call notifyToSubscribers,
 * which hands the current state to each subscriber in subscription order.
 */
package kr.co.jalnolor.whenever.cyphersapp.reactive;

import java.util.ArrayList;
import java.util.List;

public class Reactive<T> {

    public interface Subscriber<T> {
        void onUpdate(T newValue);
    }

    private List<Subscriber> subscribers = new ArrayList<>();;
    protected T state;

    public Reactive(T init) {
        this.state = init;
    }

    /**
     * Adding the same subscriber twice makes it notified twice; unsubscribe removes one
     * occurrence.
     */
    public void subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    protected void notifyToSubscribers() {
        for(Subscriber subscriber : subscribers) {
            subscriber.onUpdate(state);
        }
    }

    public T getState() {
        return this.state;
    }

}
