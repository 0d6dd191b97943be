/*
 * Feeds the explore tab's RecyclerView a card list: a tag picker and an ad first, one
 * top-professors card per department, then a departments card at the end. Department lists arrive
 * through call(), which rebuilds the card list and diffs the old list against the new one. The
 * diff reports back through the ListUpdateCallback methods, which shift positions past the leading
 * cards before notifying RecyclerView. View types are the cards' layout ids. Card events are
 * pushed into relays that are exposed as observables.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore;

import android.support.annotation.LayoutRes;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.DataSource;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.AdCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.DepartmentsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.ExploreTagsCard;
import com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards.TopProfessorsCard;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class ExploreAdapter extends RecyclerView.Adapter implements Action1<List<Department>>, ListUpdateCallback {
    /**
     * Order and size matter: EXPLORE sits at position 0, and adjustPosition and
     * departmentForPosition both offset by this list's size of 2.
     */
    private final List<Card> startCards = Lists.of(Card.EXPLORE, Card.AD);
    private final List<Card> endCards = Lists.of(Card.DEPARTMENTS);
    private final TabsComp injector;

    /**
     * Passes this adapter as the diff callback. Field initialisers run before the constructor
     * body, so it is set before the first update.
     */
    private final DepartmentsDiffDataSource departmentsDiffDataSource = new DepartmentsDiffDataSource(this);
    private final PublishRelay<Department> departmentRelay = PublishRelay.create();
    private final PublishRelay<Object> allDepartmentsRelay = PublishRelay.create();
    private final PublishRelay<Professor> professorRelay = PublishRelay.create();
    private final PublishRelay<Professor> rateProfessorRelay = PublishRelay.create();
    private final PublishRelay<List<Tag>> selectedExploreTagsRelay = PublishRelay.create();

    private List<Card> cards = Lists.empty();

    public ExploreAdapter(Controller controller) {
        this.injector = Deps.with(controller, TabsComp.class);
        // Starts with no departments, giving cards EXPLORE, AD, DEPARTMENTS (three items). Diffing
        // empty against empty dispatches nothing.
        updateCardsWithDepartments(Lists.<Department>empty());
    }

    /**
     * Example: with two departments the cards become EXPLORE, AD, PROFESSORS, PROFESSORS,
     * DEPARTMENTS, and positions 2 and 3 show departments 0 and 1.
     */
    private void updateCardsWithDepartments(List<Department> departments) {
        int departmentsSize = departments.size();
        List<Card> departmentCards = Lists.arrayList(departmentsSize);

        for (int i = 0; i < departmentsSize; i++) {
            departmentCards.add(Card.PROFESSORS);
        }

        // cards is replaced before the diff is dispatched, so getItemCount already has the new
        // size when the insert and remove notifications arrive.
        cards = Lists.arrayList(startCards.size() + departments.size() + endCards.size());
        cards.addAll(startCards);
        cards.addAll(departmentCards);
        cards.addAll(endCards);

        // The diff result is dispatched to this adapter's onInserted, onRemoved, onMoved and
        // onChanged methods.
        departmentsDiffDataSource.updateDepartments(departments);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is a card layout id from getItemViewType, so that layout is inflated directly.
        View view = Views.inflate(parent, viewType);

        if (viewType == Card.AD.getLayoutRes()) {
            holder = new AdCard(view);
        } else if (viewType == Card.EXPLORE.getLayoutRes()) {
            ExploreTagsCard exploreTagsCard = new ExploreTagsCard(view, injector);
            holder = exploreTagsCard;

            // Each created holder subscribes the shared relay to its stream, so events from every
            // instance of this card arrive on one observable.
            exploreTagsCard.getSelectedExploreTags().subscribe(selectedExploreTagsRelay);
        } else if (viewType == Card.DEPARTMENTS.getLayoutRes()) {
            DepartmentsCard departmentsCard = new DepartmentsCard(view, injector);
            holder = departmentsCard;

            departmentsCard.getDepartmentClicks().subscribe(departmentRelay);
            departmentsCard.getViewAllDepartmentsClicks().subscribe(allDepartmentsRelay);
        }
        else if (viewType == Card.PROFESSORS.getLayoutRes()) {
            TopProfessorsCard topProfessorsCard = new TopProfessorsCard(view, injector);
            holder = topProfessorsCard;

            // "View all" on a top-professors card emits its Department into the same relay as
            // departments-card clicks, so subscribers cannot tell the two sources apart.
            topProfessorsCard.getViewAllClicks().subscribe(departmentRelay);
            topProfessorsCard.getProfessorClicks().subscribe(professorRelay);
            topProfessorsCard.getRateProfessorEvents().subscribe(rateProfessorRelay);
        }

        return holder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only top-professors cards need per-position data. The other cards load their own content
        // when they are created.
        if (holder instanceof TopProfessorsCard) {
            ((TopProfessorsCard) holder).bindTo(departmentForPosition(position));
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Timber.tag("CLEAR_SELELCTION").d("onBindViewHolder() called with payloads = [" + payloads + "]");
        // Only the first payload is looked at. A CLEAR_SELECTION payload on the tag card is
        // applied in place, and anything else goes to super, which falls through to the full
        // two-argument bind.
        Object payload = Lists.getOrNull(payloads, 0);

        if ((holder instanceof ExploreTagsCard) && payload instanceof ExploreTagsCard.Payload) {
            Timber.tag("CLEAR_SELECTION").d("onBindViewHolder: holder = %s, payload = %s", holder, payload);
            ((ExploreTagsCard) holder).bindPayload(((ExploreTagsCard.Payload) payload));
        }
        else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private Department departmentForPosition(int position) {
        // Removes the leading-card offset, for example adapter position 3 minus 2 gives department
        // index 1.
        return departmentsDiffDataSource.get(position - startCards.size());
    }

    @Override public int getItemViewType(int position) {
        return cards.get(position).getLayoutRes();
    }

    @Override public int getItemCount() {
        return cards.size();
    }

    /**
     * Action1 entry point. Every emitted department list rebuilds the cards and diffs against the
     * previous list.
     */
    @Override public void call(List<Department> departments) {
        Timber.d("call() called with: departments = [" + departments + "]");
        updateCardsWithDepartments(departments);
    }

    public void notifyResetSelectedTags() {
        // EXPLORE is at index 0. Passing a payload makes RecyclerView call the three-argument
        // onBindViewHolder, so the card can clear its selection without a full rebind.
        int index = cards.indexOf(Card.EXPLORE);
        Timber.tag("CLEAR_SELECTION").d("notifyResetSelectedTags: index = %d", index);
        notifyItemChanged(index, ExploreTagsCard.Payload.CLEAR_SELECTION);
    }

    public Observable<Department> getDepartmentClicks() {
        return departmentRelay;
    }

    public Observable<Object> getAllDepartmentsClicks() {
        return allDepartmentsRelay;
    }

    public Observable<Professor> getProfessorClicks() {
        return professorRelay;
    }

    public Observable<Professor> getRateProfessorClicks() {
        return rateProfessorRelay;
    }

    public Observable<List<Tag>> getSelectedExploreTags() {
        return selectedExploreTagsRelay;
    }

    /**
     * Layout ids double as view types, so every card needs a distinct layout for
     * onCreateViewHolder to tell them apart.
     */
    private enum Card {
        EXPLORE(R.layout.card_explore_tags),
        AD(R.layout.card_ad),
        DEPARTMENTS(R.layout.card_departments),
        PROFESSORS(R.layout.card_top_professors);

        @LayoutRes private final int layoutRes;

        Card(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @LayoutRes public int getLayoutRes() {
            return layoutRes;
        }
    }

    /**
     * Keeps the last dispatched list and the current one for DiffUtil. Items match by id, and
     * contents match by equals, so a department whose id is unchanged but whose data changed is
     * reported as changed rather than removed and reinserted.
     */
    static final class DepartmentsDiffDataSource extends DiffUtil.Callback implements DataSource<Department> {
        private final ListUpdateCallback updateCallback;
        private List<Department> lastSeen = Lists.empty();
        private List<Department> current = Lists.empty();

        DepartmentsDiffDataSource(ListUpdateCallback updateCallback) {
            this.updateCallback = updateCallback;
        }

        @Override public int getOldListSize() {
            return lastSeen.size();
        }

        @Override public int getNewListSize() {
            return current.size();
        }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            Department oldDepartment = this.lastSeen.get(oldItemPosition);
            Department newDepartment = this.current.get(newItemPosition);

            // Requires a non-null id on the old department, or getId().equals throws.
            return oldDepartment.getId().equals(newDepartment.getId());
        }

        @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            Department oldDepartment = this.lastSeen.get(oldItemPosition);
            Department newDepartment = this.current.get(newItemPosition);

            return oldDepartment.equals(newDepartment);
        }

        /**
         * The order is required: calculateDiff reads both lastSeen and current, so lastSeen may
         * only take the new list after dispatch. Assigning it earlier would compare the list with
         * itself and report no changes. The caller's list is kept by reference.
         */
        public void updateDepartments(List<Department> departments) {
            this.current = departments;
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(this);
            result.dispatchUpdatesTo(updateCallback);
            this.lastSeen = this.current;
        }

        @Override public int size() {
            return current.size();
        }

        @Override public Department get(int index) {
            return current.get(index);
        }

        @Nullable
        @Override public Department getOrNull(int index) {
            return Lists.getOrNull(current, index);
        }

        @Override public List<Department> asList() {
            return current;
        }
    }

    /**
     * Converts a department index from the diff into an adapter position, for example 0 becomes 2.
     */
    private int adjustPosition(int position) {
        return position + startCards.size();
    }

    @Override public void onInserted(int position, int count) {
        notifyItemRangeInserted(adjustPosition(position), count);
    }

    @Override public void onRemoved(int position, int count) {
        notifyItemRangeRemoved(adjustPosition(position), count);
    }

    @Override public void onMoved(int fromPosition, int toPosition) {
        notifyItemMoved(adjustPosition(fromPosition), adjustPosition(toPosition));
    }

    /**
     * The diff's payload is dropped, so changed department cards get a full rebind through the
     * two-argument onBindViewHolder.
     */
    @Override public void onChanged(int position, int count, Object payload) {
        notifyItemRangeChanged(adjustPosition(position), count);
    }
}
