/*
 * Google login interactor that takes a school, a student standing, a tag list and a department
 * list and yields a User, with the same type parameters as FacebookLoginInteractor.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor4;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.util.List;

public interface GoogleLoginInteractor extends Interactor4<School, StudentStanding, List<Tag>, List<Department>, User> {
}
