/*
 * Shows the last departments of a bound list as ticked labels in a flow layout, newest first,
 * capped at five, with an "and N more" label for the rest. bindTo must run before the view is
 * attached, because onAttachedToWindow is the only place that subscribes to the data source's
 * change stream. Each change notification rebuilds every child from scratch through
 * dataSetChanged, which inflates one label per shown department.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.utility.Contexts;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observable;

import timber.log.Timber;

public class SelectedDepartmentsView extends FlowLayout {
    /**
     * Most department labels shown at once; anything beyond this is summed into the overflow
     * label.
     */
    private static final int MAX_ELEMENTS = 5;
    private RxDataSource<Department> dataSource;
    @BindDrawable(R.drawable.ic_green_tick) Drawable tickDrawable;

    public SelectedDepartmentsView(Context context) {
        this(context, null);
    }

    public SelectedDepartmentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedDepartmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this);
    }

    /**
     * Example: with 8 departments, min is 3 and and is 3, so indices 7 down to 3 are shown (five
     * labels) followed by "and 3 more". With 3 departments, min is 0 and and is -2, so all three
     * show and no overflow label is added. An empty list adds nothing.
     */
    private void dataSetChanged() {
        // Clears the previous labels so repeated notifications never duplicate children.
        removeAllViews();
        int i;
        final int len = dataSource.size();
        final int min = Math.max(len - MAX_ELEMENTS, 0);
        final int and = len - MAX_ELEMENTS;

        // Walks backwards so the most recently added departments come first.
        for (i = len - 1; i >= min; --i) {
            inflateAndAddItem(dataSource.get(i));
        }

        if (and > 0) {
            final TextView overflow = (TextView) LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.item_selected_departments_overflow, this, false);
            overflow.setText(getContext().getString(R.string.and_d_more, and));
            addView(overflow);
        }
    }

    private void inflateAndAddItem(Department department) {
        final TextView departmentView = (TextView) LayoutInflater
                .from(getContext())
                .inflate(R.layout.item_selected_department, this, false);
        // setCompoundDrawables uses the drawable's current bounds, so they must be set first or
        // the tick would not be sized; the one drawable instance is shared by every label.
        tickDrawable.setBounds(0, 0, tickDrawable.getIntrinsicWidth(), tickDrawable.getIntrinsicHeight());
        departmentView.setCompoundDrawables(null, null, tickDrawable, null);
        departmentView.setCompoundDrawablePadding(Contexts.dip(getContext(), 8));
        // Gives each inflated label its own id, since all come from the same layout resource.
        departmentView.setId(View.generateViewId());
        departmentView.setText(department.getName());
        addView(departmentView);
    }

    /**
     * Only stores the source; the subscription is made on the next attach, so calling this after
     * attaching shows nothing until the view is attached again.
     */
    public void bindTo(Observable<List<Department>> departmentsObservable) {
        dataSource = RxObservableDataSource.from(departmentsObservable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        setupSubscriptions();
    }

    private void setupSubscriptions() {
        if (dataSource != null) {
            Timber.i("Subscribing to departments");

            // bindView ends this subscription when the view detaches, and each new attach
            // subscribes again.
            dataSource.getDataSetChangedObservable()
                    .compose(RxLifecycleAndroid.bindView(this))
                    .doOnNext((n) -> dataSetChanged())
                    .subscribe(RxLogs.errors(this));
        } else {
            // Reached when the view is attached before bindTo, in which case the view stays empty.
            Timber.e("dataSource == null");
        }
    }
}
