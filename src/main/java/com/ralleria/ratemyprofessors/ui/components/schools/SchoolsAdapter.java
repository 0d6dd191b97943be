/*
 * Shows schools from a shared data source as rows with a highlighted name and a "city, state"
 * line, and reports row taps as positions. Rows are created with a single subject shared across
 * all holders, so itemClicks() carries taps from every row. The search term arrives through call()
 * and only affects rows bound afterwards; the caller must trigger the refresh. The data source is
 * read on every bind and size query, so whoever fills it must notify the adapter after changing
 * it.
 */
package com.ralleria.ratemyprofessors.ui.components.schools;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.DataSource;
import com.calnorix.widgets.utility.CharSequences;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.School;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class SchoolsAdapter extends RecyclerView.Adapter<SchoolsAdapter.ViewHolder>
    implements Action1<CharSequence> {

    /**
     * One subject is handed to every ViewHolder, so a single subscription sees clicks from all
     * rows.
     */
    private final PublishSubject<Integer> itemClickSubj = PublishSubject.create();

    private final DataSource<School> dataSource;

    /**
     * Starts empty so rows bound before any search term arrives still get a non-null term for
     * highlighting.
     */
    private CharSequence searchTerm = "";

    @ColorInt
    private final int highlightColorInt;

    public SchoolsAdapter(DataSource<School> dataSource, @ColorInt int highlightColorInt) {
        this.dataSource = dataSource;
        this.highlightColorInt = highlightColorInt;
    }

    public Observable<Integer> itemClicks() {
        return itemClickSubj.asObservable();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_school, parent, false);
        return new ViewHolder(view, itemClickSubj);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.titleTextView.getContext();
        School school = dataSource.get(position);
        CharSequence stateAndCityText;
        String city = school.getCity();
        String state = school.getState();
        // Both parts are needed: city "Austin" with state "TX" gives "Austin, TX", while a null in
        // either falls back to the unknown string; %1s only sets a minimum width of one, so values
        // print unchanged.
        if (city != null && state != null) {
            stateAndCityText = String.format("%1s, %2s", city, state);
        } else {
            stateAndCityText = context.getString(R.string.unknown);
        }
        holder.bindTo(
            CharSequences.highlightSearchTermInText(searchTerm,
                school.getName(), highlightColorInt),
            stateAndCityText);
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public void call(CharSequence searchTerm) {
        Timber.d("searchTerm = %s", searchTerm);
        this.searchTerm = searchTerm;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.subTitleTextView)
        TextView subTitleTextView;

        private final PublishSubject<Integer> subject;

        ViewHolder(View itemView, PublishSubject<Integer> subject) {
            super(itemView);
            this.subject = subject;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, and it can be RecyclerView.NO_POSITION (-1)
            // while the row is being removed; that value is emitted as is.
            subject.onNext(getAdapterPosition());
        }

        void bindTo(CharSequence schoolName, CharSequence stateAndCityName) {
            titleTextView.setText(schoolName);
            subTitleTextView.setText(stateAndCityName);
        }
    }
}
