/*
 * Contract the peek presenter drives: it exposes the hud, the action-select and release streams,
 * binding of the loaded professor, action-button visibility and tooltips.
 */
package com.ralleria.ratemyprofessors.ui.components.peek;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

import rx.Observable;

public interface PeekView {

  Hud getHud();

  void bindToProfessor(ProfessorFull professor, int maxTags);

  Observable<PeekAction> getActionSelectedEvents();

  Observable<?> getReleaseEvents();

  void showActionButtons(boolean shown);

  void finish();

  Dismissible showTooltipFor(PeekAction action);
}
