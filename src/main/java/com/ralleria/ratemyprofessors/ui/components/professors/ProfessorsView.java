/*
 * A FrameLayout that lists professors in a vertical RecyclerView, with an optional header, an
 * optional footer and a no-results view set from XML attributes. bindTo() connects it to a
 * ProfsPresenter. It builds a DataSourceAdapter over the presenter's data source, picking the row
 * layout from the row style, and a Differ for animated updates. Row, button and long clicks are
 * exposed as observables of adapter positions. Peek choices arrive through the receiver callbacks
 * and are republished on one relay per action. bindTo() must run before any method that touches
 * the adapter.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.mvp.ViewPresenterLifecycleDispatcher;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.FooterViewHolder;
import com.calnorix.recyclerview.RecyclerViews;
import com.calnorix.widgets.SaveButton;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.utility.Differ;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class ProfessorsView extends FrameLayout implements ProfsView {

  private final RecyclerView recyclerView;
  /**
   * Dispatches this view's lifecycle to the presenter passed to bindTo().
   */
  private final ViewPresenterLifecycleDispatcher lifecycleDispatcher =
      ViewPresenterLifecycleDispatcher.with(this);

  /**
   * Layout for the footer row; 0 means no footer.
   */
  @LayoutRes private int footerViewRes;
  private DataSourceAdapter.ViewHolderCreator headerViewHolderCreator;
  private DataSourceAdapter<ProfsPresenter.RowItem> adapter;
  private Differ<ProfsPresenter.RowItem> differ;
  private View noResultsView;
  /**
   * When false, notifyDataSetChanged skips the Differ and refreshes every row.
   */
  private boolean animateItemUpdates = true;

  public ProfessorsView(Context context) {
    this(context, null);
  }

  public ProfessorsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    recyclerView = new RecyclerView(context);
    addView(recyclerView);
    RecyclerViews.hideKeyboardOnScroll(recyclerView);
    // Without attributes the defaults stand: no footer, animated updates and no no-results view
    // inflated.
    if (attrs == null) {
      return;
    }

    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProfessorsView);

    // Defaults are animated updates on, the item_no_professors layout, no footer (0) and nested
    // scrolling on.
    animateItemUpdates = array.getBoolean(R.styleable.ProfessorsView_animateItemUpdates, true);
    int noResultsViewRes =
        array.getResourceId(R.styleable.ProfessorsView_noResultsView, R.layout.item_no_professors);
    footerViewRes = array.getResourceId(R.styleable.ProfessorsView_footerView, 0);
    recyclerView.setNestedScrollingEnabled(
        array.getBoolean(R.styleable.ProfessorsView_nestedScrollingEnabled, true));

    // Every read happens before this line; the TypedArray must not be used after it is recycled.
    array.recycle();

    // Inflated without attaching so it gets this FrameLayout's layout params, then added above the
    // list.
    noResultsView = LayoutInflater.from(getContext()).inflate(noResultsViewRes, this, false);
    addView(noResultsView);
  }

  /**
   * Must be called before bindTo(), which reads the creator only once; returns this for chaining.
   */
  public ProfessorsView setHeader(DataSourceAdapter.ViewHolderCreator headerViewHolderCreator) {
    this.headerViewHolderCreator = headerViewHolderCreator;
    return this;
  }

  private boolean isFooter() {
    // Resource ids are positive, so any value above 0 means a footer layout was set.
    return footerViewRes > 0;
  }

  public void bindTo(ProfsPresenter presenter) {
    lifecycleDispatcher.dispatchTo(presenter);
    // The adapter and the Differ share this source, so the Differ compares against the items the
    // adapter shows.
    RxDataSource<ProfsPresenter.RowItem> source = presenter.getDataSource();
    DataSourceAdapter.Builder<ProfsPresenter.RowItem> builder =
        new DataSourceAdapter.Builder<>(source, creatorForRowStyle(presenter.getRowStyle()));
    if (headerViewHolderCreator != null) {
      builder.headerViewHolderCreator(headerViewHolderCreator);
    }
    if (isFooter()) {
      builder.footerViewHolderCreator(
          (parent, viewType, listener, longClickListener) -> {
            View itemView =
                LayoutInflater.from(parent.getContext()).inflate(footerViewRes, parent, false);
            // A fixed id lets footerClicks() find footer taps among the adapter's item clicks.
            itemView.setId(R.id.professorsView_footerViewId);
            return new FooterViewHolder<>(itemView, listener);
          });
    }
    adapter = builder.build();
    differ = Differ.with(source, adapter);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager(getContext()));
    // Dividers between the rows of the vertical list.
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
  }

  public Observable<Object> noResultsClicks() {
    // Throttled clicks on the no-results view, which is only inflated when attributes were given.
    return RxView.throttledClicks(noResultsView);
  }

  public Observable<Void> footerClicks() {
    // The position is dropped; only the fact of a footer click is reported.
    return adapter.itemClicks(R.id.professorsView_footerViewId).map(RxMappers.toVoid());
  }

  @NonNull
  private static DataSourceAdapter.ViewHolderCreator<ProfsPresenter.RowItem> creatorForRowStyle(
      ProfsPresenter.RowStyle style) {
    // SINGLE uses the item_professor_single layout; any other style, null included, falls back to
    // the double creator.
    return style == ProfsPresenter.RowStyle.SINGLE
        ? ProfessorRowItemViewHolder.singleCreator()
        : ProfessorRowItemViewHolder.doubleCreator();
  }

  @NonNull
  private static RecyclerView.LayoutManager layoutManager(Context context) {
    return new LinearLayoutManager(context);
  }

  public void smoothScrollToPosition(int position) {
    recyclerView.smoothScrollToPosition(position);
  }

  public void smoothScrollToTop() {
    smoothScrollToPosition(0);
  }

  @Override
  public void showNoResultsView(boolean noResultsVisible) {
    // The list and the no-results view get opposite flags, so they replace each other.
    Views.gone(recyclerView, noResultsVisible);
    Views.gone(noResultsView, !noResultsVisible);
  }

  @Override
  public void replaceNoResultsText(CharSequence charSequence) {
    // Only a no-results layout whose root is a TextView can take new text; otherwise the error is
    // logged and the text stays.
    if (noResultsView instanceof TextView) {
      ((TextView) noResultsView).setText(charSequence);
    } else {
      Timber.e("noResultsView isn't a TextView");
    }
  }

  @Override
  public void notifyDataSetChanged() {
    // Without animation every row is rebound at once; with it the Differ works out item-level
    // changes. differ is null only before bindTo().
    if (!animateItemUpdates) {
      adapter.notifyDataSetChanged();
    } else if (differ != null) {
      differ.notifyDataSetChanged();
    } else {
      Timber.e("differ is null");
    }
  }

  @Override
  public void notifyItemChanged(int index) {
    // Delegates to the adapter's own notify action so only the row at index is rebound.
    adapter.getNotifyItemChangedAction().call(index);
  }

  @Override
  public Observable<Integer> getViewEvents() {
    // Clicks and long clicks are both keyed on professorItem; the long clicks below become peek
    // events.
    return adapter.itemClicks(R.id.professorItem);
  }

  @Override
  public Observable<Integer> getPeekEvents() {
    return adapter.itemLongClicks(R.id.professorItem);
  }

  @Override
  public Observable<Integer> getRateEvents() {
    return adapter.itemClicks(R.id.rateButton);
  }

  @Override
  public Observable<Integer> getSaveEvents() {
    // Both save streams read every item click and keep only SaveButton clicks in the matching
    // state. For example, a click on a button whose isSaved() is false goes to getSaveEvents. The
    // Pair is then reduced to its Integer position.
    return adapter
        .itemClicks()
        .filter(createSaveFilter(false))
        .map(DataSourceAdapter.EXTRACT_INTEGER_FUNC);
  }

  @Override
  public Observable<Integer> getUnsaveEvents() {
    return adapter
        .itemClicks()
        .filter(createSaveFilter(true))
        .map(DataSourceAdapter.EXTRACT_INTEGER_FUNC);
  }

  @NonNull
  private Func1<Pair<Integer, View>, Boolean> createSaveFilter(final boolean saved) {
    // Checks id, type and state in that order; the instanceof check guards the cast.
    return integerViewPair -> {
      View view = integerViewPair.second;
      return view.getId() == R.id.saveButton && view instanceof SaveButton && ((SaveButton) view).isSaved() == saved;
    };
  }

  @Override
  public Observable<Integer> getCompareEvents() {
    return adapter.itemClicks(R.id.compareButton);
  }

  /**
   * PublishRelays never terminate and deliver only to current subscribers, so a peek choice made
   * while nobody subscribes is dropped.
   */
  private final PublishRelay<Professor> peekRateRelay = PublishRelay.create();
  private final PublishRelay<Professor> peekShareRelay = PublishRelay.create();
  private final PublishRelay<Professor> peekCompareRelay = PublishRelay.create();
  private final PublishRelay<Professor> peekViewRelay = PublishRelay.create();

  @Override
  public Observable<Professor> getPeekRateEvents() {
    return peekRateRelay;
  }

  @Override
  public Observable<Professor> getPeekShareEvents() {
    return peekShareRelay;
  }

  @Override
  public Observable<Professor> getPeekCompareEvents() {
    return peekCompareRelay;
  }

  @Override
  public Observable<Professor> getPeekViewEvents() {
    return peekViewRelay;
  }

  /**
   * Each receiver callback republishes the professor on the matching relay.
   */
  @Override
  public void onRateSelected(Professor professor) {
    peekRateRelay.call(professor);
  }

  @Override
  public void onShareSelected(Professor professor) {
    peekShareRelay.call(professor);
  }

  @Override
  public void onCompareSelected(Professor professor) {
    peekCompareRelay.call(professor);
  }

  @Override
  public void onViewSelected(Professor professor) {
    peekViewRelay.call(professor);
  }
}
