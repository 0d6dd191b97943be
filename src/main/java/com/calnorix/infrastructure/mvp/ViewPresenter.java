package com.calnorix.infrastructure.mvp;

/**
 * Foundational presenter in the Model View Presenter pattern. A {@link ViewPresenter} is expected to
 * have its {@link ViewPresenter#onAttach()} and {@link ViewPresenter#onDetach()} forwarded from the Android construct.
 */
public interface ViewPresenter<V>  {

    /** Gets the view the presenter has been bound to. */
    V getView();

    /** Attaches the presenter and view together. */
    void onAttach();

    /** Detaches the presenter from the view */
    void onDetach();
}
