/*
 * Supplies ToggleSaveDepartment to the dependency graph by delegating to
 * UserModule.toggleSaveDepartment. get() runs the static provideInstance, which resolves a
 * ModelInteractors from the held provider and hands it to proxyToggleSaveDepartment, where the
 * module method is called. No result is cached here, so every get() resolves the provider and
 * calls the module method anew.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveDepartment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ToggleSaveDepartmentFactory implements Factory<ToggleSaveDepartment> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_ToggleSaveDepartmentFactory(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public ToggleSaveDepartment get() {
    return provideInstance(module, interactorsProvider);
  }

  public static ToggleSaveDepartment provideInstance(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return proxyToggleSaveDepartment(module, interactorsProvider.get());
  }

  public static UserModule_ToggleSaveDepartmentFactory create(
      UserModule module, Provider<ModelInteractors> interactorsProvider) {
    return new UserModule_ToggleSaveDepartmentFactory(module, interactorsProvider);
  }

  public static ToggleSaveDepartment proxyToggleSaveDepartment(
      UserModule instance, ModelInteractors interactors) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message rather than passing null on.
    return Preconditions.checkNotNull(
        instance.toggleSaveDepartment(interactors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
