/*
 * Turns a stream of lists into a stream of changed positions. Each emitted list is diffed against
 * the one before it, and every element that was inserted, replaced or removed is looked up in the
 * data source's current list so its index can be emitted. One ItemsChangedFunc per transformer
 * holds the last list seen, so every stream composed with the same transformer shares that state.
 */
package com.calnorix.infrastructure;

import com.calnorix.utilities.Lists;
import difflib.Delta;
import difflib.DiffUtils;
import difflib.myers.Equalizer;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Observable Transformer that detects the indexes that have changed
 * when the List of items above it is emitted.
 */
public class ItemsChangedTransformer<T> implements Observable.Transformer<List<T>, Integer> {

    private final ItemsChangedFunc<T> itemsChangedFunc;

    public static <T> ItemsChangedTransformer<T> with(DataSource<T> dataSource) {
        // The default equalizer compares elements with equals, called on the first argument.
        return new ItemsChangedTransformer<>(dataSource, Object::equals);
    }

    public static <T> ItemsChangedTransformer<T> with(DataSource<T> dataSource,
                                                      Equalizer<T> equalizer) {
        return new ItemsChangedTransformer<>(dataSource, equalizer);
    }

    private ItemsChangedTransformer(DataSource<T> dataSource, Equalizer<T> equalizer) {
        this.itemsChangedFunc = new ItemsChangedFunc<>(dataSource, equalizer);
    }

    @Override
    public Observable<Integer> call(Observable<List<T>> observable) {
        return observable.flatMap(itemsChangedFunc);
    }

    private static class ItemsChangedFunc<T> implements Func1<List<T>, Observable<Integer>> {

        /**
         * Starts empty, so the first list is diffed against nothing and all of its elements come
         * out as insertions.
         */
        private List<T> lastSeen = Lists.empty();

        private final DataSource<T> dataSource;
        private final Equalizer<T> equalizer;

        ItemsChangedFunc(DataSource<T> dataSource, Equalizer<T> equalizer) {
            this.dataSource = dataSource;
            this.equalizer = equalizer;
        }

        @Override
        public Observable<Integer> call(List<T> nextUpdate) {

            List<T> previous = lastSeen;
            // This is swapped before diffing, so the next call compares against this update.
            lastSeen = nextUpdate;

            // Indexes refer to positions in the data source's list at the time of the call, not in
            // the received list. For example, going from [a, b] to [a, c, b] yields an INSERT of
            // c, and if the data source holds [a, c, b], the index 1 is emitted.
            List<T> myList = dataSource.asList();
            List<Integer> changedIndexes = Lists.arrayList(myList.size());

            List<Delta<T>> changes = DiffUtils.diff(previous, nextUpdate, equalizer)
                    .getDeltas();

            for (int index = 0, size = changes.size(); index < size; index++) {
                Delta<T> delta = changes.get(index);
                switch (delta.getType()) {
                    case DELETE:
                        // The delta's original lines were removed from the newly received list
                        addIndexesOfChanges(myList, changedIndexes, delta.getOriginal().getLines());
                        break;
                    case INSERT:
                        // The delta's revised lines were added to the newly received list
                        addIndexesOfChanges(myList, changedIndexes, delta.getRevised().getLines());
                        break;
                    case CHANGE:
                        // The delta's original lines were replaced by its revised lines
                        addIndexesOfChanges(myList, changedIndexes, delta.getRevised().getLines());
                        break;
                }
            }

            return Observable.from(changedIndexes);
        }

        private void addIndexesOfChanges(List<T> myList, List<Integer> changedIndexes,
                                           List<T> changed) {
            for (int index = 0, size = changed.size(); index < size; index++) {
                T element = changed.get(index);
                // Matches use the same equalizer as the diff.
                int indexOf = Lists.indexOf(myList, element, equalizer);

                // Elements not found in the data source's list are skipped
                if (indexOf >= 0) {
                    changedIndexes.add(indexOf);
                }
            }
        }
    }
}
