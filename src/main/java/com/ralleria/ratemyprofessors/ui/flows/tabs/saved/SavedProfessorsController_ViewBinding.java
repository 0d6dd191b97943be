/*
 * Attaches the layout's professors list to the profsView field of a
 * SearchProfessorsController-style target, here SavedProfessorsController, and detaches it in
 * unbind(), which works once per binding because it nulls its own target.
 */
package com.ralleria.ratemyprofessors.ui.flows.tabs.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.professors.ProfessorsView;

public class SavedProfessorsController_ViewBinding implements Unbinder {
    private SavedProfessorsController target;

    @UiThread
    public SavedProfessorsController_ViewBinding(SavedProfessorsController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming profsView, if the layout has no
        // R.id.professorsView or that view is not a ProfessorsView.
        target.profsView = Utils.findRequiredViewAsType(source, R.id.professorsView, "field 'profsView'", ProfessorsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavedProfessorsController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profsView = null;
    }
}
