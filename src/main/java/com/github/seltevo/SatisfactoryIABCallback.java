/*
 * Callback that receives one value of type T through run.
 */
package com.github.seltevo;

public interface SatisfactoryIABCallback<T> {
  public void run(T s);
}
