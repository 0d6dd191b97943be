/*
 * Exposes the locally defined student standings as a one-shot Observable. Each execute() maps
 * LocalApiKt.getStudentStandings() through the standing mapper again and emits it as a single
 * success result.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.LocalApiKt;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StudentStandingInteractor {

  @Inject
  public StudentStandingInteractor() {
  }

  public Observable<InteractorResult<List<StudentStanding>>> execute() {
    final List<StudentStanding> standings =
        MappersKt.getStudentStandingMapper().call(LocalApiKt.getStudentStandings());
    // Observable.just emits the prebuilt list on subscribe and then completes.
    return Observable.just(InteractorResult.success(standings));
  }

}
