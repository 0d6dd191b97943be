package com.ralleria.ratemyprofessors.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.components.AlertView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the app's activities: an RxLifecycle AppCompat activity that shows alerts to the user.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements AlertView {

  /** The view that holds the activity's pages. */
  public abstract View getContentContainer();

  @Override public void invalidCredentials() {
    error(getString(R.string.invalid_credentials));
  }

  @Override public void unknownError() {
    error(getString(R.string.unknown_error));
  }

  @Override public void error(String message) {
    new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
  }
}
