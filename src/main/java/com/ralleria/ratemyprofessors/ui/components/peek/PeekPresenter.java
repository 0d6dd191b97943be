/*
 * Runs a press-and-hold preview of one professor. On attach it shows a loading hud and hides the
 * action buttons, fetches the full professor record, then binds it and reveals the buttons.
 * Action-select events drive a tooltip and a short vibration for the highlighted action. On
 * release, the last highlighted action is sent to a PeekActionReceiver and the view is finished.
 * The tooltip on screen is kept in currentPopup, which both paths share.
 */
package com.ralleria.ratemyprofessors.ui.components.peek;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxLogs;
import com.ralleria.ratemyprofessors.domain.interactors.FetchProfessorForId;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.ui.components.professors.PeekActionReceiver;

import rx.Observable;

public class PeekPresenter extends AbstractPresenter<PeekView> {

  /**
   * Passed to bindToProfessor as the tag limit.
   */
  private static final int MAX_TAGS = 6;
  /**
   * Length of each selection buzz, in milliseconds as Vibrator.vibrate takes it.
   */
  private static final int VIBRATE_MS = 40;
  private final PeekView view;
  private final Professor professor;
  private final PeekActionReceiver actionReceiver;
  private final FetchProfessorForId fetchProfessorForId;
  private final Vibrator vibrator;

  /**
   * Last tooltip shown; it is not cleared after dismiss(), so a Dismissible may be dismissed more
   * than once.
   */
  private Dismissible currentPopup;
  private Hud hud;

  public PeekPresenter(
      PeekView view, Professor professor, PeekActionReceiver actionReceiver, Injector injector) {
    super(view);
    this.view = view;
    this.professor = professor;
    this.actionReceiver = actionReceiver;

    // Both dependencies are fetched once here; the Injector itself is not kept.
    vibrator = injector.getVibrator();
    fetchProfessorForId = injector.getFetchProfessorForId();
  }

  @Override
  public void onAttach() {
    super.onAttach();

    // Kept in a field so the fetch callback can hide it later.
    hud = view.getHud();
    hud.show();
    view.showActionButtons(false);

    // startWith(NONE) gives the release path a value even if nothing was ever selected.
    // replay(1).refCount() shares one upstream subscription and hands the latest action to the
    // second subscriber.
    Observable<PeekAction> actionSelectEvents =
        view.getActionSelectedEvents().startWith(PeekAction.NONE).replay(1).refCount();

    // distinctUntilChanged makes the tooltip and vibration fire only when the highlighted action
    // changes, not on repeats of the same one.
    actionSelectEvents
        .distinctUntilChanged()
        .doOnNext(this::selectedActionChanged)
        .compose(bindToLifecycle())
        .subscribe(RxLogs.errors(this));

    // Each release takes the most recent action; a release while NONE is current only dismisses
    // and finishes.
    view.getReleaseEvents()
        .withLatestFrom(actionSelectEvents, (ignored, action) -> action)
        .doOnNext(this::handleReleaseEvents)
        .compose(bindToLifecycle())
        .subscribe(RxLogs.errors(this));

    // The action buttons stay hidden and the hud shown until the full professor arrives here.
    fetchProfessorForId
        .call(professor.getId())
        .doOnNext((ProfessorFull fullProfessor) -> {
          view.bindToProfessor(fullProfessor, MAX_TAGS);
          view.showActionButtons(true);
          hud.hide();
        })
        .compose(bindToLifecycle())
        .subscribe(RxLogs.errors(this));
  }

  private void selectedActionChanged(PeekAction action) {
    if (currentPopup != null) {
      currentPopup.dismiss();
    }
    // NONE only clears the old tooltip: no new tooltip and no vibration.
    if (action == PeekAction.NONE) {
      return;
    }
    currentPopup = view.showTooltipFor(action);
    vibrator.vibrate(VIBRATE_MS);
  }

  private void handleReleaseEvents(PeekAction action) {
    if (currentPopup != null) {
      currentPopup.dismiss();
    }
    // The view is finished before the receiver is called. The receiver gets the Professor passed
    // in at construction, not the fetched ProfessorFull.
    view.finish();
    if (action == PeekAction.RATE) {
      actionReceiver.onRateSelected(professor);
    } else if (action == PeekAction.SHARE) {
      actionReceiver.onShareSelected(professor);
    } else if (action == PeekAction.COMPARE) {
      actionReceiver.onCompareSelected(professor);
    } else if (action == PeekAction.PROFILE) {
      actionReceiver.onViewSelected(professor);
    }
  }

  /**
   * Supplies the two collaborators the constructor pulls once.
   */
  public interface Injector {

    Vibrator getVibrator();

    FetchProfessorForId getFetchProfessorForId();
  }
}
