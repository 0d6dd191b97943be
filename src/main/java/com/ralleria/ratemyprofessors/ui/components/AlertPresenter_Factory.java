/*
 * Dagger factory for AlertPresenter: it keeps providers for the three dependencies, and on each
 * get it pulls a value from every provider and calls the constructor. The static helpers expose
 * the same construction from providers (provideInstance), as a new factory (create), or from ready
 * instances (newAlertPresenter).
 */
package com.ralleria.ratemyprofessors.ui.components;

import com.calnorix.infrastructure.Hud;
import com.ralleria.ratemyprofessors.domain.interactors.internal.ErrorResultMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertPresenter_Factory implements Factory<AlertPresenter> {
  private final Provider<AlertView> alertViewProvider;

  private final Provider<ErrorResultMapper> errorResultMapperProvider;

  private final Provider<Hud> hudProvider;

  public AlertPresenter_Factory(
      Provider<AlertView> alertViewProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Hud> hudProvider) {  
    this.alertViewProvider = alertViewProvider;
    this.errorResultMapperProvider = errorResultMapperProvider;
    this.hudProvider = hudProvider;
  }

  @Override
  public AlertPresenter get() {  
    // Delegates to provideInstance, so each call constructs a new AlertPresenter.
    return provideInstance(alertViewProvider, errorResultMapperProvider, hudProvider);
  }

  public static AlertPresenter provideInstance(
      Provider<AlertView> alertViewProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Hud> hudProvider) {  
    // Each provider's get runs at construction time, in constructor-argument order.
    return new AlertPresenter(alertViewProvider.get(), errorResultMapperProvider.get(), hudProvider.get());
  }

  public static AlertPresenter_Factory create(
      Provider<AlertView> alertViewProvider,
      Provider<ErrorResultMapper> errorResultMapperProvider,
      Provider<Hud> hudProvider) {  
    return new AlertPresenter_Factory(alertViewProvider, errorResultMapperProvider, hudProvider);
  }

  public static AlertPresenter newAlertPresenter(
      AlertView alertView, ErrorResultMapper errorResultMapper, Hud hud) {  
    return new AlertPresenter(alertView, errorResultMapper, hud);
  }
}
