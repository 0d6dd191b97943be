/*
 * Collects a professor rating from form setters into one shared builder and tracks whether the
 * required fields are valid. The professor and user streams fill in the builder's school and
 * professor. A cached rate-info fetch supplies tags and class codes to the form. Each setter for a
 * checked field re-runs the six validity checks and pushes the result to a relay. rateProfessor
 * submits whatever the builder holds at that moment. The builder's school and professor are set
 * only once something subscribes to the title stream.
 */
package com.ralleria.ratemyprofessors.ui.pages;

import com.calnorix.infrastructure.Hud;
import com.calnorix.utilities.Lists;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorRateInfo;
import com.ralleria.ratemyprofessors.domain.interactors.RateProfessorInteractor;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRatingBuilder;
import com.ralleria.ratemyprofessors.domain.models.RateInfo;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.domain.values.CurrentUser;
import com.ralleria.ratemyprofessors.domain.values.ProfToRateObservableCached;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class RateProfessorViewModel {

    private final Observable<User> userObservable;
    private final Observable<Professor> professorObservable;
    /**
     * Starts at false, so a new subscriber to isValid sees invalid until some checked setter
     * passes all six checks.
     */
    private BehaviorRelay<Boolean> isValidRelay = BehaviorRelay.create(false);
    /**
     * The single mutable rating that every setter writes into and rateProfessor submits.
     */
    final ProfessorRatingBuilder profRating = new ProfessorRatingBuilder();
    private final Observable<RateInfo> rateInfoObservable;
    private final RateProfessorInteractor rateProfessorInteractor;
    private final Hud hud;

    public interface Injector {

        @CurrentUser
        Observable<User> getUserObservable();

        @ProfToRateObservableCached
        Observable<Professor> getProfessorToRateObservable();

        RateProfessorInteractor getRateProfessorInteractor();

        FetchProfessorRateInfo getFetchProfessorRateInfo();
    }



    public RateProfessorViewModel(Injector inj, Hud hud) {
        userObservable = inj.getUserObservable();
        this.rateProfessorInteractor = inj.getRateProfessorInteractor();

        // Rate info for the professor, shared between subscribers
        rateInfoObservable = inj.getProfessorToRateObservable()
          .map(Professor::getId)
          .doOnNext(hud.showAction())
          .flatMap(inj.getFetchProfessorRateInfo())
          .doOnNext(hud.getHideAction())
          .replay(1)
          .refCount();

        // The replay(1).refCount() above lets the tags and class-code streams share one fetch
        // while either is subscribed. A later subscriber gets the last rate info without a second
        // fetch.
        this.hud = hud;

        // take(1) keeps only the first professor, and zipWith pairs it with the first user. When
        // subscribed, this stream writes that user's school and that professor into profRating as
        // a side effect.
        professorObservable = inj.getProfessorToRateObservable().take(1)
          .zipWith(userObservable, (prof, user) -> {
              profRating.setSchool(user.getSchool());
              profRating.setProfessor(prof);
              Timber.d("profRating = %s", profRating);
              return prof;
          })
          .replay(1)
          .refCount();
    }

    /**
     * Subscribing here is what fills profRating's school and professor, through the zip in the
     * constructor.
     */
    public Observable<String> getTitleObservable() {
        return this.professorObservable
          .map(Professor::getName);
    }

    public Observable<List<Tag>> getTagsObservable() {
        return rateInfoObservable.map(RateInfo::getTags);
    }

    public Observable<List<String>> getClassCodesObservable() {
        // Each code is upper-cased for display; for example "cs101" becomes "CS101".
        return rateInfoObservable.map(RateInfo::getClassCodes)
          .map(l -> Lists.map(l, String::toUpperCase));
    }

    public void setCourseCode(String courseCode) {
        Timber.d("setCourseCode() called with: courseCode = [" + courseCode + "]");
        profRating.setCourseCode(courseCode);
        updatedValidity();
    }

    /**
     * Does not recompute validity, so isValid keeps its last value.
     */
    public void setTakenOnline(Boolean isOnline) {
        Timber.d("setTakenOnline() called with: takenOnline = [" + isOnline + "]");
        profRating.setTakenOnline(isOnline);
    }

    public void setRating(Integer rating) {
        Timber.d("setRating() called with: rating = [" + rating + "]");
        profRating.setRating(rating);
        updatedValidity();
    }

    /**
     * The difficulty value is stored as the builder's easiness, and isDifficultyValid checks that
     * same field.
     */
    public void setDifficulty(Integer difficulty) {
        Timber.d("setDifficulty() called with: difficulty = [" + difficulty + "]");
        profRating.setEasiness(difficulty);
        updatedValidity();
    }

    /**
     * Like the other setters that skip updatedValidity, this change alone never changes isValid.
     */
    public void setAttendance(Boolean attendance) {
        Timber.d("setAttendance() called with: attendance = [" + attendance + "]");
        profRating.setAttendance(attendance);
    }

    public void setWouldTakeAgain(Boolean takeAgain) {
        Timber.d("setWouldTakeAgain() called with: takeAgain = [" + takeAgain + "]");
        profRating.setWouldTakeAgain(takeAgain);
        updatedValidity();
    }

    public void setForCredit(Boolean forCredit) {
        Timber.d("setForCredit() called with: forCredit = [" + forCredit + "]");
        profRating.setForCredit(forCredit);
        updatedValidity();
    }

    public void setTextBookUsed(Boolean textBookUsed) {
        Timber.d("setTextBookUsed() called with: textBookUsed = [" + textBookUsed + "]");
        profRating.setTextBookUsed(textBookUsed);
    }

    public void setTags(List<Tag> tags){
        Timber.d("setTags() called with: tags = [" + tags +"]");
        profRating.setTags(tags);
    }

    public void setComments(CharSequence comments) {
        Timber.d("setComments() called with: comments = [" + comments + "]");
        profRating.setComments(comments.toString());

        updatedValidity();
    }

    public void setChilli(Boolean isChilli) {
        Timber.d("setChilli() called with: isChilli = [" + isChilli + "]");
        profRating.setChilli(isChilli);
    }

    public void setIncludeRaterInfo(Boolean includeRaterInfo) {
        Timber.d("setIncludeRaterInfo() called with: includRaterInfo = [" + includeRaterInfo + "]");
        profRating.setIncludeRaterInfo(includeRaterInfo);
    }

    public boolean isCourseCodeValid() {
        return profRating.isCourseCodeValid();
    }

    public boolean isRatingValid() {
        return profRating.isRatingValid();
    }

    public boolean isDifficultyValid() {
        return profRating.isEasinessValid();
    }

    public boolean isTakeAgainValid() {
        return profRating.isWouldTakeAgainValid();
    }

    public boolean isForCreditValid() {
        return profRating.isForCreditValid();
    }

    public boolean isCommentsValid() {
        return profRating.isCommentsValid();
    }

    /**
     * All six checks must pass, and && stops at the first failing one. The relay gets a value on
     * every call, even when it is unchanged.
     */
    private void updatedValidity() {
        final boolean isValid = isCourseCodeValid() &&
          isRatingValid() &&
          isDifficultyValid() &&
          isTakeAgainValid() &&
          isForCreditValid() &&
          isCommentsValid();

        isValidRelay.call(isValid);
    }

    /**
     * Returns the BehaviorRelay itself, so each subscriber first receives the latest validity,
     * then later updates.
     */
    public Observable<Boolean> isValid() {
        return isValidRelay;
    }

    /**
     * The argument is ignored. The hud is shown as soon as this method is called, before the
     * returned stream is subscribed, and it is hidden on each value the interactor emits.
     */
    public Observable<Boolean> rateProfessor(Object o) {
        Timber.d("rateProfessor() called");

        hud.show();

        return rateProfessorInteractor.call(profRating).doOnNext(hud.getHideAction());
    }
}
