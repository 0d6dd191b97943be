/*
 * Registers a user by e-mail, Facebook or Google and yields an InteractorResult carrying the
 * current User. Every path produces a registration response and runs it through one shared
 * transformer. That transformer maps the response to a result, adds the chosen departments,
 * fetches the current user and, on success, records the register type. Errors inside that chain
 * become failed results rather than stream errors. Work runs on the execution scheduler, and
 * results arrive on the post-execution scheduler.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.dagger.scopes.ActivityScope;
import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken;
import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.interactors.internal.RegisterResultMapper;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.StudentStanding;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class RegisterInteractor {
    private final InteractorComponents comps;
    private final GoogleLoginFunc googleLoginFunc;
    private final FacebookLoginFunc facebookLoginFunc;
    private final UserInteractor userInteractor;
    private final ModifyDepartments addDepartments;
    private final RxMutableValue<RegisterType> registerTypeValue;

    @Inject
    public RegisterInteractor(
            InteractorComponents comps,
            FacebookLoginFunc facebookLoginFunc,
            GoogleLoginFunc googleLoginFunc,
            UserInteractor userInteractor,
            @AddDepartments ModifyDepartments addDepartments,
            RxMutableValue<RegisterType> registerTypeValue) {
        this.comps = comps;
        this.googleLoginFunc = googleLoginFunc;
        this.facebookLoginFunc = facebookLoginFunc;
        this.userInteractor = userInteractor;
        this.addDepartments = addDepartments;
        this.registerTypeValue = registerTypeValue;
    }

    /**
     * Null-safe: a null school gives a null id, which the social paths pass on to the API as is.
     */
    public static String getSchoolId(School school) {
        return school != null ? school.getId() : null;
    }

    public FacebookLoginInteractor facebookLoginInteractor() {
        return (school, standing, tags, departments) -> facebookLoginFunc
                .call()
                .flatMap(data -> {
                    String email = data.getEmail();
                    // Facebook may not share an e-mail; fall back to an id-based address
                    if (email == null || email.isEmpty()) {
                        email = data.getId() + "@facebook.com";
                    }
                    return comps.getApi().registerWithFacebook(
                            data.getId(),
                            data.getFirst_name(),
                            data.getLast_name(),
                            email,
                            getSchoolId(school));
                })
                .compose(registerTransformer(standing, tags, departments, RegisterType.FACEBOOK));
    }

    public GoogleLoginInteractor googleLoginInteractor() {
        return (school, standing, tags, departments) -> googleLoginFunc
                .call()
                .observeOn(comps.getSchedulers().getExecutionScheduler())
                .flatMap(data -> comps.getApi().registerWithGoogle(
                        data.getId(),
                        data.getFirstName(),
                        data.getLastName(),
                        data.getEmail(),
                        getSchoolId(school)))
                .compose(registerTransformer(standing, tags, departments, RegisterType.GOOGLE));
    }

    private Observable.Transformer<Response<UserWithToken>, InteractorResult<User>> registerTransformer(
            StudentStanding standing, List<Tag> tags, List<Department> departments, RegisterType registerType) {
        // Order matters. Departments are added only after a successful registration, the user is
        // fetched only after that, and registerTypeValue is set only for a successful final
        // result. onErrorReturn sits before the scheduler operators, so an error from any earlier
        // step becomes a failed result delivered on the post-execution scheduler.
        return observable -> observable
                .map(RegisterResultMapper.create())
                .flatMap(addDepartmentsToUser(departments))
                .flatMap(fetchCurrentUser())
                .doOnNext(result -> { if (result.isSuccess()) registerTypeValue.set(registerType); })
                .onErrorReturn(comps.getErrorResultMapper().get())
                .subscribeOn(comps.getSchedulers().getExecutionScheduler())
                .observeOn(comps.getSchedulers().getPostExecutionScheduler());
    }

    /**
     * Passes a failed result through unchanged, and does the same when departments is null or
     * empty. Otherwise each emission of the add call becomes a Void success, and an error from it
     * becomes a mapped failure.
     */
    private Func1<InteractorResult, Observable<InteractorResult<Void>>> addDepartmentsToUser(List<Department> departments) {
        return result -> {
            if (!result.isSuccess()) return Observable.just(result);
            if (departments == null || departments.size() <= 0) {
                return Observable.just(result);
            }
            return addDepartments.call(departments)
                    .map(RxMappers.toConstant(InteractorResult.<Void>success()))
                    .onErrorReturn(comps.getErrorResultMapper().get());
        };
    }

    private Func1<InteractorResult<Void>, Observable<InteractorResult<User>>> fetchCurrentUser() {
        return result -> {
            // castFail carries the failure into a User-typed result, so the chain keeps a single
            // result type.
            if (!result.isSuccess()) {
                return Observable.just(InteractorResult.castFail(result));
            }
            return userInteractor.call();
        };
    }

    /**
     * A null school returns Observable.error before registerTransformer is applied. Unlike other
     * failures, it reaches the subscriber as onError instead of as a failed result.
     */
    public Observable<InteractorResult<User>> execute(String email,
                                                      String password,
                                                      School school,
                                                      @Nullable StudentStanding standing,
                                                      List<Tag> tags,
                                                      List<Department> departments) {
        if (school == null) {
            return Observable.error(new NullPointerException("school is null"));
        }
        String schoolId = getSchoolId(school);

        return comps.getApi().register(
                email,
                password,
                schoolId)
                .compose(registerTransformer(standing, tags, departments, RegisterType.EMAIL));
    }
}
