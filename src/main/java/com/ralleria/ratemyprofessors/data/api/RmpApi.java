/*
 * Declares the Retrofit HTTP interface for the rating service's main REST API, together with the
 * candidate base URLs and the relative endpoint paths. Each method returns an RxJava Observable,
 * and Retrofit builds its request from the annotation's path, the @Path and @Query arguments, and
 * any @Body object serialized by the configured converter. Paths have no leading slash, so they
 * append to a base URL ending in "/", such as those in Server. Methods returning Response<T> emit
 * non-2xx replies as items, while those returning a bare T deliver them as errors.
 */
package com.ralleria.ratemyprofessors.data.api;

import com.ralleria.ratemyprofessors.data.api.models.request.DeleteComparisonBody;
import com.ralleria.ratemyprofessors.data.api.models.request.LoginBody;
import com.ralleria.ratemyprofessors.data.api.models.request.ModifyDepartmentsBody;
import com.ralleria.ratemyprofessors.data.api.models.request.RateProfessorBody;
import com.ralleria.ratemyprofessors.data.api.models.request.RegisterBody;
import com.ralleria.ratemyprofessors.data.api.models.request.SaveComparisonBody;
import com.ralleria.ratemyprofessors.data.api.models.request.SaveProfessorBody;
import com.ralleria.ratemyprofessors.data.api.models.request.UpdatePasswordBody;
import com.ralleria.ratemyprofessors.data.api.models.request.UpdateUserBody;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiComparison;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiDepartment;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiDepartmentFull;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiMe;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRateInfo;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRatingByClass;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRatingHelpfulness;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiSchool;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTag;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTeacherFull;
import com.ralleria.ratemyprofessors.data.api.models.response.DepartmentsCountWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.PostResponseBody;
import com.ralleria.ratemyprofessors.data.api.models.response.ProfessorRatingWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.TaggedProfessorsWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.TopProfessorsWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RmpApi {

    /**
     * Candidate base URLs; each ends with a slash so the relative EndPoints paths resolve beneath
     * "/api/" instead of replacing its last segment.
     */
    enum Server {
        OLD_DEV_UNCACHED("https://origin.dev-api.example/api/"),
        OLD_Q("https://test.dev-api.example/api/"),

        OLD_PRODUCTION("https://www.rating-site.example/api/"),
        STAGING("https://staging.rating-site.example/api/"),
        PRODUCTION("https://production.rating-site.example/api/");

        private final String url;

        public String getUrl() {
            return url;
        }

        Server(String url) {
            this.url = url;
        }
    }

    class EndPoints {
        private EndPoints() {}

        public static final String LOGIN = "auth/login";
        public static final String REGISTER = "auth/register";

        public static final String TOP_SCHOOLS = "onboarding/topschools";
        /**
         * The page and maxPerPage query is fixed inside the path template, so every call to
         * departments and allDepartments asks for page 1 with at most 5000 entries.
         */
        public static final String SCHOOL_DEPARTMENTS = "schools/{schoolId}/departments?page=1&maxPerPage=5000";
        /**
         * {tagIds} is filled from a single string into one path segment, so several tags have to
         * arrive already combined in that one value.
         */
        public static final String SCHOOL_TAGGED_PROFESSORS = "schools/{schoolId}/tags/{tagIds}/taggedprofessors";
        public static final String SCHOOL_DEPARTMENT_TAGGED_PROFESSORS = "schools/{schoolId}/department/{departmentId}/tags/{tagIds}/taggedprofessors";
        public static final String SCHOOL_DEPARTMENT_TOP_PROFESSORS = "schools/{schoolId}/department/{departmentId}/topprofessors";

        public static final String PROFESSORS = "professors";
        public static final String PROFESSORS_MASTER_TAGS = PROFESSORS + "/mastertaglist";
        public static final String PROFESSORS_EXPLORE_TAGS = PROFESSORS + "/exploretaglist";

        public static final String PROFESSOR_FOR_ID = PROFESSORS + "/{professorId}";
        public static final String PROFESSOR_RATE = PROFESSOR_FOR_ID + "/rate";
        public static final String PROFESSOR_RATING = PROFESSOR_FOR_ID + "/rating/{ratingId}";
        public static final String PROFESSOR_RATINGS = PROFESSOR_FOR_ID + "/ratings";
        public static final String PROFESSOR_RATINGS_BY_CLASS = PROFESSOR_FOR_ID + "/ratingsbyclass";

        public static final String ME = "me";
        public static final String ME_TAGS = ME + "/tags";
        /**
         * Removal is a POST with a body to a separate "/delete" path, not an HTTP DELETE; tags,
         * departments, professors and comparisons each have such a twin of their add path.
         */
        public static final String ME_TAGS_DELETE = ME + "/tags/delete";
        public static final String ME_DEPARTMENTS = ME + "/departments";
        public static final String ME_DEPARTMENTS_DELETE = ME + "/departments/delete";
        public static final String ME_PROFESSORS = ME + "/professors";
        public static final String ME_PROFESSORS_DELETE = ME + "/professors/delete";
        public static final String ME_COMPARISONS = ME + "/comparisons";
        public static final String ME_COMPARISONS_EDIT = ME + "/comparisons/edit";
        public static final String ME_COMPARISONS_DELETE = ME + "/comparisons/delete";
        public static final String ME_CHANGE_PASSWORD = ME + "/update/password";
    }

    /**
     * Same request as allDepartments; the Response wrapper lets the caller read the status code
     * and receive non-2xx replies as items instead of errors.
     */
    @Deprecated
    @GET(EndPoints.SCHOOL_DEPARTMENTS)
    Observable<Response<DepartmentsCountWrapper<ApiDepartment>>> departments(@Path("schoolId") String schoolId);

    @GET(EndPoints.SCHOOL_DEPARTMENTS)
    Observable<DepartmentsCountWrapper<ApiDepartment>> allDepartments(@Path("schoolId") String schoolId);

    @GET(EndPoints.SCHOOL_TAGGED_PROFESSORS)
    Observable<TaggedProfessorsWrapper> taggedProfessors(@Path("schoolId") String schoolId,
                                                         @Path("tagIds") String tagIds,
                                                         @Query("school") String school,
                                                         @Query("sortBy") String sortBy,
                                                         @Query("sortOrder") String sortOrder);

    /**
     * Overload that narrows the search to one department; the department id goes into the path,
     * while school, sortBy and sortOrder stay query parameters.
     */
    @GET(EndPoints.SCHOOL_DEPARTMENT_TAGGED_PROFESSORS)
    Observable<TaggedProfessorsWrapper> taggedProfessors(@Path("schoolId") String schoolId,
                                                         @Path("departmentId") String departmentId,
                                                         @Path("tagIds") String tagIds,
                                                         @Query("school") String school,
                                                         @Query("sortBy") String sortBy,
                                                         @Query("sortOrder") String sortOrder);

    @GET(EndPoints.SCHOOL_DEPARTMENT_TOP_PROFESSORS)
    Observable<TopProfessorsWrapper> topProfessors(@Path("schoolId") String schoolId,
                                                   @Path("departmentId") String departmentId,
                                                   @Query("school") String school,
                                                   @Query("sortBy") String sortBy,
                                                   @Query("sortOrder") String sortOrder);

    @GET(EndPoints.TOP_SCHOOLS)
    Observable<List<ApiSchool>> popularSchools();

    @GET(EndPoints.PROFESSOR_RATINGS_BY_CLASS)
    Observable<List<ApiRatingByClass>> fetchRatingsByClass(@Path("professorId") String professorId);

    @GET(EndPoints.PROFESSORS_MASTER_TAGS)
    Observable<Response<List<ApiTag>>> masterTags();

    @GET(EndPoints.PROFESSORS_EXPLORE_TAGS)
    Observable<List<ApiTag>> exploreTags();

    @GET(EndPoints.PROFESSOR_FOR_ID)
    Observable<ApiTeacherFull> fetchProfessorForId(@Path("professorId") String id);

    /**
     * Returns the raw, unparsed body, so the caller must parse it itself and close it to release
     * the connection.
     */
    @GET(EndPoints.ME_PROFESSORS)
    Observable<ResponseBody> fetchSavedProfessors();

    @GET(EndPoints.PROFESSOR_RATINGS)
    Observable<ProfessorRatingWrapper> fetchProfessorRatings(@Path("professorId") String professorId,
                                                             @Query("page") int page,
                                                             @Nullable @Query("sortBy") String sortBy,
                                                             @Nullable @Query("sortOrder") String direction,
                                                             @Nullable @Query("classCodes") String classCodes);

    /**
     * The map is serialized by the converter as the request body, each key mapping to a list of
     * tag strings.
     */
    @POST(EndPoints.ME_TAGS)
    Observable<Response<PostResponseBody>> addStudentTagsToCurrentUser(@Body Map<String, List<String>> tagsToAdd);

    /**
     * Unlike the add call, the ids here are sent as Integer lists, and the reply is read as a list
     * of strings.
     */
    @POST(EndPoints.ME_TAGS_DELETE)
    Observable<Response<List<String>>> removeStudentTagsFromCurrentUser(@Body Map<String, List<Integer>> tagIds);

    @GET(EndPoints.ME_DEPARTMENTS)
    Observable<DepartmentsCountWrapper<ApiDepartmentFull>> departmentsForCurrentUser();

    /**
     * Same endpoint and body as removeDepartments; only the Response wrapper differs.
     */
    @Deprecated
    @POST(EndPoints.ME_DEPARTMENTS_DELETE)
    Observable<Response<PostResponseBody>> removeDepartmentsFromCurrentUser(@Body ModifyDepartmentsBody body);

    /**
     * Same endpoint and body as addDepartments; only the Response wrapper differs.
     */
    @Deprecated
    @POST(EndPoints.ME_DEPARTMENTS)
    Observable<Response<PostResponseBody>> addDepartmentsToCurrentUser(@Body ModifyDepartmentsBody body);

    @POST(EndPoints.ME_DEPARTMENTS)
    Observable<PostResponseBody> addDepartments(@Body ModifyDepartmentsBody body);

    @POST(EndPoints.ME_DEPARTMENTS_DELETE)
    Observable<PostResponseBody> removeDepartments(@Body ModifyDepartmentsBody body);

    @POST(EndPoints.ME)
    Observable<PostResponseBody> updateUser(@Body UpdateUserBody body);

    /**
     * Same endpoint and body as updateUser; only the Response wrapper differs.
     */
    @Deprecated
    @POST(EndPoints.ME)
    Observable<Response<PostResponseBody>> updateCurrentUser(@Body UpdateUserBody body);

    @GET(EndPoints.ME)
    Observable<ApiMe> currentUser();

    @GET(EndPoints.PROFESSOR_RATE)
    Observable<ApiRateInfo> professorRateInfo(@Path("professorId") String professorId);

    @POST(EndPoints.PROFESSOR_RATE)
    Observable<PostResponseBody> rateProfessor(@Path("professorId") String id, @Body RateProfessorBody rateProfessorBody);

    /**
     * Both ids are path segments and the vote travels as a string-to-string map body; the reply is
     * parsed into ApiRatingHelpfulness.
     */
    @POST(EndPoints.PROFESSOR_RATING)
    Observable<ApiRatingHelpfulness> updateRatingHelpfulness(@Path("professorId") String professorId, @Path("ratingId") String ratingId, @Body Map<String, String> helpfulnessUpBody);

    @POST(EndPoints.ME_PROFESSORS)
    Observable<PostResponseBody> saveProfessor(@Body SaveProfessorBody body);

    /**
     * Deletion reuses SaveProfessorBody, so the same body shape that saves a professor identifies
     * the one to remove.
     */
    @POST(EndPoints.ME_PROFESSORS_DELETE)
    Observable<PostResponseBody> deleteProfessor(@Body SaveProfessorBody body);

    /**
     * Object as the result type means the reply is parsed without a fixed model, so only success
     * or error carries meaning here.
     */
    @POST(EndPoints.ME_CHANGE_PASSWORD)
    Observable<Object> updatePassword(@Body UpdatePasswordBody body);

    @GET(EndPoints.ME_COMPARISONS)
    Observable<List<ApiComparison>> fetchSavedComparisons();

    @POST(EndPoints.ME_COMPARISONS)
    Observable<PostResponseBody> saveComparison(@Body SaveComparisonBody body);

    /**
     * Editing posts the same SaveComparisonBody as saveComparison, just to the "/edit" path.
     */
    @POST(EndPoints.ME_COMPARISONS_EDIT)
    Observable<Object> updateComparison(@Body SaveComparisonBody body);

    @POST(EndPoints.ME_COMPARISONS_DELETE)
    Observable<Object> deleteComparison(@Body DeleteComparisonBody body);

    /**
     * A non-2xx login reaches the subscriber as an error, whereas register below is wrapped in
     * Response so its status and error body can be inspected.
     */
    @POST(EndPoints.LOGIN)
    Observable<UserWithToken> login(@Body LoginBody body);

    @POST(EndPoints.REGISTER)
    Observable<Response<UserWithToken>> register(@Body RegisterBody body);

}
