/*
 * Shows a vertical, scrolling list of years around the current year and reports taps as years. The
 * view fixes a 200-row range when it is constructed and hands it to YearAdapter, passing itself as
 * the selection check. It scrolls to the current year each time it is attached. Every row pushes
 * its adapter position into one relay shared by all holders, and getSelectedYears turns those
 * positions back into years. Selection state lives outside the view: callers set an
 * IsYearSelected, then call notifyYearSelectedChanged so rows redraw with the right size and
 * colour.
 */
package com.ralleria.ratemyprofessors.ui.components.yearpicker;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnorix.infrastructure.rx.None;
import com.calnorix.widgets.utility.Contexts;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.R;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

public class YearPickerView extends RecyclerView implements IsYearSelected {
  /**
   * Text sizes in dp for an unselected and a selected row; bindTo picks one per row.
   */
  private static final int TEXT_NORMAL_DP = 18;
  private static final int TEXT_SELECTED_DP = 24;

  private int startYear;
  private int endYear;
  private int thisYear;
  private YearAdapter yearAdapter;
  /**
   * External selection source; while it is null, every year reads as not selected.
   */
  private IsYearSelected isYearSelected;

  public void setIsYearSelected(IsYearSelected isYearSelected) {
    this.isYearSelected = isYearSelected;
  }

  public YearPickerView(Context context) {
    super(context);
    init();
  }

  public YearPickerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public YearPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * All three constructors call this, so the range is fixed at creation: for a current year Y,
   * startYear is Y - 100 and endYear is Y + 100.
   */
  private void init() {
    final Calendar now = Calendar.getInstance();
    thisYear = now.get(Calendar.YEAR);
    startYear = thisYear - 100;
    endYear = thisYear + 100;
    yearAdapter = new YearAdapter(startYear, endYear, this);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The layout manager and adapter are set again on every attach. The scroll target thisYear -
    // startYear is 100, which is the row for the current year.
    setLayoutManager(new LinearLayoutManager(getContext()));
    setAdapter(yearAdapter);
    scrollToPosition(thisYear - startYear);
  }

  /**
   * Rebinds every row with the None payload after selection changes elsewhere; a non-null payload
   * lets the item animator update rows in place.
   */
  public void notifyYearSelectedChanged() {
    if (yearAdapter == null) {
      return;
    }
    int totalItems = yearAdapter.getItemCount();
    for (int i = 0; i < totalItems; i++) {
      yearAdapter.notifyItemChanged(i, None.INSTANCE);
    }
  }

  /**
   * Years emitted on taps; the adapter maps each tapped position to startYear + position.
   */
  public Observable<Integer> getSelectedYears() {
    return yearAdapter.getSelectedYears();
  }

  @Override
  public boolean isSelected(int year) {
    return isYearSelected != null && isYearSelected.isSelected(year);
  }

  /**
   * Binds positions 0 through totalYears - 1 to the years startYear + position. All holders share
   * one relay, so a single stream carries every tap.
   */
  static class YearAdapter extends RecyclerView.Adapter<ViewHolder> {
    final Calendar calendar = Calendar.getInstance();
    final int thisYear = calendar.get(Calendar.YEAR);
    private final PublishRelay<Integer> relay = PublishRelay.create();
    final int startYear;
    final int endYear;
    final int totalYears;
    private final IsYearSelected isYearSelected;

    public YearAdapter(int startYear, int endYear, IsYearSelected isYearSelected) {
      this.startYear = startYear;
      this.endYear = endYear;
      this.isYearSelected = isYearSelected;
      // endYear - startYear gives 200 rows, covering startYear through endYear - 1.
      this.totalYears = endYear - startYear;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final TextView textView = (TextView) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_year, parent, false);
      return new ViewHolder(textView, relay);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      // The full bind goes through the payload overload with null payloads, so full and partial
      // binds take the same path.
      onBindViewHolder(holder, position, null);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
      final int year = startYear + position;
      // Selection is read fresh on each bind, so a row shows a change only when it is rebound.
      holder.bindTo(year, isYearSelected.isSelected(year), payloads);
    }

    @Override public int getItemCount() {
      return totalYears;
    }

    Observable<Integer> getSelectedYears() {
      // A PublishRelay keeps no last value, so subscribers see only taps made after they
      // subscribe.
      return relay.asObservable().map(position -> startYear + position);
    }
  }

  private static class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
    private final TextView textView;
    private final PublishRelay<Integer> relay;
    @ColorInt private final int normalColor;
    @ColorInt private final int selectedColor;

    public ViewHolder(TextView textView, PublishRelay<Integer> relay) {
      super(textView);
      this.textView = textView;
      this.textView.setOnClickListener(this);
      this.relay = relay;
      // Captured from the freshly inflated view before bindTo recolours it, so recycled holders
      // can restore the layout's own colour for unselected rows.
      this.normalColor = this.textView.getCurrentTextColor();
      // The selected colour comes from the colorPrimary attribute of the view's context theme.
      this.selectedColor =
          Contexts.colorFromAttr(textView.getContext(), R.attr.colorPrimary);
    }

    public void bindTo(int year, boolean selected, List<Object> payloads) {
      textView.setText(String.valueOf(year));
      // Size and colour are both set on every bind, because a holder may be recycled between
      // selected and unselected years.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? TEXT_SELECTED_DP : TEXT_NORMAL_DP);
      textView.setTextColor(selected ? selectedColor : normalColor);
    }

    @Override public void onClick(View v) {
      // Emits the position, not the year; getSelectedYears in the adapter does the conversion.
      relay.call(getAdapterPosition());
    }
  }
}
