// Stand-in for the Facebook SDK's LoginResult (sign-in services are not rebuilt); not the real
// SDK: the project reads no member of it.
package com.facebook.login;

public class LoginResult {
  LoginResult() {}
}
