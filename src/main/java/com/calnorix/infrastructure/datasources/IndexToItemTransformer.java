/*
 * Maps a stream of indexes to the data source's items at those indexes through getOrNull, and
 * drops every null result.
 */
package com.calnorix.infrastructure.datasources;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.rx.RxFilters;

import rx.Observable;
import rx.functions.Func1;

public class IndexToItemTransformer<T> implements Observable.Transformer<Integer, T> {

    public static <T> IndexToItemTransformer<T> with(DataSource<T> dataSource) {
        return new IndexToItemTransformer<>(dataSource);
    }

    private final Func1<Integer, T> extractFunc;

    private IndexToItemTransformer(DataSource<T> dataSource) {
        this.extractFunc = dataSource::getOrNull;
    }

    @Override
    public Observable<T> call(Observable<Integer> observable) {
        // Nulls are filtered out after mapping, so an index that yields no item simply emits
        // nothing.
        return observable.map(extractFunc).filter(RxFilters.notNull());
    }
}
