// Replacement for the app's backend: the state (in memory) and the endpoints under /api/, as
// network/ApiService.kt calls them. Conventions are in Backend.java.
package com.fenravex.utrackme.backend;

import static com.fenravex.utrackme.backend.Backend.ok;

import com.fenravex.utrackme.backend.Backend.Fail;
import com.fenravex.utrackme.backend.Backend.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

class Api {
    static final long TOKEN_LIFETIME = 30L * 24 * 3600;

    static class User {
        int id;
        String name, lname, email, passwordHash, salt, timezone, picture, provider, providerId, deviceToken;
        long birthdate;
        boolean hidden;
        final List<Position> positions = new ArrayList<>();

        Position latest() {
            return positions.isEmpty() ? null : positions.get(positions.size() - 1);
        }
    }

    static class Position {
        double latitude, longitude, altitude;
        float speed;
        int battery;
        long createdAt;
    }

    static class Group {
        int id, owner;
        String name, desc, code;
        final Set<Integer> members = new LinkedHashSet<>();
    }

    static class Zone {
        int id, user, group, radius;
        double latitude, longitude;
        String name;
        long createdAt, updatedAt;
    }

    static class Msg {
        int id, from, to, seen;
        String title, body;
        long date;
    }

    static class Notif {
        int id, to;
        String title, body, sender;
        double latitude, longitude;
        long date;
        boolean seen;
    }

    static class Session {
        int user;
        String refreshToken;
        long expires;
    }

    private int lastId;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Zone> zones = new LinkedHashMap<>();
    final Map<Integer, Msg> messages = new LinkedHashMap<>();
    final List<Notif> notifications = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>(), usageLogs = new ArrayList<>(), billing = new ArrayList<>();
    final List<JsonObject> ads = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    User userForToken(String token) {
        Session session = token == null ? null : sessions.get(token);
        return session == null || session.expires < now() ? null : users.get(session.user);
    }

    void register(Backend b) {
        loadAds(System.getProperty("backend.ads", "stubs/backend/affiliate_ads.tsv"));

        // accounts
        b.post("register", false, r -> {
            String email = r.field("email").toLowerCase();
            if (userByEmail(email) != null) throw new Fail(422, "email_taken");
            User u = newUser(r.field("name"), email);
            u.lname = r.optional("lname");
            u.timezone = r.optional("timezone");
            u.birthdate = r.fields.containsKey("birthdate") ? r.longField("birthdate") : 0;
            setPassword(u, r.field("password"));
            // The uploaded file is the picture; without one, photo counts only when it is an address.
            u.picture = r.optional("photo").startsWith("http") ? r.optional("photo") : null;
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String extension = file.getKey().contains(".") ? file.getKey().substring(file.getKey().lastIndexOf('.')) : "";
                u.picture = "u" + u.id + "_" + randomHex(4) + extension.replaceAll("[^.A-Za-z0-9]", "");
                images.put(u.picture, file.getValue());
            }
            return issueToken(u);
        });
        b.post("login", false, r -> {
            User u = userByEmail(r.field("username").toLowerCase());
            if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(u.salt, r.field("password")))) {
                throw new Fail(401, "invalid_credentials");
            }
            return issueToken(u);
        });
        b.post("sociallogin", false, r -> {
            String provider = r.field("provider_name"), providerId = r.field("provider_user_id");
            User u = users.values().stream().filter(x -> provider.equals(x.provider) && providerId.equals(x.providerId)).findFirst().orElse(null);
            if (u == null) {
                // A provider account never takes over an account that signs in another way.
                if (userByEmail(r.field("email").toLowerCase()) != null) throw new Fail(422, "email_taken");
                u = newUser(r.field("name"), r.field("email").toLowerCase());
                u.lname = r.optional("lname");
                u.picture = r.optional("picture").isEmpty() ? null : r.optional("picture");
                u.provider = provider;
                u.providerId = providerId;
            }
            return issueToken(u);
        });
        b.post("refresh", false, r -> {
            String access = refreshTokens.remove(r.field("refresh_token"));
            if (access == null) throw new Fail(401, "invalid_token");
            return issueToken(users.get(sessions.remove(access).user));
        });
        b.post("logout", true, r -> {
            refreshTokens.remove(sessions.remove(r.token).refreshToken);
            return ok();
        });
        b.get("un", true, r -> locationInfo(r.user, r.user.latest(), null));

        // settings, logs, billing, ads
        b.post("u/t", true, r -> {
            r.user.deviceToken = r.field("_token");
            return ok();
        });
        b.post("u/feedback", true, r -> {
            feedback.add(record(r.user, "feedback", r.field("feedback")));
            return ok();
        });
        b.post("anlt", true, r -> {
            usageLogs.add(record(r.user, "usage_times", r.intField("usage_times"), "duration", r.intField("duration")));
            return ok();
        });
        b.post("u/billing", true, r -> {
            billing.add(record(r.user, "planid", r.intField("planid"), "productid", r.field("productid"),
                    "tokenid", r.field("tokenid"), "startsat", r.longField("startsat"), "endsat", r.longField("endsat"),
                    "trialstarts", r.longField("trialstarts"), "trialends", r.longField("trialands")));
            return ok();
        });
        // No purchase can be verified with the store here, so no subscription is ever active.
        b.get("u/sub/check", true, r -> ok("status", "none"));
        b.get("ad/progs", false, r -> ads);
        b.get("ad/prog", false, r -> {
            if (ads.isEmpty()) throw new Fail(404, "no_ads");
            return ads.get(random.nextInt(ads.size()));
        });

        // users and groups
        b.get("u/g/us", true, r -> usersOf(r.user, ""));
        b.post("u/sg", true, r -> usersOf(r.user, r.field("str").toLowerCase()));
        b.post("add/gp", true, r -> {
            Group g = new Group();
            g.id = ++lastId;
            g.owner = r.user.id;
            g.name = r.field("groupName");
            g.desc = r.optional("groupDesc");
            g.code = freeCode(r.field("code"), g);
            g.members.add(r.user.id);
            groups.put(g.id, g);
            return ok("id", g.id, "code", g.code);
        });
        b.post("up/g", true, r -> {
            Group g = ownedGroup(r, r.intField("group"));
            g.name = r.field("name");
            g.desc = r.optional("desc");
            g.code = freeCode(r.field("code"), g);
            return ok("id", g.id);
        });
        b.post("del/g", true, r -> {
            Group g = ownedGroup(r, r.intField("group"));
            groups.remove(g.id);
            zones.values().removeIf(z -> z.group == g.id);
            return ok();
        });
        b.post("leave/group", true, r -> {
            Group g = memberGroup(r, r.intField("group"));
            if (g.owner == r.user.id) throw new Fail(403, "owner_cannot_leave");
            removeMember(g, r.user.id);
            return ok();
        });
        b.post("c", true, r -> join(r, groups.values().stream().filter(g -> g.code.equals(r.field("code"))).findFirst().orElse(null)));
        b.post("add/c", true, r -> {
            Group g = groups.get(r.intField("id"));
            return join(r, g != null && g.code.equals(r.field("code")) ? g : null);
        });
        b.get("g/i/(\\d+)", true, r -> {
            Group g = memberGroup(r, r.pathInt(1));
            JsonObject group = new JsonObject();
            group.addProperty("id", g.id);
            group.addProperty("name", g.name);
            group.addProperty("desc", g.desc);
            group.addProperty("code", g.code);
            return group;
        });
        b.get("g/u/(\\d+)", true, r -> memberGroup(r, r.pathInt(1)).members.stream().map(id -> userItem(users.get(id))).collect(Collectors.toList()));
        b.get("gp/(\\d+)", true, r -> groupsOf(r.user, g -> g.owner == r.pathInt(1)));
        b.get("ug/(\\d+)", true, r -> groupsOf(r.user, g -> g.members.contains(r.pathInt(1))));
        b.get("ug", true, r -> groupsOf(r.user, g -> true));
        b.post("del/u/g", true, r -> {
            Group g = ownedGroup(r, r.intField("group"));
            List<Integer> ids = new ArrayList<>();
            try {
                for (String id : r.field("users").split(";")) ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new Fail(422, "invalid_users");
            }
            for (int id : ids) checkRemovable(g, id);
            for (int id : ids) removeMember(g, id);
            return ok("removed", ids.size());
        });
        b.post("del/user", true, r -> {
            Group g = ownedGroup(r, r.intField("group"));
            checkRemovable(g, r.intField("user"));
            removeMember(g, r.intField("user"));
            return "success";
        });

        // positions
        b.post("add/p/u", true, r -> {
            Position p = new Position();
            p.latitude = r.doubleField("latitude");
            p.longitude = r.doubleField("longitude");
            p.altitude = r.fields.containsKey("altitude") ? r.doubleField("altitude") : 0;
            p.speed = r.fields.containsKey("speed") ? (float) r.doubleField("speed") : 0;
            p.battery = r.fields.containsKey("battery_status") ? r.intField("battery_status") : 0;
            p.createdAt = now();
            addPositions(r.user, List.of(p));
            return ok("created_at", p.createdAt);
        });
        b.post("add/u/off-pos", true, r -> {
            List<Position> batch = new ArrayList<>();
            try {
                for (JsonElement item : JsonParser.parseString(r.field("jsonpos")).getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    Position p = new Position();
                    p.latitude = o.get("latitude").getAsDouble();
                    p.longitude = o.get("longitude").getAsDouble();
                    p.altitude = o.has("altitude") ? o.get("altitude").getAsDouble() : 0;
                    p.speed = o.has("speed") ? o.get("speed").getAsFloat() : 0;
                    p.battery = o.has("battery_status") ? o.get("battery_status").getAsInt() : 0;
                    p.createdAt = o.has("created_at") ? o.get("created_at").getAsLong() : now();
                    batch.add(p);
                }
            } catch (JsonParseException | IllegalStateException | NullPointerException | UnsupportedOperationException e) {
                throw new Fail(422, "invalid_jsonpos");
            }
            addPositions(r.user, batch);
            return ok("saved", batch.size());
        });
        b.post("hide/p", true, r -> {
            r.user.hidden = r.intField("hide") != 0;
            return ok("hidden", r.user.hidden ? 1 : 0);
        });
        b.get("p/(\\d+)", true, r -> {
            Group g = memberGroup(r, r.pathInt(1));
            List<JsonObject> members = new ArrayList<>();
            for (int id : g.members) {
                User m = users.get(id);
                if (m.latest() != null && (!m.hidden || id == r.user.id)) members.add(locationInfo(m, m.latest(), zoneOf(id, g.id)));
            }
            return members;
        });
        b.post("v2/u/h", true, r -> {
            User m = visibleUser(r, r.intField("userId"));
            ZoneId zone = zoneId(r.user);
            LocalDate day = Instant.ofEpochSecond(r.longField("date")).atZone(zone).toLocalDate();
            long from = day.atStartOfDay(zone).toEpochSecond(), to = day.plusDays(1).atStartOfDay(zone).toEpochSecond();
            return m.positions.stream().filter(p -> p.createdAt >= from && p.createdAt < to).map(p -> locationInfo(m, p, null)).collect(Collectors.toList());
        });

        // zones: one per member and group
        b.post("u/z/(\\d+)", true, r -> {
            Group g = memberGroup(r, r.intField("group"));
            int userId = r.pathInt(1);
            if (!g.members.contains(userId)) throw new Fail(404, "not_a_member");
            if (userId != r.user.id && g.owner != r.user.id) throw new Fail(403, "not_group_owner");
            Zone z = zoneOf(userId, g.id);
            if (z == null) {
                z = new Zone();
                z.id = ++lastId;
                z.user = userId;
                z.group = g.id;
                z.createdAt = now();
                zones.put(z.id, z);
            }
            z.latitude = r.doubleField("lat");
            z.longitude = r.doubleField("lng");
            z.radius = r.intField("radius");
            z.name = r.optional("name");
            z.updatedAt = now();
            return ok("id", z.id);
        });
        b.get("u/get/z/(\\d+)/(\\d+)", true, r -> {
            memberGroup(r, r.pathInt(2));
            Zone z = zoneOf(r.pathInt(1), r.pathInt(2));
            if (z == null) throw new Fail(404, "no_zone");
            JsonObject zone = new JsonObject();
            zone.addProperty("id", z.id);
            zone.addProperty("latitude", z.latitude);
            zone.addProperty("longitude", z.longitude);
            zone.addProperty("altitude", 0);
            zone.addProperty("created_at", z.createdAt);
            zone.addProperty("updated_at", z.updatedAt);
            zone.addProperty("is_ai_agent", 0);
            zone.addProperty("radius", z.radius);
            zone.addProperty("description", z.name);
            zone.addProperty("active", 1);
            return zone;
        });
        b.post("z/del", true, r -> {
            Zone z = zones.get(r.intField("id"));
            if (z == null) throw new Fail(404, "no_zone");
            Group g = groups.get(z.group);
            if (z.user != r.user.id && (g == null || g.owner != r.user.id)) throw new Fail(403, "not_group_owner");
            zones.remove(z.id);
            // the app confirms a delete by "deleted" in the reply
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "deleted");
            return reply;
        });

        // messages
        b.post("m/s", true, r -> {
            User to = visibleUser(r, r.intField("user"));
            Msg m = new Msg();
            m.id = ++lastId;
            m.from = r.user.id;
            m.to = to.id;
            m.title = r.optional("title");
            m.body = r.field("body");
            m.date = now();
            messages.put(m.id, m);
            return ok("id", m.id);
        });
        b.get("m/l/(\\d+)", true, r -> {
            if (r.pathInt(1) != r.user.id) throw new Fail(403, "forbidden");
            int page = r.fields.containsKey("page") ? r.intField("page") : 1;
            int perPage = r.fields.containsKey("per_page") ? r.intField("per_page") : 20;
            if (page < 1 || perPage < 1) throw new Fail(422, "invalid_page");
            // Oldest first: page N+1 holds higher ids than page N; past the end the list is empty.
            List<Msg> inbox = messages.values().stream().filter(m -> m.to == r.user.id).collect(Collectors.toList());
            List<Msg> data = inbox.subList(Math.min(inbox.size(), (page - 1) * perPage), Math.min(inbox.size(), page * perPage));
            return messagesResponse(data, page, Math.max(1, (inbox.size() + perPage - 1) / perPage));
        });
        b.post("user/chat", true, r -> chat(r.user.id, visibleUser(r, r.intField("uid")).id));
        b.post("get/uchat", true, r -> {
            Msg m = myMessage(r, r.intField("msgid"));
            return chat(m.from, m.to);
        });
        b.get("m/(\\d+)", true, r -> message(myMessage(r, r.pathInt(1))));
        b.post("msg/mark", true, r -> {
            Msg m = myMessage(r, r.intField("msgid"));
            if (m.to == r.user.id) m.seen = 1;
            return ok("seen", m.seen);
        });
        b.post("m/del", true, r -> {
            messages.remove(myMessage(r, r.intField("msgid")).id);
            return ok();
        });
        b.get("msg/total", true, r -> messages.values().stream().filter(m -> m.to == r.user.id && m.seen == 0).count());

        // notifications and alerts
        b.post("n/u", true, r -> {
            User to = visibleUser(r, r.intField("user"));
            notify(List.of(to.id), r.user, "alert", r.field("body"), r.doubleField("lat"), r.doubleField("lng"));
            return ok("sent", 1);
        });
        b.post("n/a", true, r -> {
            Group g = memberGroup(r, r.intField("group"));
            Position at = r.user.latest();
            List<Integer> admin = g.owner == r.user.id ? List.of() : List.of(g.owner);
            notify(admin, r.user, r.field("title"), r.field("body"), at == null ? 0 : at.latitude, at == null ? 0 : at.longitude);
            return ok("sent", admin.size());
        });
        b.post("alert/n", true, r -> {
            Group g = memberGroup(r, r.intField("group"));
            Position at = r.user.latest();
            List<Integer> others = g.members.stream().filter(id -> id != r.user.id).collect(Collectors.toList());
            notify(others, r.user, "sos", r.field("body"), at == null ? 0 : at.latitude, at == null ? 0 : at.longitude);
            return ok("sent", others.size());
        });
        b.post("get/n", true, r -> {
            if (r.intField("user") != r.user.id) throw new Fail(403, "forbidden");
            return readNotifications(r.user);
        });
        b.get("get/notifications", true, r -> {
            List<JsonObject> data = readNotifications(r.user);
            JsonObject page = new JsonObject();
            page.add("data", Backend.GSON.toJsonTree(data));
            page.addProperty("current_page", 1);
            page.add("next_page_url", null);
            page.addProperty("page", 1);
            page.addProperty("total", data.size());
            return page;
        });
        b.get("notif/total", true, r -> notifications.stream().filter(n -> n.to == r.user.id && !n.seen).count());
    }

    /** The small pages of the website; the dashboard names the user of the bearer token. */
    String page(String path, String token) {
        Map<String, String> pages = Map.of("/", "Group location sharing on a map.", "/blog", "News about the app.",
                "/shop", "Trackers and accessories.", "/how-it-works", "Create a group, share its code, see each other on the map.",
                "/privacy", "Positions are shared only with the members of your groups, and you can hide yours.",
                "/pro", "The pro version removes the ads.", "/app", "Get the app on your phone.");
        String text = pages.get(path);
        if (path.equals("/dashboard")) {
            User u = userForToken(token);
            text = u == null ? "Sign in from the app to see your dashboard." : "Signed in as " + u.name + ", member of "
                    + groups.values().stream().filter(g -> g.members.contains(u.id)).count() + " group(s).";
        }
        if (text == null) throw new Fail(404, "not_found");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>uTrackMe</title></head><body><h1>uTrackMe</h1><p>"
                + text.replace("<", "&lt;") + "</p></body></html>";
    }

    private void loadAds(String file) {
        try {
            for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                if (line.startsWith("#") || line.isBlank()) continue;
                String[] column = line.split("\t");
                JsonObject ad = new JsonObject();
                ad.addProperty("id", ads.size() + 1);
                ad.addProperty("program_name", column[0]);
                ad.addProperty("title", column[1]);
                ad.addProperty("description", column[2]);
                ad.addProperty("picture", column[3].equals("-") ? null : column[3]);
                ad.addProperty("link", column[4]);
                ad.addProperty("created_at", Long.parseLong(column[5]));
                ads.add(ad);
            }
        } catch (IOException e) {
            throw new IllegalStateException("affiliate ads file " + file, e);
        }
    }

    private User newUser(String name, String email) {
        User u = new User();
        u.id = ++lastId;
        u.name = name;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    private User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equals(email)).findFirst().orElse(null);
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = hash(u.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private JsonObject issueToken(User u) {
        Session session = new Session();
        session.user = u.id;
        session.refreshToken = randomHex(32);
        session.expires = now() + TOKEN_LIFETIME;
        String access = randomHex(32);
        sessions.put(access, session);
        refreshTokens.put(session.refreshToken, access);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", session.refreshToken);
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", TOKEN_LIFETIME);
        return token;
    }

    private static JsonObject record(User u, Object... keysAndValues) {
        JsonObject record = ok(keysAndValues);
        record.remove("message");
        record.addProperty("user_id", u.id);
        record.addProperty("created_at", now());
        return record;
    }

    /** A member's position in UserLocationInfo's keys, with the member's zone in the group if given. */
    private static JsonObject locationInfo(User u, Position p, Zone z) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", u.id);
        info.addProperty("name", u.name);
        info.addProperty("picture", u.picture);
        if (p != null) {
            info.addProperty("latitude", p.latitude);
            info.addProperty("longitude", p.longitude);
            info.addProperty("altitude", p.altitude);
            info.addProperty("speed", p.speed);
            info.addProperty("battery_status", p.battery);
            info.addProperty("created_at", p.createdAt);
        }
        if (z != null) {
            info.addProperty("zonelat", z.latitude);
            info.addProperty("zonelng", z.longitude);
            info.addProperty("radius", z.radius);
        }
        return info;
    }

    private static JsonObject userItem(User u) {
        JsonObject item = new JsonObject();
        item.addProperty("id", u.id);
        item.addProperty("name", u.name);
        item.addProperty("picture", u.picture);
        return item;
    }

    private boolean shareGroup(int a, int b) {
        return a == b || groups.values().stream().anyMatch(g -> g.members.contains(a) && g.members.contains(b));
    }

    /** A user the requester may see: the requester or a member of one of their groups. */
    private User visibleUser(Request r, int id) {
        User u = users.get(id);
        if (u == null) throw new Fail(404, "user_not_found");
        if (!shareGroup(r.user.id, id)) throw new Fail(403, "not_in_your_groups");
        return u;
    }

    private List<JsonObject> usersOf(User me, String search) {
        return users.values().stream().filter(u -> u.id != me.id && shareGroup(me.id, u.id) && u.name.toLowerCase().contains(search))
                .map(Api::userItem).collect(Collectors.toList());
    }

    private List<JsonObject> groupsOf(User me, java.util.function.Predicate<Group> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (!g.members.contains(me.id) || !filter.test(g)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", g.id);
            item.addProperty("name", g.name);
            item.addProperty("user_id", g.owner);
            list.add(item);
        }
        return list;
    }

    private Group memberGroup(Request r, int id) {
        Group g = groups.get(id);
        if (g == null) throw new Fail(404, "group_not_found");
        if (!g.members.contains(r.user.id)) throw new Fail(403, "not_a_member");
        return g;
    }

    private Group ownedGroup(Request r, int id) {
        Group g = memberGroup(r, id);
        if (g.owner != r.user.id) throw new Fail(403, "not_group_owner");
        return g;
    }

    private String freeCode(String code, Group group) {
        if (groups.values().stream().anyMatch(g -> g != group && g.code.equals(code))) throw new Fail(422, "code_taken");
        return code;
    }

    private JsonObject join(Request r, Group g) {
        if (g == null) throw new Fail(404, "invalid_code");
        if (!g.members.add(r.user.id)) throw new Fail(422, "already_member");
        return ok("id", g.id, "name", g.name);
    }

    private void checkRemovable(Group g, int id) {
        if (id == g.owner) throw new Fail(422, "cannot_remove_owner");
        if (!g.members.contains(id)) throw new Fail(404, "not_a_member");
    }

    private void removeMember(Group g, int id) {
        g.members.remove(id);
        zones.values().removeIf(z -> z.group == g.id && z.user == id);
    }

    private Zone zoneOf(int user, int group) {
        return zones.values().stream().filter(z -> z.user == user && z.group == group).findFirst().orElse(null);
    }

    private static void addPositions(User u, List<Position> batch) {
        u.positions.addAll(batch);
        u.positions.sort(Comparator.comparingLong(p -> p.createdAt));
    }

    private static ZoneId zoneId(User u) {
        try {
            return u.timezone == null || u.timezone.isEmpty() ? ZoneOffset.UTC : ZoneId.of(u.timezone);
        } catch (DateTimeException e) {
            return ZoneOffset.UTC;
        }
    }

    private Msg myMessage(Request r, int id) {
        Msg m = messages.get(id);
        if (m == null || (m.to != r.user.id && m.from != r.user.id)) throw new Fail(404, "message_not_found");
        return m;
    }

    private JsonObject message(Msg m) {
        User from = users.get(m.from);
        JsonObject message = new JsonObject();
        message.addProperty("messageId", m.id);
        message.addProperty("title", m.title);
        message.addProperty("body", m.body);
        message.addProperty("sender", m.from);
        message.addProperty("senderName", from.name);
        message.addProperty("userPic", from.picture);
        message.addProperty("sendDate", m.date);
        message.addProperty("seen", m.seen);
        return message;
    }

    private JsonObject messagesResponse(List<Msg> data, int page, int lastPage) {
        JsonArray list = new JsonArray();
        for (Msg m : data) list.add(message(m));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", lastPage);
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        reply.add("pagination", pagination);
        return reply;
    }

    /** The messages between two users, oldest first, as one page. */
    private JsonObject chat(int a, int b) {
        return messagesResponse(messages.values().stream().filter(m -> (m.from == a && m.to == b) || (m.from == b && m.to == a))
                .collect(Collectors.toList()), 1, 1);
    }

    private void notify(List<Integer> to, User from, String title, String body, double latitude, double longitude) {
        for (int id : to) {
            Notif n = new Notif();
            n.id = ++lastId;
            n.to = id;
            n.title = title;
            n.body = body;
            n.sender = from.name;
            n.latitude = latitude;
            n.longitude = longitude;
            n.date = now();
            notifications.add(n);
        }
    }

    /** The user's notifications, newest first; listing them marks them seen. */
    private List<JsonObject> readNotifications(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Notif n = notifications.get(i);
            if (n.to != u.id) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", n.id);
            item.addProperty("title", n.title);
            item.addProperty("body", n.body);
            item.addProperty("sender", n.sender);
            item.addProperty("latitude", n.latitude);
            item.addProperty("longitude", n.longitude);
            item.addProperty("date", n.date);
            list.add(item);
            n.seen = true;
        }
        return list;
    }
}
