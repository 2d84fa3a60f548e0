/*
 * Declares a one-method callback that receives a single value, used for cache loads and native ad
 * delivery.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

@FunctionalInterface
public interface SimpleCallback<T> {
    void start(T arg);
}
