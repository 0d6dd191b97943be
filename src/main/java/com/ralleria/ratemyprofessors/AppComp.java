package com.ralleria.ratemyprofessors;

import com.ralleria.ratemyprofessors.domain.DomainModule;

import javax.inject.Singleton;

/**
 * App-wide component. DaggerAppComp implements it; the user scope hangs off plus(UserModule).
 */
@Singleton
@dagger.Component(modules = {AppModule.class, DomainModule.class})
public interface AppComp {
  App getApp();

  UserComp plus(UserModule userModule);
}
