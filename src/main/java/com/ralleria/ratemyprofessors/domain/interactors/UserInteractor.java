/*
 * Zero-argument interactor for User, giving an Observable of InteractorResult<User>.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor0;
import com.ralleria.ratemyprofessors.domain.models.User;

public interface UserInteractor extends Interactor0<User> {
}
