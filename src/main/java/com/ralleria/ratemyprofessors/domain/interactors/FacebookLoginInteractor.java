/*
 * Login interactor that takes a school, a student standing and tag and department lists and
 * produces a User. Its signature matches the Google login interactor's.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor4;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.util.List;

public interface FacebookLoginInteractor extends
        Interactor4<School, StudentStanding, List<Tag>, List<Department>, User> {
}
