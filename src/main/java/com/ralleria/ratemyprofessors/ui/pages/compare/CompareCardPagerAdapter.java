/*
 * Supplies the two pages of a comparison card: position 0 holds ratings and tags, and every other
 * position holds comments in a nested pager with a page indicator. Data and views can arrive in
 * either order. Each bindTo stores its argument and applies it only to views that already exist,
 * and instantiateItem applies any stored data once a page's views are created. Only one set of
 * view references is kept per page, and each creation overwrites it.
 */
package com.ralleria.ratemyprofessors.ui.pages.compare;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnorix.widgets.utility.Contexts;
import com.calnorix.widgets.utility.Views;
import com.calnorix.widgets.viewpager.PageIndicator;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.ui.components.RatingsHolder;
import com.ralleria.ratemyprofessors.ui.components.tags.TagsView;

import java.util.List;

import rx.Observable;
import rx.functions.Action2;

public class CompareCardPagerAdapter extends PagerAdapter {

    /**
     * setCompoundDrawables draws a drawable only within its own bounds, so the bounds are first
     * set to the drawable's intrinsic size. Selected tags then show the links icon at the end, 4
     * dp from the text, and deselected tags lose it.
     */
    public static final Action2<TextView, Boolean> updateSelectedTagState = (textView, selected) -> {
        if (selected) {
            Context context = textView.getContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_links);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawablePadding(Contexts.dip(context, 4));
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    };

    private final Context context;
    private final Observable<List<Tag>> tagPoolObservable;
    /**
     * Attached to the nested comments pager so that swiping between comments reaches the tracker.
     */
    private final ViewPager.OnPageChangeListener commentsPageChangeListener;

    /**
     * These stay null until instantiateItem creates their page, which is why each bindTo checks
     * them.
     */
    private RatingsHolder ratingsHolder;
    private TagsView tagsView;
    private ViewPager viewPager;
    private PageIndicator pageIndicator;

    private ProfessorFull profFull;
    private CommentsPagerAdapter commentsPagerAdapter;

    public CompareCardPagerAdapter(Context context,
                                   Observable<List<Tag>> tagPoolObservable,
                                   ViewPager.OnPageChangeListener commentsPageChangeListener) {
        this.context = context;
        this.tagPoolObservable = tagPoolObservable;
        this.commentsPageChangeListener = commentsPageChangeListener;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        boolean isRatings = isRatings(position);

        //figure out which item layout to use
        int itemLayout = isRatings ? R.layout.item_ratings : R.layout.page_comments;

        //inflate an item view
        View view = Views.inflate(container, itemLayout);

        ButterKnife.bind(this, view);
        if (isRatings) {
            ratingsHolder = RatingsHolder.from(view);
            tagsView = ButterKnife.findById(view, R.id.tagsView);
            tagsView.setMaxHeight(Contexts.dip(context, 152)); //TODO magic number
            tagsView.setUpdateSelectedState(updateSelectedTagState);

            // Applies ratings that were bound before this page existed.
            if (profFull != null) bindTo(profFull);
        } else {
            viewPager = ButterKnife.findById(view, R.id.viewPager);
            pageIndicator = ButterKnife.findById(view, R.id.pageIndicator);

            // Likewise applies a comments adapter that was bound before this page existed.
            if (commentsPagerAdapter != null) {
                bindTo(commentsPagerAdapter);
            }
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The field references to this page's views remain after removal until the page is created
        // again.
        container.removeView((View)object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int titleRes = isRatings(position)
                       ? R.string.ratings_and_tags
                       : R.string.comments;
        return context.getString(titleRes);
    }

    /**
     * The professor's own tags are wrapped in a single-emission Observable and bound together with
     * the shared tag pool.
     */
    public void bindTo(ProfessorFull profFull) {
        this.profFull = profFull;

        if (ratingsHolder != null) {
            ratingsHolder.bindTo(profFull);
        }
        if (tagsView != null) {
            List<Tag> tags = profFull.getTags();
            tagsView.bindTo(Observable.just(tags), tagPoolObservable, true);
        }
    }

    /**
     * Precondition: when the comments page exists, profFull must already be set, since its ratings
     * decide visibility. CompareCard.updateRatings keeps this by binding the professor first.
     */
    public void bindTo(CommentsPagerAdapter commentsPagerAdapter) {
        this.commentsPagerAdapter = commentsPagerAdapter;
        if (viewPager != null) {
            viewPager.setAdapter(commentsPagerAdapter);
            pageIndicator.setViewPager(viewPager);
            // avoid registering the same listener again on every rebind
            viewPager.removeOnPageChangeListener(commentsPageChangeListener);
            viewPager.addOnPageChangeListener(commentsPageChangeListener);
            List<ProfessorRating> ratings = profFull.getRatings();
            // The nested pager is hidden when the professor has no ratings, for example a null or
            // empty list.
            boolean gone = ratings == null || ratings.size() == 0;
            Views.gone(viewPager, gone);
        }
    }

    private boolean isRatings(int position) {
        return position == 0;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two layouts chosen in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key, so identity comparison is
        // enough.
        return view == o;
    }

}
