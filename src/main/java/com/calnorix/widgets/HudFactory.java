/*
 * Function that builds a Hud for a given ViewGroup container.
 */
package com.calnorix.widgets;

import android.view.ViewGroup;

import com.calnorix.infrastructure.Hud;

import rx.functions.Func1;

public interface HudFactory extends Func1<ViewGroup, Hud> {}
