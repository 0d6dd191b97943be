/*
 * Drives the compare screen by combining the current comparison with the saved-professor list into
 * card rows, exposing them to the view as a data source, and routing view events to domain
 * actions. The constructor builds that combined stream and hands the data source to the view
 * before anything is subscribed. Each comparison emission also rewrites the shared tag pool with
 * the professors' common tags. onAttach then binds every stream to the lifecycle and sends all
 * errors to one logging observer.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import com.calnorix.infrastructure.HasId;
import com.calnorix.infrastructure.HasPayload;
import com.calnorix.infrastructure.RxObservableDataSource;
import com.calnorix.infrastructure.datasources.IndexToItemTransformer;
import com.calnorix.infrastructure.mvp.AbstractPresenter;
import com.calnorix.infrastructure.rx.RxMutableList;
import com.calnorix.utilities.Lists;
import com.ralleria.ratemyprofessors.domain.interactors.RemoveProfessorFromCurrentComparison;
import com.ralleria.ratemyprofessors.domain.interactors.SaveComparison;
import com.ralleria.ratemyprofessors.domain.interactors.ToggleSaveProfessor;
import com.ralleria.ratemyprofessors.domain.interactors.UpdateComparisonName;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.Tag;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class ComparePresenter extends AbstractPresenter<CompareView> {

  /**
   * The constructor is private, so this factory is the only way to build a presenter.
   */
  public static ComparePresenter with(CompareView view, Injector injector) {
    return new ComparePresenter(view, injector);
  }

  /**
   * One card row: its identity is the professor id, while equality also covers the saved flag, so
   * the same professor with a flipped flag is the same row with changed content.
   */
  public static class CardData implements HasId, HasPayload<CardData> {
    private final Professor prof;
    private final boolean isProfSaved;

    public CardData(Professor prof, boolean isProfSaved) {
      this.prof = prof;
      this.isProfSaved = isProfSaved;
    }

    public Professor getProf() {
      return prof;
    }

    public boolean isProfSaved() {
      return isProfSaved;
    }

    @Override
    public String toString() {
      return "CardData{" +
          "prof=" + prof +
          ", isProfSaved=" + isProfSaved +
          '}';
    }

    @Override
    public String getId() {
      // Two rows for the same professor share this id whatever their saved flag.
      return prof.getId();
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      CardData cardData = (CardData) o;

      if (isProfSaved != cardData.isProfSaved) return false;
      return prof.equals(cardData.prof);

    }

    @Override
    public int hashCode() {
      // Matches equals by mixing the professor hash with one bit for the saved flag.
      int result = prof.hashCode();
      result = 31 * result + (isProfSaved ? 1 : 0);
      return result;
    }

    @Nullable
    @Override
    public Object calculatePayload(final CardData oldItem) {
      // A saved-flag change wins, so a row whose flag and ratings both changed reports only SAVED.
      if (isProfSaved() != oldItem.isProfSaved()) return Payload.SAVED;
      final Professor oldProf = oldItem.getProf();
      // Only a ProfessorFull carries ratings, and a plain Professor counts as having none (null).
      final List<ProfessorRating> oldRatings = oldProf instanceof ProfessorFull ? ((ProfessorFull) oldProf).getRatings() : null;
      final Professor newProf = getProf();
      final List<ProfessorRating> newRatings = newProf instanceof ProfessorFull ? ((ProfessorFull) newProf).getRatings() : null;
      // RATINGS is reported only when the new list is non-empty and differs. For example, a plain
      // old professor (null) and a new one with 2 ratings gives RATINGS, but 3 old ratings and 0
      // new ones gives null.
      if (newRatings != null && newRatings.size() > 0 && !newRatings.equals(oldRatings)) {
        return Payload.RATINGS;
      }
      return null;
    }
  }

  public enum Payload {
    SAVED,
    RATINGS
  }

  /**
   * SaveComparison, ToggleSaveProfessor and RemoveProfessorFromCurrentComparison are passed
   * straight to flatMap, so each acts as a function from its input to an Observable.
   */
  public interface Injector {
    Observable<Comparison> getCurrentComparisonObservable();

    Observable<List<Professor>> getSavedProfessorsObservable();

    ToggleSaveProfessor getToggleSaveProfessor();

    RemoveProfessorFromCurrentComparison getRemoveProfessorFromCurrentComparison();

    SaveComparison getSaveComparison();

    UpdateComparisonName getUpdateComparisonName();
  }

  /**
   * Rewritten with the professors' common tags on every comparison emission of the card stream.
   */
  private final RxMutableList<Tag> tagPool = RxMutableList.create(200);
  /**
   * distinctUntilChanged drops rewrites that produce an equal list, and replay(1).refCount()
   * shares one upstream subscription while giving each new subscriber the latest list.
   */
  private final Observable<List<Tag>> tagPoolObservable = tagPool.asObservable()
      .distinctUntilChanged()
      .replay(1)
      .refCount();

  private final Observable<Comparison> currentComparisonObservable;
  private final Observable<List<CardData>> cardDataObservable;
  private final RxObservableDataSource<CardData> dataSource;
  private final Injector inj;

  private ComparePresenter(CompareView view, Injector inj) {
    super(view);
    currentComparisonObservable = inj.getCurrentComparisonObservable();
    this.inj = inj;
    // combineLatest emits only once both the comparison and the saved list have emitted, then
    // again on every change of either.
    cardDataObservable = Observable.combineLatest(currentComparisonObservable
                                                      .map(getProfsFromComparison())
                                                      .doOnNext(profs -> tagPool.rewrite(MappersKt.collectCommonTags(profs), true)),
                                                  this.inj.getSavedProfessorsObservable(),
                                                  ComparePresenter::mapProfsToCardData);
    dataSource = RxObservableDataSource.from(cardDataObservable);
    // The view gets the data source at construction, before onAttach starts the event
    // subscriptions.
    view.setDataSource(dataSource);
  }

  @Override
  public void onAttach() {
    super.onAttach();
    final CompareView view = getView();
    final Observer<Object> logErrors = getLogErrors();
    currentComparisonObservable.compose(bindToLifecycle())
        .doOnNext(view::setCurrentComparison)
        .subscribe(logErrors);
    // The view is notified first, then the footer is recomputed from the new data source size.
    dataSource.getDataSetChangedObservable().compose(bindToLifecycle())
        .doOnNext(x -> view.notifyComparisonsDataSetChanged())
        .doOnNext(this::updateFooter)
        .subscribe(logErrors);
    // This lifecycle subscription keeps the shared tag stream connected, so callers of
    // getTagPoolObservable get the replayed latest list.
    tagPoolObservable.compose(bindToLifecycle()).subscribe(logErrors);

    //======== Delete current comparison ========
    view.getTrashClicks().compose(bindToLifecycle())
        .filter(none -> view.isCurrentComparison())
        .doOnNext(none -> view.removeCurrentComparison())
        .subscribe(logErrors);

    //======== Save current comparison ========
    view.getSaveClicks().compose(bindToLifecycle())
        .map(none -> view.getCurrentComparison())
        .filter(comparison -> comparison != null && !comparison.isSaved())
        .flatMap(comparison -> view.isNameBeingEdited()
            ? Observable.just(view.getEditedName()).compose(getEditNameTransformer())
            : Observable.just(comparison))
        .doOnNext(x -> view.showSaving())
        .flatMap(inj.getSaveComparison())
        .doOnError(e -> view.showSave())
        .retry()
        .subscribe(logErrors);

    //======== Name current comparison ========
    view.getSaveNameEvents().compose(bindToLifecycle()).compose(getEditNameTransformer())
        .subscribe(logErrors);

    //======== Prof actions ========
    final IndexToItemTransformer<CardData> transformer = IndexToItemTransformer.with(dataSource);
    final Func1<CardData, Professor> func = CardData::getProf;
    view.getToggleSaveProfessorEvents().compose(bindToLifecycle()).compose(transformer).map(func)
        .flatMap(inj.getToggleSaveProfessor())
        .subscribe(logErrors);
    view.getRemoveProfessorEvents().compose(bindToLifecycle()).compose(transformer).map(func)
        .flatMap(inj.getRemoveProfessorFromCurrentComparison())
        .subscribe(logErrors);
    view.getRateProfessorEvents().compose(bindToLifecycle()).compose(transformer).map(func)
        .doOnNext(view::rateProfessor)
        .subscribe(logErrors);
  }

  /**
   * The footer shows only with exactly one card: 1 shows it, while 0 or 2 hide it.
   */
  private void updateFooter(final Void x) {
    final CompareView view = getView();
    if (dataSource.size() == 1) {
      view.showFooter();
    } else view.hideFooter();
  }

  public Observable<List<Tag>> getTagPoolObservable() {
    return tagPoolObservable;
  }

  /**
   * Blank or whitespace-only names are dropped. The view leaves edit mode before the update, which
   * renames whatever comparison the view holds at that moment.
   */
  public Observable.Transformer<String, Comparison> getEditNameTransformer() {
    final CompareView view = getView();
    return observable -> observable
        .filter(s -> !s.trim().isEmpty())
        .doOnNext(name -> view.endEditingName())
        .flatMap(comparisonName -> inj.getUpdateComparisonName().call(comparisonName, view.getCurrentComparison()));
  }

  private static Func1<Comparison, List<Professor>> getProfsFromComparison() {
    return comparison -> {
      // A null comparison becomes an empty list, so the card stream still emits, with zero rows.
      if (comparison == null) return Lists.empty();
      return comparison.getProfessors();
    };
  }

  /**
   * Keeps the comparison's order and marks each professor saved when Lists.contains finds it in
   * the saved list.
   */
  static List<CardData> mapProfsToCardData(final List<Professor> professors, final List<Professor> savedProfessors) {
    final int size = professors.size();
    final List<CardData> datas = Lists.arrayList(size);
    for (int i = 0; i < size; i++) {
      final Professor prof = professors.get(i);
      datas.add(new CardData(prof, Lists.contains(savedProfessors, prof)));
    }
    return datas;
  }
}
