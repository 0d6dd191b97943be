/*
 * Holds the name of a custom permission as a string constant for code that declares or checks it.
 */
package com.ralleria.ratemyprofessors;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.mtvn.RateMyProfessors.permission.C2D_MESSAGE";
  }
}
