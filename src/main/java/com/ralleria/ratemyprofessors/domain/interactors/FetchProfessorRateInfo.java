package com.ralleria.ratemyprofessors.domain.interactors;

import com.ralleria.ratemyprofessors.domain.models.RateInfo;

import rx.Observable;
import rx.functions.Func1;

/**
 * {@link String} (professor id) => {@link RateInfo}
 */
public interface FetchProfessorRateInfo extends Func1<String, Observable<RateInfo>> {
}
