/*
 * Shows a Conductor controller as an overlay inside a container view that is visible only while an
 * overlay is up. Each show asks the host controller for its child router bound to that container
 * under a fixed tag, makes the container visible, registers itself as change listener and pushes
 * the overlay transaction. When a change completes with no destination controller, that is, after
 * the last overlay is popped, the container is set to gone. The transaction's animations come from
 * a TransactionFactory, with fade and slide presets.
 */
package com.ralleria.ratemyprofessors.ui.components;

import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.calnorix.conductor.TransactionFactory;
import com.calnorix.widgets.utility.Views;

import rx.functions.Action2;

public class DisplayOverlay implements Action2<Controller, Controller>, ControllerChangeHandler.ControllerChangeListener {
    private static final String ROUTER_TAG = "DisplayOverlay";

    private final ViewGroup container;
    private final TransactionFactory transactionFactory;

    public static DisplayOverlay fade(ViewGroup container) {
        // Uses the same handler type for push and pop, so the overlay leaves the way it came in.
        return with(container, controller ->
                RouterTransaction.with(controller)
                        .pushChangeHandler(new FadeChangeHandler())
                        .popChangeHandler(new FadeChangeHandler()));
    }

    public static DisplayOverlay slide(ViewGroup container) {
        return with(container, controller ->
                RouterTransaction.with(controller)
                        .pushChangeHandler(new HorizontalChangeHandler())
                        .popChangeHandler(new HorizontalChangeHandler()));
    }

    public static DisplayOverlay with(ViewGroup container, TransactionFactory transactionFactory) {
        return new DisplayOverlay(container, transactionFactory);
    }

    private DisplayOverlay(ViewGroup container, TransactionFactory transactionFactory) {
        this.container = container;
        this.transactionFactory = transactionFactory;
    }

    /**
     * Action2 entry point: wraps the raw overlay controller in a transaction from the factory
     * before showing it.
     */
    @Override public void call(Controller controller, Controller overlay) {
        show(controller, transactionFactory.call(overlay));
    }

    public void show(Controller controller, RouterTransaction overlay) {
        Views.visible(container);

        Router router = getRouter(controller);
        router.addChangeListener(this);

        // setPopsLastView(true) lets the router pop its only controller, which produces the
        // empty-router change that hides the container.
        router.setPopsLastView(true)
              .pushController(overlay);
    }

    public Router getRouter(Controller controller) {
        return controller.getChildRouter(container, ROUTER_TAG);
    }

    @Override
    public void onChangeStarted(Controller to, Controller from, boolean isPush, ViewGroup container, ControllerChangeHandler changeHandler) {
        // Intentional no-op
    }

    @Override
    public void onChangeCompleted(Controller to, Controller from, boolean isPush, ViewGroup container, ControllerChangeHandler changeHandler) {
        if (to == null) {
            // Hide the container once no overlay is left
            Views.gone(container);
        }
    }
}
