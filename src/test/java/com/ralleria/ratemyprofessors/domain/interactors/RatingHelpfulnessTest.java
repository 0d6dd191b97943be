/*
 * Checks that helpfulness votes change a rating at once and roll back when the request fails.
 * Interactors are built with a proxied API whose every Observable method errors, a repository that
 * never emits, and immediate schedulers, so everything runs on the test thread. The up-vote and
 * down-vote streams are merged, and each emitted rating is recorded as text.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import static org.junit.Assert.assertEquals;

import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.ralleria.ratemyprofessors.data.api.Api;
import com.ralleria.ratemyprofessors.data.api.RmpApi;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.repositories.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/** A helpful / unhelpful vote shows at once and, when the server fails, goes back to the count before it. */
@RunWith(RobolectricTestRunner.class) // RxJava needs the Android platform classes it finds
@Config(application = android.app.Application.class)
public class RatingHelpfulnessTest {

  @Test public void failedVoteRestoresTheRatingAsItWas() {
    // An API whose every call fails, as offline; a repository that never emits.
    RmpApi offline = proxy(RmpApi.class, Observable.error(new IOException("offline")));
    // A repository whose Observable methods never emit or complete.
    Repository repository = proxy(Repository.class, Observable.never());
    // With immediate schedulers on both sides, subscribing and delivering happen synchronously, so
    // the list is complete when subscribe returns; the fifth argument is a no-op lambda.
    ModelInteractors interactors = new ModelInteractors(null, new Api(offline, null, null),
        new InteractionSchedulers(Schedulers.immediate(), Schedulers.immediate()), null, e -> { },
        null, null, null, null, null, null, null, null, null, null, repository, null, null);
    // Starts at 3 up and 1 down, as the expected sequence implies before any vote.
    ProfessorRating rating = new ProfessorRating(null, "MATH101", "Fine.", 3f, 3f, null, 4f,
        "2018-05-02T12:00:00", "1001", "good", "1", null, "101", null, 1, 3);

    List<String> shown = new ArrayList<>();
    interactors.incrementRatingHelpfulness().call(rating)
        .mergeWith(interactors.decrementRatingHelpfulness().call(rating))
        .subscribe(r -> shown.add(r.getThumbsUpTotal() + " up " + r.getThumbsDownTotal() + " down"));
    // Trace: the up vote shows 4 up, and its failed request restores 3 up; the down vote then
    // shows 2 down, and its failure restores 1 down.
    assertEquals("[4 up 1 down, 3 up 1 down, 3 up 2 down, 3 up 1 down]", shown.toString());
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, Observable<?> answer) {
    // Every method that returns Observable gives the same canned answer; all other methods return
    // null.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (self, method, args) -> method.getReturnType() == Observable.class ? answer : null);
  }
}
