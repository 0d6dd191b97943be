/*
 * Supplies a SaveComparison made by UserModule.saveComparison from a ModelInteractors. get
 * delegates to provideInstance, which resolves the interactors provider on each call and hands the
 * result to proxySaveComparison. The proxy returns the module's object after checking it is not
 * null; nothing is cached, so each get makes a new module call.
 */
package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.interactors.ModelInteractors;
import com.ralleria.ratemyprofessors.domain.interactors.SaveComparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_SaveComparisonFactory implements Factory<SaveComparison> {
  private final UserModule module;

  private final Provider<ModelInteractors> interactorsProvider;

  public UserModule_SaveComparisonFactory(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    this.module = module;
    this.interactorsProvider = interactorsProvider;
  }

  @Override
  public SaveComparison get() {  
    return provideInstance(module, interactorsProvider);
  }

  public static SaveComparison provideInstance(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return proxySaveComparison(module, interactorsProvider.get());
  }

  public static UserModule_SaveComparisonFactory create(UserModule module, Provider<ModelInteractors> interactorsProvider) {  
    return new UserModule_SaveComparisonFactory(module, interactorsProvider);
  }

  public static SaveComparison proxySaveComparison(UserModule instance, ModelInteractors interactors) {  
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.saveComparison(interactors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
