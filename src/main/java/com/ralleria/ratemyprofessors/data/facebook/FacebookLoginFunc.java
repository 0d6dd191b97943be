/*
 * Type for a no-argument function that yields an Observable of FBData.
 */
package com.ralleria.ratemyprofessors.data.facebook;

import rx.Observable;
import rx.functions.Func0;

public interface FacebookLoginFunc extends Func0<Observable<FBData>> {
}
