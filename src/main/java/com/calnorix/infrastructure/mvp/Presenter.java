package com.calnorix.infrastructure.mvp;

/**
 * Presenter in the Model View Presenter pattern.
 *
 * Presenter's should be kept as lean as possible; presenters MUST NOT keep a reference to the
 * Android API constructs including {@link android.content.Context}, {@link android.graphics.drawable.Drawable},
 * even not {@link android.os.Bundle}. Presenters are meant to be repurposable across different Android constructs
 * and prevention of memory leaks.
 */
public interface Presenter<V> extends ViewPresenter<V>{

    /** Called when the Android construct is completely removed from memory */
    void onDestroy();
}
