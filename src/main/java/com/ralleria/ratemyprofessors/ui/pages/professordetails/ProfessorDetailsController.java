/*
 * Details screen for one professor. It starts from a basic Professor stored in its arguments
 * bundle and fills in once bind supplies the full professor and class ratings: it updates the
 * title, builds the tab pager and shows the department. It also serves as delegate for the
 * classes, comments and ratings tabs, giving them the stored full professor and ratings. The full
 * professor is kept across state saves through the instance-state bundle. Save, compare and rate
 * actions call the injected interactors.
 */
package com.ralleria.ratemyprofessors.ui.pages.professordetails;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.calnorix.infrastructure.NavigationBar;
import com.calnorix.infrastructure.Serializer;
import com.calnorix.infrastructure.rx.None;
import com.calnorix.utilities.Lists;
import com.calnorix.widgets.ProgressHud;
import com.calnorix.widgets.SaveButton;
import com.calnorix.widgets.rx.RxView;
import com.calnorix.widgets.utility.Views;
import com.ralleria.ratemyprofessors.Deps;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.CompareProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.values.RateProfessor;
import com.ralleria.ratemyprofessors.ui.BaseController;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsComp;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.classes.ProfessorDetailsClassesController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.comments.ProfessorDetailsCommentsController;
import com.ralleria.ratemyprofessors.ui.pages.professordetails.ratings.ProfessorDetailsRatingsPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class ProfessorDetailsController extends BaseController<ProfessorDetailsPresenter>
    implements ProfessorDetailsClassesController.Delegate,
    ProfessorDetailsCommentsController.Delegate,
    ProfessorDetailsRatingsPresenter.Delegate,
    ProfessorDetailsView {

  /**
   * The basic professor travels in the arguments bundle and the full professor in saved instance
   * state.
   */
  private static final Serializer<Professor> profSerializer = Serializer.with(Professor.class);
  private static final Serializer<ProfessorFull> profFullSerializer = Serializer.with(ProfessorFull.class);

  /**
   * Assigned by inject() through the TabsComp component.
   */
  @Inject
  CompareProfessor compareProfessor;
  @Inject
  ToggleSaveProfessor toggleSaveProfessor;
  @Inject
  @RateProfessor
  Action1<? super Professor> rateProfessor;
  @BindDrawable(R.drawable.ic_compare_remove)
  Drawable compareRemoveDrawable;
  @BindDrawable(R.drawable.ic_compare_add)
  Drawable compareAddDrawable;

  @BindView(R.id.compareButton)
  ImageView compareButton;
  @BindView(R.id.departmentTextView)
  TextView departmentTextView;
  @BindView(R.id.ratingTextView)
  TextView ratingTextView;
  @BindView(R.id.saveButton)
  SaveButton saveButton;
  @BindView(R.id.rateButton)
  View rateButton;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.container)
  ViewGroup container;

  @Inject
  NavigationBar navigationBar;
  /**
   * Read from the arguments. profFull stays null until bind or state restore.
   */
  private final Professor prof;
  private ProfessorFull profFull;
  private ProfessorDetailsPagerAdapter pagerAdapter;
  /**
   * Starts empty, so getClassRatings and getClassCodes work before bind.
   */
  private List<ClassRating> classRatings = Lists.empty();

  /**
   * The constructor reads the professor back from this bundle, so creating the controller from
   * saved arguments yields the same professor.
   */
  public static ProfessorDetailsController create(final Professor prof) {
    final Bundle bundle = new Bundle();
    profSerializer.toBundle(bundle, prof);
    return new ProfessorDetailsController(bundle);
  }

  public ProfessorDetailsController(final Bundle args) {
    super(args);
    prof = profSerializer.fromBundle(args);
  }

  @Override
  public void inject() {
    final TabsComp comp = Deps.with(this, TabsComp.class);
    comp.inject(this);
    final ProgressHud hud = ProgressHud.from(container, R.layout.hud_cover_off_center);
    // The presenter gets this controller wrapped in the analytics decorator, so its event
    // subscriptions and actions are tracked.
    setPresenter(new ProfessorDetailsPresenter(AnalyticsProfessorDetailsView.wrap(this, prof), comp, hud, prof));
  }

  @Override
  public void onViewsBound() {
    super.onViewsBound();
    // The rating text starts hidden.
    Views.gone(ratingTextView, true);
  }

  @Override
  protected void onSaveInstanceState(@NonNull final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Pairs with onRestoreInstanceState, which reads the full professor back with the same
    // serializer.
    profFullSerializer.toBundle(outState, profFull);

  }

  @Override
  protected void onRestoreInstanceState(@NonNull final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    profFull = profFullSerializer.fromBundle(savedInstanceState);
  }

  @Override
  public List<ClassRating> getClassRatings() {
    return classRatings;
  }

  @Override
  public ProfessorFull getProfessor() {
    return profFull;
  }

  @Override
  public void displayComments() {
    Timber.d("displayComments() called");
    // Switches the pager to its second page, index 1.
    viewPager.setCurrentItem(1);
  }

  @Override
  public List<String> getClassCodes() {
    // Recomputed from the stored ratings on every call.
    return MappersKt.classCodesFromClassRatings(getClassRatings());
  }

  @Override
  public int getLayoutRes() {
    return R.layout.controller_professor_details;
  }

  @Override
  public void showTitle() {
    navigationBar.showBackForController(this).setTitle(prof.getName()).setMenu(R.menu.professor_details);
    // The school subtitle is available only once the full professor is known, after bind or
    // restore.
    if (profFull != null) {
      navigationBar.setSubtitle(profFull.getSchoolName());
    }
  }

  /**
   * The parameter shadows the basic professor field, so the title comes from the full professor.
   */
  private void updateTitle(ProfessorFull prof) {
    navigationBar.showBackForController(this).setTitle(prof.getName()).setSubtitle(prof.getSchoolName());
  }

  @Override
  public void goBack() {
    popCurrentController(null);
  }

  @Override
  public void bind(final ProfessorFull prof, final List<ClassRating> ratings) {
    profFull = prof;
    classRatings = ratings;
    updateTitle(profFull);
    // A new adapter is built on each bind, and the tab layout is linked again after the pager gets
    // it.
    pagerAdapter = new ProfessorDetailsPagerAdapter(this);
    pagerAdapter.setToViewPager(viewPager);
    tabLayout.setupWithViewPager(viewPager);
    departmentTextView.setText(profFull.getDepartment());
  }

  @Override
  public void setProfessorSaved(final boolean saved) {
    saveButton.setSaved(saved);
  }

  @Override
  public void setProfessorBeingCompared(final boolean beingCompared) {
    // While compared, the button shows the remove icon, and otherwise the add icon.
    compareButton.setImageDrawable(beingCompared ? compareRemoveDrawable : compareAddDrawable);
  }

  @Override
  public Observable<Object> getRateProfessorEvents() {
    // Throttled clicks are mapped to None, so subscribers see one signal per accepted click.
    return RxView.throttledClicks(rateButton).map(None.INSTANCE);
  }

  @Override
  public Observable<Object> getSaveEvents() {
    return saveButton.saveClicks();
  }

  @Override
  public Observable<Object> getUnSaveEvents() {
    return saveButton.unSaveClicks();
  }

  @Override
  public Observable<Object> getCompareProfessorEvents() {
    return RxView.throttledClicks(compareButton).map(None.INSTANCE);
  }

  @Override
  public void rateProfessor(final Professor prof) {
    rateProfessor.call(prof);
  }

  @Override
  public Observable<None> saveProfessor(final Professor prof) {
    // Each interactor result is mapped to None, hiding its value from the presenter.
    return toggleSaveProfessor.call(prof).map(None.INSTANCE);
  }

  @Override
  public Observable<None> compareProfessor(final Professor prof) {
    return compareProfessor.call(prof).map(None.INSTANCE);
  }

  @Override
  public Observable<Object> getShareEvents() {
    // Only the share menu item passes, found by its item id.
    return navigationBar.getMenuItemClicks().filter(item -> item.getItemId() == R.id.share).map(None.INSTANCE);
  }

  @Override
  public void shareProfessor(final Professor prof) {
    // Sends a plain-text intent whose text is the share URL template filled with the professor id.
    startActivity(new Intent(Intent.ACTION_SEND)
                      .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_url_template, prof.getId()))
                      .setType("text/plain"));
  }
}
