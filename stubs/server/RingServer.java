/*
 * Stand-in for the app's outside hosts: the ringtone REST backend and its storage host, the config
 * hosts, the AI music host and the IAP host (see docs/STUBS.md). One local HTTP server answers the
 * paths the app calls, computing each answer from the small catalogue below: filtering, search and
 * paging are real, ringtone requests it receives are kept, listed, and made ready with one of its
 * tones once requestReadyMillis has passed; the audio files are short tones it writes at start, the
 * storage files the app names by path are served as some of those tones, and the pictures its catalogue
 * names are one-pixel PNGs it writes at start, one solid colour each. The IAP part knows a
 * subscription only when a test puts it in {@code subscriptions}: else every user stays unpaid.
 * The app is pointed here by the system property "ringtone.server" (app.config.StorageConfig).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public final class RingServer {
  // id, name, category id, artist id, hashtags, downloads, created (days ago), tone Hz, lists
  private static final String[][] RINGS = {
      {"r01", "Morning Bells", "1", "a1", "pop,calm", "950", "3", "523", "new,trending"},
      {"r02", "Happy Whistle", "2", "a2", "funny,refresh", "720", "12", "659", "trending"},
      {"r03", "Moonlight Piano", "3", "a3", "piano,calm", "610", "40", "392", "top"},
      {"r04", "Forest Rain", "4", "a3", "nature,calm", "580", "25", "330", "top"},
      {"r05", "Dance Beat", "1", "a2", "pop,energetic", "1200", "1", "440", "new,trending,top"},
      {"r06", "Funny Duck", "2", "a2", "funny,sound", "300", "60", "880", ""},
      {"r07", "Classic Phone", "3", "a1", "classic,focused,ringtone", "2100", "300", "480", "top"},
      {"r08", "Ocean Waves", "4", "a3", "nature,calm", "410", "8", "294", "new"},
      {"r09", "Pop Star Call", "1", "a1", "pop,energetic,ringtone", "880", "5", "587", "new,trending"},
      {"r10", "Soft Guitar", "3", "a3", "chill,refresh", "260", "90", "349", ""},
      {"r11", "Bird Song", "4", "a2", "nature,refresh,sound", "150", "2", "784", "new"},
      {"r12", "Focus Tone", "3", "a1", "focused,chill,sound", "95", "120", "262", ""},
  };
  private static final String[][] CATEGORIES = {{"1", "Pop"}, {"2", "Funny"}, {"3", "Classic"}, {"4", "Nature"}};
  // id, hashtag, name, type
  private static final String[][] HASHTAGS = {
      {"a1", "anabell", "Ana Bell", "singer"}, {"a2", "leodrum", "Leo Drum", "singer"},
      {"a3", "miatone", "Mia Tone", "singer"},
      {"11", "calm", "Calm", "mood"}, {"12", "refresh", "Refresh", "mood"},
      {"13", "energetic", "Energetic", "mood"}, {"14", "focused", "Focused", "mood"},
      {"21", "pop", "Pop", "genre"}, {"22", "piano", "Piano", "genre"}, {"23", "chill", "Chill", "genre"},
      {"24", "nature", "Nature", "genre"}, {"25", "funny", "Funny", "genre"}, {"26", "classic", "Classic", "genre"},
  };
  // tag, name, hashtags
  private static final String[][] COLLECTIONS = {
      {"morning", "Good Morning", "calm,refresh"}, {"party", "Party Time", "energetic,funny"},
      {"notificationsounds", "Notification Sounds", "nature"},
  };
  // storage files the app names by path (default alarm, match alarm, AI preview, onboarding alarm), served as a tone
  private static final String[][] STORAGE = {
      {"16_united_states/479_20260109/Unitedstatesmusic260113018.mp3", "r07"},
      {"01_global/19_sport/01_football/03_20260515/Ring06OT06260515001.mp3", "r05"},
      {"20_korea/400_20250221/Koreamusic250225014.mp3", "r09"},
      {"01_global/09_alarm/01_20210813/Alarmmusic210813010.mp3", "r01"},
  };
  /** The match teams, two a match. */
  private static final String[][] TEAMS = {{"Red", "Blue"}, {"Green", "Gold"}};
  /** How many AI templates there are (made of the first rings). */
  private static final int TEMPLATES = 3;
  /** The home site's load-more page size. */
  private static final int HOME_PAGE = 2;

  private final Gson gson = new Gson();
  private final HttpServer http;
  private final Map<String, byte[]> files = new HashMap<>();
  /** Every ringtone request POSTed to requirering, in arrival order. */
  public final List<JsonObject> requests = new CopyOnWriteArrayList<>();
  /** The bodies POSTed to {@code feedback}, in order. */
  public final List<String> feedback = new CopyOnWriteArrayList<>();
  /** How long the AI music host takes to render a requested song; until then a poll finds it "processing". */
  public volatile long aiRenderMillis = 0;
  /** When each AI song request was received, by request id. */
  private final Map<String, Long> aiJobs = new java.util.concurrent.ConcurrentHashMap<>();
  /** How long a ringtone request takes to be made; until then it is listed as pending (processStatus 0). */
  public volatile long requestReadyMillis = 24L * 3600 * 1000;
  /** When each request was received (or, for one a test put in {@code requests}, first listed). */
  private final Map<JsonObject, Long> requestTimes = java.util.Collections.synchronizedMap(new java.util.IdentityHashMap<>());
  /** Ringtone ids of requests bought later (PUT requirering/purchased). */
  private final java.util.Set<String> boughtRequests = java.util.concurrent.ConcurrentHashMap.newKeySet();
  /** The subscriptions the IAP host knows, by account (e-mail or user id) to sku; only a test puts one here. */
  public final Map<String, String> subscriptions = new java.util.concurrent.ConcurrentHashMap<>();

  private RingServer() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/", this::handle);
    for (String[] r : RINGS) files.put(r[0] + ".wav", tone(Integer.parseInt(r[7])));
    for (String[] f : STORAGE) files.put(f[0].substring(f[0].lastIndexOf('/') + 1), files.get(f[1] + ".wav"));
    // The pictures the catalogue names, and image.png that the app's offline AI templates (assets/ai_data.json) name:
    // each a one-pixel PNG of its own solid colour, hues a golden section apart so that neighbours differ most.
    List<String> pictures = new ArrayList<>();
    for (String[] c : COLLECTIONS) pictures.add(picture("collection", c[0]));
    for (String[] h : HASHTAGS) pictures.add(picture("hashtag", h[1]));
    for (String[] c : CATEGORIES) pictures.add(picture("category", c[0]));
    for (int i = 1; i <= TEMPLATES; i++) pictures.add(picture("template", String.valueOf(i)));
    for (String[] match : TEAMS) for (String team : match) pictures.add(picture("flag", team));
    pictures.add("image.png");
    for (int i = 0; i < pictures.size(); i++) files.put(pictures.get(i), png(java.awt.Color.HSBtoRGB(i * 0.618f % 1, 0.6f, 0.7f)));
  }

  /** Starts a server on a free local port. */
  public static RingServer start() throws IOException {
    RingServer s = new RingServer();
    s.http.start();
    return s;
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      if (path.contains("/iap-subcription/")) {
        String call = path.substring(path.lastIndexOf('/') + 1);
        path = call.equals("purchaseinfo") || call.equals("getsubcription") ? "/" + call : "/iap-subcription";
      }
      int rest = path.indexOf("/rest/");
      path = rest >= 0 ? path.substring(rest + 6) : path.substring(1);
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
      String name = path.substring(path.lastIndexOf('/') + 1);
      if (path.startsWith("download/")) name = name + ".wav";
      if (files.containsKey(name)) {
        send(ex, 200, name.endsWith(".png") ? "image/png" : "audio/wav", files.get(name));
        return;
      }
      Object answer = route(ex.getRequestMethod(), path, q, body);
      if (answer == null) {
        send(ex, 404, "application/json", "{\"status\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
      } else {
        String json = answer instanceof String ? (String) answer : gson.toJson(answer);
        send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
      }
    } catch (RuntimeException e) {
      send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  private Object route(String method, String path, Map<String, String> q, String body) {
    List<String[]> all = Arrays.asList(RINGS);
    String[] seg = path.split("/");
    switch (seg[0]) {
      case "ringtones":
        if (q.containsKey("cat")) return page(filter(all, r -> r[2].equals(q.get("cat"))), q);
        if (q.containsKey("hashtag")) return page(withHashtag(all, q.get("hashtag")), q);
        return page(search(q.getOrDefault("q", "")), q);
      case "ringtone":
        return page(filter(all, r -> Arrays.asList(r[8].split(",")).contains(q.get("type"))), q);
      case "hashtag":
        return page(withHashtag(all, seg.length > 1 ? seg[1] : ""), q);
      case "hashtags": {
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String[] h : HASHTAGS) if (!q.containsKey("type") || h[3].equals(q.get("type"))) tags.add(hashtag(h));
        return paged(tags, q);
      }
      case "categories": {
        if (seg.length > 1) return null;
        List<Map<String, Object>> cats = new ArrayList<>();
        for (String[] c : CATEGORIES) {
          cats.add(map("id", c[0], "name", c[1], "url", picture("category", c[0]), "image", picture("category", c[0]),
              "count", filter(all, r -> r[2].equals(c[0])).size()));
        }
        return envelope(cats, false);
      }
      case "collection":
        if (q.containsKey("tag")) return envelope(ringsOf(collection(q.get("tag"))), false);
        return envelope(collections(false), false);
      case "home":
        return home(seg.length > 1 ? seg[seg.length - 1] : "", q, all);
      case "search":
        if (seg.length > 1 && seg[1].equals("data-collection-hashtag")) {
          List<String[]> found = withAnyHashtag(all, q.getOrDefault("hashtags", ""));
          return envelope(ringsOf(found.isEmpty() ? search(q.getOrDefault("keywords", "")) : found), false);
        }
        if (seg.length > 1) return envelope(ringsOf(sorted(all, "count")), false);
        Map<String, Object> res = page(search(q.getOrDefault("q", "")), q);
        String key = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> artists = new ArrayList<>();
        for (String[] h : HASHTAGS) if (h[3].equals("singer") && !key.isEmpty() && h[2].toLowerCase(Locale.ROOT).contains(key)) artists.add(hashtag(h));
        res.put("artistHashtags", artists);
        return res;
      case "suggestion":
        return envelope(suggestions(q.getOrDefault("q", ""), limit(q, 3)), false);
      case "statistic": {
        // The trending words: every hashtag's name, most downloaded first, as one comma-separated string.
        Map<String, Integer> downloads = new HashMap<>();
        for (String[] h : HASHTAGS) downloads.put(h[2], withHashtag(all, h[1]).stream().mapToInt(r -> Integer.parseInt(r[5])).sum());
        List<String> words = new ArrayList<>(downloads.keySet());
        words.sort(Comparator.comparing((String w) -> -downloads.get(w)).thenComparing(w -> w));
        return envelope(List.of(map("keyword", String.join(",", words))), false);
      }
      case "ringtopdown":
        return envelope(ringsOf(sorted(all, "count")), false);
      case "ringtopnew":
        return envelope(ringsOf(sorted(all, "date")), false);
      case "ringtrends":
      case "requestupdate":
        return envelope(ringsOf(filter(all, r -> r[8].contains("trending"))), false);
      case "notifies":
        return envelope(ringsOf(sorted(all, "date").subList(0, 2)), false);
      case "requirering":
        return requireRing(method, seg, body);
      case "alarm": {
        Map<String, Object> moods = new LinkedHashMap<>();
        for (String m : new String[] {"calm", "refresh", "energetic", "focused"}) {
          List<Map<String, Object>> rings = ringsOf(withHashtag(all, m));
          moods.put(m, map("sleep", rings, "wakeup", rings));
        }
        return map("status", 200, "message", "success", "data", moods);
      }
      case "apps":
        return envelope(new ArrayList<>(), false);
      case "feedback":
        if ("POST".equals(method)) feedback.add(body);
        return map("status", 200, "message", "success");
      case "like": case "clickadvertis": case "shareringtone":
        return map("status", 200, "message", "success");
      case "config":
        return map("commonInfo", map("server", url() + "minringtone/rest/", "storage", url(), "endpointMnt", url(),
            "serverFailed", url(), "urlStorageFailed", url(), "activeServer", true));
      case "json":
        return map("ip", "127.0.0.1", "city", "Local", "region", "Local", "country", "US", "loc", "0,0", "timezone", "UTC");
      case "v4":
        return map("base", "USD", "rates", map("USD", 1, "EUR", 0.9, "VND", 25000));
      case "api":
        return map("status", 200, "message", "success", "data", map("mobileId", "local"));
      case "v2": case "song":
        // A poll of a created request (".../{id}/status") finds it done once its render time has passed.
        if (seg.length > 2 && seg[seg.length - 1].equals("status")) return songStatus(seg[seg.length - 2]);
        String requestId = "req-" + Math.abs(body.hashCode());
        aiJobs.put(requestId, System.currentTimeMillis());
        return map("code", "200", "data", map("request_id", requestId, "user_id", "local", "status", "processing"));
      case "status":
        return songStatus(q.getOrDefault("request_id", ""));
      case "purchaseinfo":
        // A signed-in account is known to the IAP host, with no purchase on record.
        return map("status", 200, "message", "success", "data", map());
      case "getsubcription":
        return subscriptionsOf(gson.fromJson(body.isEmpty() ? "{}" : body, JsonObject.class));
      case "iap-subcription":
        // The IAP stand-in knows no subscription, so every user is unpaid.
        return map("status", 404, "message", "no subscription", "data", null);
      default:
        return null;
    }
  }

  private Object home(String what, Map<String, String> q, List<String[]> all) {
    switch (what) {
      case "collection-hashtag":
        return envelope(collections(true), false);
      case "category-mood": {
        List<String[]> found = filter(all, r -> Arrays.asList(q.getOrDefault("categories", "").split(",")).contains(r[2]));
        found.addAll(withAnyHashtag(all, q.getOrDefault("hashtags", "")));
        return envelope(ringsOf(found.stream().distinct().collect(Collectors.toList())), false);
      }
      case "hashtag":
        return envelope(ringsOf(withAnyHashtag(all, q.getOrDefault("hashtags", ""))), false);
      case "template": {
        List<Map<String, Object>> templates = new ArrayList<>();
        for (int i = 0; i < TEMPLATES; i++) {
          String[] r = RINGS[i];
          templates.add(map("id", i + 1, "name", r[1], "imageUrl", picture("template", String.valueOf(i + 1)), "template", r[4], "country", "US",
              "url", r[0] + ".wav", "beatUrl", r[0] + ".wav", "voiceUrl", r[0] + ".wav", "isCover", i % 2, "lyric", "Hi %name, wake up to " + r[1]));
        }
        return envelope(templates, false);
      }
      case "matches": {
        List<Map<String, Object>> matches = new ArrayList<>();
        long day = 24L * 3600 * 1000;
        for (int i = 0; i < TEAMS.length; i++) {
          matches.add(map("id", i + 1, "stageLabel", "Group", "group", "A", "startTime", System.currentTimeMillis() + (i + 1) * day,
              "bestMatch", i == 0 ? 1 : 0, "homeTeam", map("name", TEAMS[i][0], "flag", picture("flag", TEAMS[i][0])),
              "awayTeam", map("name", TEAMS[i][1], "flag", picture("flag", TEAMS[i][1]))));
        }
        return envelope(matches, false);
      }
      case "homepage": {
        // The first page holds the blocks and the first page of the rest of the catalogue (global); a load-more
        // (no getAllHashtag) sends the page id the last answer gave and gets the next page of that rest. The last
        // page answers the empty page id, and an empty (or unknown) page id has nothing more.
        List<String[]> trending = filter(all, r -> r[8].contains("trending")), topdown = sorted(all, "count").subList(0, 5);
        List<String[]> newItems = filter(all, r -> r[8].contains("new"));
        List<String[]> rest = filter(sorted(all, "count"), r -> !trending.contains(r) && !topdown.contains(r) && !newItems.contains(r));
        boolean loadMore = !q.containsKey("getAllHashtag");
        int page = loadMore ? parseInt(q.get("pageid"), -1) : 0;
        List<String[]> slice = page < 0 ? new ArrayList<>()
            : rest.subList(Math.min(rest.size(), page * HOME_PAGE), Math.min(rest.size(), (page + 1) * HOME_PAGE));
        String next = page >= 0 && (page + 1) * HOME_PAGE < rest.size() ? String.valueOf(page + 1) : "";
        if (loadMore) return map("status", 200, "message", "success", "data", map("loadmore", ringsOf(slice)), "pageId", next);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("trending", ringsOf(trending));
        data.put("topdown", ringsOf(topdown));
        data.put("newItems", ringsOf(newItems));
        data.put("hashtag", ringsOf(withAnyHashtag(all, q.getOrDefault("hashtags", ""))));
        data.put("global", ringsOf(slice));
        return map("status", 200, "message", "success", "data", data, "hasnext", !next.isEmpty(), "pageId", next);
      }
      default:
        return null;
    }
  }

  private Object requireRing(String method, String[] seg, String body) {
    if (method.equals("GET")) {
      // A request is pending (0) until requestReadyMillis has passed since it came, then ready (1) with the tone of the
      // catalogue ringtone its title best matches. It is locked (updateType 1) unless it was paid when sent, sent by a
      // VIP, or bought later.
      List<Map<String, Object>> list = new ArrayList<>();
      int i = 0;
      for (JsonObject r : requests) {
        String id = String.valueOf(1000 + ++i), title = text(r, "title");
        long received = requestTimes.computeIfAbsent(r, k -> System.currentTimeMillis());
        boolean ready = System.currentTimeMillis() - received >= requestReadyMillis;
        boolean paid = number(r, "purchased") == 1 || boughtRequests.contains(id);
        List<String[]> like = search(title);
        String[] tone = like.isEmpty() ? RINGS[Math.abs(title.hashCode()) % RINGS.length] : like.get(0);
        list.add(map("id", id, "name", title, "url", ready ? tone[0] + ".wav" : "", "processStatus", ready ? 1 : 0,
            "createdDate", received, "updateType", paid || number(r, "vipUser") == 1 ? 0 : 1, "purchased", paid ? 1 : 0));
      }
      return map("data", list, "message", "success", "statusCode", "200");
    }
    JsonObject request = gson.fromJson(body.isEmpty() ? "{}" : body, JsonObject.class);
    if (seg.length > 1 && seg[1].equals("purchased")) {
      // A bought request ringtone: the ids named (comma-separated) are unlocked.
      boughtRequests.addAll(Arrays.asList(text(request, "messageId").split(",")));
      return map("statusCode", 200, "message", "success");
    }
    requests.add(request);
    requestTimes.put(request, System.currentTimeMillis());
    return "\"success\"";
  }

  private static String text(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }

  private static int number(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
  }

  /** The IAP host's answer to getsubcription: the subscription a test gave the account (e-mail or user id), if any. */
  private Map<String, Object> subscriptionsOf(JsonObject who) {
    List<Map<String, Object>> rows = new ArrayList<>();
    String account = subscriptions.containsKey(text(who, "email")) ? text(who, "email") : text(who, "userId");
    String sku = subscriptions.get(account);
    if (sku != null) {
      long day = 24L * 3600 * 1000, start = System.currentTimeMillis() - day;
      long until = start + (sku.contains("week") ? 7 : sku.contains("month") ? 30 : 365) * day;
      rows.add(map("message", "success", "status", 0, "data", map("orderId", "GPA.local-" + Math.abs(account.hashCode()),
          "skuId", sku, "packageName", text(who, "packageName"), "purchaseToken", "token-" + Math.abs((account + sku).hashCode()),
          "startTimeMillis", start, "expiryTimeMillis", until, "autoRenewing", true, "paymentState", 1,
          "isVIP", until > System.currentTimeMillis())));
    }
    return map("status", 200, "message", rows.isEmpty() ? "no subscription" : "success", "data", rows);
  }

  // ---- catalogue queries ----

  private interface Test { boolean ok(String[] r); }

  private static List<String[]> filter(List<String[]> rings, Test t) {
    List<String[]> out = new ArrayList<>();
    for (String[] r : rings) if (t.ok(r)) out.add(r);
    return out;
  }

  private static List<String[]> withHashtag(List<String[]> rings, String tag) {
    return filter(rings, r -> Arrays.asList(r[4].split(",")).contains(tag) || r[3].equals(artistId(tag)));
  }

  private static List<String[]> withAnyHashtag(List<String[]> rings, String tags) {
    List<String> wanted = Arrays.asList(tags.split(","));
    return filter(rings, r -> wanted.stream().anyMatch(t -> !t.isEmpty() && (Arrays.asList(r[4].split(",")).contains(t) || r[3].equals(artistId(t)))));
  }

  private static String artistId(String hashtag) {
    for (String[] h : HASHTAGS) if (h[1].equals(hashtag) && h[3].equals("singer")) return h[0];
    return "";
  }

  private static String artistName(String id) {
    for (String[] h : HASHTAGS) if (h[0].equals(id)) return h[2];
    return "";
  }

  /** Rings whose name, artist or hashtags contain the key, case ignored. */
  private static List<String[]> search(String key) {
    String k = key.trim().toLowerCase(Locale.ROOT);
    if (k.isEmpty()) return new ArrayList<>();
    return filter(Arrays.asList(RINGS), r -> (r[1] + " " + artistName(r[3]) + " " + r[4]).toLowerCase(Locale.ROOT).contains(k));
  }

  private static List<String[]> sorted(List<String[]> rings, String order) {
    List<String[]> out = new ArrayList<>(rings);
    Comparator<String[]> c = order.contains("name") ? Comparator.comparing(r -> r[1])
        : order.contains("ate") ? Comparator.comparingInt(r -> Integer.parseInt(r[6]))
        : Comparator.comparingInt((String[] r) -> Integer.parseInt(r[5])).reversed();
    out.sort(c);
    return out;
  }

  private static String[] collection(String tag) {
    for (String[] c : COLLECTIONS) if (c[0].equals(tag)) return c;
    return null;
  }

  private List<String[]> ringsOfCollection(String[] c) {
    return c == null ? new ArrayList<>() : withAnyHashtag(Arrays.asList(RINGS), c[2]);
  }

  private List<Map<String, Object>> ringsOf(String[] c) {
    return ringsOf(ringsOfCollection(c));
  }

  private List<Map<String, Object>> collections(boolean withArtists) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (String[] c : COLLECTIONS) {
      Map<String, Object> m = map("id", c[0], "tag", c[0], "hashtag", c[0], "name", c[1], "hashtags", c[2], "country", "US",
          "keywords", c[1].toLowerCase(Locale.ROOT), "url", picture("collection", c[0]), "count", ringsOfCollection(c).size());
      if (withArtists) {
        List<Map<String, Object>> artists = new ArrayList<>();
        for (String[] r : ringsOfCollection(c)) {
          for (String[] h : HASHTAGS) if (h[0].equals(r[3]) && artists.stream().noneMatch(a -> a.get("id").equals(h[0]))) artists.add(hashtag(h));
        }
        m.put("hashtagList", artists);
      }
      out.add(m);
    }
    return out;
  }

  private List<Map<String, Object>> suggestions(String key, int limit) {
    String k = key.trim().toLowerCase(Locale.ROOT);
    List<Map<String, Object>> out = new ArrayList<>();
    if (k.isEmpty()) return out;
    for (String[] h : HASHTAGS) {
      if (h[2].toLowerCase(Locale.ROOT).contains(k)) {
        out.add(map("id", h[0], "name", h[2], "searchkey", h[1], "type", h[3].equals("singer") ? "singer" : "hashtag",
            "ringtoneCount", withHashtag(Arrays.asList(RINGS), h[1]).size()));
      }
    }
    for (String[] r : search(k)) out.add(map("id", r[0], "name", r[1], "searchkey", r[1], "type", "keyword", "ringtoneCount", 1));
    return out.size() > limit ? out.subList(0, limit) : out;
  }

  // ---- JSON shapes ----

  private Map<String, Object> ring(String[] r) {
    List<Map<String, Object>> tags = new ArrayList<>();
    for (String t : r[4].split(",")) for (String[] h : HASHTAGS) if (h[1].equals(t)) tags.add(hashtag(h));
    for (String[] h : HASHTAGS) if (h[0].equals(r[3])) tags.add(hashtag(h));
    long created = System.currentTimeMillis() - Long.parseLong(r[6]) * 24 * 3600 * 1000;
    return map("id", r[0].substring(1), "name", r[1], "url", r[0] + ".wav", "file", r[0] + ".wav", "path", r[0] + ".wav",
        "duration", 1000, "count", Integer.parseInt(r[5]), "like", Integer.parseInt(r[5]) / 10, "createdDate", created,
        "hometype", "online", "datatype", "ringtone", "categories", r[2], "listHashtags", tags, "isVip", 0);
  }

  private List<Map<String, Object>> ringsOf(List<String[]> rings) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (String[] r : rings) out.add(ring(r));
    return out;
  }

  private static Map<String, Object> hashtag(String[] h) {
    return map("id", h[0].startsWith("a") ? Integer.parseInt(h[0].substring(1)) + 100 : Integer.parseInt(h[0]),
        "hashtag", h[1], "name", h[2], "score", 1, "type", h[3], "url", picture("hashtag", h[1]),
        "ringtoneCount", withHashtag(Arrays.asList(RINGS), h[1]).size());
  }

  private Map<String, Object> page(List<String[]> rings, Map<String, String> q) {
    return paged(ringsOf(sorted(rings, q.getOrDefault("order", "count"))), q);
  }

  private static Map<String, Object> paged(List<Map<String, Object>> items, Map<String, String> q) {
    int offset = Math.max(0, parseInt(q.get("offset"), 0));
    int end = Math.min(items.size(), offset + limit(q, 100));
    Map<String, Object> m = envelope(offset >= items.size() ? new ArrayList<>() : items.subList(offset, end), end < items.size());
    m.put("nextoffset", end);
    return m;
  }

  private static Map<String, Object> envelope(Object data, boolean hasNext) {
    return map("status", 200, "message", "success", "data", data, "hasnext", hasNext);
  }

  private static int limit(Map<String, String> q, int dflt) {
    return Math.max(1, parseInt(q.get("limit"), dflt));
  }

  private static int parseInt(String s, int dflt) {
    try {
      return s == null ? dflt : Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      return dflt;
    }
  }

  /** The answer to a poll of an AI song request: still processing, or done with one of the served tones to download. */
  private Map<String, Object> songStatus(String requestId) {
    Long received = aiJobs.get(requestId);
    if (received != null && System.currentTimeMillis() - received < aiRenderMillis) {
      return map("code", 200, "data", map("request_id", requestId, "status", "processing"));
    }
    return map("code", 200, "data", map("request_id", requestId, "status", "done",
        "result", map("download_url", url() + "us/ringstorage/r" + String.format(Locale.ROOT, "%02d", 1 + Math.abs(requestId.hashCode()) % RINGS.length) + ".wav")));
  }

  /** The file name of a catalogue item's picture, served from the storage host by that name. */
  private static String picture(String kind, String id) {
    return kind + "_" + id.toLowerCase(Locale.ROOT) + ".png";
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  // ---- plumbing ----

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw == null) return q;
    for (String p : raw.split("&")) {
      int eq = p.indexOf('=');
      if (eq > 0) q.put(decode(p.substring(0, eq)), decode(p.substring(eq + 1)));
    }
    return q;
  }

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    return in.readAllBytes();
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  /** A one-second 8 kHz 8-bit mono WAV tone. */
  private static byte[] tone(int hz) {
    int rate = 8000;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int[] head = {0x46464952, 36 + rate, 0x45564157, 0x20746d66, 16, 0x00010001, rate, rate, 0x00080001, 0x61746164, rate};
    for (int v : head) for (int i = 0; i < 4; i++) out.write(v >>> (8 * i));
    for (int i = 0; i < rate; i++) out.write((int) (128 + 100 * Math.sin(2 * Math.PI * hz * i / rate)));
    return out.toByteArray();
  }

  /** A 1x1 PNG of one colour (0xRRGGBB). */
  private static byte[] png(int rgb) {
    byte[] raw = {0, (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb};
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
    chunk(out, "IHDR", new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
    java.util.zip.Deflater d = new java.util.zip.Deflater();
    d.setInput(raw);
    d.finish();
    byte[] z = new byte[64];
    chunk(out, "IDAT", Arrays.copyOf(z, d.deflate(z)));
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    crc.update(t);
    crc.update(data);
    for (long v : new long[] {data.length}) for (int i = 3; i >= 0; i--) out.write((int) (v >>> (8 * i)));
    out.writeBytes(t);
    out.writeBytes(data);
    long c = crc.getValue();
    for (int i = 3; i >= 0; i--) out.write((int) (c >>> (8 * i)));
  }
}
