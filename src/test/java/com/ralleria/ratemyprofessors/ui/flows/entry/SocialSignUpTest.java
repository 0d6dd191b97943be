package com.ralleria.ratemyprofessors.ui.flows.entry;

import static com.ralleria.ratemyprofessors.ui.flows.entry.EntryFlowTest.finishSignIn;
import static com.ralleria.ratemyprofessors.ui.flows.entry.EntryFlowTest.request;
import static com.ralleria.ratemyprofessors.ui.flows.entry.EntryFlowTest.toSignUpForm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.calnorix.google.GoogleLoginManager;
import com.ralleria.ratemyprofessors.AppTestBase;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.domain.interactors.GoogleLoginFuncImpl;
import com.ralleria.ratemyprofessors.ui.flows.tabs.TabsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook and Google sign-up from the sign-up page (a log-in from the log-in page is in
 * EntryFlowTest).
 */
public class SocialSignUpTest extends AppTestBase {

  @Test public void facebookSignUpRegistersWithSchoolAndDepartments() throws Exception {
    signUpWith(R.id.loginWithFacebookButton, R.string.register_with_facebook, "Harrowgate", "History");
  }

  @Test public void googleSignUpRegistersWithSchoolAndDepartments() throws Exception {
    signUpWith(R.id.loginWithGoogleButton, R.string.register_with_google, "Lakemont", "Economics");
  }

  @Test public void googleSignInFailureKeepsStatusMessage() {
    Activity entry = launch();
    GoogleLoginManager manager = new GoogleLoginManager((AppCompatActivity) entry);
    List<Throwable> errors = new ArrayList<>();
    new GoogleLoginFuncImpl(manager).call().subscribe(data -> {}, errors::add);
    idle();
    // 9001 is GoogleLoginManager's sign-in request code; no data means the sign-in was cancelled.
    manager.onActivityResult(9001, Activity.RESULT_CANCELED, null);
    assertEquals("login attempt failed with code: 12501, message: cancelled", errors.get(0).getMessage());
  }

  private void signUpWith(int button, int label, String school, String department) throws Exception {
    Activity entry = launch();
    toSignUpForm(entry, school, department);
    assertEquals(entry.getString(label), text(entry, button));
    click(entry, button);
    finishSignIn(entry);
    waitUntil("the tabs", () -> shadowOf(entry).peekNextStartedActivity() != null);
    assertEquals(TabsActivity.class, next(entry).getClass());
    // What the API replacement now holds for the new account: its school and department.
    String me = request("api/me", token(entry), null);
    assertTrue(me, me.contains(school) && me.contains("\"" + department + "\""));
  }

  /** The token the app keeps for its requests (AppModule's "apiToken" setting). */
  private static String token(Activity entry) {
    return entry.getSharedPreferences("app", Context.MODE_PRIVATE).getString("apiToken", null);
  }
}
