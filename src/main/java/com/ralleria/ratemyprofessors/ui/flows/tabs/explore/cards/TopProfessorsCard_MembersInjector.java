/*
 * Sets profsPresenterFactory and peekProfessor on a TopProfessorsCard as Dagger's MembersInjector.
 * The card calls this through Injector.inject, and both fields must be set before the card builds
 * its ProfsPresenter. Each field comes from its own provider, read again on every injectMembers
 * call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import com.ralleria.ratemyprofessors.domain.interactors.PeekProfessor;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfsPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopProfessorsCard_MembersInjector implements MembersInjector<TopProfessorsCard> {
  private final Provider<ProfsPresenterFactory> profsPresenterFactoryProvider;

  private final Provider<PeekProfessor> peekProfessorProvider;

  public TopProfessorsCard_MembersInjector(
      Provider<ProfsPresenterFactory> profsPresenterFactoryProvider,
      Provider<PeekProfessor> peekProfessorProvider) {
    this.profsPresenterFactoryProvider = profsPresenterFactoryProvider;
    this.peekProfessorProvider = peekProfessorProvider;
  }

  public static MembersInjector<TopProfessorsCard> create(
      Provider<ProfsPresenterFactory> profsPresenterFactoryProvider,
      Provider<PeekProfessor> peekProfessorProvider) {
    return new TopProfessorsCard_MembersInjector(profsPresenterFactoryProvider, peekProfessorProvider);
  }

  @Override
  public void injectMembers(TopProfessorsCard instance) {
    // Both fields are set before the card's constructor goes on to use them.
    injectProfsPresenterFactory(instance, profsPresenterFactoryProvider.get());
    injectPeekProfessor(instance, peekProfessorProvider.get());
  }

  /**
   * The static setters assign the package-private fields directly, so each dependency can also be
   * set on its own.
   */
  public static void injectProfsPresenterFactory(TopProfessorsCard instance,
      ProfsPresenterFactory profsPresenterFactory) {
    instance.profsPresenterFactory = profsPresenterFactory;
  }

  public static void injectPeekProfessor(TopProfessorsCard instance, PeekProfessor peekProfessor) {
    instance.peekProfessor = peekProfessor;
  }
}
