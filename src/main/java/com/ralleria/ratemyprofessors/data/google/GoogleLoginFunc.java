/*
 * Type for a no-argument function that yields an Observable of GoogleLoginData.
 */
package com.ralleria.ratemyprofessors.data.google;

import rx.Observable;
import rx.functions.Func0;

public interface GoogleLoginFunc extends Func0<Observable<GoogleLoginData>> {
}
