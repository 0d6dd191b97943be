/*
 * Row holder that shows one department's top professors in a single row, with a view-all link.
 * Views are bound and the presenter factory and peek helper injected before the single-row
 * ProfsPresenter is built on top of profsRelay. Each bindTo pushes the department's top professors
 * into the relay, so a reused holder updates without building a new presenter. Professor and rate
 * events come from that presenter.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.utilities.Lists;
import com.calnorix.widgets.rx.RxView;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenter;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.AnalyticsExploreView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class TopProfessorsCard extends RecyclerView.ViewHolder {

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.viewAllView)
    View viewAllView;

    @BindView(R.id.professorsView)
    ProfessorsView professorsView;

    private final Context context;
    /**
     * Starts with an empty list so that the presenter has a value before the first bindTo.
     */
    private final BehaviorRelay<List<Professor>> profsRelay = BehaviorRelay.create(Lists.empty());

    @Inject
    ProfsPresenterFactory profsPresenterFactory;

    @Inject
    PeekProfessor peekProfessor;

    private final ProfsPresenter viewModel;
    private Department department;

    public TopProfessorsCard(View itemView, TopProfessorsCard.Injector injector) {
        super(itemView);
        // Only used to format the title string, so the application context is kept instead of the
        // item view's context.
        context = itemView.getContext().getApplicationContext();
        ButterKnife.bind(this, itemView);
        injector.inject(this);
        // Needs profsPresenterFactory and peekProfessor, so it must come after injector.inject.
        viewModel = profsPresenterFactory.singleRow(AnalyticsExploreView.wrap(professorsView), profsRelay, peekProfessor);
        professorsView.bindTo(viewModel);
    }

    /**
     * May be called again for another department. The title and professor list are replaced, and
     * view-all clicks then report the new department.
     */
    public void bindTo(Department department) {
        Timber.d("bindTo() called with: department = [" + department + "]");
        this.department = department;
        titleTextView.setText(context.getString(R.string.top_professors_template, department.getName()));
        profsRelay.call(department.getTopProfessors());
    }

    public Observable<Department> getViewAllClicks() {
        // department is read when the tap happens, so it is the last bound department, or null
        // before any bindTo.
        return RxView.throttledClicks(viewAllView).map(o -> department);
    }

    public Observable<Professor> getProfessorClicks() {
        return viewModel.getProfessorSelectedObservable();
    }

    public Observable<Professor> getRateProfessorEvents() {
        return viewModel.getRateProfessorEvents();
    }

    public interface Injector {
        void inject(TopProfessorsCard target);
    }
}
