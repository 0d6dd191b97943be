/*
 * Fetches a school's departments from the API and emits them wrapped in an InteractorResult. The
 * request is subscribed on the execution scheduler and delivered on the post-execution scheduler.
 * Failures become error results instead of ending the stream with onError.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.data.api.RmpApi;
import com.ralleria.ratemyprofessors.domain.ExecutionScheduler;
import com.ralleria.ratemyprofessors.domain.PostExecutionScheduler;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;
import com.ralleria.ratemyprofessors.domain.interactors.internal.Interactor1;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ResultMapper;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.School;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

@Singleton public class DepartmentsInteractor implements Interactor1<School, List<Department>> {
    private final Scheduler executionScheduler, postExecutionScheduler;
    private final RmpApi api;
    private ErrorResultMapper errorResultMapper;

    @Inject
    public DepartmentsInteractor(
            @ExecutionScheduler Scheduler executionScheduler,
            @PostExecutionScheduler Scheduler postExecutionScheduler,
            RmpApi api,
            ErrorResultMapper errorResultMapper) {
        this.executionScheduler = executionScheduler;
        this.postExecutionScheduler = postExecutionScheduler;
        this.api = api;
        this.errorResultMapper = errorResultMapper;
    }

    /**
     * The school's id drives the request, so a null school fails at getId(). onErrorReturn comes
     * after the mapping step, so an exception thrown by the departments mapper is also turned into
     * an error result.
     */
    public Observable<InteractorResult<List<Department>>> execute(School param) {
        return api.departments(param.getId())
                .map(ResultMapper.with(MappersKt.getDepartmentsMapper()))
                .onErrorReturn(errorResultMapper.get())
                .subscribeOn(executionScheduler)
                .observeOn(postExecutionScheduler);
    }

    /**
     * Delegates to execute, so the interactor can be used wherever a one-argument function is
     * expected.
     */
    @Override public Observable<InteractorResult<List<Department>>> call(School param) {
        return execute(param);
    }
}
