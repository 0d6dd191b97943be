package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.ui.formatters.GraduationYearFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides {@code GraduationYearFormatter} from the static provider method, with no module. Each
 * get() repeats the call, since no instance is kept here.
 */
public final class AppModule_GraduationYearFormatterFactory
    implements Factory<GraduationYearFormatter> {
  private static final AppModule_GraduationYearFormatterFactory INSTANCE =
      new AppModule_GraduationYearFormatterFactory();

  @Override
  public GraduationYearFormatter get() {
    return provideInstance();
  }

  public static GraduationYearFormatter provideInstance() {
    return proxyGraduationYearFormatter();
  }

  public static AppModule_GraduationYearFormatterFactory create() {
    return INSTANCE;
  }

  public static GraduationYearFormatter proxyGraduationYearFormatter() {
    return Preconditions.checkNotNull(
        AppModule.graduationYearFormatter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
