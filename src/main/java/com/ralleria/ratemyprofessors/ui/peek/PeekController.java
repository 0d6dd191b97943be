/*
 * Shows a peek card for one professor and turns the host activity's touch stream into action
 * choices while the finger stays down. Move events are hit-tested against the four action buttons
 * and pushed to selectedActionEvents, and an up event is pushed to releaseEvents. The
 * PeekPresenter built in inject reads both relays through the PeekView methods. It calls back to
 * bind the professor, toggle the buttons, show tooltips and finish. The fields set by with are
 * read in inject, so with has to run first.
 */
package com.ralleria.ratemyprofessors.ui.peek;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calnorix.infrastructure.Hud;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.infrastructure.rx.RxLogs;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.utility.Views;
import com.jakewharton.rxrelay.PublishRelay;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.components.RatingsHolder;
import com.ralleria.ratemyprofessors.ui.components.peek.Dismissible;
import com.ralleria.ratemyprofessors.ui.components.peek.PeekAction;
import com.ralleria.ratemyprofessors.ui.components.peek.PeekPresenter;
import com.ralleria.ratemyprofessors.ui.components.peek.PeekView;
import com.ralleria.ratemyprofessors.ui.components.professors.PeekActionReceiver;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

import timber.log.Timber;

public class PeekController extends BaseController<PeekPresenter> implements PeekView {
  /**
   * Filled in by PeekController_ViewBinding when the layout is bound and set to null again on
   * unbind.
   */
  @BindView(R.id.rootView) ViewGroup rootView;
  @BindView(R.id.nameText) TextView nameText;
  @BindView(R.id.departmentText) TextView departmentText;
  @BindView(R.id.tagsView) TagsView tagsView;
  @BindView(R.id.rateButton) View rateButton;
  @BindView(R.id.shareButton) View shareButton;
  @BindView(R.id.compareButton) View compareButton;
  @BindView(R.id.professorButton) View professorButton;

  /**
   * The host activity has to implement this; onViewsBound casts to it and listens to its touch
   * events for the whole peek gesture.
   */
  public interface MotionEventProvider {
    Observable<MotionEvent> getMotionEvents();
  }

  public static PeekController with(Professor professor, PeekActionReceiver actionReceiver) {
    PeekController controller = new PeekController();
    controller.professor = professor;
    controller.actionReceiver = actionReceiver;
    return controller;
  }

  private Professor professor;
  private PeekActionReceiver actionReceiver;
  /**
   * Publish relays replay nothing, so events fired before the presenter subscribes are lost.
   */
  private final PublishRelay<PeekAction> selectedActionEvents  = PublishRelay.create();
  private final PublishRelay<Object> releaseEvents = PublishRelay.create();

  @Override public void inject() {
    final TabsComp comp = Deps.with(this, TabsComp.class);
    comp.inject(this);
    setPresenter(new PeekPresenter(this, professor, actionReceiver, comp));
  }

  @Override public void onViewsBound() {
    super.onViewsBound();

    final Activity activity = getActivity();

    // A null activity is only logged here; it then fails the instanceof check below and ends in
    // the IllegalStateException.
    if(activity == null) {
      Timber.e("activity == null");
    }

    if(!(activity instanceof MotionEventProvider)) {
      throw new IllegalStateException("host activity must implement MotionEventProvider");
    }

    ((MotionEventProvider) getActivity()).getMotionEvents()
        .compose(bindToLifecycle())
        .doOnNext(motionEvent -> {
          // Only UP and MOVE are handled; DOWN, CANCEL and any other action are ignored.
          if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
            releaseEvents.call(None.INSTANCE);
          } else if(motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            handleMoveEvents((int) motionEvent.getX(), (int) motionEvent.getY());
          }
        })
        .subscribe(RxLogs.errors(this));
  }

  /**
   * Buttons are tested in the order rate, share, compare, profile, and the first hit wins; a point
   * over none emits NONE. An action is emitted on every move, so the same action repeats while the
   * finger rests on a button.
   */
  private void handleMoveEvents(int x, int y) {
    if(coordinatesOnView(x, y, rateButton)) {
      selectedActionEvents.call(PeekAction.RATE);
    } else if(coordinatesOnView(x, y, shareButton)) {
      selectedActionEvents.call(PeekAction.SHARE);
    } else if(coordinatesOnView(x, y, compareButton)) {
      selectedActionEvents.call(PeekAction.COMPARE);
    } else if(coordinatesOnView(x, y, professorButton)) {
      selectedActionEvents.call(PeekAction.PROFILE);
    } else {
      selectedActionEvents.call(PeekAction.NONE);
    }
  }

  @Override public int getLayoutRes() {
    return R.layout.controller_peek;
  }

  @Override public void bindToProfessor(ProfessorFull professor, int tagsCount) {
    nameText.setText(professor.getName());
    departmentText.setText(professor.getDepartment());

    // Keeps at most tagsCount tags from the front: 7 tags with a count of 3 gives the first 3, and
    // 2 tags with a count of 3 gives both.
    final List<Tag> tags = professor.getTags().subList(0, Math.min(professor.getTags().size(), tagsCount));
    tagsView.bindTo(null, Observable.just(tags));

    RatingsHolder.from(rootView).bindTo(professor);
  }

  @Override public Hud getHud() {
    return ProgressHud.from(rootView, R.layout.hud_cover);
  }

  /**
   * INVISIBLE is passed as the hidden state, and coordinatesOnView needs VISIBLE, so moves over
   * hidden buttons resolve to NONE.
   */
  @Override public void showActionButtons(boolean visible) {
    Views.visible(rateButton, visible, View.INVISIBLE);
    Views.visible(shareButton, visible, View.INVISIBLE);
    Views.visible(compareButton, visible, View.INVISIBLE);
    Views.visible(professorButton, visible, View.INVISIBLE);
  }

  /**
   * Inverse of the hit tests in handleMoveEvents: NONE maps to null, each button action maps to
   * its view, and any other value throws.
   */
  @Nullable private View buttonToView(PeekAction action) {
    if(action == PeekAction.NONE) return null;
    if(action == PeekAction.RATE) return rateButton;
    if(action == PeekAction.SHARE) return shareButton;
    if(action == PeekAction.COMPARE) return compareButton;
    if(action == PeekAction.PROFILE) return professorButton;

    throw new IllegalArgumentException(action + " could not be mapped to a view");
  }

  @Override public Observable<PeekAction> getActionSelectedEvents() {
    return selectedActionEvents;
  }

  @Override public Observable<?> getReleaseEvents() {
    return releaseEvents;
  }

  /**
   * A null view, as after unbind, never matches. Otherwise the view must be VISIBLE and the point
   * must lie in its visible rectangle in global coordinates, so a clipped button matches only over
   * its shown part.
   */
  private boolean coordinatesOnView(int x, int y, View view) {
    if(view == null) {
      Timber.e("view == null in pointOnButton");
      return false;
    }

    final Rect rect = new Rect();
    view.getGlobalVisibleRect(rect);

    return view.getVisibility() == View.VISIBLE && rect.contains(x, y);
  }

  /**
   * NONE yields a null anchor and so throws; the tooltip text is the enum's toString, for example
   * RATE.
   */
  @Override public Dismissible showTooltipFor(PeekAction action) {
    final View anchor = buttonToView(action);

    if(anchor == null) {
      throw new IllegalStateException("anchor == null");
    }

    return PeekTooltip.show(anchor, action.toString());
  }

  @Override public void finish() {
    getRouter().popCurrentController();
  }
}
