/*
 * Adapts a Conductor pager adapter to a ViewPager so that controllers implementing Page give their
 * own tab titles and are told when they are selected. setToViewPager sets this adapter on the
 * pager and registers it as the pager's page-change listener. The first scroll callback is turned
 * once into a selection call, so the page shown first is notified as well as those the user moves
 * to later.
 */
package com.calnorix.conductor;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.ralleria.ratemyprofessors.ui.components.Page;

import timber.log.Timber;

public abstract class ControllerPagerAdapter extends com.bluelinelabs.conductor.support.ControllerPagerAdapter
		implements ViewPager.OnPageChangeListener {

	private final Context context;
	/**
	 * Set after the first scroll callback and never reset, so each adapter instance fakes only one
	 * selection.
	 */
	private boolean firstPageDispatched = false;

	public ControllerPagerAdapter(Controller controller, boolean retainViews) {
		super(controller, retainViews);
		context = controller.getApplicationContext();
	}

	@Override public CharSequence getPageTitle(int position) {
		// Controllers that are not a Page fall back to the superclass title.
		final Controller item = getItem(position);
		if (item instanceof Page) {
			return Page.class.cast(item).getTitle(context);
		} else {
			return super.getPageTitle(position);
		}
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Only the first scroll event is used; every later one is ignored here, and onPageSelected
		// then runs only when the pager reports a real selection.
		if (!firstPageDispatched) {
			onPageSelected(position);
			firstPageDispatched = true;
		}
	}

	@Override public void onPageSelected(int position) {
		// A null controller at this position is skipped, so nothing is notified.
		final Controller controller = getController(position);
		if (controller != null) {
			if (controller instanceof Page) {
				Page.class.cast(controller).onSelected();
			}
		}
	}

	@Override public void onPageScrollStateChanged(int state) {
		Timber.d("onPageScrollStateChanged() called with: state = [" + state + "]");
	}

	/**
	 * Both calls are needed: without the listener registration, Page controllers never receive
	 * onSelected.
	 */
	public void setToViewPager(ViewPager pager) {
		pager.setAdapter(this);
		pager.addOnPageChangeListener(this);
	}
}
