/*
 * Listener that receives a state value through its updated method.
 */
package com.github.seltevo;

public interface Subscriber<StateType> {
  void updated(StateType state);
}
