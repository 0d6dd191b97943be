/*
 * Static list helpers that return fixed-size views, new mutable ArrayLists or unmodifiable copies,
 * depending on the method. Most build a new list and leave their inputs unchanged. of,
 * makeImmutable and the array form of map wrap the given storage instead. Callbacks use RxJava
 * Func1 and Action1, and indexOf takes a diff-library Equalizer to decide matches.
 */
package com.calnorix.utilities;

import com.calnorix.infrastructure.HasId;
import difflib.myers.Equalizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class Lists {

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        // Arrays.asList is fixed-size and backed by the varargs array, so set works while add and
        // remove throw.
        return Arrays.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... items) {
        return mutableCopyOf(of(items));
    }

    public static <T> List<T> empty() {
        return Collections.emptyList();
    }

    /**
     * A negative or too-large index returns null instead of throwing, so a null result may also
     * mean a stored null.
     */
    public static <T> T getOrNull(List<T> list, int index) {
        return index < list.size() && index >= 0
                ? list.get(index)
                : null;
    }

    public static <T> List<T> arrayList(int count) {
        return new ArrayList<>(count);
    }

    public static <T> List<T> mutableCopyOf(List<T> list) {
        return new ArrayList<>(list);
    }

    public static <T> List<T> mutableCopyOf(List<T> list, int extraSlots) {
        // Capacity is sized for the extra elements up front. For example, 3 items plus 1 slot
        // allocates 4, so the add in addItem does not grow the array.
        final ArrayList<T> out = new ArrayList<>(list.size() + extraSlots);
        out.addAll(list);
        return out;
    }

    public static <T> List<T> addItem(List<T> list, T item) {
        final List<T> out = mutableCopyOf(list, 1);
        out.add(item);
        return Collections.unmodifiableList(out);
    }

    /**
     * Keeps the elements of after that equal nothing in before. removeAll drops every copy, so
     * before [a] and after [a, a, b] gives [b]. The result is mutable.
     */
    public static <T> List<T> addedItems(List<T> before, List<T> after) {
        final List<T> out = mutableCopyOf(after);
        out.removeAll(before);
        return out;
    }

    public static <T> List<T> removedItems(List<T> before, List<T> after) {
        // Swaps the arguments to return the elements of before that are absent from after.
        return addedItems(after, before);
    }

    public static <T> List<T> merge(List<T> lhs, List<T> rhs) {
        final List<T> out = arrayList(lhs.size() + rhs.size());
        out.addAll(lhs);
        out.addAll(rhs);
        return Collections.unmodifiableList(out);
    }

    public static <T> List<T> copyOf(List<T> list) {
        return Collections.unmodifiableList(mutableCopyOf(list));
    }

    /**
     * Wraps without copying, so later changes to the passed list show through the returned view.
     */
    public static <T> List<T> makeImmutable(List<T> list) {
        return Collections.unmodifiableList(list);
    }

    public static <T> int indexOf(List<T> list, T value, Equalizer<T> equalizer) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            if (equalizer.equals(list.get(i), value)) return i;
        }
        return -1;
    }

    public static <T extends Comparable<? super T>> List<T> sort(List<T> in) {
        final List<T> sorted = mutableCopyOf(in);
        Collections.sort(sorted);
        return makeImmutable(sorted);
    }

    /**
     * Unlike HasIds.contains, a null element or a null target throws, since getId is called on
     * each.
     */
    public static <T extends HasId> boolean contains(List<T> list, T target) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            if (list.get(i)
                    .getId()
                    .equals(target.getId())) return true;
        }
        return false;
    }

    public static <T extends HasId> boolean haveSameItems(List<T> first, List<T> second) {
        return HasIds.haveSameItems(first, second);
    }

    public static <T> boolean any(List<T> list, Func1<T, Boolean> func) {
        // An empty list throws instead of returning false.
        if (list.isEmpty()) throw new UnsupportedOperationException("cannot test any on empty collection");
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            if (func.call(list.get(i))) return true;
        }

        return false;
    }

    public static <T> boolean all(List<T> list, Func1<T, Boolean> func) {
        // An empty list throws instead of returning the usual true.
        if (list.isEmpty()) throw new UnsupportedOperationException("cannot test all on empty collection");
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            if (!func.call(list.get(i))) return false;
        }

        return true;
    }

    public static <T> void forEach(List<T> list, Action1<T> caller) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            caller.call(list.get(i));
        }
    }

    /**
     * Wraps the array without copying, then maps it into a list presized to the array's length.
     */
    public static <T, R> List<R> map(T[] list, Func1<T, R> mapper) {
        return mapInto(arrayList(list.length), Arrays.asList(list), mapper);
    }

    public static <T, R> List<R> map(List<T> list, Func1<T, R> mapper) {
        return mapInto(arrayList(list.size()), list, mapper);
    }

    /**
     * Appends to target in input order, so target must be mutable. The same target list is
     * returned.
     */
    public static <T, R> List<R> mapInto(List<R> target, List<T> list, Func1<T, R> mapper) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            target.add(mapper.call(list.get(i)));
        }
        return target;
    }

    private Lists() {
    }
}
