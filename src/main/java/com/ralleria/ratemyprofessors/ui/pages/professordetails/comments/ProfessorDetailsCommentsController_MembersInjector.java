/*
 * Fills the seven @Inject fields of ProfessorDetailsCommentsController from Dagger providers.
 * create() or the constructor stores one Provider per field without resolving anything.
 * injectMembers() then calls get() on each provider and passes the result to a static inject
 * method that assigns the field directly. That direct assignment compiles only because those
 * fields are not private and this class is in the same package. Fields bound by Butter Knife or
 * set in the controller's inject() are not touched here.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails.comments;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.widgets.HudFactory;
import com.ralleria.ratemyprofessors.domain.interactors.DecrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.interactors.FetchRatingsForProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.IncrementRatingHelpfulness;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.ui.components.DisplayOverlay;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.functions.Action1;
import rx.functions.Action2;

public final class ProfessorDetailsCommentsController_MembersInjector implements MembersInjector<ProfessorDetailsCommentsController> {
	/**
	 * Each provider feeds the controller field of the same name; none is called until
	 * injectMembers().
	 */
	private final Provider<DisplayOverlay> displayOverlayProvider;
	private final Provider<HudFactory> hudFactoryProvider;
	private final Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider;
	private final Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider;
	private final Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider;
	private final Provider<Action1<? super Professor>> rateProfessorProvider;
	private final Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider;

	/**
	 * Only stores the providers; no dependency is resolved at this point.
	 */
	public ProfessorDetailsCommentsController_MembersInjector(Provider<DisplayOverlay> displayOverlayProvider, Provider<HudFactory> hudFactoryProvider, Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider, Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider, Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider) {

		this.displayOverlayProvider = displayOverlayProvider;
		this.hudFactoryProvider = hudFactoryProvider;
		this.fetchRatingsForProfessorProvider = fetchRatingsForProfessorProvider;
		this.incrementRatingHelpfulnessProvider = incrementRatingHelpfulnessProvider;
		this.decrementRatingHelpfulnessProvider = decrementRatingHelpfulnessProvider;
		this.rateProfessorProvider = rateProfessorProvider;
		this.displayFlagProfessorRatingProvider = displayFlagProfessorRatingProvider;
	}

	public static MembersInjector<ProfessorDetailsCommentsController> create(Provider<DisplayOverlay> displayOverlayProvider, Provider<HudFactory> hudFactoryProvider, Provider<FetchRatingsForProfessor> fetchRatingsForProfessorProvider, Provider<IncrementRatingHelpfulness> incrementRatingHelpfulnessProvider, Provider<DecrementRatingHelpfulness> decrementRatingHelpfulnessProvider, Provider<Action1<? super Professor>> rateProfessorProvider, Provider<Action2<Controller, ProfessorRating>> displayFlagProfessorRatingProvider) {

		// Arguments pass through to the constructor in the same order.
		return new ProfessorDetailsCommentsController_MembersInjector(displayOverlayProvider, hudFactoryProvider, fetchRatingsForProfessorProvider, incrementRatingHelpfulnessProvider, decrementRatingHelpfulnessProvider, rateProfessorProvider, displayFlagProfessorRatingProvider);
	}

	/**
	 * get() is called afresh for every controller injected, so whether two controllers share an
	 * instance depends on how each binding is scoped. Fields are set one after another in the
	 * order shown, so if a provider throws, the fields after it stay unset.
	 */
	@Override public void injectMembers(ProfessorDetailsCommentsController instance) {
		injectDisplayOverlay(instance, displayOverlayProvider.get());
		injectHudFactory(instance, hudFactoryProvider.get());
		injectFetchRatingsForProfessor(instance, fetchRatingsForProfessorProvider.get());
		injectIncrementRatingHelpfulness(instance, incrementRatingHelpfulnessProvider.get());
		injectDecrementRatingHelpfulness(instance, decrementRatingHelpfulnessProvider.get());
		injectRateProfessor(instance, rateProfessorProvider.get());
		injectDisplayFlagProfessorRating(instance, displayFlagProfessorRatingProvider.get());
	}

	/**
	 * Each static inject method is a single assignment and can also be called on its own to set
	 * one field on an existing controller.
	 */
	public static void injectDisplayOverlay(ProfessorDetailsCommentsController instance, DisplayOverlay displayOverlay) {
		instance.displayOverlay = displayOverlay;
	}

	public static void injectHudFactory(ProfessorDetailsCommentsController instance, HudFactory hudFactory) {
		instance.hudFactory = hudFactory;
	}

	public static void injectFetchRatingsForProfessor(ProfessorDetailsCommentsController instance, FetchRatingsForProfessor fetchRatingsForProfessor) {
		instance.fetchRatingsForProfessor = fetchRatingsForProfessor;
	}

	public static void injectIncrementRatingHelpfulness(ProfessorDetailsCommentsController instance, IncrementRatingHelpfulness incrementRatingHelpfulness) {
		instance.incrementRatingHelpfulness = incrementRatingHelpfulness;
	}

	public static void injectDecrementRatingHelpfulness(ProfessorDetailsCommentsController instance, DecrementRatingHelpfulness decrementRatingHelpfulness) {
		instance.decrementRatingHelpfulness = decrementRatingHelpfulness;
	}

	/**
	 * The wildcard type Action1<? super Professor> is kept, so an action accepting any supertype
	 * of Professor fits.
	 */
	public static void injectRateProfessor(ProfessorDetailsCommentsController instance, Action1<? super Professor> rateProfessor) {
		instance.rateProfessor = rateProfessor;
	}

	public static void injectDisplayFlagProfessorRating(ProfessorDetailsCommentsController instance, Action2<Controller, ProfessorRating> displayFlagProfessorRating) {
		instance.displayFlagProfessorRating = displayFlagProfessorRating;
	}
}
