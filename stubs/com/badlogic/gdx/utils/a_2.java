// Stand-in for libGDX's Array: an ordered list whose size is the field b.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public class a_2 implements Iterable {
    private final ArrayList<Object> items = new ArrayList<>();
    public int b;

    public void a(Object item) {
        items.add(item);
        b = items.size();
    }

    public Object a(int index) {
        return items.get(index);
    }

    public Object b(int index) {
        Object item = items.remove(index);
        b = items.size();
        return item;
    }

    public Object b() {
        return items.get(b - 1);
    }

    public void d() {
        items.clear();
        b = 0;
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
