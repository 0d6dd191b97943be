/*
 * Callbacks for the action chosen when a peek ends; each receives the professor the peek was
 * opened for.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import com.ralleria.ratemyprofessors.domain.models.Professor;

public interface PeekActionReceiver {

  void onRateSelected(Professor professor);

  void onShareSelected(Professor professor);

  void onCompareSelected(Professor professor);

  void onViewSelected(Professor professor);
}
