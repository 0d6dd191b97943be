/*
 * Exposes the Observable<Void> built by UserModule.monitorAndUpdateSavedDepartmentsFromRemote as a
 * Dagger factory product. get resolves the ModelInteractors provider and passes the result to the
 * module method through provideInstance and the proxy. The factory keeps no copy of the
 * Observable, so each get call asks the module for one again.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_MonitorAndUpdateSavedDepartmentsFromRemoteFactory implements Factory<Observable<Void>> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_MonitorAndUpdateSavedDepartmentsFromRemoteFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public Observable<Void> get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static Observable<Void> provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    // ModelInteractors is resolved only now; the constructor stores the provider without calling
    // it.
    return proxyMonitorAndUpdateSavedDepartmentsFromRemote(module, interactorsProvider.get());
  }

  public static UserModule_MonitorAndUpdateSavedDepartmentsFromRemoteFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_MonitorAndUpdateSavedDepartmentsFromRemoteFactory(module, interactorsProvider);
  }

  public static Observable<Void> proxyMonitorAndUpdateSavedDepartmentsFromRemote(UserModule instance, ModelInteractors interactors) {  
    // A null Observable from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.monitorAndUpdateSavedDepartmentsFromRemote(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
