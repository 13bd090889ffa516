// Stand-in for libGDX's Array: an ordered list with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class Array implements Iterable {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public void add(Object item) {
        items.add(item);
        size = items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public Object removeIndex(int index) {
        Object item = items.remove(index);
        size = items.size();
        return item;
    }

    /**
     * On an empty array this throws IndexOutOfBoundsException, where libGDX throws
     * IllegalStateException.
     */
    public Object peek() {
        return items.get(size - 1);
    }

    public void clear() {
        items.clear();
        size = 0;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
