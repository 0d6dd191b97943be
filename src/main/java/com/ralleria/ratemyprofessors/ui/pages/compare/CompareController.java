/*
 * Shows the current comparison in a docked bottom sheet, with a top bar holding the comparison
 * name and the save, close, trash and edit-name controls above a RecyclerView of professor cards.
 * inject() fills the @Inject fields from the tabs component and installs a ComparePresenter that
 * is given this controller wrapped by AnalyticsCompareView. The CompareView methods receive state
 * (the comparison, the card data source, footer and saving state) and expose taps as Observables.
 * Sheet state changes and slide offsets decide which buttons show and how far they fade.
 * currentComparison is the shared state, where null means nothing is selected.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.calnorix.infrastructure.RxDataSource;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.recyclerview.FooterViewHolder;
import com.calnorix.widgets.SaveButton;
import com.calnorix.widgets.behaviors.DockedBottomSheet;
import com.calnorix.widgets.rx.RxTextView;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.view.RxView;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.IsProfessorSaved;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.utility.Differ;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

import timber.log.Timber;

public class CompareController extends BaseController<ComparePresenter> implements CompareView, CompareCard.Injector, DockedBottomSheet.Listener {

    /**
     * One observer shared by the top-bar and edit-name click chains in onAttach, tagged with this
     * class name for RxLogs.
     */
    private static final Observer<Object> errors = RxLogs.errors("CompareController");

    @Override
    public void inject() {
        // The same component both fills this controller's fields and is handed to the presenter
        // factory.
        TabsComp component = Deps.with(this, TabsComp.class);
        component.inject(this);
        //Set the presenter here
        setPresenter(ComparePresenter.with(AnalyticsCompareView.wrap(this), component));
    }

    @Override
    public void onViewsBound() {
        // The layout manager is set as soon as views are bound; setDataSource only swaps the
        // adapter on this same RecyclerView.
        super.onViewsBound();
        //Initialize the recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        Timber.d("onAttach() called");
        // Registered here and removed in onDetach, so sheet callbacks arrive only while the view
        // is attached.
        dockedBottomSheet.setListener(this);

        //Collapsing/expanding
        RxView.clicks(topbar)
                .compose(bindToLifecycle())
                .doOnNext(this::expand)
                .subscribe(errors);
        // The Void overloads below let these click streams pass method references to doOnNext;
        // bindToLifecycle ties each subscription to this controller's lifecycle.
        RxView.clicks(closeButton)
                .compose(bindToLifecycle())
                .doOnNext(this::collapse)
                .subscribe(RxLogs.observer(this, "closeButton"));
        //Enable editing the name
        RxView.clicks(editTextView)
                .compose(bindToLifecycle())
                .doOnNext(any -> editNameEditText.setText(currentComparison.getName()))
                .doOnNext(this::toggleEditVisibility)
                .subscribe(errors);
    }


    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        Timber.d("onDetach() called");
        dockedBottomSheet.removeListener(this);
    }

    void expand(Void any) {
        dockedBottomSheet.expand();
    }

    void collapse(Void any) {
        collapse();
    }
    void toggleEditVisibility(Void any) {
        toggleEditVisibility();
    }

    void collapse() {
        dockedBottomSheet.collapse();
    }

    private void showSavedIcon() {
        saveButton.setSaved(true);
    }

    private void showSaveIcon() {
        saveButton.setSaved(false);
    }

    /**
     * Flips the EditText, edit button and name label together, then reads the new EditText
     * visibility to decide whether the keyboard opens or closes.
     */
    private void toggleEditVisibility() {
        Views.toggleInvisible(editNameEditText, editTextView, comparisonNameTextView);
        if (isNameBeingEdited()) {
            Views.showKeyboard(editNameEditText);
        } else {
            Views.hideKeyboard(getView());
        }
    }


    @Override
    public void onStateChange(DockedBottomSheet.State state) {
        Timber.d("onStateChange() called with: state = [" + state + "]");
        // While dragging or settling, both button groups stay visible so onSlide can cross-fade
        // them, and any name edit is closed; the resting states then hide one group and pin the
        // alphas with onSlide(1) or onSlide(0).
        switch (state) {
            case DRAGGING:
            case SETTLING:
                Views.visible(saveButton, closeButton, trashButton, editTextView);
                endEditingName();
                break;

            case EXPANDED:
                Views.visible(saveButton, closeButton, editTextView);
                Views.invisible(trashButton);
                onSlide(1F);
                break;

            case COLLAPSED:
                Views.visible(trashButton);
                Views.invisible(saveButton, closeButton, editTextView);
                onSlide(0F);
                break;
        }
    }

    /**
     * Upward shift of the name label, in pixels, when the sheet is fully expanded.
     */
    private static final float MAX_SHIFT = 23f;
    @Override
    public void onSlide(float slideOffset) {
        // Example: at offset 0.5, save, close and edit are at alpha 0.5, trash is at 0.5 and the
        // label sits 11.5 pixels up; at offset 1 the label is 23 pixels up.
        saveButton.setAlpha(slideOffset);
        closeButton.setAlpha(slideOffset);
        editTextView.setAlpha(slideOffset);
        trashButton.setAlpha(1F - slideOffset);
        comparisonNameTextView.setTranslationY(slideOffset * -MAX_SHIFT);
    }

    @Override public Observable<List<Tag>> getTagPoolObservable() {
        return getPresenter().getTagPoolObservable();
    }
    @Override
    public FetchRatingsForProfessor getFetchRatingsForProfessor() {
        return fetchRatingsForProfessor;
    }

    @Override
    public Action1<ProfessorRating> getDisplayFlagProfessorRating() {
        return displayFlagProfessorRating;
    }

    @Override
    public IncrementRatingHelpfulness getIncrementRatingHelpfulness() {
        return incrementRatingHelpfulness;
    }

    @Override
    public DecrementRatingHelpfulness getDecrementRatingHelpfulness() {
        return decrementRatingHelpfulness;
    }

    /**
     * Null means no comparison is selected; isCurrentComparison and the name editor rely on this.
     */
    private Comparison currentComparison = null;

    @Override
    public void setCurrentComparison(final Comparison comparison) {
        // The previous value is kept only to tell whether the comparison's identity changed.
        Comparison old = this.currentComparison;
        this.currentComparison = comparison;
        if (comparison == null) {
            //None selected
            endEditingName();
        } else {
            comparisonNameTextView.setText(comparison.getName());

            boolean saved = comparison.isSaved();
            Views.enable(saveButton, true);
            // A saved comparison shows the close drawable in the trash slot, while an unsaved one
            // shows the trash drawable.
            trashButton.setImageDrawable(saved ? closeButton.getDrawable() : trashDrawable);

            // The save button's saved state is reset only for the first comparison or a different
            // id; updates to the same comparison leave whatever showSaving or showSave last set.
            boolean idChange = old == null || !old.getId().equals(comparison.getId());
            if (idChange) {
                saveButton.setSaved(saved);
            }
        }
    }

    @BindDrawable(R.drawable.ic_bttn_trash)
    Drawable trashDrawable;

    @BindView(R.id.comparisonNameTextView)
    TextView comparisonNameTextView;
    @BindView(R.id.editNameEditText)
    EditText editNameEditText;
    @BindView(R.id.editTextView)
    TextView editTextView;
    @BindView(R.id.topBar)
    View topbar;
    @BindView(R.id.closeButton)
    ImageView closeButton;
    @BindView(R.id.trashButton)
    ImageView trashButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.saveButton)
    SaveButton saveButton;

    @Inject
    DockedBottomSheet dockedBottomSheet;

    @RateProfessor
    @Inject
    Action1<? super Professor> rateProfessor;


    /**
     * Created once and reused by showFooter; hideFooter passes null to remove it.
     */
    private final DataSourceAdapter.ViewHolderCreator footer =
            FooterViewHolder.creator(R.layout.item_add_more_professors);
    DataSourceAdapter<ComparePresenter.CardData> adapter;
    private Differ<ComparePresenter.CardData> differ;

    @Override
    public void setDataSource(RxDataSource<ComparePresenter.CardData> dataSource) {
        // Rows are not clickable as a whole; card actions come from itemClicks on child view ids
        // below, so setDataSource must run before those getters, notifyComparisonsDataSetChanged
        // and the footer methods, which all use adapter or differ.
        adapter = new DataSourceAdapter.Builder<>(dataSource, CompareCard.creator(this))
                .rowClickable(false)
                .build();
        recyclerView.setAdapter(adapter);
        // The Differ links the data source to this adapter and is what
        // notifyComparisonsDataSetChanged calls.
        differ = Differ.with(dataSource, adapter);
    }


    @Override
    public void notifyComparisonsDataSetChanged() {
        differ.notifyDataSetChanged();
    }

    @Override
    public void showFooter() {
        adapter.setFooter(footer);
    }

    @Override
    public void hideFooter() {
        adapter.setFooter(null);
    }

    @Override
    public Observable<None> getTrashClicks() {
        // Each call builds a new click Observable on the view; every tap becomes a None value.
        return RxView.clicks(trashButton).map(None.INSTANCE);
    }

    @Override
    public Observable<None> getSaveClicks() {
        return RxView.clicks(saveButton).map(None.INSTANCE);
    }

    @Override
    public Observable<String> getSaveNameEvents() {
        // Emits the EditText's full text each time the keyboard's done action fires.
        return RxTextView.doneEvents(editNameEditText)
                .map(any -> editNameEditText.getText().toString());
    }

    @Override
    public Observable<Integer> getToggleSaveProfessorEvents() {
        // Emits an Integer from the adapter for each tap on a card's save button; the remove and
        // rate getters below do the same for their buttons.
        return adapter.itemClicks(R.id.saveButton);
    }

    @Override
    public Observable<Integer> getRemoveProfessorEvents() {
        return adapter.itemClicks(R.id.removeButton);
    }

    @Override
    public Observable<Integer> getRateProfessorEvents() {
        return adapter.itemClicks(R.id.rateButton);
    }

    @Override
    public boolean isCurrentComparison() {
        return currentComparison != null;
    }

    @Override
    public Comparison getCurrentComparison() {
        return currentComparison;
    }

    @Override
    public void removeCurrentComparison() {
        Timber.d("removeCurrentComparison() called");
        // The delegate's action receives null as its argument.
        delegate.getRemoveCurrentComparison().call(null);
    }

    @Override
    public boolean isNameBeingEdited() {
        // Editing has no separate flag; it is defined by the EditText being visible.
        return Views.isVisible(editNameEditText);
    }

    @Override
    public void endEditingName() {
        if (isNameBeingEdited()) {
            toggleEditVisibility();
        }
    }

    @Override
    public void showSaving() {
        // Shows the saved icon and disables the button until showSave enables it again.
        showSavedIcon();
        Views.enable(saveButton, false);
    }

    @Override
    public void showSave() {
        showSaveIcon();
        Views.enable(saveButton, true);
    }

    @Override
    public String getEditedName() {
        return editNameEditText.getText().toString();
    }

    @Inject
    Delegate delegate;

    /**
     * Supplies the action that removeCurrentComparison runs.
     */
    public interface Delegate {
        Action1<Object> getRemoveCurrentComparison();
    }

    @Inject
    FetchRatingsForProfessor fetchRatingsForProfessor;
    @Inject
    Action1<ProfessorRating> displayFlagProfessorRating;

    @Override
    public void rateProfessor(Professor model) {
        rateProfessor.call(model);
    }

    @Inject
    IsProfessorSaved isProfessorSaved;
    @Inject
    ToggleSaveProfessor toggleSaveProfessor;

    @Inject
    IncrementRatingHelpfulness incrementRatingHelpfulness;
    @Inject
    DecrementRatingHelpfulness decrementRatingHelpfulness;
    @Inject
    RemoveProfessorFromCurrentComparison removeProfessorFromCurrentComparison;

    @Override
    public int getLayoutRes() {
        return R.layout.controller_compare;
    }
}
