/*
 * Shows departments in a RecyclerView list and turns row taps into a stream of adapter positions.
 * Each row reads its department and its selection flag from two DataSource objects at the same
 * position. Each view holder pushes its position into the one PublishSubject the adapter shares
 * with it, and callers observe that subject through itemClicks. The item count comes only from the
 * department source, so the selection source must answer every position below that count.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.selectdepartment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.DataSource;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Department;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DepartmentsAdapter extends RecyclerView.Adapter<DepartmentsAdapter.ViewHolder> {

    /**
     * Every holder made by this adapter gets this subject; a PublishSubject keeps no past values,
     * so a tap reaches only current subscribers.
     */
    private final PublishSubject<Integer> itemClickSubj = PublishSubject.create();
    private final DataSource<Department> departmentDataSource;
    private final DataSource<Boolean> selectedItemsDataSource;

    public DepartmentsAdapter(DataSource<Department> departmentDataSource, DataSource<Boolean> selectedItemsDataSource) {
        this.departmentDataSource = departmentDataSource;
        this.selectedItemsDataSource = selectedItemsDataSource;
    }

    public Observable<Integer> itemClicks() {
        // asObservable hides the subject, so callers can observe clicks but cannot push values of
        // their own.
        return itemClickSubj.asObservable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department, parent, false);
        return new ViewHolder(view, itemClickSubj);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Department department = departmentDataSource.get(position);
        // The flag is unboxed to boolean here, so the selection source must not return null for
        // any shown position.
        final boolean selected = selectedItemsDataSource.get(position);
        holder.bindTo(department.getName(), department.getProfessorCount(), selected);
    }

    @Override
    public int getItemCount() {
        return departmentDataSource.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.titleTextView) TextView titleTextView;
        @BindView(R.id.subTitleTextView) TextView subtitleTextView;
        @BindView(R.id.itemDecoration) ImageView itemDecoration;
        @BindView(R.id.selectedItemDecoration) ImageView selectedItemDecoration;
        /**
         * Format pattern read once per holder from resources; bindTo fills the professor count
         * into it.
         */
        private final String numberOfProfessorsTemplate;

        private final PublishSubject<Integer> subject;

        private ViewHolder(View view, PublishSubject<Integer> subject) {
            super(view);
            this.subject = subject;
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            numberOfProfessorsTemplate = view.getContext().getString(R.string.number_of_professors_template);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder that is not
            // currently laid out, and that value is emitted as is.
            subject.onNext(getAdapterPosition());
        }

        void bindTo(CharSequence title, final int professorCount, final boolean selected) {
            titleTextView.setText(title);
            subtitleTextView.setText(String.format(numberOfProfessorsTemplate, professorCount));
            // Exactly one of the two decorations is visible: selected shows the selected one and
            // hides the plain one. INVISIBLE keeps the space, so the row does not shift when it
            // toggles.
            itemDecoration.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            selectedItemDecoration.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
