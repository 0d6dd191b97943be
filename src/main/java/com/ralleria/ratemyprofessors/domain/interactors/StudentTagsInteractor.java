/*
 * Supplies the locally defined student tags. The mapping runs once in the constructor, and every
 * execute() re-emits that same list as a single success result.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.LocalApiKt;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StudentTagsInteractor {

  private final List<Tag> tags;

  @Inject
  public StudentTagsInteractor() {
    // The raw List cast adapts the mapper's result type to List<Tag>; this work runs once per
    // instance.
    tags = (List) MappersKt.getStudentTagMapper().call(LocalApiKt.getStudentTags());
  }

  public Observable<InteractorResult<List<Tag>>> execute() {
    return Observable.just(InteractorResult.success(tags));
  }

}
