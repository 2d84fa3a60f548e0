// Stands in for the outside servers the app calls: its own API, the open-API proxy, the news feed and the image hosts.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** One loopback listener per host; start() points the app's cyphersapp.*.url properties at them. */
public class StubServer {
    /**
     * Each name gets a loopback listener and a cyphersapp.<name>.url property. serve() routes
     * cpsp, openapi and news to their own handlers and answers every other host, such as the image
     * ones, with png(path).
     */
    static final String[] HOSTS = {"cpsp", "openapi", "news", "asset", "static", "image"};
    static final long DAY = 86400000L;
    /**
     * The single instance shared by start() and stop(); its data, posted rows and report poll
     * counts live until stop().
     */
    private static StubServer running;

    /**
     * Records built from the positional JSON arrays read in the constructor and by
     * generateMatches().
     */
    static class Ch { String kr, en, id; int pos, wikiIdx; }
    static class P { String id, nick, clan; int idx, grade, rp, max; List<Integer> mains = new ArrayList<>(); }
    static class At { String code, name, explain; int pos, lv; }
    static class It { String id, slot, name, explain; int rarity; }
    static class Mt { String id, date, type; int map, winTeam; List<Slot> s = new ArrayList<>(); }
    /**
     * One player's seat in one match: team 0 or 1, three attributes for levels 1 to 3 in that
     * order, and one item per game slot. Stat values are indexed like statNames, and partyId stays
     * empty unless a party group has two or more members on this team.
     */
    static class Slot { Mt m; P p; Ch c; int team; boolean win, random, raid; String partyId = ""; List<At> at = new ArrayList<>(); List<It> items = new ArrayList<>(); int[] st; }

    private final Gson gson = new Gson();
    /**
     * Read from the classpath root when the instance is built; a missing resource makes
     * construction fail.
     */
    private final JsonObject game = read("game.json"), site = read("site.json"), pl = read("players.json");
    private final List<Ch> chars = new ArrayList<>();
    private final List<P> players = new ArrayList<>();
    private final List<At> attrs = new ArrayList<>();
    private final List<It> items = new ArrayList<>();
    private final List<Mt> matches = new ArrayList<>();
    private final List<Slot> slots = new ArrayList<>();
    private final List<String> statNames = new ArrayList<>();
    /**
     * Each path's posted rows in arrival order; the GET handlers read them back, so earlier posts
     * show in later answers.
     */
    private final Map<String, List<Map<String, String>>> posted = new HashMap<>();
    /**
     * Poll count per player id, used by report().
     */
    private final Map<String, Integer> reportCalls = new HashMap<>();
    /**
     * Maps each host name to its base URL, filled by listen(); absolute() prefixes paths with the
     * asset one.
     */
    private final Map<String, String> urls = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();
    /**
     * The current time cut down to a whole hour of epoch time, so generated dates and createDate
     * values stay the same for calls within that hour.
     */
    private final long now = System.currentTimeMillis() / 3600000 * 3600000;

    /**
     * Builds and listens only when nothing is running; later calls get the same instance, with its
     * posts and poll counts.
     */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer();
            running.listen();
        }
        return running;
    }

    /**
     * Stops each listener at once; the next start() builds fresh data, and listen() then tries to
     * reuse the ports still named in the system properties.
     */
    public static synchronized void stop() {
        if (running != null) running.servers.forEach(s -> s.stop(0));
        running = null;
    }

    /** Paths that answer 500 while listed (a test lists them to make the server fail). */
    public final Set<String> failing = Collections.synchronizedSet(new HashSet<>());

    /** Paths whose connection is closed without an answer while listed, as a network failure. */
    public final Set<String> dropping = Collections.synchronizedSet(new HashSet<>());

    /** The remote config served at /config/; a test may change it. */
    public JsonObject config() {
        // The stored object itself is returned, so a change shows in the next /config/ answer.
        return site.getAsJsonObject("config");
    }

    /** What the app posted to a path (form fields plus ip and time), oldest first. */
    public synchronized List<Map<String, String>> posted(String path) {
        // A copy, taken under the same lock that serve() holds while handlers run.
        return new ArrayList<>(posted.getOrDefault(path, Collections.emptyList()));
    }

    /**
     * Each entry is a positional array; a player's idx is its position in players, which is the
     * number the parties groups list.
     */
    private StubServer() {
        for (JsonElement e : game.getAsJsonArray("characters")) {
            JsonArray a = e.getAsJsonArray();
            Ch c = new Ch();
            c.kr = a.get(0).getAsString(); c.en = a.get(1).getAsString(); c.id = a.get(2).getAsString();
            c.pos = a.get(3).getAsInt(); c.wikiIdx = a.get(4).getAsInt();
            chars.add(c);
        }
        for (JsonElement e : pl.getAsJsonArray("players")) {
            JsonArray a = e.getAsJsonArray();
            P p = new P();
            p.idx = players.size(); p.id = a.get(0).getAsString(); p.nick = a.get(1).getAsString(); p.grade = a.get(2).getAsInt();
            p.clan = a.get(3).getAsString(); p.rp = a.get(4).getAsInt(); p.max = a.get(5).getAsInt();
            a.get(6).getAsJsonArray().forEach(x -> p.mains.add(x.getAsInt()));
            players.add(p);
        }
        for (JsonElement e : game.getAsJsonArray("attributes")) {
            JsonArray a = e.getAsJsonArray();
            At t = new At();
            t.code = a.get(0).getAsString(); t.name = a.get(1).getAsString(); t.explain = a.get(2).getAsString();
            t.pos = a.get(3).getAsInt(); t.lv = a.get(4).getAsInt();
            attrs.add(t);
        }
        for (JsonElement e : game.getAsJsonArray("items")) {
            JsonArray a = e.getAsJsonArray();
            It t = new It();
            t.id = a.get(0).getAsString(); t.slot = a.get(1).getAsString(); t.name = a.get(2).getAsString();
            t.rarity = a.get(3).getAsInt(); t.explain = a.get(4).getAsString();
            items.add(t);
        }
        // Gson keeps the JSON key order, and that order fixes each stat's index in Slot.st and in
        // playInfo.
        statNames.addAll(pl.getAsJsonObject("stats").keySet());
        generateMatches();
    }

    /** Builds the match history from the seed, players, characters, attributes, items and parties in the data. */
    private void generateMatches() {
        // The fixed seed makes ids, line-ups, picks and stats repeat on every run; only dates move
        // with now.
        Random r = new Random(pl.get("seed").getAsLong());
        int n = pl.get("matches").getAsInt(), every = pl.get("ratingEvery").getAsInt();
        long apart = pl.get("hoursApart").getAsLong() * 3600000;
        for (int i = 0; i < n; i++) {
            Mt mt = new Mt();
            // Two random longs written as 32 hex digits.
            mt.id = String.format("%016x%016x", r.nextLong(), r.nextLong());
            // Every every-th match is rated: with every = 4, matches 3, 7, 11 and so on.
            mt.type = i % every == every - 1 ? "rating" : "normal";
            // Match i lies i × apart before now, less up to 59 random minutes: with 6 hours apart,
            // match 2 lies between 12 hours and 12 hours 59 minutes back.
            mt.date = fmt(now - i * apart - r.nextInt(60) * 60000L, false);
            mt.map = r.nextInt(game.getAsJsonArray("maps").size());
            mt.winTeam = r.nextInt(2);
            // Player 0 is in every match: nine others come from the shuffled rest, and player 0 is
            // put at a random seat from 0 to 9, so at least ten players are needed.
            List<P> who = new ArrayList<>(players.subList(1, players.size()));
            Collections.shuffle(who, r);
            who = new ArrayList<>(who.subList(0, 9));
            who.add(r.nextInt(10), players.get(0));
            for (int k = 0; k < 10; k++) {
                Slot s = new Slot();
                // Seats 0 to 4 form team 0 and seats 5 to 9 team 1.
                s.m = mt; s.p = who.get(k); s.team = k / 5; s.win = s.team == mt.winTeam;
                // In two cases of three the character is one of the player's mains, which index
                // into chars; otherwise it is any character.
                s.c = chars.get(r.nextInt(3) > 0 ? s.p.mains.get(r.nextInt(s.p.mains.size())) : r.nextInt(chars.size()));
                for (int lv = 1; lv <= 3; lv++) {
                    int l = lv, pos = s.c.pos;
                    // Candidates for each level are that level's attributes for the character's
                    // position or for position 0; each level needs at least one.
                    List<At> can = attrs.stream().filter(a -> a.lv == l && (a.pos == 0 || a.pos == pos)).collect(Collectors.toList());
                    s.at.add(can.get(r.nextInt(can.size())));
                }
                for (JsonElement slot : game.getAsJsonArray("slots")) {
                    List<It> can = items.stream().filter(t -> t.slot.equals(slot.getAsJsonArray().get(0).getAsString())).collect(Collectors.toList());
                    // The item is the candidate at the character's index in chars modulo the
                    // candidate count, moved one place on for about a quarter of seats: index 5
                    // with 3 candidates gives 2, or 0.
                    s.items.add(can.get((chars.indexOf(s.c) + (r.nextInt(4) == 0 ? 1 : 0)) % can.size()));
                }
                s.st = new int[statNames.size()];
                for (int j = 0; j < s.st.length; j++) {
                    JsonArray range = pl.getAsJsonObject("stats").getAsJsonArray(statNames.get(j));
                    // Uniform over the inclusive range: [2, 5] gives 2 plus nextInt(4).
                    s.st[j] = range.get(0).getAsInt() + r.nextInt(range.get(1).getAsInt() - range.get(0).getAsInt() + 1);
                }
                // About one seat in six is random and one in eight is raid.
                s.random = r.nextInt(6) == 0;
                s.raid = r.nextInt(8) == 0;
                mt.s.add(s);
            }
            // For each party group and team, two or more of the group's players on that team share
            // the id "<first 8 hex digits of the match id>-<team>-<group index>"; a lone member
            // keeps an empty partyId.
            JsonArray parties = pl.getAsJsonArray("parties");
            for (int g = 0; g < parties.size(); g++)
                for (int t = 0; t < 2; t++) {
                    int team = t;
                    JsonArray grp = parties.get(g).getAsJsonArray();
                    List<Slot> ps = mt.s.stream().filter(s -> s.team == team && grp.contains(gson.toJsonTree(s.p.idx))).collect(Collectors.toList());
                    if (ps.size() > 1) for (Slot s : ps) s.partyId = mt.id.substring(0, 8) + "-" + t + "-" + g;
                }
            matches.add(mt);
            slots.addAll(mt.s);
        }
    }

    private void listen() throws IOException {
        for (String h : HOSTS) {
            String prop = "cyphersapp." + h + ".url", old = System.getProperty(prop, "");
            int port = old.matches("http://127\\.0\\.0\\.1:\\d+.*") ? Integer.parseInt(old.replaceAll("http://127\\.0\\.0\\.1:(\\d+).*", "$1")) : 0;
            HttpServer s;
            try {
                s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
            s.createContext("/", ex -> serve(h, ex));
            // A cached pool of daemon threads per host, so requests run at once and never keep the
            // JVM alive; serve() serialises the data work under its lock.
            s.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread t = new Thread(task, "stub-" + h);
                t.setDaemon(true);
                return t;
            }));
            s.start();
            servers.add(s);
            urls.put(h, "http://127.0.0.1:" + s.getAddress().getPort());
            // Only the news property gets the /news/ suffix; news() answers the same feed whatever
            // the path.
            System.setProperty(prop, urls.get(h) + (h.equals("news") ? "/news/" : ""));
        }
    }

    private void serve(String host, HttpExchange ex) throws IOException {
        // Closing with no headers sent leaves the client with no response.
        if (dropping.contains(ex.getRequestURI().getPath())) {
            ex.close();
            return;
        }
        Object r;
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), ip = ex.getRemoteAddress().getAddress().getHostAddress();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            // Form fields from a POST body are merged over the query fields, so a body key wins
            // over the same query key.
            if (method.equals("POST")) q.putAll(params(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            synchronized (this) {
                // An Integer result is a bare status code and a byte array is a PNG; anything else
                // is written as JSON.
                r = failing.contains(path) ? 500 : host.equals("cpsp") ? cpsp(method, path, q, ip) : host.equals("openapi") ? openapi(path, q)
                        : host.equals("news") ? news() : png(path);
            }
        } catch (Exception e) {
            // Any exception in a handler becomes a 500 after its stack trace is printed.
            e.printStackTrace();
            r = 500;
        }
        // A String result such as "logged 3" is sent as a JSON string.
        byte[] b = r instanceof Integer ? null : r instanceof byte[] ? (byte[]) r : gson.toJson(r).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", r instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        // Length -1 tells HttpExchange there is no body.
        ex.sendResponseHeaders(b == null ? (Integer) r : 200, b == null ? -1 : b.length);
        if (b != null) ex.getResponseBody().write(b);
        ex.close();
    }

    // ---- the app's own API

    private Object cpsp(String method, String path, Map<String, String> q, String ip) {
        // POSTs are recorded with keep() where a later GET needs them; an unknown POST path, like
        // an unknown GET path, gets 404.
        if (method.equals("POST")) {
            switch (path) {
                case "/reports.php":
                    keep(path, q, ip);
                    // Answered with 204 and no body.
                    return 204;
                case "/logs.php":
                    // The answer counts the log posts so far, this one included: the third post
                    // gives "logged 3".
                    return "logged " + keep(path, q, ip);
                case "/characters/comments/":
                    long t = System.currentTimeMillis();
                    // One comment per ip and character per day: an earlier post of the same nameEN
                    // from the same ip less than DAY milliseconds ago gives 429, and nothing is
                    // recorded.
                    if (posted(path).stream().anyMatch(c -> c.get("ip").equals(ip) && c.get("nameEN").equals(q.get("nameEN"))
                            && t - Long.parseLong(c.get("time")) < DAY)) return 429;
                    return "comment " + keep(path, q, ip);
                case "/advertise/statistics.php":
                    keep(path, q, ip);
                    // The event is recorded first, so the returned ad's loadCount or clickCount
                    // already includes it.
                    return m("ads", ads(a -> a.get("id").getAsString().equals(q.get("id"))));
                case "/posts/evaluate.php":
                    keep(path, q, ip);
                    return "vote " + q.get("evaluate");
            }
            return 404;
        }
        String nameKR = q.get("nameKR");
        switch (path) {
            case "/reports.php":
            case "/logs.php":
                // The GET form returns every row posted to that path so far.
                return posted(path);
            case "/clock.php":
                return fmt(System.currentTimeMillis(), false);
            case "/characters":
                // idx counts from 1 in list order, and wiki is the configured base plus the
                // English name.
                return m("characters", chars.stream().map(c -> m("nameKR", c.kr, "nameEN", c.en, "cType", "1",
                        "wiki", game.get("wiki").getAsString() + c.en, "characterId", c.id, "idx", chars.indexOf(c) + 1,
                        "wikiIdx", c.wikiIdx, "comments", comments(c.en))).collect(Collectors.toList()));
            case "/characters/comments/":
                return m("comments", comments(q.get("nameEN")));
            case "/characters/skills.php":
                List<Object> skills = new ArrayList<>();
                // An unknown nameEN gives an empty skills list.
                JsonArray cols = game.getAsJsonArray("skillCols"), lines = game.getAsJsonObject("skills").getAsJsonArray(q.get("nameEN"));
                if (lines != null) for (JsonElement l : lines) {
                    // The -1 limit keeps trailing empty fields, so "a||" gives three values; each
                    // value is stored under the column at the same position.
                    String[] v = l.getAsString().split("\\|", -1);
                    Map<String, Object> s = new LinkedHashMap<>();
                    for (int i = 0; i < cols.size(); i++) s.put(cols.get(i).getAsString(), v[i]);
                    skills.add(s);
                }
                return m("skills", skills);
            case "/players":
                P p = players.stream().filter(x -> x.nick.equals(q.get("nickname"))).findFirst().orElse(null);
                // An unknown nickname gives 404.
                return p == null ? 404 : m("nickname", p.nick, "playerId", p.id);
            case "/statistics/items.php":
                return rcmdItems(q.get("nameEN"), q.getOrDefault("tier", "GRADE_ALL"));
            case "/statistics/characters.php":
                // matchCount is the total seat count, ten per match, and each seat has one
                // character, so the playCount values of all characters add up to it.
                return m("statistics", chars.stream().map(c -> m("matchCount", slots.size(),
                        "playCount", count(s -> s.c == c), "winCount", count(s -> s.c == c && s.win),
                        "createDate", fmt(now, true), "nameEN", c.en, "nameKR", c.kr)).collect(Collectors.toList()));
            case "/statistics/positions.php":
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                for (Slot s : slots)
                    if (s.c.kr.equals(nameKR)) {
                        // Rows are grouped by the three attribute codes joined together; each row
                        // counts plays and wins, and the result is sorted by count, highest first.
                        Map<String, Object> g = groups.computeIfAbsent(s.at.get(0).code + s.at.get(1).code + s.at.get(2).code,
                                k -> m("count", 0, "wins", 0, "lv1", s.at.get(0).code, "lv2", s.at.get(1).code, "lv3", s.at.get(2).code, "position", posName(s.c.pos)));
                        inc(g, "count", 1);
                        inc(g, "wins", s.win ? 1 : 0);
                    }
                // winRate is a fraction from 0 to 1; count is at least 1, since a row is only
                // created by a matching seat.
                groups.values().forEach(g -> g.put("winRate", (int) g.get("wins") / (float) (int) g.get("count")));
                return m("analyzedDate", fmt(now, false), "result", sorted(groups.values(), "count"));
            case "/statistics/matchup.php":
                return m("createDate", fmt(now, false), "matchup", pairs(nameKR, false));
            case "/statistics/synergy.php":
                return m("createDate", fmt(now, false), "synergies", pairs(nameKR, true));
            case "/contributers":
                return m("contributers", list(site.getAsJsonArray("contributers"), o -> absolute(o, "profile")));
            case "/config/":
                return m("config", site.get("config"));
            case "/posts/":
                // With idx, the stored post's viewCount rises by one before it is returned, so
                // each fetch adds one; an unknown idx gives 404.
                if (q.containsKey("idx")) {
                    for (JsonElement e : site.getAsJsonArray("posts")) {
                        JsonObject o = e.getAsJsonObject();
                        if (!o.get("idx").getAsString().equals(q.get("idx"))) continue;
                        o.addProperty("viewCount", o.get("viewCount").getAsInt() + 1);
                        return o;
                    }
                    return 404;
                }
                // Without idx, every post is listed from copies with the body removed.
                return m("posts", list(site.getAsJsonArray("posts"), o -> { o.remove("body"); return o; }));
            case "/posts/evaluate.php":
                // Returns the stored good and bad counts plus the posted votes for the post, one
                // per ip with the latest kept: an ip that voted 1 and then 0 adds one bad.
                JsonObject post = null;
                for (JsonElement e : site.getAsJsonArray("posts"))
                    if (e.getAsJsonObject().get("idx").getAsString().equals(q.get("ref_postId"))) post = e.getAsJsonObject();
                if (post == null) return 404;
                Map<String, String> votes = new HashMap<>();
                for (Map<String, String> v : posted("/posts/evaluate.php"))
                    if (v.get("ref_postId").equals(q.get("ref_postId"))) votes.put(v.get("ip"), v.get("evaluate"));
                return m("good", post.get("good").getAsInt() + Collections.frequency(votes.values(), "1"),
                        "bad", post.get("bad").getAsInt() + Collections.frequency(votes.values(), "0"));
            case "/positions":
                // idx counts from 1; positionShortText and positionText are columns 1 and 0 of the
                // position's row.
                return m("attribute", attrs.stream().map(a -> m("code", a.code, "explain", a.explain, "idx", attrs.indexOf(a) + 1,
                        "name", a.name, "position", a.pos, "positionShortText", posText(a.pos, 1), "positionText", posName(a.pos))).collect(Collectors.toList()));
            case "/advertise/":
                return m("ads", ads(a -> a.get("unit").getAsString().equals(q.get("unit"))));
        }
        return 404;
    }

    /**
     * Posted comments for the character come first, newest first because each is put at index 0,
     * followed by the fixed ones from the site data.
     */
    private List<Object> comments(String nameEN) {
        List<Object> res = new ArrayList<>();
        for (Map<String, String> c : posted("/characters/comments/"))
            if (c.get("nameEN").equals(nameEN)) res.add(0, m("comment", c.get("comment"), "createDate", fmt(Long.parseLong(c.get("time")), true)));
        JsonArray given = site.getAsJsonObject("comments").getAsJsonArray(nameEN);
        if (given != null) for (JsonElement e : given) res.add(m("comment", e.getAsJsonArray().get(0), "createDate", e.getAsJsonArray().get(1)));
        return res;
    }

    /**
     * Each ad is a copy from list(), so the counts added here never change the site data; ads the
     * predicate rejects give null and are dropped.
     */
    private List<Object> ads(java.util.function.Predicate<JsonObject> which) {
        return list(site.getAsJsonArray("ads"), a -> {
            if (!which.test(a)) return null;
            for (String type : new String[]{"load", "click"})
                a.addProperty(type + "Count", posted("/advertise/statistics.php").stream()
                        .filter(v -> v.get("id").equals(a.get("id").getAsString()) && type.equals(v.get("type"))).count());
            return absolute(a, "image");
        });
    }

    /**
     * Uses every seat of the character, or, unless tier is GRADE_ALL, only those whose player's
     * tier() equals tier.
     */
    private Object rcmdItems(String nameEN, String tier) {
        List<Slot> used = slots.stream().filter(s -> s.c.en.equals(nameEN) && (tier.equals("GRADE_ALL") || tier.equals(tier(s.p)))).collect(Collectors.toList());
        List<Object> res = new ArrayList<>();
        for (JsonElement e : game.getAsJsonArray("slots")) {
            String slot = e.getAsJsonArray().get(0).getAsString();
            Map<It, Integer> counts = new LinkedHashMap<>();
            // Counts each item per slot; the LinkedHashMap keeps first-seen order, which the
            // stable sort keeps among equal counts.
            for (Slot s : used) for (It t : s.items) if (t.slot.equals(slot)) counts.merge(t, 1, Integer::sum);
            // eqPartsRate is a percent of the used seats: 10 out of 40 gives 25.0. With no seats
            // there are no counts, so used.get(0) is never reached.
            List<Object> list = counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                    .map(c -> m("chType", used.get(0).c.pos, "itemName", c.getKey().name, "icoName", c.getKey().id,
                            "rarity", String.valueOf(c.getKey().rarity), "tooltip", "<b>" + c.getKey().name + "</b><br>" + c.getKey().explain,
                            "equipPartCnt", c.getValue(), "eqPartsRate", c.getValue() * 100f / used.size())).collect(Collectors.toList());
            res.add(m("slotName", slot, "searchTxt", tier + ", " + used.size() + "경기", "searchList", list));
        }
        return m("nameEN", nameEN, "items", res);
    }

    /** Win counts of a character against each enemy character, or with each teammate character. */
    private List<Map<String, Object>> pairs(String nameKR, boolean together) {
        Map<Ch, int[]> wl = new LinkedHashMap<>();
        for (Slot s : slots)
            if (s.c.kr.equals(nameKR))
                for (Slot o : s.m.s)
                    if (o != s && o.c != s.c && (o.team == s.team) == together) wl.computeIfAbsent(o.c, k -> new int[2])[s.win ? 0 : 1]++;
        List<Map<String, Object>> res = new ArrayList<>();
        // Matchup rows are numbered in first-seen order before sorting, so ids do not follow the
        // sorted order.
        int id = 1;
        for (Map.Entry<Ch, int[]> e : wl.entrySet()) {
            // w + l is at least 1, because a row exists only after one count.
            int w = e.getValue()[0], l = e.getValue()[1];
            res.add(together ? m("winCount", w, "loseCount", l, "characterId", e.getKey().id, "createDate", fmt(now, false),
                    "nameKR", e.getKey().kr, "nameEN", e.getKey().en, "rate", w / (float) (w + l))
                    : m("id", id++, "winCount", w, "createDate", fmt(now, false), "nameKR", nameKR, "enemyNameKR", e.getKey().kr, "winRate", w / (float) (w + l)));
        }
        return sorted(res, together ? "rate" : "winRate");
    }

    // ---- the open API proxy

    private Object openapi(String path, Map<String, String> q) {
        // Routes on the first segment and the segment count: "/players/abc/matches" gives
        // players/3.
        String[] seg = path.substring(1).split("/");
        // p is the player named by the second segment of any players path, or null.
        P p = seg.length > 1 && seg[0].equals("players") ? players.stream().filter(x -> x.id.equals(seg[1])).findFirst().orElse(null) : null;
        switch (seg[0] + "/" + seg.length) {
            case "players/1":
                return m("rows", players.stream().filter(x -> x.nick.equals(q.get("nickname")))
                        .map(x -> m("playerId", x.id, "nickname", x.nick, "grade", x.grade)).collect(Collectors.toList()));
            case "players/2":
                return p == null ? 404 : info(p);
            case "players/3":
                if (p == null) return 404;
                // Any third segment other than report lists matches.
                if (seg[2].equals("report")) return report(p, "true".equals(q.get("withSolo")));
                String type = q.get("gameTypeId"), next = q.get("next");
                // The next cursor is "<type>:<offset>", such as "rating:10", and it overrides
                // gameTypeId; limit defaults to 10.
                int off = next == null ? 0 : Integer.parseInt(next.split(":")[1]), limit = Integer.parseInt(q.getOrDefault("limit", "10"));
                if (next != null) type = next.split(":")[0];
                String t = type;
                List<Slot> mine = slots.stream().filter(s -> s.p == p && s.m.type.equals(t)).collect(Collectors.toList());
                Map<String, Object> res = info(p);
                // next is null once the page reaches the end: 25 matches at offset 20 with limit
                // 10 give 30, past 25. An offset past the end gives empty rows.
                res.put("matches", m("gameTypeId", type, "date", m("start", fmt(now - 90 * DAY, false), "end", fmt(now, false)),
                        "next", off + limit < mine.size() ? type + ":" + (off + limit) : null,
                        "rows", mine.subList(Math.min(off, mine.size()), Math.min(off + limit, mine.size())).stream().map(s -> m("matchId", s.m.id,
                                "date", s.m.date, "map", map(s.m), "position", position(s), "playInfo", playInfo(s))).collect(Collectors.toList())));
                return res;
            case "matches/2":
                for (Mt mt : matches)
                    if (mt.id.equals(seg[1]))
                        return m("matchId", mt.id, "gameTypeId", mt.type, "date", mt.date, "map", map(mt),
                                "teams", Arrays.asList(0, 1).stream().map(t2 -> m("result", t2 == mt.winTeam ? "win" : "lose", "players",
                                        mt.s.stream().filter(s -> s.team == t2).map(s -> s.p.id).collect(Collectors.toList()))).collect(Collectors.toList()),
                                "players", mt.s.stream().map(s -> m("playerId", s.p.id, "nickname", s.p.nick, "position", position(s),
                                        "items", s.items.stream().map(it -> m("itemId", it.id, "itemName", it.name, "slotCode", it.slot,
                                                "slotName", slotKR(it.slot), "rarityCode", String.valueOf(100 + it.rarity), "rarityName", rarityName(it),
                                                "equipSlotName", slotKR(it.slot))).collect(Collectors.toList()), "playInfo", playInfo(s))).collect(Collectors.toList()));
                return 404;
            case "ranking/2":
                if (seg[1].equals("rating")) {
                    // Ranks follow rating points, highest first, counting from 1.
                    List<P> byRating = players.stream().sorted((a, b) -> b.rp - a.rp).collect(Collectors.toList());
                    List<Map<String, Object>> all = byRating.stream().map(x -> m("rank", byRating.indexOf(x) + 1, "ratingPoint", x.rp, "grade", x.grade,
                            "nickname", x.nick, "clanName", x.clan, "playerId", x.id)).collect(Collectors.toList());
                    // filler ranks below the stand-in's players, so the list has more than one page
                    for (int i = all.size() + 1; i <= 120; i++) all.add(m("rank", i, "ratingPoint", 1100 - i, "grade", 30, "nickname", "랭커" + i, "clanName", "", "playerId", "ranker" + i));
                    // The playerId filter runs before offset and limit, and each row keeps its
                    // rank from the full list.
                    return m("rows", all.stream().filter(x -> !q.containsKey("playerId") || x.get("playerId").equals(q.get("playerId")))
                            .skip(Integer.parseInt(q.getOrDefault("offset", "0"))).limit(Integer.parseInt(q.getOrDefault("limit", "10"))).collect(Collectors.toList()));
                }
                // A ranking path other than rating falls through to 404.
                break;
            case "ranking/3":
                // Builds per-player totals over the seats with character id seg[2]; exp sums the
                // playTime stat, and winRate is recomputed after each seat.
                String by = q.getOrDefault("rankingType", "winCount");
                Map<P, Map<String, Object>> per = new LinkedHashMap<>();
                for (Slot s : slots)
                    if (s.c.id.equals(seg[2])) {
                        Map<String, Object> r = per.computeIfAbsent(s.p, k -> m("playerId", k.id, "nickname", k.nick, "winCount", 0, "loseCount", 0, "killCount", 0, "assistCount", 0, "exp", 0));
                        inc(r, s.win ? "winCount" : "loseCount", 1);
                        inc(r, "killCount", stat(s, "killCount"));
                        inc(r, "assistCount", stat(s, "assistCount"));
                        inc(r, "exp", stat(s, "playTime"));
                        r.put("winRate", (int) r.get("winCount") / (float) ((int) r.get("winCount") + (int) r.get("loseCount")));
                    }
                // Rows sort by the rankingType key, highest first, and ranks count from 1 after
                // the sort; stat() needs killCount, assistCount and playTime among the stats keys.
                List<Map<String, Object>> rows = sorted(per.values(), by);
                rows.forEach(r -> r.put("rank", rows.indexOf(r) + 1));
                return m("rows", rows.subList(0, Math.min(rows.size(), Integer.parseInt(q.getOrDefault("limit", "10")))));
            case "positions/3":
                for (At a : attrs)
                    if (a.code.equals(seg[2])) return m("attributeId", a.code, "attributeName", a.name, "explain", a.explain, "positionName", posName(a.pos));
                return 404;
            case "items/2":
                for (It it : items)
                    if (it.id.equals(seg[1]))
                        return m("characterId", "", "characterName", "", "itemId", it.id, "itemName", it.name,
                                "seasonCode", game.getAsJsonArray("season").get(0), "seasonName", game.getAsJsonArray("season").get(1),
                                "slotCode", it.slot, "slotName", slotKR(it.slot), "rarityCode", String.valueOf(100 + it.rarity), "rarityName", rarityName(it),
                                "explain", it.explain, "explainDetail", slotKR(it.slot) + " / " + rarityName(it) + "\n" + it.explain
                                        + "\n" + count(s -> s.items.contains(it)) + "회 사용됨");
                return 404;
        }
        return 404;
    }

    private Map<String, Object> info(P p) {
        // stopCount is always 0.
        return m("playerId", p.id, "nickname", p.nick, "grade", p.grade, "clanName", p.clan, "tierName", tier(p),
                "ratingPoint", p.rp, "maxRatingPoint", p.max, "records", Arrays.asList("normal", "rating").stream().map(t -> m("gameTypeId", t,
                        "winCount", count(s -> s.p == p && s.m.type.equals(t) && s.win), "loseCount", count(s -> s.p == p && s.m.type.equals(t) && !s.win),
                        "stopCount", 0)).collect(Collectors.toList()));
    }

    /** The report is built over two polls: the first answers with cacheHit false, later ones with the aggregate. */
    private Object report(P p, boolean withSolo) {
        // The count grows on every call for that player; from the second call on, the lists are
        // built and message is done.
        int calls = reportCalls.merge(p.id, 1, Integer::sum), work = 2;
        Map<String, Map<String, Object>> party = new LinkedHashMap<>(), position = new LinkedHashMap<>(), most = new LinkedHashMap<>();
        if (calls >= work)
            for (Slot s : slots) {
                if (s.p != p) continue;
                // A seat with a partyId gives one row per other party member; with withSolo, a
                // seat without mates counts under an empty nickname and playerId.
                List<Slot> mates = s.m.s.stream().filter(o -> o != s && !s.partyId.isEmpty() && o.partyId.equals(s.partyId)).collect(Collectors.toList());
                if (mates.isEmpty() && withSolo) mates.add(null);
                for (Slot o : mates)
                    tally(party.computeIfAbsent(s.m.type + (o == null ? "" : o.p.id), k -> m("gameType", s.m.type,
                            "nickname", o == null ? "" : o.p.nick, "playerId", o == null ? "" : o.p.id)), s);
                // Positions and characters are tallied per game type.
                tally(position.computeIfAbsent(s.m.type + s.c.pos, k -> m("gameType", s.m.type, "name", posName(s.c.pos))), s);
                Map<String, Object> c = most.computeIfAbsent(s.m.type + s.c.id, k -> m("gameType", s.m.type, "characterName", s.c.kr, "characterId", s.c.id));
                tally(c, s);
                // Kills, deaths and assists are summed per character for each game type.
                for (String k : new String[]{"killCount", "deathCount", "assistCount"}) inc(c, k, stat(s, k));
            }
        // All three lists are sorted by playCount, highest first, and endCnt stops at workCnt.
        return m("playerId", p.id, "message", calls >= work ? "done" : "working", "endCnt", Math.min(calls, work), "workCnt", work,
                "cacheDate", fmt(System.currentTimeMillis(), false), "cacheHit", calls >= work,
                "party", sorted(party.values(), "playCount"), "position", sorted(position.values(), "playCount"), "most", sorted(most.values(), "playCount"));
    }

    private void tally(Map<String, Object> r, Slot s) {
        inc(r, "playCount", 1);
        inc(r, s.win ? "winCount" : "loseCount", 1);
    }

    private Map<String, Object> map(Mt mt) {
        JsonArray a = game.getAsJsonArray("maps").get(mt.map).getAsJsonArray();
        return m("mapId", a.get(0), "name", a.get(1));
    }

    private Map<String, Object> position(Slot s) {
        return m("name", posName(s.c.pos), "explain", posText(s.c.pos, 2), "attribute",
                s.at.stream().map(a -> m("level", a.lv, "id", a.code, "name", a.name, "explain", a.explain)).collect(Collectors.toList()));
    }

    private Map<String, Object> playInfo(Slot s) {
        // party includes the player's own seat, so partyUserCount counts the player while
        // partyInfo leaves that seat out; an empty partyId gives 0.
        List<Slot> party = s.m.s.stream().filter(o -> !s.partyId.isEmpty() && o.partyId.equals(s.partyId)).collect(Collectors.toList());
        Map<String, Object> r = m("result", s.win ? "win" : "lose", "random", s.random, "partyUserCount", party.size(),
                "playTypeName", s.raid ? "난입" : "정상", "characterId", s.c.id, "characterName", s.c.kr, "partyId", s.partyId,
                "partyInfo", party.stream().filter(o -> o != s).map(o -> m("playerId", o.p.id, "nickname", o.p.nick,
                        "characterId", o.c.id, "charcterName", o.c.kr)).collect(Collectors.toList()));
        for (int j = 0; j < statNames.size(); j++) r.put(statNames.get(j), s.st[j]);
        return r;
    }

    // ---- news feed and images

    private Object news() {
        // The feed is copied so each call prefixes its image paths once; without the copy they
        // would gain the asset URL again on every call.
        JsonObject feed = site.getAsJsonObject("news").deepCopy();
        for (String k : feed.keySet()) for (JsonElement e : feed.getAsJsonArray(k)) absolute(e.getAsJsonObject(), "image");
        return feed;
    }

    /** A solid-colour 32x32 PNG (32x5 for a banner advert) whose colour comes from the path. */
    static byte[] png(String path) throws IOException {
        // Each row is a filter byte 0 followed by 32 RGB triples; only paths under /ad/ get 5
        // rows.
        int h = path.hashCode(), w = 32, rows = path.startsWith("/ad/") ? 5 : w;
        byte[] raw = new byte[rows * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            // For x = 1, 2 and 3 (and so on modulo 3) the shift is 16, 8 and 0, so red, green and
            // blue are bits 16-23, 8-15 and 0-7 of the path's hash.
            raw[i] = x == 0 ? 0 : (byte) (h >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        // The eight-byte PNG signature.
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width, height, bit depth 8 and colour type 2 (RGB); the three bytes left at zero select
        // the default compression, the default filter and no interlace.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(rows).put((byte) 8).put((byte) 2).array());
        // DeflaterOutputStream writes the zlib stream that PNG image data uses.
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * A chunk is its data length, type, data and a CRC-32 over type and data.
     */
    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(ISO_8859_1)).array());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers

    private static JsonObject read(String name) {
        return new JsonParser().parse(new InputStreamReader(StubServer.class.getResourceAsStream("/" + name), UTF_8)).getAsJsonObject();
    }

    /**
     * Pairs are split on &; a key without = maps to "", a later duplicate overwrites an earlier
     * one, and URLDecoder turns + into a space.
     */
    private static Map<String, String> params(String raw) {
        Map<String, String> res = new HashMap<>();
        if (raw != null && !raw.isEmpty())
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                res.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        return res;
    }

    /**
     * Stores a copy of the fields plus ip and the time in milliseconds, and returns how many rows
     * the path now has.
     */
    private int keep(String path, Map<String, String> q, String ip) {
        Map<String, String> v = new HashMap<>(q);
        v.put("ip", ip);
        v.put("time", String.valueOf(System.currentTimeMillis()));
        List<Map<String, String>> list = posted.computeIfAbsent(path, k -> new ArrayList<>());
        list.add(v);
        return list.size();
    }

    /**
     * Takes alternating keys and values and keeps insertion order, which the JSON output follows.
     */
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> res = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) res.put((String) kv[i], kv[i + 1]);
        return res;
    }

    /**
     * A missing key starts from 0.
     */
    private static void inc(Map<String, Object> r, String k, int by) {
        r.put(k, (int) r.getOrDefault(k, 0) + by);
    }

    /** Copies of the given rows, highest value of key first. */
    private static List<Map<String, Object>> sorted(Collection<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> res = new ArrayList<>(rows);
        // Float.compare with b first gives highest first for int and float values alike; List.sort
        // is stable, so ties keep their input order.
        res.sort((a, b) -> Float.compare(((Number) b.get(key)).floatValue(), ((Number) a.get(key)).floatValue()));
        return res;
    }

    private List<Object> list(JsonArray a, Function<JsonObject, Object> f) {
        List<Object> res = new ArrayList<>();
        for (JsonElement e : a) {
            // Each element is copied before f, so f may change or strip it; null results are
            // dropped.
            Object o = f.apply(e.getAsJsonObject().deepCopy());
            if (o != null) res.add(o);
        }
        return res;
    }

    private JsonObject absolute(JsonObject o, String key) {
        // Changes o in place, prefixing the path with the asset host's base URL.
        if (o.has(key)) o.addProperty(key, urls.get("asset") + o.get(key).getAsString());
        return o;
    }

    private int count(java.util.function.Predicate<Slot> p) {
        return (int) slots.stream().filter(p).count();
    }

    private int stat(Slot s, String name) {
        return s.st[statNames.indexOf(name)];
    }

    private String tier(P p) {
        String res = null;
        // Keeps the last tier whose threshold is at most rp, so tiers must be listed in rising
        // order: thresholds 0, 1000 and 2000 with rp 1500 give the second. A player below every
        // threshold gets null.
        for (JsonElement e : pl.getAsJsonArray("tiers")) if (p.rp >= e.getAsJsonArray().get(1).getAsInt()) res = e.getAsJsonArray().get(0).getAsString();
        return res;
    }

    private String posName(int pos) {
        return posText(pos, 0);
    }

    private String posText(int pos, int col) {
        // Callers use column 0 as the name, 1 as the short text and 2 as the explanation.
        return game.getAsJsonArray("positions").get(pos).getAsJsonArray().get(col).getAsString();
    }

    private String slotKR(String slot) {
        for (JsonElement e : game.getAsJsonArray("slots")) if (e.getAsJsonArray().get(0).getAsString().equals(slot)) return e.getAsJsonArray().get(1).getAsString();
        // An unknown slot code is returned unchanged.
        return slot;
    }

    private String rarityName(It it) {
        // Rarity counts from 1, so rarity 1 reads entry 0.
        return game.getAsJsonArray("rarity").get(it.rarity - 1).getAsString();
    }

    private static String fmt(long t, boolean seconds) {
        // Formats in the default time zone with a new formatter on each call.
        return new SimpleDateFormat(seconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").format(new Date(t));
    }
}
