/*
 * Sets the two injected fields of an ExploreTagsCard, alertPresenter and exploreTags, as Dagger's
 * MembersInjector. The card calls it through Injector.inject after binding views and before
 * tagsView.bindTo, which reads both fields. Each field comes from its own provider on every
 * injectMembers call.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.explore.cards;

import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.AlertPresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import rx.Observable;

public final class ExploreTagsCard_MembersInjector implements MembersInjector<ExploreTagsCard> {
  private final Provider<AlertPresenter> alertPresenterProvider;

  private final Provider<Observable<List<Tag>>> exploreTagsProvider;

  public ExploreTagsCard_MembersInjector(Provider<AlertPresenter> alertPresenterProvider,
      Provider<Observable<List<Tag>>> exploreTagsProvider) {
    this.alertPresenterProvider = alertPresenterProvider;
    this.exploreTagsProvider = exploreTagsProvider;
  }

  public static MembersInjector<ExploreTagsCard> create(
      Provider<AlertPresenter> alertPresenterProvider,
      Provider<Observable<List<Tag>>> exploreTagsProvider) {
    return new ExploreTagsCard_MembersInjector(alertPresenterProvider, exploreTagsProvider);
  }

  @Override
  public void injectMembers(ExploreTagsCard instance) {
    // Both fields are set before injectMembers returns, so their order does not matter to the
    // card.
    injectAlertPresenter(instance, alertPresenterProvider.get());
    injectExploreTags(instance, exploreTagsProvider.get());
  }

  /**
   * The static setters write the package-private fields directly and can also be used on their
   * own.
   */
  public static void injectAlertPresenter(ExploreTagsCard instance,
      AlertPresenter alertPresenter) {
    instance.alertPresenter = alertPresenter;
  }

  public static void injectExploreTags(ExploreTagsCard instance,
      Observable<List<Tag>> exploreTags) {
    instance.exploreTags = exploreTags;
  }
}
