/*
 * Wraps the two injected service interfaces, the main API and the search API, in one facade whose
 * methods build request bodies, call a service and turn raw responses into domain models through
 * the shared mapper functions. Login and all three register calls pass the returned user through
 * saveToken, so a token in the response is written into the injected mutable value. The bulk
 * department add and remove calls, and the school and graduation-year updates, chain a second
 * request that reloads the saved state, so their observables emit refreshed data rather than the
 * update response. Saved professors are parsed by hand from a raw body that can come in two
 * shapes.
 */
package com.ralleria.ratemyprofessors.data.api;

import com.calnorix.infrastructure.rx.RxMappers;
import com.calnorix.infrastructure.rx.RxMutableValue;
import com.calnorix.utilities.Joiner;
import com.calnorix.utilities.Lists;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.ralleria.ratemyprofessors.data.api.models.request.DeleteComparisonBody;
import com.ralleria.ratemyprofessors.data.api.models.request.LoginBody;
import com.ralleria.ratemyprofessors.data.api.models.request.ModifyDepartmentsBody;
import com.ralleria.ratemyprofessors.data.api.models.request.RegisterBody;
import com.ralleria.ratemyprofessors.data.api.models.request.SaveComparisonBody;
import com.ralleria.ratemyprofessors.data.api.models.request.SaveProfessorBody;
import com.ralleria.ratemyprofessors.data.api.models.request.UpdatePasswordBody;
import com.ralleria.ratemyprofessors.data.api.models.request.UpdateUserBody;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiDepartment;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiMe;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiRatingHelpfulness;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTag;
import com.ralleria.ratemyprofessors.data.api.models.response.ApiTeacherFull;
import com.ralleria.ratemyprofessors.data.api.models.response.DepartmentsCountWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.PostResponseBody;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiParentResponse;
import com.ralleria.ratemyprofessors.data.api.models.response.SearchApiProfessor;
import com.ralleria.ratemyprofessors.data.api.models.response.TaggedProfessorsWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.TopProfessorsWrapper;
import com.ralleria.ratemyprofessors.data.api.models.response.UserWithToken;
import com.ralleria.ratemyprofessors.domain.models.ClassRating;
import com.ralleria.ratemyprofessors.domain.models.Comparison;
import com.ralleria.ratemyprofessors.domain.models.Department;
import com.ralleria.ratemyprofessors.domain.models.MappersKt;
import com.ralleria.ratemyprofessors.domain.models.Page;
import com.ralleria.ratemyprofessors.domain.models.Professor;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRating;
import com.ralleria.ratemyprofessors.domain.models.ProfessorRatingBuilder;
import com.ralleria.ratemyprofessors.domain.models.RateInfo;
import com.ralleria.ratemyprofessors.domain.models.School;
import com.ralleria.ratemyprofessors.domain.models.Tag;
import com.ralleria.ratemyprofessors.domain.models.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

@SuppressWarnings("RedundantCast")
@Singleton
public class Api implements Func1<Response<UserWithToken>, Response<UserWithToken>> {
    private final RmpApi rmpApi;
    private final RmpSearchApi searchApi;
    /**
     * Ignores whatever the preceding request emitted and reloads the current user's saved
     * departments. It is used with flatMap so the bulk add and remove calls emit the refreshed
     * list. The lambda body runs only when a stream reaches it, after construction, so calling an
     * instance method from a field initializer is not a problem here.
     */
    private final Func1<Object, Observable<List<Department>>> allDepartments = ignore -> fetchSavedDepartments();
    /**
     * Session token store; saveToken is the only writer in this class, and the value is injected,
     * so it lives outside this object.
     */
    private RxMutableValue<String> tokenRxMutableValue;

    /**
     * These adapters are used only by processInconsistentApiReturnValue, because the
     * saved-professors response arrives as a raw ResponseBody and must be parsed here.
     */
    private final Moshi moshi = new Moshi.Builder().build();
    private final JsonAdapter<ApiTeacherFull> apiTeacherAdapter = moshi.adapter(ApiTeacherFull.class);
    private final JsonAdapter<TaggedProfessorsWrapper> taggedProfsWrapperAdapter = moshi.adapter(TaggedProfessorsWrapper.class);

    @Inject
    public Api(RmpApi rmpApi, RmpSearchApi searchApi, RxMutableValue<String> tokenRxMutableValue) {
        this.rmpApi = rmpApi;
        this.searchApi = searchApi;
        this.tokenRxMutableValue = tokenRxMutableValue;
    }

    // User side Api Calls

    public Observable<UserWithToken> login(String email, String password) {
        // doOnNext stores the token as a side effect and passes the user on unchanged; an error
        // emission skips it.
        return rmpApi.login(LoginBody.with(email, password))
                     .doOnNext(this::saveToken);
    }

    public Observable<Response<UserWithToken>> register(String email, String password, String name) {
        // map(this) runs call on each response, saving the token when the body has one. It then
        // returns the same Response, so the caller can still check the status code.
        return rmpApi.register(RegisterBody.forEmail(email, password, name))
                     .map(this);
    }

    public Observable<Response<UserWithToken>> registerWithFacebook(String firstName, String lastName, String email, String password, String facebookId) {
        return rmpApi.register(RegisterBody.forFacebook(firstName, lastName, email, password, facebookId))
                     .map(this);
    }

    public Observable<Response<UserWithToken>> registerWithGoogle(String firstName, String lastName, String email, String password, String googleId) {
        return rmpApi.register(RegisterBody.forGoogle(firstName, lastName, email, password, googleId))
                     .map(this);
    }

    /**
     * For a non-2xx Retrofit response body() is null, and saveToken then does nothing.
     */
    @Override public Response<UserWithToken> call(Response<UserWithToken> response) {
        saveToken(response.body());
        return response;
    }

    /**
     * Returns without writing for a null user or a null token, so a token stored earlier is kept.
     */
    private void saveToken(@Nullable UserWithToken userWithToken) {
        if (userWithToken == null) return;
        final String token = userWithToken.getToken();
        if (token == null) return;
        tokenRxMutableValue.set(token);
    }

    public Observable<Response<SearchApiParentResponse<SearchApiProfessor>>> searchProfessors(String schoolId, CharSequence query, ProfessorSearchFilters searchFilters) {
        // The query becomes a String, and the filters supply both the field-query list for this
        // school and the sort clause. The numbers 1000 and 0 are the same for every search.
        return searchApi.professors(query.toString(), searchFilters.getFilterQueries(schoolId), 1000, 0, searchFilters.getSortFilterQuery());
    }

    public Observable<List<School>> searchSchools(String query) {
        return searchApi.schools(query).map(MappersKt.getSchoolSearchResultMapper());
    }

    public Observable<List<School>> popularSchools() {
        return rmpApi.popularSchools().map(MappersKt.getSchoolListMapper());
    }

    public Observable<List<ProfessorFull>> fetchTaggedProfessors(String schoolId, ProfessorSearchFilters searchFilters) {
        // This throws at call time instead of returning an error observable, so callers must make
        // sure tags are selected before calling.
        if (searchFilters.getSelectedTags().size() == 0) {
            throw new IllegalArgumentException("tags must be defined");
        }
        // Without selected departments the route overload that takes no department argument is
        // used. Otherwise the filters' departments are sent as comma-separated ids, so ids 3 and 8
        // become "3,8".
        if (searchFilters.getSelectedDepartments().size() == 0) {
            return rmpApi.taggedProfessors(schoolId, searchFilters.getTagIdsCommaSeparated(), searchFilters.getSchool(), searchFilters.getSortBy(), searchFilters.getSortOrder())
                         .map(TaggedProfessorsWrapper::getProfessors)
                         .map(MappersKt.getTeacherFullsToProfessorFulls());
        } else {
            return rmpApi.taggedProfessors(schoolId, searchFilters.getDepartmentIdsCommaSeparated(), searchFilters.getTagIdsCommaSeparated(), searchFilters.getSchool(), searchFilters.getSortBy(), searchFilters.getSortOrder())
                         .map(TaggedProfessorsWrapper::getProfessors)
                         .map(MappersKt.getTeacherFullsToProfessorFulls());
        }
    }

    public Observable<List<ProfessorFull>> fetchProfessors(String schoolId, String departmentIds, ProfessorSearchFilters searchFilters) {
        // There is the `top_professors` route and then the `tagged_professors` route
        //  if you use the `tagged_professors` route, you have to define `tags`
        if (searchFilters.getSelectedTags().size() == 0) {
            // With no tags the top-professors route is used and its list field is unwrapped.
            return rmpApi.topProfessors(schoolId, departmentIds, searchFilters.getSchool(), searchFilters.getSortBy(), searchFilters.getSortOrder())
                         .map(TopProfessorsWrapper::getTopProfessors)
                         .map(MappersKt.getTeacherFullsToProfessorFulls());
        } else {
            // With tags, the tagged route gets the tag ids joined by commas, while departmentIds
            // is passed through as given rather than taken from the filters.
            return rmpApi.taggedProfessors(schoolId, departmentIds, searchFilters.getTagIdsCommaSeparated(), searchFilters.getSchool(), searchFilters.getSortBy(), searchFilters.getSortOrder())
                         .map(TaggedProfessorsWrapper::getProfessors)
                         .map(MappersKt.getTeacherFullsToProfessorFulls());

        }
    }

    public Observable<ProfessorFull> fetchProfessorForId(String professorId) {
        return this.rmpApi.fetchProfessorForId(professorId).map(MappersKt.getTeacherFullToProfessorFull());
    }

    public Observable<ProfessorFull> fetchProfessorWithRatingsForId(String professorId) {
        // Requests page 1 with no cursor, descending order and no tag filter, and maps the whole
        // ratings response into one ProfessorFull.
        return this.rmpApi.fetchProfessorRatings(professorId, 1, null, "desc", null).map(MappersKt::toProfessorFull);
    }

    public Observable<Page<ProfessorRating>> fetchProfessorRatings(Professor professor, int page, String cursor, List<String> tags) {
        // An empty tag list sends null, so no tag filter is applied; tags ["12", "40"] are sent as
        // "12,40".
        String tagIds = tags.isEmpty() ? null : Joiner.on(",").join(tags);
        return rmpApi.fetchProfessorRatings(professor.getId(), page, cursor, "desc", tagIds)
                     .map(MappersKt.getProfessorRatingsMapper());
    }

    /**
     * Builds the one-entry body {"type": type}; the two callers below send "helpful" or
     * "unhelpful" to the same endpoint.
     */
    private Map<String, String> createRatingHelpfulnessBody(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        return map;
    }

    public Observable<ApiRatingHelpfulness> incrementRatingHelpfulness(ProfessorRating rating) {
        return rmpApi.updateRatingHelpfulness(rating.getProfessorId(), rating.getId(), createRatingHelpfulnessBody("helpful"));
    }

    public Observable<ApiRatingHelpfulness> decrementRatingHelpfulness(ProfessorRating rating) {
        return rmpApi.updateRatingHelpfulness(rating.getProfessorId(), rating.getId(), createRatingHelpfulnessBody("unhelpful"));
    }

    public Observable<RateInfo> professorRateInfo(String professorId) {
        return rmpApi.professorRateInfo(professorId)
                     .map(MappersKt.getRateInfoMapper());
    }

    public Observable<Void> rateProfessor(ProfessorRatingBuilder rating) {
        // Invalid input becomes an error emission rather than a thrown exception, so it reaches
        // the subscriber's error handler.
        if (!rating.isValid()) {
            return Observable.error(new IllegalStateException("ProfessorRating is invalid"));
        }
        Professor professor = rating.getProfessor();
        // A builder without a professor sends an empty id; the response content is then dropped by
        // toVoid, so subscribers only see success or failure.
        String professorId = professor == null ? "" : professor.getId();
        return rmpApi.rateProfessor(professorId, rating.toRateProfessorBody())
                     .map(RxMappers.toVoid());
    }

    public Observable<List<ClassRating>> fetchClassRatings(Professor professor) {
        return rmpApi.fetchRatingsByClass(professor.getId()).map(MappersKt.getClassRatingsMapper());
    }

    // Department side Api Calls

    public Observable<List<Department>> allDepartments(School school) {
        return rmpApi.allDepartments(school.getId()).map(MappersKt.getDepartmentsMapper());
    }

    @Deprecated
    public Observable<Response<DepartmentsCountWrapper<ApiDepartment>>> departments(String schoolId) {
        return rmpApi.departments(schoolId);
    }

    public Observable<List<Department>> fetchSavedDepartments() {
        return rmpApi.departmentsForCurrentUser().map(MappersKt.getFullDepartmentsMapper());
    }

    public Observable<Void> addDepartment(Department department) {
        // toVoid drops the response, so the caller only learns of completion or error; the list
        // versions below reload the saved departments instead.
        return rmpApi.addDepartments(ModifyDepartmentsBody.with(department)).map(RxMappers.toVoid());
    }

    public Observable<Void> removeDepartment(Department department) {
        return rmpApi.removeDepartments(ModifyDepartmentsBody.with(department)).map(RxMappers.toVoid());
    }

    public Observable<List<Department>> addDepartments(List<Department> departmentsToAdd) {
        // Departments are reduced to their ids for the request body.
        ModifyDepartmentsBody body = new ModifyDepartmentsBody(MappersKt.getDepartmentToDepartmentIdMapper().call(departmentsToAdd));
        // flatMap replaces the add response with a fresh fetch of saved departments, so the
        // emitted list shows the state after the change.
        return rmpApi.addDepartments(body).flatMap(allDepartments);
    }

    public Observable<List<Department>> removeDepartments(List<Department> departmentsToRemove) {
        ModifyDepartmentsBody body = new ModifyDepartmentsBody(MappersKt.getDepartmentToDepartmentIdMapper().call(departmentsToRemove));
        return rmpApi.removeDepartments(body).flatMap(allDepartments);
    }

    @Deprecated
    public Observable<Response<PostResponseBody>> addDepartmentsToCurrentUser(List<Integer> departmentsToAdd) {
        return rmpApi.addDepartmentsToCurrentUser(new ModifyDepartmentsBody(departmentsToAdd));
    }

    @Deprecated
    public Observable<Response<PostResponseBody>> removeDepartmentsFromCurrentUser(List<Integer> departmentsToRemove) {
        return rmpApi.removeDepartmentsFromCurrentUser(new ModifyDepartmentsBody(departmentsToRemove));
    }

    // User Tags side Api Calls

    public Observable<Response<PostResponseBody>> addStudentTagsToCurrentUser(List<String> tagsToAdd) {
        // Apostrophes are stripped from the tags before they are sent
        for (int i = 0, tagsToAddSize = tagsToAdd.size(); i < tagsToAddSize; i++) {
            String tag = tagsToAdd.get(i);
            if (tag.contains("'")) {
                // The caller's list is rewritten in place, so it must be mutable, and the caller
                // sees the stripped value afterwards; for example "don't" becomes "dont" both in
                // the request and in the list.
                tagsToAdd.set(i, tag.replaceAll("'", ""));
            }
        }
        // Sent as {"tags": [...]}, while removal below sends ids under "tagIds".
        Map<String, List<String>> body = createMap("tags", tagsToAdd);
        return rmpApi.addStudentTagsToCurrentUser(body);
    }

    public Observable<Response<List<String>>> removeStudentTagsFromCurrentUser(List<Integer> tagsToRemove) {
        // Removal takes tag ids, not tag text, so no stripping is done here.
        Map<String, List<Integer>> body = createMap("tagIds", tagsToRemove);
        return rmpApi.removeStudentTagsFromCurrentUser(body);
    }

    // User side Api Calls

    @Deprecated
    public Observable<ApiMe> currentUser() {
        return rmpApi.currentUser();
    }

    public Observable<Object> updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        return rmpApi.updatePassword(new UpdatePasswordBody(oldPassword, newPassword, confirmPassword));
    }

    public Observable<User> fetchUser() {
        // Maps the raw current-user response to the domain User; the update methods below end with
        // this call.
        return rmpApi.currentUser()
                     .map(MappersKt.getApiMeToUserMapper());
    }

    public Observable<Response<PostResponseBody>> updateStandingOfCurrentUser(String standing) {
        return rmpApi.updateCurrentUser(UpdateUserBody.forStanding(standing));
    }

    public Observable<User> updateSchool(School school) {
        // The user is fetched again after the update
        return rmpApi.updateUser(UpdateUserBody.forSchool(school.getId()))
                     .flatMap(apiMe -> fetchUser());
    }
    public Observable<User> updateGraduationYear(Integer year) {
        // The update response is discarded; if the update fails, the stream errors before the
        // refetch starts.
        return rmpApi.updateUser(UpdateUserBody.forGradYear(year))
                     .flatMap(apiMe -> fetchUser());
    }

    // Tag side api calls

    public Observable<List<Tag>> fetchExploreTags() {
        return rmpApi.exploreTags()
                     .map(MappersKt.getTagMapper());
    }

    public Observable<Response<List<ApiTag>>> masterTags() {
        return rmpApi.masterTags();
    }

    // Comparisons api calls

    public Observable<Void> saveComparison(Comparison comparison) {
        return rmpApi.saveComparison(SaveComparisonBody.with(comparison))
                     .map(RxMappers.toVoid());
    }

    public Observable<List<Comparison>> fetchSavedComparisons() {
        return rmpApi.fetchSavedComparisons()
                     .map(MappersKt.getComparisons());
    }

    public Observable<Void> deleteComparison(Comparison comparison) {
        // Only the comparison's id is sent for deletion.
        return rmpApi.deleteComparison(new DeleteComparisonBody(comparison.getId()))
                     .map(RxMappers.toVoid());
    }

    public Observable<Void> updateComparison(Comparison comparison) {
        // Uses the same body builder as saveComparison but sends it to the update endpoint.
        return rmpApi.updateComparison(SaveComparisonBody.with(comparison))
                     .map(RxMappers.toVoid());
    }

    // Saved Professor side api calls

    // The response is either a single teacher or an object with a list of `professors`
    public Observable<List<ProfessorFull>> fetchSavedProfessors() {
        // The body is parsed by processInconsistentApiReturnValue first, so the shared teacher
        // mapper always gets a list.
        return rmpApi.fetchSavedProfessors()
                     .map(this::processInconsistentApiReturnValue)
                     .map(MappersKt.getTeacherFullsToProfessorFulls());
    }

    /**
     * Chooses the shape by a substring test on the whole body text. Text without "professors" is
     * parsed as one teacher and wrapped in a one-element list; any other text is parsed as the
     * wrapper, and its professors list is returned.
     */
    List<ApiTeacherFull> processInconsistentApiReturnValue(ResponseBody responseBody) {
        // Let's check the string content
        try {
            // OkHttp reads the body fully here and a body can be read only once, so the text is
            // kept in this string for both branches.
            String string = responseBody.string();
            if (!string.contains("professors")) {
                return Lists.of(apiTeacherAdapter.fromJson(string));
            } else {
                return taggedProfsWrapperAdapter.fromJson(string).getProfessors();
            }
        } catch (Exception e) {
            // Exceptions.propagate rethrows checked exceptions such as IOException unchecked, so
            // they can leave the map function and the observable ends with onError.
            throw Exceptions.propagate(e);
        }
    }

    public Observable<Void> saveProfessor(Professor professor) {
        return rmpApi.saveProfessor(SaveProfessorBody.with(professor))
                     .map(RxMappers.toVoid());
    }

    public Observable<Void> deleteProfessor(Professor professor) {
        // Deletion uses the same body type as saveProfessor, built from the same professor.
        return rmpApi.deleteProfessor(SaveProfessorBody.with(professor))
                     .map(RxMappers.toVoid());
    }

    /**
     * Builds a mutable one-entry map; the list is stored by reference, not copied.
     */
    private static <T> Map<String, List<T>> createMap(String key, List<T> value) {
        HashMap<String, List<T>> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
