/*
 * Builds RegisterInteractor objects from six providers. The constructor and create() only store
 * them. get() passes them to provideInstance(), which resolves each one and calls the
 * RegisterInteractor constructor. newRegisterInteractor() does the same from already resolved
 * objects.
 */
package com.ralleria.ratemyprofessors.domain.interactors;

import com.calnorix.infrastructure.rx.RxMutableValue;
import com.ralleria.ratemyprofessors.data.facebook.FacebookLoginFunc;
import com.ralleria.ratemyprofessors.data.google.GoogleLoginFunc;
import com.ralleria.ratemyprofessors.domain.interactors.internal.InteractorComponents;
import com.ralleria.ratemyprofessors.domain.models.RegisterType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private final Provider<InteractorComponents> compsProvider;

  private final Provider<FacebookLoginFunc> facebookLoginFuncProvider;

  private final Provider<GoogleLoginFunc> googleLoginFuncProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ModifyDepartments> addDepartmentsProvider;

  /**
   * Supplies the shared mutable value that RegisterInteractor sets to the register type after a
   * successful registration.
   */
  private final Provider<RxMutableValue<RegisterType>> registerTypeValueProvider;

  public RegisterInteractor_Factory(
      Provider<InteractorComponents> compsProvider,
      Provider<FacebookLoginFunc> facebookLoginFuncProvider,
      Provider<GoogleLoginFunc> googleLoginFuncProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ModifyDepartments> addDepartmentsProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    this.compsProvider = compsProvider;
    this.facebookLoginFuncProvider = facebookLoginFuncProvider;
    this.googleLoginFuncProvider = googleLoginFuncProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.addDepartmentsProvider = addDepartmentsProvider;
    this.registerTypeValueProvider = registerTypeValueProvider;
  }

  /**
   * Every call resolves all six providers and returns a new RegisterInteractor; nothing is cached
   * here.
   */
  @Override public RegisterInteractor get() {
    return provideInstance(
        compsProvider,
        facebookLoginFuncProvider,
        googleLoginFuncProvider,
        userInteractorProvider,
        addDepartmentsProvider,
        registerTypeValueProvider);
  }

  public static RegisterInteractor provideInstance(
      Provider<InteractorComponents> compsProvider,
      Provider<FacebookLoginFunc> facebookLoginFuncProvider,
      Provider<GoogleLoginFunc> googleLoginFuncProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ModifyDepartments> addDepartmentsProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    // Arguments resolve left to right. If any provider's get() throws, the later ones are not
    // called and no interactor is built.
    return new RegisterInteractor(
        compsProvider.get(),
        facebookLoginFuncProvider.get(),
        googleLoginFuncProvider.get(),
        userInteractorProvider.get(),
        addDepartmentsProvider.get(),
        registerTypeValueProvider.get());
  }

  /**
   * Stores the providers without calling them, so no login function or user interactor is created
   * until get().
   */
  public static RegisterInteractor_Factory create(
      Provider<InteractorComponents> compsProvider,
      Provider<FacebookLoginFunc> facebookLoginFuncProvider,
      Provider<GoogleLoginFunc> googleLoginFuncProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ModifyDepartments> addDepartmentsProvider,
      Provider<RxMutableValue<RegisterType>> registerTypeValueProvider) {
    return new RegisterInteractor_Factory(
        compsProvider,
        facebookLoginFuncProvider,
        googleLoginFuncProvider,
        userInteractorProvider,
        addDepartmentsProvider,
        registerTypeValueProvider);
  }

  /**
   * The same construction without providers. The ModifyDepartments given here becomes the
   * department-adding step that follows registration.
   */
  public static RegisterInteractor newRegisterInteractor(
      InteractorComponents comps,
      FacebookLoginFunc facebookLoginFunc,
      GoogleLoginFunc googleLoginFunc,
      UserInteractor userInteractor,
      ModifyDepartments addDepartments,
      RxMutableValue<RegisterType> registerTypeValue) {
    return new RegisterInteractor(
        comps,
        facebookLoginFunc,
        googleLoginFunc,
        userInteractor,
        addDepartments,
        registerTypeValue);
  }
}
