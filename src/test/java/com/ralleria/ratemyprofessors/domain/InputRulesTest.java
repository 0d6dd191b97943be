/*
 * Checks DomainModule's username and password validators against sample inputs that should be
 * accepted and rejected.
 */
package com.ralleria.ratemyprofessors.domain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnorix.infrastructure.PasswordValidator;
import com.calnorix.infrastructure.UsernameValidator;

import org.junit.Test;

/** The sign-in form's input rules: the email pattern and the password rule DomainModule gives. */
public class InputRulesTest {

  @Test public void emailMustBeWholeAddress() {
    UsernameValidator email = new DomainModule().usernameValidator();
    assertTrue(email.validate("student@example.com"));
    assertFalse(email.validate("student@example"));
    assertFalse(email.validate("student example.com"));
    // A leading space fails, so the pattern must match the whole string.
    assertFalse(email.validate(" student@example.com"));
  }

  @Test public void passwordNeedsEightCharactersAndAnUppercaseLetter() {
    PasswordValidator password = new DomainModule().passwordValidator();
    assertTrue(password.validate("Password1"));
    assertFalse(password.validate("password1"));
    // Pass1 has an uppercase letter but only five characters.
    assertFalse(password.validate("Pass1"));
    // Pass word1 is long enough and has an uppercase letter, yet a space still makes it fail.
    assertFalse(password.validate("Pass word1"));
  }
}
