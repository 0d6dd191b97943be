// Local replacement of the app's backend for development and tests (not the real service): serves
// the RmpApi endpoints under <base>api/ and the Solr-style search under <base>solr/rmp/select/ on
// 127.0.0.1, answering from the in-memory Store. Point the app at it with -Dapi.base.url=<base>.
package apiserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.Store.Account;
import apiserver.Store.Comparison;
import apiserver.Store.Dept;
import apiserver.Store.Prof;
import apiserver.Store.Rating;
import apiserver.Store.School;
import apiserver.Store.Tag;

public final class ApiServer {

  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
  private static final int PAGE_SIZE = 20;
  private static final DateTimeFormatter RATED_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

  private final HttpServer server;
  private final Store store = Store.load();

  /** An answer other than 200: the status and a JSON body. */
  private static final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private ApiServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    // No executor: requests are handled one at a time on the server's thread, so the state needs
    // no locking.
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts on 127.0.0.1; port 0 picks a free port. */
  public static ApiServer start(int port) {
    try {
      return new ApiServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws InterruptedException {
    ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("API replacement listening on " + server.baseUrl()
        + " (run the app with -Dapi.base.url=" + server.baseUrl() + ")");
    Thread.currentThread().join();
  }

  // HTTP plumbing.

  private void handle(HttpExchange exchange) throws IOException {
    int code = 200;
    Object reply;
    try {
      String path = exchange.getRequestURI().getPath();
      Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
      if (path.startsWith("/solr/rmp/select")) {
        reply = search(query);
      } else if (path.startsWith("/api/")) {
        String method = exchange.getRequestMethod();
        Map<String, Object> body = "POST".equals(method) ? readBody(exchange.getRequestBody()) : Collections.emptyMap();
        reply = api(method + " " + path.substring(5).replaceAll("/+$", ""), query, body,
            exchange.getRequestHeaders().getFirst("X-Auth-Token"));
      } else {
        throw new Fail(404, "Not found");
      }
    } catch (Fail e) {
      code = e.code;
      reply = errorBody(e.code, e.getMessage());
    } catch (RuntimeException e) {
      code = 500;
      reply = errorBody(500, String.valueOf(e));
    }
    byte[] bytes = JSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static Map<String, Object> errorBody(int code, String message) {
    return obj("errorCode", code, "errorMsg", message);
  }

  private static Map<String, Object> readBody(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    String text = out.toString(StandardCharsets.UTF_8.name()).trim();
    if (text.isEmpty()) return Collections.emptyMap();
    Object json;
    try {
      json = JSON.fromJson(text);
    } catch (IOException | RuntimeException e) {
      throw new Fail(400, "Malformed JSON body");
    }
    if (!(json instanceof Map)) throw new Fail(400, "Expected a JSON object");
    return Store.asMap(json);
  }

  private static Map<String, List<String>> parseQuery(String raw) throws UnsupportedEncodingException {
    Map<String, List<String>> query = new LinkedHashMap<>();
    if (raw == null) return query;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
      query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }
    return query;
  }

  private static String param(Map<String, List<String>> query, String name) {
    List<String> values = query.get(name);
    return values == null || values.isEmpty() || values.get(0).isEmpty() ? null : values.get(0);
  }

  /**
   * Matches a route like "GET schools/7/departments" against a pattern like
   * "GET schools/{}/departments" and returns the {} segments, or null when it doesn't match.
   */
  private static String[] match(String route, String pattern) {
    String[] r = route.split("/", -1);
    String[] p = pattern.split("/", -1);
    if (r.length != p.length) return null;
    List<String> args = new ArrayList<>();
    for (int i = 0; i < p.length; i++) {
      if (p[i].equals("{}")) args.add(r[i]);
      else if (!p[i].equals(r[i])) return null;
    }
    return args.toArray(new String[0]);
  }

  // The RmpApi routes.

  private Object api(String route, Map<String, List<String>> q, Map<String, Object> body, String token) {
    String[] a;
    if (match(route, "POST auth/login") != null) return login(body);
    if (match(route, "POST auth/register") != null) return register(body);
    if (match(route, "GET onboarding/topschools") != null) return topSchools();
    if (match(route, "GET professors/exploretaglist") != null) return allTags();
    if ((a = match(route, "GET schools/{}/departments")) != null) return departments(school(a[0]));
    if ((a = match(route, "GET schools/{}/tags/{}/taggedprofessors")) != null) {
      return tagged(school(a[0]), null, a[1], q);
    }
    if ((a = match(route, "GET schools/{}/department/{}/tags/{}/taggedprofessors")) != null) {
      return tagged(school(a[0]), a[1], a[2], q);
    }
    if ((a = match(route, "GET schools/{}/department/{}/topprofessors")) != null) {
      List<Object> list = teachers(sortProfs(filterProfs(school(a[0]), a[1], null, param(q, "school")),
          param(q, "sortBy"), param(q, "sortOrder")));
      return obj("count", list.size(), "topProfessors", list);
    }
    if ((a = match(route, "GET professors/{}/ratings")) != null) return ratings(prof(a[0]), q);
    if ((a = match(route, "GET professors/{}/ratingsbyclass")) != null) return ratingsByClass(prof(a[0]));
    if ((a = match(route, "GET professors/{}/rate")) != null) return rateInfo(prof(a[0]));
    if ((a = match(route, "POST professors/{}/rate")) != null) return rate(auth(token), prof(a[0]), body);
    if ((a = match(route, "POST professors/{}/rating/{}")) != null) {
      auth(token);
      return vote(prof(a[0]), a[1], str(body, "type"));
    }
    if (route.equals("GET me") || route.startsWith("GET me/") || route.equals("POST me") || route.startsWith("POST me/")) {
      return me(route, auth(token), body);
    }
    throw new Fail(404, "Not found: " + route);
  }

  private Object me(String route, Account account, Map<String, Object> body) {
    switch (route) {
      case "GET me":
        return obj("user", user(account), "departmentsInfo", savedDepartments(account), "tagInfo", new ArrayList<>());
      case "POST me":
        return updateMe(account, body);
      case "GET me/departments":
        return savedDepartments(account);
      case "POST me/departments":
        for (String id : ids(body.get("deptIds"))) account.depts.add(dept(id).id);
        return obj();
      case "POST me/departments/delete":
        account.depts.removeAll(ids(body.get("deptIds")));
        return obj();
      case "GET me/professors":
        List<Object> saved = new ArrayList<>();
        for (String id : account.profs) saved.add(teacherFull(store.profs.get(id)));
        return obj("tagIds", new ArrayList<>(), "count", saved.size(), "professors", saved);
      case "POST me/professors":
        account.profs.add(prof(intId(body.get("profIds"))).id);
        return obj();
      case "POST me/professors/delete":
        account.profs.remove(intId(body.get("profIds")));
        return obj();
      case "POST me/update/password":
        return updatePassword(account, body);
      case "GET me/comparisons":
        List<Object> list = new ArrayList<>();
        for (Comparison c : account.comparisons) list.add(comparison(c));
        return list;
      case "POST me/comparisons":
        Comparison existing = findComparison(account, str(body, "comparisonId"));
        saveComparison(account, existing, body);
        return obj();
      case "POST me/comparisons/edit":
        Comparison edited = findComparison(account, str(body, "comparisonId"));
        if (edited == null) throw new Fail(404, "No such comparison");
        saveComparison(account, edited, body);
        return obj();
      case "POST me/comparisons/delete":
        Comparison deleted = findComparison(account, str(body, "comparisonId"));
        if (deleted == null) throw new Fail(404, "No such comparison");
        account.comparisons.remove(deleted);
        return obj();
      default:
        throw new Fail(404, "Not found: " + route);
    }
  }

  // Accounts.

  private Account auth(String token) {
    Account account = token == null ? null : store.tokens.get(token);
    if (account == null) throw new Fail(401, "Unauthorized");
    return account;
  }

  private Object login(Map<String, Object> body) {
    Account account = store.accountByEmail(String.valueOf(str(body, "username")));
    if (account == null || account.password == null || !account.password.equals(str(body, "password"))) {
      throw new Fail(401, "Invalid username or password");
    }
    return withToken(account);
  }

  private Map<String, Object> withToken(Account account) {
    return obj("token", store.newToken(account), "user", user(account));
  }

  /**
   * Email sign-up, or a Facebook / Google id: a known id logs into the account it made before; a
   * new one makes an account. Problems are answered with HTTP 200, errorCode 400 and errorMsg.
   */
  private Object register(Map<String, Object> body) {
    String email = str(body, "pEmail");
    String schoolId = str(body, "sId");
    String fbId = str(body, "fbAuth");
    String googleId = str(body, "googleAuth");
    if (schoolId != null && !schoolId.isEmpty() && !store.schools.containsKey(schoolId)) {
      return errorBody(400, "Unknown school");
    }
    if (email == null || !email.contains("@")) return errorBody(400, "Please enter a valid email address");
    if (fbId != null || googleId != null) {
      for (Account a : store.accounts) {
        if ((fbId != null && fbId.equals(a.fbId)) || (googleId != null && googleId.equals(a.googleId))) {
          if (a.schoolId.isEmpty() && schoolId != null) a.schoolId = schoolId;
          return withToken(a);
        }
      }
    } else {
      String password = str(body, "pPassword");
      if (password == null || password.isEmpty()) return errorBody(400, "Please enter a password");
      if (!email.equalsIgnoreCase(String.valueOf(str(body, "pEmail2")))) return errorBody(400, "The emails do not match");
      if (!password.equals(str(body, "pPassword2"))) return errorBody(400, "The passwords do not match");
    }
    if (store.accountByEmail(email) != null) return errorBody(400, "An account with this email already exists");
    Account a = new Account();
    a.id = store.newId();
    a.email = email;
    a.password = fbId == null && googleId == null ? str(body, "pPassword") : null;
    a.fbId = fbId;
    a.googleId = googleId;
    a.first = str(body, "pFrName");
    a.last = str(body, "pLsName");
    a.schoolId = schoolId == null ? "" : schoolId;
    store.accounts.add(a);
    return withToken(a);
  }

  private Object updateMe(Account account, Map<String, Object> body) {
    if (body.get("schoolId") != null) account.schoolId = school(intId(body.get("schoolId"))).id;
    if (body.get("gradYear") != null) account.gradYear = intId(body.get("gradYear"));
    if (body.get("standing") != null) account.standing = str(body, "standing");
    return obj();
  }

  /** A wrong current password is answered with 401, which the app shows as invalid credentials. */
  private Object updatePassword(Account account, Map<String, Object> body) {
    if (account.password == null || !account.password.equals(str(body, "currentPassword"))) {
      throw new Fail(401, "The current password is wrong");
    }
    String password = str(body, "password");
    if (password == null || password.isEmpty() || !password.equals(str(body, "passwordConf"))) {
      throw new Fail(400, "The new passwords do not match");
    }
    account.password = password;
    return obj();
  }

  private Comparison findComparison(Account account, String id) {
    for (Comparison c : account.comparisons) if (c.id.equals(id)) return c;
    return null;
  }

  /** Updates the given comparison, or makes a new one when it is null. */
  private void saveComparison(Account account, Comparison c, Map<String, Object> body) {
    if (c == null) {
      c = new Comparison();
      c.id = store.newId();
      c.created = LocalDate.now().toString();
      account.comparisons.add(c);
    }
    if (body.containsKey("profIds")) {
      c.profIds = new ArrayList<>();
      for (String id : String.valueOf(body.get("profIds")).split(",")) {
        if (store.profs.containsKey(id.trim())) c.profIds.add(id.trim());
      }
    }
    String name = str(body, "name");
    if (name != null && !name.trim().isEmpty()) {
      c.name = name;
    } else if (c.name == null) {
      List<String> names = new ArrayList<>();
      for (String id : c.profIds) names.add(store.profs.get(id).last);
      c.name = names.isEmpty() ? "Comparison" : String.join(" vs ", names);
    }
  }

  // Schools, departments, tags and professor lists.

  private Object topSchools() {
    List<School> schools = new ArrayList<>(store.schools.values());
    schools.sort(Comparator.comparingInt(s -> -ratingCount(s.id)));
    List<Object> list = new ArrayList<>();
    for (School s : schools) list.add(obj("id", s.id, "sname", s.name, "scity", s.city, "state", s.state));
    return list;
  }

  private int ratingCount(String schoolId) {
    int n = 0;
    for (Prof p : store.profs.values()) if (p.schoolId.equals(schoolId)) n += p.ratings.size();
    return n;
  }

  private Object allTags() {
    List<Object> list = new ArrayList<>();
    for (Tag t : store.tags.values()) list.add(obj("id", t.id, "tagName", t.name));
    return list;
  }

  private Object departments(School school) {
    List<Object> list = new ArrayList<>();
    for (Dept d : store.depts.values()) if (d.schoolId.equals(school.id)) list.add(obj("id", d.id, "name", d.name));
    return obj("count", list.size(), "departments", list);
  }

  private Object savedDepartments(Account account) {
    List<Object> list = new ArrayList<>();
    for (String id : account.depts) {
      Dept d = store.depts.get(id);
      List<Object> top = new ArrayList<>();
      for (Prof p : sortProfs(filterProfs(null, id, null, "mine"), "rating", "desc")) {
        if (top.size() < 5) top.add(teacher(p));
      }
      list.add(obj("deptId", d.id, "deptName", d.name, "topteachers", top));
    }
    return obj("count", list.size(), "departments", list);
  }

  /** Tagged professors: a professor matches when its ratings carry all of the given tags. */
  private Object tagged(School school, String deptIds, String tagIds, Map<String, List<String>> q) {
    List<Integer> tags = new ArrayList<>();
    for (String id : ids(tagIds)) tags.add(Integer.parseInt(id));
    List<Object> list = teachers(sortProfs(filterProfs(school, deptIds, tags, param(q, "school")),
        param(q, "sortBy"), param(q, "sortOrder")));
    return obj("tagIds", tags, "count", list.size(), "professors", list);
  }

  /**
   * Professors of the school (or of every school when scope is "all"), in the given departments
   * (matched by name when scope is "all"), carrying all the given tags; null means no filter.
   */
  private List<Prof> filterProfs(School school, String deptIds, List<Integer> tags, String scope) {
    boolean all = "all".equals(scope);
    Set<String> deptNames = new HashSet<>();
    Set<String> deptIdSet = new HashSet<>();
    if (deptIds != null) {
      for (String id : ids(deptIds)) {
        deptIdSet.add(dept(id).id);
        deptNames.add(dept(id).name.toLowerCase());
      }
    }
    List<Prof> list = new ArrayList<>();
    for (Prof p : store.profs.values()) {
      if (!all && school != null && !p.schoolId.equals(school.id)) continue;
      if (deptIds != null && !(all ? deptNames.contains(store.depts.get(p.deptId).name.toLowerCase())
          : deptIdSet.contains(p.deptId))) continue;
      if (tags != null && !Store.tagIds(p).containsAll(tags)) continue;
      list.add(p);
    }
    return list;
  }

  /** sortBy rating|mostrated|alphabetical|difficulty (default rating); sortOrder asc|desc. */
  private static List<Prof> sortProfs(List<Prof> list, String sortBy, String sortOrder) {
    Comparator<Prof> c;
    boolean desc;
    if ("mostrated".equals(sortBy)) {
      c = Comparator.comparingInt(p -> p.ratings.size());
      desc = true;
    } else if ("alphabetical".equals(sortBy)) {
      c = Comparator.comparing((Prof p) -> p.first.toLowerCase()).thenComparing(p -> p.last.toLowerCase());
      desc = false;
    } else if ("difficulty".equals(sortBy)) {
      c = Comparator.comparingDouble(p -> orZero(Store.avg(p.ratings, true)));
      desc = true;
    } else {
      c = Comparator.comparingDouble(p -> orZero(Store.avg(p.ratings, false)));
      desc = true;
    }
    if (sortOrder != null) desc = sortOrder.equalsIgnoreCase("desc");
    List<Prof> sorted = new ArrayList<>(list);
    sorted.sort(desc ? c.reversed() : c);
    return sorted;
  }

  private static double orZero(Double d) {
    return d == null ? 0 : d;
  }

  // Ratings.

  /**
   * One page (20, 1-based) of a professor's ratings, filtered by classCodes and sorted by sortBy
   * (date, rating, difficulty, helpful or class; date by default) and sortOrder (desc by default).
   * count is the size of this page; totalRatingCount counts all the ratings matching the filter.
   */
  private Object ratings(Prof p, Map<String, List<String>> q) {
    String codes = param(q, "classCodes");
    Set<String> classes = new HashSet<>();
    if (codes != null) for (String c : codes.split(",")) if (!c.trim().isEmpty()) classes.add(c.trim().toLowerCase());
    List<Rating> matching = new ArrayList<>();
    for (Rating r : p.ratings) if (classes.isEmpty() || classes.contains(r.classCode.toLowerCase())) matching.add(r);
    String sortBy = param(q, "sortBy") == null ? "date" : param(q, "sortBy");
    Comparator<Rating> c;
    if (sortBy.equals("rating")) c = Comparator.comparingInt(r -> r.overall);
    else if (sortBy.equals("difficulty")) c = Comparator.comparingInt(r -> r.easiness);
    else if (sortBy.equals("helpful")) c = Comparator.comparingInt(r -> r.up - r.down);
    else if (sortBy.equals("class")) c = Comparator.comparing(r -> r.classCode);
    else c = Comparator.comparing(r -> r.date);
    c = c.thenComparing(r -> r.date);
    matching.sort("asc".equalsIgnoreCase(param(q, "sortOrder")) ? c : c.reversed());
    int page = Math.max(1, param(q, "page") == null ? 1 : Integer.parseInt(param(q, "page")));
    List<Object> details = new ArrayList<>();
    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
      details.add(rating(matching.get(i)));
    }
    return obj("teacherInfo", teacherFull(p), "count", details.size(), "totalRatingCount", matching.size(),
        "ratingDetails", details);
  }

  private Object ratingsByClass(Prof p) {
    List<Object> list = new ArrayList<>();
    for (String code : Store.classCodes(p)) {
      List<Rating> rs = new ArrayList<>();
      int books = 0, booksAnswered = 0, attendance = 0, attendanceAnswered = 0;
      for (Rating r : p.ratings) {
        if (!r.classCode.equals(code)) continue;
        rs.add(r);
        if (r.textbook != null) {
          booksAnswered++;
          books += r.textbook;
        }
        if (r.attendance != null) {
          attendanceAnswered++;
          if (r.attendance.equals("Y")) attendance++;
        }
      }
      double avg = Store.avg(rs, false);
      float bookPercent = booksAnswered == 0 ? 0 : Math.round(books * 100f / booksAnswered);
      float attendancePercent = attendanceAnswered == 0 ? 0 : Math.round(attendance * 100f / attendanceAnswered);
      list.add(obj("classRating", avg, "count", rs.size(), "classCode", code, "ratingText", Store.ratingText(avg),
          "textbookUsePerct", bookPercent, "textbookText", bookPercent >= 50 ? "Yes" : "No",
          "attendancePerct", attendancePercent, "attendanceText", attendancePercent >= 50 ? "Mandatory" : "Not Mandatory"));
    }
    return list;
  }

  private Object rateInfo(Prof p) {
    return obj("professorInfo", teacher(p), "classCodes", Store.classCodes(p), "masterTagList", allTags());
  }

  /** Stores a rating; the professor's averages, counts, tags and classes follow from it. */
  private Object rate(Account account, Prof p, Map<String, Object> body) {
    int overall = intOf(body.get("overallrating"), 0);
    int easiness = intOf(body.get("easinessrating"), -1);
    String comments = str(body, "comments");
    String course = str(body, "courseName");
    if (overall < 1 || overall > 5 || easiness < 0 || easiness > 4) throw new Fail(400, "Invalid rating values");
    if (comments == null || comments.trim().isEmpty() || comments.length() > 350) throw new Fail(400, "Invalid comments");
    if (course == null || course.trim().isEmpty()) throw new Fail(400, "Missing course name");
    Rating r = Store.newRating(p, store.newId());
    r.overall = overall;
    r.easiness = easiness + 1;
    r.classCode = course.trim();
    r.comments = comments;
    r.takeAgain = intOf(body.get("rwouldtakeagain"), 0);
    r.attendance = str(body, "attendance");
    r.textbook = body.get("rTextBookUsed") == null ? null : intOf(body.get("rTextBookUsed"), 0);
    r.hot = body.get("hotness") == null ? null : intOf(body.get("hotness"), 0);
    r.date = LocalDateTime.now().format(RATED_DATE);
    String tagNames = str(body, "tags");
    if (tagNames != null) {
      for (String name : tagNames.split(",")) {
        for (Tag t : store.tags.values()) if (t.name.equalsIgnoreCase(name.trim())) r.tagIds.add(t.id);
      }
    }
    p.ratings.add(r);
    return obj();
  }

  private Object vote(Prof p, String ratingId, String type) {
    for (Rating r : p.ratings) {
      if (!r.id.equals(ratingId)) continue;
      if ("helpful".equals(type)) return obj("rid", r.id, "type", type, "data", ++r.up);
      if ("unhelpful".equals(type)) return obj("rid", r.id, "type", type, "data", ++r.down);
      throw new Fail(400, "type must be helpful or unhelpful");
    }
    throw new Fail(404, "No such rating");
  }

  // The Solr-style search.

  private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

  /** Schools when fq=content_type_s:SCHOOL, professors otherwise; rows and start page the hits. */
  private Object search(Map<String, List<String>> q) {
    // The q text is only matched as a plain lowercase substring: of a school's name, or of a
    // professor's name in first-last or last-first order. Solr parses q with its query parser, but
    // here field prefixes, operators and wildcards are not understood, apart from a bare * or *:*
    // meaning everything.
    String text = param(q, "q") == null ? "" : param(q, "q").trim().toLowerCase();
    if (text.equals("*") || text.equals("*:*")) text = "";
    List<String> fqs = q.containsKey("fq") ? q.get("fq") : Collections.<String>emptyList();
    List<Object> docs = new ArrayList<>();
    if (fqs.contains("content_type_s:SCHOOL")) {
      for (School s : store.schools.values()) {
        if (!s.name.toLowerCase().contains(text)) continue;
        docs.add(obj("pk_id", s.id, "schoolname_s", s.name, "schoolcity_s", s.city,
            "schoolcountry_s", "United States", "schoolstate_s", s.state));
      }
    } else {
      List<Prof> found = new ArrayList<>();
      for (Prof p : store.profs.values()) {
        if (!p.fullName().toLowerCase().contains(text) && !(p.last + " " + p.first).toLowerCase().contains(text)) continue;
        if (matchesFilters(p, fqs)) found.add(p);
      }
      found.sort(searchOrder(param(q, "sort")));
      for (Prof p : found) docs.add(searchDoc(p));
    }
    int start = param(q, "start") == null ? 0 : Integer.parseInt(param(q, "start"));
    int rows = param(q, "rows") == null ? 10 : Integer.parseInt(param(q, "rows"));
    List<Object> page = docs.subList(Math.min(start, docs.size()), Math.min(start + rows, docs.size()));
    // QTime is fixed at 1 here, whereas Solr reports the time the query actually took in
    // milliseconds.
    return obj("responseHeader", obj("status", 0, "QTime", 1),
        "response", obj("numFound", docs.size(), "start", start, "docs", new ArrayList<>(page)));
  }

  private boolean matchesFilters(Prof p, List<String> fqs) {
    // Only the three fq prefixes below filter professors; an fq with any other prefix is passed
    // over here and filters nothing, whereas Solr applies every fq it is given (or rejects one on
    // a field it does not know).
    for (String fq : fqs) {
      if (fq.startsWith("schoolid_s:")) {
        if (!p.schoolId.equals(fq.substring("schoolid_s:".length()).trim())) return false;
      } else if (fq.startsWith("teacherdepartment_s:")) {
        Set<String> names = new HashSet<>();
        Matcher m = QUOTED.matcher(fq);
        while (m.find()) names.add(m.group(1).toLowerCase());
        if (!names.contains(store.depts.get(p.deptId).name.toLowerCase())) return false;
      } else if (fq.startsWith("tag_id_s_mv:")) {
        if (!Store.tagIds(p).contains(Integer.parseInt(fq.substring("tag_id_s_mv:".length()).trim()))) return false;
      }
    }
    return true;
  }

  /** sort as "field dir[,field dir]"; without one, the most rated first (as the score boost does). */
  private static Comparator<Prof> searchOrder(String sort) {
    if (sort == null) return Comparator.comparingInt((Prof p) -> -p.ratings.size());
    Comparator<Prof> order = null;
    for (String part : sort.split(",")) {
      String[] fieldAndDir = part.trim().split("\\s+");
      Comparator<Prof> c;
      switch (fieldAndDir[0]) {
        case "averageratingscore_rf":
          c = Comparator.comparingDouble(p -> orZero(Store.avg(p.ratings, false)));
          break;
        case "averageeasyscore_rf":
          c = Comparator.comparingDouble(p -> orZero(Store.avg(p.ratings, true)));
          break;
        case "total_number_of_ratings_i":
          c = Comparator.comparingInt(p -> p.ratings.size());
          break;
        case "teacherfirstname_t":
          c = Comparator.comparing(p -> p.first.toLowerCase());
          break;
        case "teacherlastname_t":
          c = Comparator.comparing(p -> p.last.toLowerCase());
          break;
        default:
          // A sort field outside these five is skipped silently here, whereas Solr rejects a sort
          // on a field it does not know.
          continue;
      }
      if (fieldAndDir.length > 1 && fieldAndDir[1].equals("desc")) c = c.reversed();
      order = order == null ? c : order.thenComparing(c);
    }
    return order == null ? (x, y) -> 0 : order;
  }

  private Map<String, Object> searchDoc(Prof p) {
    double avg = orZero(Store.avg(p.ratings, false));
    return obj("pk_id", p.id, "schoolid_s", p.schoolId, "schoolname_s", store.schools.get(p.schoolId).name,
        "teacherfirstname_t", p.first, "teacherlastname_t", p.last,
        "teacherdepartment_s", store.depts.get(p.deptId).name, "total_number_of_ratings_i", p.ratings.size(),
        "averageratingscore_rf", avg, "averagehelpfulscore_rf", avg, "averageclarityscore_rf", avg,
        "averageeasyscore_rf", orZero(Store.avg(p.ratings, true)), "chili_i", Store.hotness(p) > 0 ? 1 : 0);
  }

  // JSON shapes, keyed by the Kotlin property names of data/api/models/response.

  private Map<String, Object> user(Account a) {
    School school = store.schools.get(a.schoolId);
    String fullName = ((a.first == null ? "" : a.first) + " " + (a.last == null ? "" : a.last)).trim();
    return obj("id", a.id, "username", a.email, "userType", "student", "currentStanding", a.standing,
        "firstName", a.first, "fullName", fullName, "graduationYear", a.gradYear, "sId", a.schoolId,
        "schoolName", school == null ? "" : school.name, "accountNonExpired", true, "accountNonLocked", true,
        "credentialsNonExpired", true, "enabled", true, "pType", 0);
  }

  private static Map<String, Object> teacher(Prof p) {
    return obj("id", p.id, "fName", p.first, "lName", p.last, "avgRating", Store.avg(p.ratings, false));
  }

  private List<Object> teachers(List<Prof> profs) {
    List<Object> list = new ArrayList<>();
    for (Prof p : profs) list.add(teacherFull(p));
    return list;
  }

  private Map<String, Object> teacherFull(Prof p) {
    Map<String, Object> t = teacher(p);
    Double avg = Store.avg(p.ratings, false);
    Double easiness = Store.avg(p.ratings, true);
    List<Object> tags = new ArrayList<>();
    for (Integer id : Store.tagIds(p)) tags.add(obj("tagId", id, "tagName", store.tags.get(id).name));
    t.putAll(obj("middleInitials", "", "fullName", p.fullName(), "school", store.schools.get(p.schoolId).name,
        "dept", store.depts.get(p.deptId).name, "numOfRatings", p.ratings.size(), "hotness", Store.hotness(p),
        "avgEasiness", easiness, "latestRatingDate", Store.latestDate(p), "chilliPepper", Store.hotness(p) > 0,
        "status", "active", "ratingText", avg == null ? null : Store.ratingText(avg),
        "easinessText", easiness == null ? null : Store.easinessText(easiness),
        "wouldTakeAgainPercent", Store.wouldTakeAgainPercent(p), "tags", tags));
    return t;
  }

  private static Map<String, Object> rating(Rating r) {
    String attendance = r.attendance == null ? null : r.attendance.equals("Y") ? "Mandatory" : "Not Mandatory";
    return obj("attendance", attendance, "class", r.classCode, "comments", r.comments, "easiness", r.easiness,
        "helpfulness", r.overall, "overallRating", r.overall, "ratedDate", r.date, "ratingId", r.id,
        "ratingText", Store.ratingText(r.overall).toLowerCase(), "schoolId", r.schoolId, "teacherId", r.profId,
        "textbookUse", r.textbook, "thumbsDownTotal", r.down, "thumbsUpTotal", r.up);
  }

  private Map<String, Object> comparison(Comparison c) {
    return obj("id", c.id, "name", c.name, "tIds", String.join(",", c.profIds), "createdDate", c.created,
        "teachers", teachers(profsOf(c.profIds)));
  }

  private List<Prof> profsOf(List<String> ids) {
    List<Prof> list = new ArrayList<>();
    for (String id : ids) list.add(store.profs.get(id));
    return list;
  }

  // Small helpers.

  /** A JSON object from key, value pairs; null values are left out. */
  private static Map<String, Object> obj(Object... keysAndValues) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      if (keysAndValues[i + 1] != null) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  private static String str(Map<String, Object> body, String key) {
    Object value = body.get(key);
    if (value instanceof Number) return intId(value);
    return value == null ? null : String.valueOf(value);
  }

  /** Moshi reads every JSON number as a Double; ids travel as ints. */
  private static String intId(Object value) {
    if (value == null) throw new Fail(400, "Missing id");
    return value instanceof Number ? String.valueOf(((Number) value).intValue()) : String.valueOf(value).trim();
  }

  private static int intOf(Object value, int fallback) {
    if (value instanceof Number) return ((Number) value).intValue();
    try {
      return value == null ? fallback : Integer.parseInt(String.valueOf(value).trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  /** Ids from a JSON list of numbers or a comma-joined string. */
  private static List<String> ids(Object value) {
    Set<String> ids = new LinkedHashSet<>();
    if (value instanceof List) {
      for (Object o : Store.asList(value)) ids.add(intId(o));
    } else if (value != null) {
      for (String id : Arrays.asList(String.valueOf(value).split(","))) if (!id.trim().isEmpty()) ids.add(id.trim());
    }
    return new ArrayList<>(ids);
  }

  private School school(String id) {
    School s = store.schools.get(id);
    if (s == null) throw new Fail(404, "No such school: " + id);
    return s;
  }

  private Dept dept(String id) {
    Dept d = store.depts.get(id);
    if (d == null) throw new Fail(404, "No such department: " + id);
    return d;
  }

  private Prof prof(String id) {
    Prof p = store.profs.get(id);
    if (p == null) throw new Fail(404, "No such professor: " + id);
    return p;
  }
}
