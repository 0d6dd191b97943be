/*
 * Declares the Retrofit interface for the separate full-text search host that looks up professors
 * and schools. Each method's fixed parameters are already percent-encoded in its @GET template,
 * and Retrofit appends the @Query arguments after them; since the template starts with "?", it
 * resolves to BASE_URL's own path.
 */
package com.ralleria.ratemyprofessors.data.api;

import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiParentResponse;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiProfessor;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiSchool;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RmpSearchApi {

    /**
     * Ends with "/" so the "?"-only relative URLs stay on this path rather than replacing its last
     * segment.
     */
    String BASE_URL = "https://search-production.rating-site.example/solr/rmp/select/";

    String COMMON_SEARCH_PARAMS = "solrformat=true";

    /**
     * rows is the page size and start the result offset, e.g. rows 20 and start 40 asks for the
     * third page; each element of filters becomes its own fq parameter.
     */
    @GET("?"
            + COMMON_SEARCH_PARAMS
            + "&defType=edismax"
            + "&qf=teacherfullname_t%5E1000+autosuggest"
            + "&bf=pow%28total_number_of_ratings_i%2C2.1%29"
            + "&siteName=rmp"
            + "&fl=pk_id%20teacherfirstname_t%20teacherlastname_t%20total_number_of_ratings_i%20schoolname_s%20averageratingscore_rf%20averageclarityscore_rf%20averagehelpfulscore_rf%20averageeasyscore_rf%20chili_i%20schoolid_s%20teacherdepartment_s"
            + "&wt=json")
    Observable<Response<SearchApiParentResponse<SearchApiProfessor>>> professors(@Query("q") String query,
                                                                                 @Query("fq") List<String> filters,
                                                                                 @Query("rows") int limit,
                                                                                 @Query("start") int start,
                                                                                 @Query("sort") String sortBy);

    /**
     * Only q varies; row count, sort and filter are fixed in the template, and with no start
     * parameter only the first block of results comes back.
     */
    @GET("?"
            + COMMON_SEARCH_PARAMS
            + "&rows=500"
            + "&defType=edismax"
            + "&qf=schoolname_autosuggest"
            + "&bf=pow%28total_number_of_ratings_i%2C1.9%29"
            + "&sort=score%20desc"
            + "&siteName=rmp"
            + "&rows=500"
            + "&group=off"
            + "&group.field=content_type_s"
            + "&group.limit=500"
            + "&fq=content_type_s%3ASCHOOL"
            + "&wt=json")
    Observable<SearchApiParentResponse<SearchApiSchool>> schools(@Query("q") String query);

}
