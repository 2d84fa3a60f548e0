package com.github.seltevo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one state and tells every subscriber each time a state is set, even an equal one.
 */
public class Jact<StateType> {
  private final List<Subscriber<StateType>> subscribers = new ArrayList<>();
  private StateType state;

  public Jact(StateType state) {
    this.state = state;
  }

  public void subscribe(Subscriber<StateType> subscriber) {
    subscribers.add(subscriber);
  }

  public void unsubscribe(Subscriber<StateType> subscriber) {
    subscribers.remove(subscriber);
  }

  public StateType getState() {
    return state;
  }

  public void setState(StateType state) {
    this.state = state;
    for (Subscriber<StateType> subscriber : new ArrayList<>(subscribers)) {
      subscriber.updated(state);
    }
  }

  public void update(JactHandler<StateType> handler) {
    setState(handler.handle(state));
  }
}
