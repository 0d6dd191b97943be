/*
 * Turns a DataSource's current contents into list update callbacks by diffing them against a
 * snapshot of the previous contents. Each notifyDataSetChanged, or call from an Rx stream, runs
 * DiffUtil with this object as its callback. It then dispatches the changes and stores a copy of
 * the new list as the next snapshot.
 */
package com.ralleria.ratemyprofessors.ui.utility;

import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.infrastructure.HasId;
import com.calnorix.infrastructure.HasPayload;
import com.calnorix.utilities.Lists;

import java.util.List;

import javax.annotation.Nullable;

import rx.functions.Action1;

public class Differ<T> extends DiffUtil.Callback implements Action1<Object> {
  /**
   * Starts empty, so the first notify reports every item as inserted.
   */
  private List<T> lastSeen = Lists.empty();

  private final DataSource<T> dataSource;
  private final ListUpdateCallback listUpdateCallback;

  private Differ(DataSource<T> dataSource, ListUpdateCallback listUpdateCallback) {
    this.dataSource = dataSource;
    this.listUpdateCallback = listUpdateCallback;
  }

  public static <T> Differ<T> with(DataSource<T> dataSource, ListUpdateCallback callback) {
    return new Differ<>(dataSource, callback);
  }

  @Override public int getOldListSize() {
    return lastSeen.size();
  }

  @Override public int getNewListSize() {
    return dataSource.size();
  }

  @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    final T oldItem = lastSeen.get(oldItemPosition);
    final T newItem = dataSource.get(newItemPosition);

    // Items with ids match by id even if their contents changed; other items match only when
    // equal, so an edited item without an id shows as a removal plus an insertion.
    if(oldItem instanceof HasId && newItem instanceof HasId) {
      return ((HasId) oldItem).getId().equals(((HasId) newItem).getId());
    }

    return areContentsTheSame(oldItemPosition, newItemPosition);
  }

  @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    final T oldItem = lastSeen.get(oldItemPosition);
    final T newItem = dataSource.get(newItemPosition);
    return oldItem.equals(newItem);
  }

  @Nullable @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    final T newItem = dataSource.get(newItemPosition);

    // DiffUtil asks for a payload only for matching items whose contents changed; the new item
    // computes it from the old one.
    if(newItem instanceof HasPayload) {
      return ((HasPayload) newItem).calculatePayload(lastSeen.get(oldItemPosition));
    }

    return null;
  }

  @Override public void call(Object noop) {
    notifyDataSetChanged();
  }

  public void notifyDataSetChanged() {
    DiffUtil.calculateDiff(this).dispatchUpdatesTo(listUpdateCallback);
    // The snapshot is replaced only after dispatch, because the diff reads lastSeen as the old
    // list.
    lastSeen = Lists.mutableCopyOf(dataSource.asList());
  }
}
