/*
 * Shows a professor's class ratings as a single-column list on one tab page. The ratings and
 * professor come from a Delegate, which create stores as the target controller; inject then builds
 * the presenter around an analytics-wrapped view of this controller. Once views are bound, the
 * list is fed from a data source that emits the delegate's ratings once, an ad footer is added,
 * and each data-set change refreshes the whole adapter.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.classes;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AdViewHolder;
import com.ralleria.ratemyprofessors.ui.components.Page;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import java.util.List;

import rx.Observable;

public class ProfessorDetailsClassesController
        extends BaseController<ProfessorDetailsClassesPresenter>
        implements Page, ProfessorDetailsClassesView {

    @BindView(R.id.container) ViewGroup container;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private DataSourceAdapter<ClassRating> adapter;
    private RxDataSource<ClassRating> dataSource;

    public static ProfessorDetailsClassesController create(Delegate delegate) {
        ProfessorDetailsClassesController controller = new ProfessorDetailsClassesController();
        // The delegate is kept as the target controller, so it must be a Controller; this cast
        // throws otherwise, and getDelegate casts it back.
        controller.setTargetController((Controller) delegate);
        return controller;
    }

    @Override public void inject() {
        Deps.with(this, TabsComp.class).inject(this);
        // The presenter receives the wrapper rather than this controller, so every showTitle call
        // passes through analytics first.
        setPresenter(new ProfessorDetailsClassesPresenter(
                AnalyticsProfessorDetailsClassesView.wrap(this, getDelegate().getProfessor())));
    }

    @Override public void onViewsBound() {
        super.onViewsBound();
        // The delegate's list is read once, at bind time, and emitted as a single value.
        dataSource = RxObservableDataSource.from(Observable.just(getDelegate().getClassRatings()));
        adapter = new DataSourceAdapter.Builder<>(dataSource, ClassViewHolder.creator())
                .rowClickable(false)
                .footerViewHolderCreator(AdViewHolder.creator(R.layout.footer_ad)).build();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Errors and completion from the change stream go to the RxLogs observer.
        dataSource.getDataSetChangedObservable()
                .doOnNext(v -> adapter.notifyDataSetChanged())
                .subscribe(RxLogs.observer(this));
    }

    @Override public CharSequence getTitle(Context context) {
        return context.getString(R.string.classes);
    }

    private Delegate getDelegate() {
        return (Delegate) getTargetController();
    }

    @Override public int getLayoutRes() {
        return R.layout.controller_professor_details_recycler;
    }

    /**
     * Nothing is drawn here; the analytics wrapper around this controller still records the page
     * view when the presenter calls this.
     */
    @Override public void showTitle() {
        // NO OP
    }

    public interface Delegate {
        List<ClassRating> getClassRatings();
        ProfessorFull getProfessor();
    }

}
