/*
 * Compares HasId items by their ids instead of by equals, and treats two nulls as the same item.
 * The list checks build on that rule.
 */
package com.calnorix.utilities;

import com.calnorix.infrastructure.HasId;

import java.util.List;

import javax.annotation.Nullable;

public class HasIds {

    private HasIds() {
    }

    /**
     * True when the lists are the same size and each position holds matching ids or two nulls.
     * Order matters, so [A, B] against [B, A] is false. The same list reference, including two
     * nulls, returns true without a scan, while a single null list throws on size.
     */
    public static <T extends HasId> boolean haveSameItems(List<T> first, List<T> second) {
        if (first == second) return true;

        final int firstCount = first.size();
        final boolean counSame = firstCount == second.size();
        if (!counSame) {
            return false;
        }

        for (int i = 0; i < firstCount; i++) {
            final T item1 = first.get(i);
            final T item2 = second.get(i);

            if (item1 != null && (item2 == null || !item1.getId()
                    .equals(item2.getId()))) {
                return false;
            } else if (item1 == null && item2 != null) {
                return false;
            }
        }
        return true;

    }

    /**
     * Two nulls give true and one null gives false. Otherwise lhs's id must be non-null, since
     * equals is called on it.
     */
    public static <T extends HasId> boolean areSame(@Nullable T lhs, @Nullable T rhs) {
        return lhs == null && rhs == null ||
                lhs != null && rhs != null && lhs.getId()
                        .equals(rhs.getId());
    }

    public static <T extends HasId> boolean areNotSame(@Nullable T lhs, @Nullable T rhs) {
        return !areSame(lhs, rhs);
    }

    /**
     * A linear scan using areSame, so a null target matches a null element.
     */
    public static <T extends HasId> boolean contains(List<? extends T> list, T target) {
        final int count = list.size();
        for (int i = 0; i < count; i++) {
            if (areSame(list.get(i), target)) return true;
        }
        return false;
    }
}
