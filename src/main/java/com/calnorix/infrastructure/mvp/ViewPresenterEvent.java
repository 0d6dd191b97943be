/*
 * Events that AbstractViewPresenter emits from onAttach and onDetach, respectively.
 */
package com.calnorix.infrastructure.mvp;

public enum ViewPresenterEvent {

    ATTACH, DETACH
}
