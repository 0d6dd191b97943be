/*
 * Records analytics screen views for a comparison card. The page name is built by formatting
 * super.getPageName() with the professor's name and then the current page label. Every page change
 * calls track, and setProf resets the page to the first label. One listener follows the outer
 * pager's tabs; the other reports comment swipes on the inner pager.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.support.v4.view.ViewPager;

import com.ralleria.ratemyprofessors.analytics.Analytics;
import com.ralleria.ratemyprofessors.domain.models.Professor;

import java.util.Locale;

public class CompareCardTracker extends Analytics {
  public static CompareCardTracker create() {
    return new CompareCardTracker();
  }

  private static final String FIRST_PAGE = "Ratings & Tags";

  private String currentPage = FIRST_PAGE;
  private Professor prof;

  private CompareCardTracker() {
    super("Comparison", "Comparisons_%s_%s");
  }

  @Override
  protected String getPageName() {
    // Without a professor the name slot is empty; with one named <name> on the comments tab, the
    // pattern "Comparisons_%s_%s" would give "Comparisons_<name>_Comments".
    String profName = this.prof != null ? this.prof.getName() : "";
    return String.format(Locale.ENGLISH, super.getPageName(), profName, currentPage);
  }
  /**
   * Tracks on every call, even when the label is unchanged.
   */
  void setCurrentPage(String currentPage) {
    this.currentPage = currentPage;
    track();
  }

  public void setProf(Professor prof) {
    this.prof = prof;
    setCurrentPage(FIRST_PAGE);
  }

  public ViewPager.OnPageChangeListener getPageChangeListener() {
    return new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Position 0 maps to the ratings label and every other position to "Comments".
        setCurrentPage(position == 0 ? FIRST_PAGE : "Comments");
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    };
  }

  public ViewPager.OnPageChangeListener getCommentsPageChangeListener() {
    return new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        trackCommentSwipe();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    };
  }

  /**
   * The clicked item is ignored; the parameter only lets this method be used as a doOnNext action.
   */
  public void trackThumbsUp(Object item) {
      trackThumbsUp();
  }
  public void trackThumbsDown(Object item) {
    trackThumbsDown();
  }

}
