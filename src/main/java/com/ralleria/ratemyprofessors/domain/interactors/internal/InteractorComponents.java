/*
 * Bundles the schedulers, Api and ErrorResultMapper that interactors share, along with one
 * reusable error-swallowing transformer. The fields are set once at injection and are only read
 * through getters.
 */
package com.ralleria.ratemyprofessors.domain.interactors.internal;

import com.calnorix.infrastructure.rx.InteractionSchedulers;
import com.calnorix.infrastructure.rx.RxFilters;
import com.calnorix.infrastructure.rx.RxLogs;
import com.ralleria.ratemyprofessors.data.api.Api;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class InteractorComponents {

  private final InteractionSchedulers schedulers;
  private final Api api;
  private final ErrorResultMapper errorResultMapper;
  /**
   * Logs the error via RxLogs.d(this), and onErrorReturn then replaces it with a null item
   * followed by completion, so subscribers never see onError. That item still has to pass the
   * RxFilters.notNull() filter.
   */
  private final Observable.Transformer<Object, Object> errorConsumer = o -> o.doOnError(RxLogs.d(this)).onErrorReturn(
      throwable -> null).filter(RxFilters.notNull());

  @Inject public InteractorComponents(InteractionSchedulers schedulers, Api api, ErrorResultMapper errorResultMapper) {
    this.schedulers = schedulers;
    this.api = api;
    this.errorResultMapper = errorResultMapper;
  }

  public InteractionSchedulers getSchedulers() {
    return schedulers;
  }

  public Api getApi() {
    return api;
  }

  public ErrorResultMapper getErrorResultMapper() {
    return errorResultMapper;
  }

  public <T> Observable.Transformer<T, T> getErrorConsumer() {
    // A single Object-typed transformer is reused for every T through an unchecked raw cast,
    // rather than building a new chain per call.
    return (Observable.Transformer) errorConsumer;
  }

}
