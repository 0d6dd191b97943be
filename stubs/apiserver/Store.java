// Local replacement of the app's backend for development and tests (not the real service): the
// in-memory state of apiserver.ApiServer, loaded from the invented seed.json next to it.
package apiserver;

import com.squareup.moshi.Moshi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Store {

  static final class School {
    String id, name, city, state;
  }

  static final class Dept {
    String id, schoolId, name;
  }

  static final class Tag {
    int id;
    String name;
  }

  static final class Prof {
    String id, schoolId, deptId, first, last;
    final List<Rating> ratings = new ArrayList<>();

    String fullName() {
      return (first + " " + last).trim();
    }
  }

  static final class Rating {
    String id, profId, schoolId, classCode, comments, date, attendance;
    int overall, easiness, takeAgain, up, down;
    Integer textbook, hot;
    final List<Integer> tagIds = new ArrayList<>();
  }

  static final class Account {
    String id, email, password, first, last, fbId, googleId, standing, gradYear;
    String schoolId = "";
    final Set<String> depts = new LinkedHashSet<>();
    final Set<String> profs = new LinkedHashSet<>();
    final List<Comparison> comparisons = new ArrayList<>();
  }

  static final class Comparison {
    String id, name, created;
    List<String> profIds;
  }

  final Map<String, School> schools = new LinkedHashMap<>();
  final Map<String, Dept> depts = new LinkedHashMap<>();
  final Map<Integer, Tag> tags = new LinkedHashMap<>();
  final Map<String, Prof> profs = new LinkedHashMap<>();
  final List<Account> accounts = new ArrayList<>();
  final Map<String, Account> tokens = new HashMap<>();
  private int nextId = 5000;

  String newId() {
    return String.valueOf(nextId++);
  }

  String newToken(Account account) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, account);
    return token;
  }

  Account accountByEmail(String email) {
    for (Account a : accounts) if (a.email.equalsIgnoreCase(email)) return a;
    return null;
  }

  // Professor figures, all computed from the stored ratings.

  static Double avg(List<Rating> ratings, boolean easiness) {
    if (ratings.isEmpty()) return null;
    double sum = 0;
    for (Rating r : ratings) sum += easiness ? r.easiness : r.overall;
    return Math.round(sum * 10 / ratings.size()) / 10.0;
  }

  static Integer wouldTakeAgainPercent(Prof p) {
    if (p.ratings.isEmpty()) return null;
    int yes = 0;
    for (Rating r : p.ratings) yes += r.takeAgain;
    return Math.round(yes * 100f / p.ratings.size());
  }

  static int hotness(Prof p) {
    int hot = 0;
    for (Rating r : p.ratings) if (r.hot != null && r.hot == 1) hot++;
    return hot;
  }

  static String latestDate(Prof p) {
    String latest = null;
    for (Rating r : p.ratings) if (latest == null || r.date.compareTo(latest) > 0) latest = r.date;
    return latest;
  }

  /** The tags given in the professor's ratings, most frequent first. */
  static List<Integer> tagIds(Prof p) {
    final Map<Integer, Integer> counts = new LinkedHashMap<>();
    for (Rating r : p.ratings) for (Integer t : r.tagIds) counts.merge(t, 1, Integer::sum);
    List<Integer> ids = new ArrayList<>(counts.keySet());
    ids.sort((a, b) -> counts.get(b) - counts.get(a));
    return ids;
  }

  static List<String> classCodes(Prof p) {
    Set<String> codes = new LinkedHashSet<>();
    for (Rating r : p.ratings) codes.add(r.classCode);
    return new ArrayList<>(codes);
  }

  static String ratingText(double value) {
    if (value >= 4.5) return "Awesome";
    if (value >= 3.5) return "Good";
    if (value >= 2.5) return "Average";
    if (value >= 1.5) return "Poor";
    return "Awful";
  }

  static String easinessText(double value) {
    if (value >= 3.5) return "Hard";
    if (value >= 2.5) return "Average";
    return "Easy";
  }

  // Loading the seed.

  static Store load() {
    Store s = new Store();
    Map<String, Object> seed = asMap(readJson("/apiserver/seed.json"));
    for (Object o : asList(seed.get("tags"))) {
      Map<String, Object> m = asMap(o);
      Tag t = new Tag();
      t.id = ((Number) m.get("id")).intValue();
      t.name = (String) m.get("name");
      s.tags.put(t.id, t);
    }
    for (Object o : asList(seed.get("schools"))) {
      Map<String, Object> m = asMap(o);
      School school = new School();
      school.id = (String) m.get("id");
      school.name = (String) m.get("name");
      school.city = (String) m.get("city");
      school.state = (String) m.get("state");
      s.schools.put(school.id, school);
      for (Object d : asList(m.get("departments"))) {
        Dept dept = new Dept();
        dept.id = (String) asMap(d).get("id");
        dept.name = (String) asMap(d).get("name");
        dept.schoolId = school.id;
        s.depts.put(dept.id, dept);
      }
    }
    List<Object> comments = asList(seed.get("comments"));
    int ratingId = 1000;
    for (Object o : asList(seed.get("professors"))) {
      Map<String, Object> m = asMap(o);
      Prof p = new Prof();
      p.id = (String) m.get("id");
      p.deptId = (String) m.get("dept");
      p.schoolId = s.depts.get(p.deptId).schoolId;
      p.first = (String) m.get("first");
      p.last = (String) m.get("last");
      s.profs.put(p.id, p);
      for (Object ro : asList(m.get("ratings"))) {
        Map<String, Object> rm = asMap(ro);
        Rating r = newRating(p, String.valueOf(ratingId++));
        r.classCode = (String) rm.get("c");
        r.overall = num(rm.get("o"), 3);
        r.easiness = num(rm.get("e"), 3);
        r.takeAgain = num(rm.get("w"), 1);
        r.attendance = (String) rm.get("a");
        r.textbook = rm.containsKey("b") ? num(rm.get("b"), 0) : null;
        r.hot = rm.containsKey("h") ? num(rm.get("h"), 0) : null;
        for (Object t : asList(rm.get("t"))) r.tagIds.add(((Number) t).intValue());
        r.date = rm.get("d") + "T12:00:00";
        r.comments = (String) comments.get(num(rm.get("m"), 0));
        r.up = num(rm.get("u"), 0);
        r.down = num(rm.get("n"), 0);
        p.ratings.add(r);
      }
      ratingId = generateRatings(p, num(m.get("more"), 0), comments, ratingId);
    }
    for (Object o : asList(seed.get("accounts"))) {
      Map<String, Object> m = asMap(o);
      Account a = new Account();
      a.id = (String) m.get("id");
      a.email = (String) m.get("email");
      a.password = (String) m.get("password");
      a.first = (String) m.get("first");
      a.last = (String) m.get("last");
      a.schoolId = (String) m.get("school");
      a.gradYear = (String) m.get("gradYear");
      for (Object d : asList(m.get("departments"))) a.depts.add((String) d);
      for (Object p : asList(m.get("professors"))) a.profs.add((String) p);
      s.accounts.add(a);
    }
    return s;
  }

  /**
   * Older ratings made up from the professor's first seed rating (its score and tags) and the
   * shared comments, so a couple of professors have several pages. Always the same ratings.
   */
  private static int generateRatings(Prof p, int count, List<Object> comments, int ratingId) {
    if (count == 0) return ratingId;
    Random random = new Random(Long.parseLong(p.id));
    Rating base = p.ratings.get(0);
    List<String> classes = classCodes(p);
    LocalDate date = LocalDate.parse(base.date.substring(0, 10));
    for (int i = 0; i < count; i++) {
      Rating r = newRating(p, String.valueOf(ratingId++));
      r.classCode = classes.get(i % classes.size());
      r.overall = Math.max(1, Math.min(5, base.overall - random.nextInt(3)));
      r.easiness = 1 + random.nextInt(5);
      r.takeAgain = r.overall >= 3 ? 1 : 0;
      r.attendance = random.nextBoolean() ? "Y" : "N";
      r.textbook = random.nextInt(2);
      if (!base.tagIds.isEmpty()) r.tagIds.add(base.tagIds.get(random.nextInt(base.tagIds.size())));
      date = date.minusDays(5 + random.nextInt(20));
      r.date = date + "T09:30:00";
      r.comments = (String) comments.get(random.nextInt(comments.size()));
      r.up = random.nextInt(6);
      r.down = random.nextInt(3);
      p.ratings.add(r);
    }
    return ratingId;
  }

  static Rating newRating(Prof p, String id) {
    Rating r = new Rating();
    r.id = id;
    r.profId = p.id;
    r.schoolId = p.schoolId;
    return r;
  }

  private static int num(Object o, int fallback) {
    return o == null ? fallback : ((Number) o).intValue();
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> asMap(Object o) {
    return o instanceof Map ? (Map<String, Object>) o : Collections.<String, Object>emptyMap();
  }

  @SuppressWarnings("unchecked")
  static List<Object> asList(Object o) {
    return o instanceof List ? (List<Object>) o : Collections.emptyList();
  }

  private static Object readJson(String resource) {
    try (InputStream in = Store.class.getResourceAsStream(resource)) {
      if (in == null) throw new IllegalStateException("missing class path resource " + resource);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      return new Moshi.Builder().build().adapter(Object.class).fromJson(out.toString(StandardCharsets.UTF_8.name()));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
