/*
 * Events that AbstractPresenter emits: INIT from its constructor and the others from its
 * callbacks.
 */
package com.calnorix.infrastructure.mvp;

public enum PresenterEvent {

    INIT, ATTACH, DETACH, DESTROY
}
