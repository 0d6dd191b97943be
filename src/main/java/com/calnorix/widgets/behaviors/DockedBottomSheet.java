/*
 * Contract for a bottom sheet docked under an app bar. Callers set or query its State, expand,
 * collapse or check visibility, control hiding, and register one Listener for state changes and
 * slide offsets.
 */
package com.calnorix.widgets.behaviors;

import android.support.annotation.NonNull;

public interface DockedBottomSheet {
    enum State {
        DRAGGING,
        EXPANDED,
        SETTLING,
        COLLAPSED,
        HIDDEN
    }

    void setState(State state);
    void setListener(Listener listener);
    void removeListener(Listener listener);

    void expand();
    boolean isExpanded();
    void collapse();
    boolean isVisible();

    void setHideable(boolean hideable);

    interface Listener {
        void onStateChange(@NonNull State newState);
        void onSlide(float offset);
    }
}
