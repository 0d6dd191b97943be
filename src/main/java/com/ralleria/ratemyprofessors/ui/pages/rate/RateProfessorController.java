/*
 * Runs the form for rating a professor. Each input card's stream pushes its value into a
 * RateProfessorViewModel, and some of those changes re-run validation. Tapping either finish
 * button turns on invalid-field highlighting and validates, then submits through the view model,
 * shows a success overlay and pops the screen five seconds later. inject() reads the bound
 * contentContainer, and onViewsBound() uses the viewModel and hud that inject() creates. So views
 * must be bound before inject(), and inject() must run before onViewsBound().
 */
package com.ralleria.ratemyprofessors.ui.pages.rate;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.recyclerview.HideKeyboardScrollListener;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.rx.RxTextView;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.EditTexts;
import com.calnorix.widgets.utility.SmoothScroller;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.ActivityComp;
import com.ralleria.ratemyprofessors.ui.pages.RateProfessorViewModel;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.CourseCodeView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.DifficultySliderView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.StarsView;
import com.ralleria.ratemyprofessors.ui.pages.rate.cards.YesNoView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import timber.log.Timber;

public class RateProfessorController extends BaseController {

    /**
     * Shared subscriber for every stream this controller subscribes, so each pipeline ends in the
     * same error logging tagged with the controller name.
     */
    private static final Observer<Object> logErrors = RxLogs.errors("RateProfessorController");
    private SmoothScroller smoothScroller;

    @BindView(R.id.appBar) AppBarLayout appBar;

    @BindView(R.id.cancelButton) Button cancelButton;
    @BindView(R.id.finishButton) Button finishButton;
    /**
     * The same three views as finishButton, bottomFinishButton and bottomFinishButtonBorder,
     * grouped so the validity stream can toggle their enabled look in one call.
     */
    @BindViews({R.id.finishButton, R.id.bottomFinishButton, R.id.bottomFinishButtonBorder}) View[] finishViews;
    @BindView(R.id.bottomFinishButton) TextView bottomFinishButton;
    @BindView(R.id.bottomFinishButtonBorder) View bottomFinishButtonBorder;

    @BindView(R.id.contentContainer) ViewGroup contentContainer;
    @BindView(R.id.professorNameTextView) TextView professorNameTextView;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.courseCodeEditText) EditText courseCodeEditText;
    @BindView(R.id.courseCodeCard) CourseCodeView courseCodeView;
    @BindView(R.id.starsCard) StarsView starsView;
    @BindView(R.id.difficultyCard) DifficultySliderView difficultyView;
    @BindView(R.id.attendanceYesNoView) YesNoView attendanceView;
    @BindView(R.id.takeProfessorAgainYesNoView) YesNoView takeAgainView;
    @BindView(R.id.takeAgainCard) View takeAgainCard;
    @BindView(R.id.creditCard) View forCreditCard;
    @BindView(R.id.creditYesNoView) YesNoView forCreditView;
    @BindView(R.id.includeRaterInfoCheckBox) CheckBox includeRaterInfoCheckBox;
    @BindView(R.id.textBookYesNoView) YesNoView textBookView;
    @BindView(R.id.commentsCards) View commentsCards;

    @BindView(R.id.tagsView) TagsView tagsView;
    @BindView(R.id.commentsEditText) EditText commentsEditText;
    @BindDrawable(R.color.white) Drawable validBg;
    @BindDrawable(R.drawable.bg_invalid_card) Drawable invalidBg;
    @Inject AlertPresenter alertPresenter;

    Hud hud;
    RateProfessorViewModel viewModel;
    /**
     * Stays false until the first finish tap. Before that, validate() only repaints cards with the
     * valid background and never scrolls.
     */
    boolean highlightInvalid = false;

    public static RateProfessorController create() {
        return new RateProfessorController();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.controller_rate_professors;
    }

    void setHighlightInvalid(boolean value) {
        Timber.d("setHighlightInvalid() called with: value = [" + value + "]");
        this.highlightInvalid = value;
    }

    /**
     * A card is painted red and scrolled to only when it is invalid and highlighting is on. For
     * example, an empty rating before any finish tap gets validBg and no scroll; after a tap it
     * gets invalidBg and the form scrolls to it.
     */
    void formatForValidity(View view, boolean valid) {
        boolean highlight = !valid && highlightInvalid;
        view.setBackground(highlight ? invalidBg : validBg);
        if (highlight) {
            scrollToView(view);
        }
    }

    /**
     * getY() is the view's top within its parent, plus any translation, truncated to whole pixels
     * for the scroller.
     */
    void scrollToView(View view) {
        smoothScroller.verticalScrollTo((int) view.getY());
    }

    @Override
    public void inject() {
        // Resolves the activity component and fills the @Inject field alertPresenter before
        // anything else uses it.
        ActivityComp comp = Deps.with(this, ActivityComp.class);
        comp.inject(this);

        // The hud covers contentContainer, which is why the views must already be bound here. The
        // view model receives the same hud.
        hud = ProgressHud.from(contentContainer, R.layout.hud_cover);
        viewModel = new RateProfessorViewModel(comp, hud);
    }

    @Override
    public void onViewsBound() {
        super.onViewsBound();

        commentsEditText.setFocusable(false);
        EditTexts.setupForWordWrapWithDoneKey(commentsEditText);
        RxTextView.makeItWorkLikeItShould(commentsEditText).compose(bindToLifecycle())
                .subscribe(logErrors);

        RxTextView.makeItWorkLikeItShould(courseCodeEditText).compose(bindToLifecycle())
                .subscribe(logErrors);

        smoothScroller = SmoothScroller.with(scrollView);
        scrollView.setOnScrollChangeListener(HideKeyboardScrollListener.get());

        // This only changes how the finish views look; finish taps still go through validate()
        // below regardless of this state.
        viewModel.isValid().compose(bindToLifecycle())
                .doOnNext(valid -> {
                    Views.lookEnabled(valid, finishViews);
                })
                .subscribe(logErrors);

        // Each tags emission also pops the keyboard up on the course code field. The stream is
        // handed to tagsView rather than subscribed here.
        Observable<List<com.ralleria.ratemyprofessors.domain.models.Tag>> tagsObservable = viewModel.getTagsObservable()
                .compose(bindToLifecycle())
                .doOnNext(ignore -> {
                    Views.showKeyboard(courseCodeEditText);
                });

        tagsView.bindTo(alertPresenter, tagsObservable);

        viewModel.getClassCodesObservable().compose(bindToLifecycle())
                .doOnNext(cc -> {
                    courseCodeView.setClassCodes(cc);
                })
                .subscribe(logErrors);

        // Maps values of any type to Void so streams of different element types can be merged
        // below.
        Func1<Object, Void> voids = RxMappers.toVoid();
        RxView.throttledClicks(cancelButton).doOnNext(ignore -> {
            getRouter().popCurrentController();
        }).subscribe(logErrors);

        // Either finish button feeds one throttled pipeline: turn on highlighting, filter through
        // validate, submit, show the success message, wait five seconds on the main thread, then
        // pop if still attached.
        Observable.merge(RxView.throttledClicks(finishButton), RxView.throttledClicks(bottomFinishButton))
                .compose(bindToLifecycle())
                .doOnNext(ignore -> {
                    // Must come before the validate filter, so that validation on this tap paints
                    // the first invalid card red and scrolls to it.
                    setHighlightInvalid(true);
                    Views.hideKeyboard(scrollView);
                    appBar.setExpanded(true, true);
                })
                .filter(this::validate)
                .flatMap(viewModel::rateProfessor)
                .flatMap(this::showSuccessMessageObservable)
                .delay(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread()) // let user see the success msg
                .doOnNext(this::popIfStillVisible)
                .subscribe(logErrors);

        // The first group only copies widget values into the view model. The second group also
        // re-runs validation after each change, so highlighted cards refresh as soon as a required
        // field is edited. For comments, validation runs only when the comments field loses focus.
        Observable.merge(
                // fields that update the view model
                Observable.merge(
                        courseCodeView.getCourseCode().doOnNext(viewModel::setCourseCode).map(voids),
                        courseCodeView.getTakenOnline().doOnNext(viewModel::setTakenOnline).map(voids),
                        attendanceView.getValue().doOnNext(viewModel::setAttendance).map(voids),
                        textBookView.getValue().doOnNext(viewModel::setTextBookUsed).map(voids),
                        tagsView.getSelectedTags().doOnNext(viewModel::setTags).map(voids),
                        com.jakewharton.rxbinding.widget.RxTextView.textChanges(commentsEditText)
                                .doOnNext(viewModel::setComments).map(voids),
                        RxCompoundButton.checkedChanges(includeRaterInfoCheckBox)
                                .doOnNext(viewModel::setIncludeRaterInfo).map(voids)
                ),
                // validation stuff
                Observable.merge(
                        courseCodeView.getFinishedEnteringCourseCode(),
                        starsView.getRating().doOnNext(viewModel::setRating).map(voids),
                        difficultyView.getDifficulty().doOnNext(viewModel::setDifficulty).map(voids),
                        takeAgainView.getValue().doOnNext(viewModel::setWouldTakeAgain).map(voids),
                        forCreditView.getValue().doOnNext(viewModel::setForCredit).map(voids),
                        com.jakewharton.rxbinding.view.RxView.focusChanges(commentsEditText)
                                .filter(hasFocus -> !hasFocus).map(voids)
                )
                .doOnNext(ignore -> {
                    // The result is ignored; the call is made for its background and scroll side
                    // effects.
                    validate(null);
                })
        )
                .compose(bindToLifecycle()).subscribe(logErrors);

        viewModel.getTitleObservable().compose(bindToLifecycle()).subscribe(logErrors);
    }

    /**
     * On success, waits for a title emission, shows the success overlay with that name and maps
     * back to true. On failure, passes false along unchanged with no UI change, so
     * popIfStillVisible does nothing for it.
     */
    Observable<Boolean> showSuccessMessageObservable(Boolean success) {
        Timber.d("showSuccessMessageObservable() called with: success = [" + success + "]");
        if (success) {
            return viewModel.getTitleObservable().doOnNext(this::showSuccessMessage).map(RxMappers.toConstant(success));
        }

        return Observable.just(success);
    }

    void showSuccessMessage(String professorName) {
        // Inflates the overlay and starts it fully transparent so the alpha animation below fades
        // it in.
        TextView messageTextView = (TextView) Views.inflate(scrollView, R.layout.overlay_rate_professor_success);
        messageTextView.setText(getString(R.string.rate_professor_success, professorName));
        messageTextView.setAlpha(0);

        // A NestedScrollView may host only one direct child, so the form is removed before the
        // message is added.
        scrollView.removeAllViews();
        scrollView.addView(messageTextView);
        messageTextView.animate().alpha(1).start();

        // After success the cancel button becomes the way out, and the finish button is hidden.
        cancelButton.setText(R.string.close);
        Views.invisible(finishButton, true);
        messageTextView.bringToFront();
    }

    /**
     * Pops only on a true result while this controller is still attached. If the user leaves
     * during the five-second delay, nothing is popped.
     */
    void popIfStillVisible(boolean ignore) {
        if (ignore && isAttached()) {
            popCurrentController(ignore);
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Re-subscribed on every attach and bound to the lifecycle. Each title is formatted with
        // the rate_s string before it is shown in the header.
        viewModel.getTitleObservable().compose(bindToLifecycle())
                .map(name -> getResources().getString(R.string.rate_s, name))
                .doOnNext(professorNameTextView::setText)
                .subscribe(logErrors);
    }

    /**
     * The && chain short-circuits, so only the first invalid field is repainted and scrolled to.
     * Later fields keep their current background. For example, if the course code is valid but the
     * rating is not, difficulty through comments are not checked. The unused parameter lets this
     * serve both as a filter predicate and as validate(null).
     */
    private Boolean validate(Object nothing) {
        Timber.d("validate() called");
        // stops at the first invalid field
        return validateCourseCode()
                && validateRating()
                && validateDifficulty()
                && validateTakeAgain()
                && validateForCredit()
                && validateComments()
                ;
    }

    /**
     * Each validateX pairs one view-model check with the card that shows it, and returns the check
     * unchanged.
     */
    private boolean validateCourseCode() {
        boolean valid = viewModel.isCourseCodeValid();
        formatForValidity(courseCodeView, valid);
        return valid;
    }

    private boolean validateRating() {
        boolean valid = viewModel.isRatingValid();
        formatForValidity(starsView, valid);
        return valid;
    }

    private boolean validateDifficulty() {
        boolean valid = viewModel.isDifficultyValid();
        formatForValidity(difficultyView, valid);
        return valid;
    }

    /**
     * Paints the surrounding card rather than takeAgainView itself. Credit and comments do the
     * same with forCreditCard and commentsCards.
     */
    private boolean validateTakeAgain() {
        boolean valid = viewModel.isTakeAgainValid();
        formatForValidity(takeAgainCard, valid);
        return valid;
    }

    private boolean validateForCredit() {
        boolean valid = viewModel.isForCreditValid();
        formatForValidity(forCreditCard, valid);
        return valid;
    }

    private boolean validateComments() {
        boolean valid = viewModel.isCommentsValid();
        formatForValidity(commentsCards, valid);
        return valid;
    }
}
