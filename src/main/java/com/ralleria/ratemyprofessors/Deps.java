/*
 * Locates Dagger components for Android code. The from method returns the user component held by
 * the application object. The with method climbs a Conductor controller's parent chain to the
 * nearest ancestor whose component matches the requested type, and falls back to the hosting
 * activity's component when none matches.
 */
package com.ralleria.ratemyprofessors;

import android.content.Context;

import com.bluelinelabs.conductor.Controller;
import com.calnorix.infrastructure.di.HasComponent;

import javax.annotation.Nullable;

public class Deps {

  private Deps() {

  }

  public static UserComp from(Context c) {
    return ((App) c.getApplicationContext()).getUserComp();
  }

  @Nullable
  private static <C> Controller findCompContainer(Controller c, Class<C> compType) {
    Controller parent = c.getParentController();
    if (parent == null) {
      return null;
    } else if (parent instanceof HasComponent) {
      HasComponent hasComp = ((HasComponent) parent);
      boolean hasCorrectComponent = compType.isInstance(hasComp.getComponent());
      if (hasCorrectComponent) {
        return parent;
      }
    }
    return findCompContainer(parent, compType);
  }

  public static <C> C with(Controller c, Class<C> comp) {
    Controller compContainer = findCompContainer(c, comp);
    // If the activity does not implement HasComponent, or its component is of another type, a
    // ClassCastException is thrown.
    return comp.cast(compContainer == null
        ? ((HasComponent) c.getActivity()).getComponent()
        : ((HasComponent) compContainer).getComponent());
  }
}
