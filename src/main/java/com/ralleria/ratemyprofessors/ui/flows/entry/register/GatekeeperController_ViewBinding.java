/*
 * Binds the login screen's views into the controller's fields and wires its listeners, then undoes
 * both in unbind. The constructor lets the base binding run first, then looks up each required
 * view by id and casts it. It attaches text watchers to both fields and an editor-action listener
 * to the password field, each forwarding to the controller's annotated methods. It keeps its own
 * references to the two edit texts and their watchers so that unbind can detach the listeners
 * after the controller's fields are nulled.
 */
package com.ralleria.ratemyprofessors.ui.flows.entry.register;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.flows.entry.BaseEntryController_ViewBinding;

public class GatekeeperController_ViewBinding extends BaseEntryController_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it and uses that to refuse a second call.
   */
  private GatekeeperController target;

  /**
   * Kept apart from target.emailEditText so the watcher can still be removed after that field is
   * cleared.
   */
  private View emailEditTextView;
  private TextWatcher emailEditTextWatcher;
  private View passwordEditTextView;
  private TextWatcher passwordEditTextWatcher;

  @UiThread
  public GatekeeperController_ViewBinding(final GatekeeperController target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the view is missing, the lookup fails with this description string, which names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.emailEditText, "field 'emailEditText' and method 'onEmailFocusChange'");
    target.emailEditText = Utils.castView(view, R.id.emailEditText, "field 'emailEditText'", TextInputEditText.class);
    emailEditTextView = view;
    // Only onTextChanged does any work. Every edit, including a paste or a programmatic setText,
    // calls onEmailFocusChange, which pushes the whole current text to the presenter.
    emailEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailFocusChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(emailEditTextWatcher);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText', method 'onPasswordEditorAction', and method 'onPasswordFocusChange'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onPasswordEditorAction(p1, p2);
      }
    });
    passwordEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordFocusChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordEditTextWatcher);
    // These views only fill fields; no listeners are attached to them.
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.passwordLayout, "field 'passwordLayout'", TextInputLayout.class);
    target.signUpButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'signUpButton'", Button.class);
    target.forgotPasswordButton = Utils.findRequiredViewAsType(source, R.id.forgotPasswordButton, "field 'forgotPasswordButton'", TextView.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.loginWithFacebookButton, "field 'facebookButton'", Button.class);
    target.googleButton = Utils.findRequiredViewAsType(source, R.id.loginWithGoogleButton, "field 'googleButton'", Button.class);
  }

  @Override
  public void unbind() {
    GatekeeperController target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first. The listener removal below uses the saved view references, not
    // these fields.
    target.emailEditText = null;
    target.emailLayout = null;
    target.passwordEditText = null;
    target.passwordLayout = null;
    target.signUpButton = null;
    target.forgotPasswordButton = null;
    target.facebookButton = null;
    target.googleButton = null;

    ((TextView) emailEditTextView).removeTextChangedListener(emailEditTextWatcher);
    emailEditTextWatcher = null;
    emailEditTextView = null;
    ((TextView) passwordEditTextView).setOnEditorActionListener(null);
    ((TextView) passwordEditTextView).removeTextChangedListener(passwordEditTextWatcher);
    passwordEditTextWatcher = null;
    passwordEditTextView = null;

    // The base binding is cleared last, after this class's own listeners are detached.
    super.unbind();
  }
}
