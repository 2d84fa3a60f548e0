/*
 * Maps a state value to a new state of the same type.
 */
package com.github.seltevo;

public interface JactHandler<StateType> {
  StateType handle(StateType state);
}
