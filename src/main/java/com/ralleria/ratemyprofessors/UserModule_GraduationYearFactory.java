/*
 * Supplies the Observable<String> that UserModule.graduationYear builds from a
 * GraduationYearFormatter and an Observable<User>, each obtained through its own Provider. get()
 * passes the module and both providers to provideInstance, which resolves them and hands the
 * values to proxyGraduationYear. No result is kept, so every get() resolves both providers again
 * and asks the module for a new Observable.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.models.User;
import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class UserModule_GraduationYearFactory implements Factory<Observable<String>> {
  private final UserModule module;
  /**
   * Resolved once per get(), before the user observable provider.
   */
  private final Provider<GraduationYearFormatter> graduationYearFormatterProvider;
  /**
   * Also resolved per request. Whatever Observable<User> it returns on that call is the one handed
   * to graduationYear.
   */
  private final Provider<Observable<User>> userObservableProvider;

  public UserModule_GraduationYearFactory(UserModule module,
      Provider<GraduationYearFormatter> graduationYearFormatterProvider,
      Provider<Observable<User>> userObservableProvider) {
    this.module = module;
    this.graduationYearFormatterProvider = graduationYearFormatterProvider;
    this.userObservableProvider = userObservableProvider;
  }

  @Override public Observable<String> get() {
    return provideInstance(module, graduationYearFormatterProvider, userObservableProvider);
  }

  public static Observable<String> provideInstance(UserModule module,
      Provider<GraduationYearFormatter> graduationYearFormatterProvider,
      Provider<Observable<User>> userObservableProvider) {
    // Java evaluates arguments left to right, so the formatter is resolved first. If that provider
    // throws, the user observable provider is never called.
    return proxyGraduationYear(module, graduationYearFormatterProvider.get(), userObservableProvider.get());
  }

  public static UserModule_GraduationYearFactory create(UserModule module,
      Provider<GraduationYearFormatter> graduationYearFormatterProvider,
      Provider<Observable<User>> userObservableProvider) {
    // Static equivalent of the constructor. It takes all three dependencies and adds no
    // validation.
    return new UserModule_GraduationYearFactory(module, graduationYearFormatterProvider, userObservableProvider);
  }

  /**
   * Can be used with values already in hand. If graduationYear returns null, checkNotNull throws a
   * NullPointerException with this message.
   */
  public static Observable<String> proxyGraduationYear(UserModule instance,
      GraduationYearFormatter graduationYearFormatter, Observable<User> userObservable) {
    return Preconditions.checkNotNull(
        instance.graduationYear(graduationYearFormatter, userObservable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
