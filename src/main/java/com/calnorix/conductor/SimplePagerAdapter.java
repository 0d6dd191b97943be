/*
 * Builds pages from a fixed array of factory functions, one per position, so callers can list
 * controllers without writing an adapter subclass. Page count is the array length, and views are
 * always retained through the parent constructor.
 */
package com.calnorix.conductor;

import android.content.Context;

import com.bluelinelabs.conductor.Controller;

import rx.functions.Func0;

public class SimplePagerAdapter extends ControllerPagerAdapter {

	private final Context context;
	/**
	 * One factory per page, indexed by pager position.
	 */
	private final Func0<Controller>[] controllers;

	@SafeVarargs
	public static SimplePagerAdapter with(Controller container, Func0<Controller>... controllers) {
		return new SimplePagerAdapter(container, true, controllers);
	}

	private SimplePagerAdapter(Controller container, boolean retainViews, Func0<Controller>[] controllers) {
		super(container, retainViews);
		this.context = container.getApplicationContext();
		this.controllers = controllers;
	}

	@Override public Controller getItem(int position) {
		// The factory is called again on each request, so a new controller is built every time.
		// The parent's getPageTitle also calls getItem, so asking for a title builds one too.
		return controllers[position].call();
	}

	@Override public int getCount() {
		return controllers.length;
	}
}
