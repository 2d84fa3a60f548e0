/*
 * Wraps a List with JavaScript-style array helpers driven by a single-method callback. push, pop,
 * shift and sort change the wrapped list itself, while filter and map build new ArrayLists and
 * leave it untouched. find and findIndex stop at the first element the callback accepts.
 */
package kr.co.jalnolor.whenever.cyphersapp.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListJS<T> {

    @FunctionalInterface
    public interface Callback<T, R> {
        R call(T arg);
    }

    /**
     * Held by reference, so changes made here show up in the list passed to the constructor and in
     * getList.
     */
    private List<T> list;

    public ListJS(List<T> list) {
        this.setList(list);
    }

    public ListJS() {
        this.setList(new ArrayList<>());
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return this.list;
    }

    public List<T> filter(Callback<T, Boolean> callback) {
        List<T> newList = new ArrayList<>();
        for (T element : list) {
            // The callback returns a boxed Boolean, so a null return throws NullPointerException
            // when unboxed.
            if (callback.call(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    public T find(Callback<T, Boolean> callback) {
        for (T element : list) {
            if (callback.call(element)) {
                return element;
            }
        }
        // Null means either no match or a matching element that is itself null.
        return null;
    }

    public int findIndex(Callback<T, Boolean> callback) {
        for (int i=0 ; i<list.size() ; i++) {
            if (callback.call(list.get(i))) {
                return i;
            }
        }
        // -1 signals no match, as in JavaScript.
        return -1;
    }

    public <RetType> List<RetType> map(Callback<T, RetType> callback) {
        List<RetType> newList = new ArrayList<>();
        for (T element : list) {
            newList.add(callback.call(element));
        }
        return newList;
    }

    public ListJS<T> sort(Comparator<T> comparator) {
        // Sorts in place and returns this for chaining, unlike filter and map, which return plain
        // lists.
        Collections.sort(list, comparator);
        return this;
    }

    public void push(T element) {
        list.add(element);
    }

    public T pop() {
        if (list.isEmpty())
            return null;
        T result = list.get(list.size() - 1);
        list.remove(list.size() - 1);
        return result;
    }

    public T shift() {
        if (list.isEmpty())
            return null;
        T result = list.get(0);
        // Removing index 0 shifts every remaining element down by one.
        list.remove(0);
        return result;
    }

    public T get(int index) {
        // Delegates directly, so an out-of-range index throws as the wrapped list does.
        return list.get(index);
    }

    public int getLength() {
        return list.size();
    }
}
