package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The in-memory state of the stub server: users, friendships, venues and their events, plans and
 * invites, check-ins, ratings, favourites, notifications and chat messages. A new Store is loaded
 * from the seed files in stubs/data on every server start, so each start begins from the same
 * state. Seed dates are day offsets from today, so plans and events stay upcoming.
 */
final class Store {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        int id;
        String firstName = "", lastName = "", email = "", password = "", dob = "", gender = "",
                relationShipStatus = "", countryId = "", countryName = "", stateId = "", stateName = "",
                cityId = "", cityName = "", zipCode = "", mobileNo = "", countryCode = "";
        boolean verified;
        boolean active = true;
        String otp;
        Double lat, lng;
        String privacy = "1";
        String push = "1";
        String deviceToken;
        List<String> images = new ArrayList<>();

        String name() {
            return (firstName + " " + lastName).trim();
        }

        String pic() {
            return images.isEmpty() ? "" : images.get(0);
        }
    }

    static final class Venue {
        int id;
        String foursquareId = "", name = "", category = "", address = "", description = "", contactNo = "",
                siteUrl = "", startTime = "0000-00-00", endTime = "0000-00-00", createDate = "";
        double lat, lng;
        List<String> photos = new ArrayList<>();
    }

    static final class Event {
        int id, venueId;
        String name = "", description = "", image = "", start = "";
        /** Null for an event without an end day, as the app reads "no end". */
        String end;
    }

    static final class Plan {
        int id, userId, venueId;
        String date, time = "", createDate;
    }

    static final class Invite {
        int id, planId, friendId, inviterId;
        String status = "1", createDate, updateDate;
    }

    static final class Checkin {
        int id, userId, venueId;
        String shareWith = "1", postOn = "3", message = "", date, createDate;
    }

    static final class Rating {
        int userId, venueId;
        String rating = "0", review = "", adminReply = "", createDate;
    }

    static final class Notif {
        int id, receiverId, senderId;
        String type, typeId = "", message = "", read = "0", requestStatus = "", planFriendId = "",
                displayName = "", createDate;
    }

    static final class Msg {
        int id, from, to;
        String message, read = "0", createDate;
    }

    /** Relation of two users: FRIENDS, PENDING (from asked), DECLINED or UNFRIENDED. */
    static final class Rel {
        String state;
        int from;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Venue> venues = new LinkedHashMap<>();
    final List<Event> events = new ArrayList<>();
    final Map<Integer, Plan> plans = new LinkedHashMap<>();
    final Map<Integer, Invite> invites = new LinkedHashMap<>();
    final List<Checkin> checkins = new ArrayList<>();
    final List<Rating> ratings = new ArrayList<>();
    final List<Notif> notifs = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Rel> rels = new HashMap<>();
    final Set<String> favourites = new LinkedHashSet<>();
    /** "user-partner" to the last chat id that user deleted from the conversation. */
    final Map<String, Integer> chatCleared = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Uploaded images by file name under /images/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> places = new ArrayList<>();
    JsonNode countries;

    int nextUser = 1, nextPlan = 1, nextInvite = 1001, nextCheckin = 1, nextNotif = 1, nextMsg = 1, nextUpload = 1;
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- seed loading

    static Store load(ObjectMapper mapper) throws IOException {
        Store s = new Store();
        s.countries = read(mapper, "countries.json");
        for (JsonNode p : read(mapper, "places.json")) s.places.add(p.asText());
        for (JsonNode n : read(mapper, "users.json")) {
            User u = new User();
            u.id = n.path("userId").asInt();
            u.firstName = n.path("firstName").asText("");
            u.lastName = n.path("lastName").asText("");
            u.email = n.path("email").asText("");
            u.password = n.path("password").asText("");
            u.dob = n.path("dob").asText("");
            u.gender = n.path("gender").asText("");
            u.relationShipStatus = n.path("relationShipStatus").asText("");
            u.countryId = n.path("countryId").asText("");
            u.countryName = n.path("countryName").asText("");
            u.stateId = n.path("stateId").asText("");
            u.stateName = n.path("stateName").asText("");
            u.cityId = n.path("cityId").asText("");
            u.cityName = n.path("cityName").asText("");
            u.zipCode = n.path("zipCode").asText("");
            u.mobileNo = n.path("mobileNo").asText("");
            u.countryCode = n.path("countryCode").asText("");
            u.verified = "1".equals(n.path("isVerified").asText());
            u.otp = n.hasNonNull("otp") ? n.get("otp").asText() : null;
            u.privacy = n.path("privacy").asText("1");
            if (n.hasNonNull("latitude")) u.lat = n.get("latitude").asDouble();
            if (n.hasNonNull("longitude")) u.lng = n.get("longitude").asDouble();
            for (JsonNode i : n.path("images")) u.images.add(i.asText());
            if (n.hasNonNull("accessToken")) s.tokens.put(n.get("accessToken").asText(), u.id);
            s.users.put(u.id, u);
            s.nextUser = Math.max(s.nextUser, u.id + 1);
        }
        int nextEvent = 1;
        for (JsonNode n : read(mapper, "venues.json")) {
            Venue v = new Venue();
            v.id = n.path("venueId").asInt();
            v.foursquareId = n.path("foursquareId").asText("");
            v.name = n.path("venueName").asText("");
            v.category = n.path("category").asText("");
            v.address = n.path("venueAddress").asText("");
            v.description = n.path("venueDescription").asText("");
            v.contactNo = n.path("venueContactNo").asText("");
            v.siteUrl = n.path("venueSiteUrl").asText("");
            v.lat = n.path("venueLatitude").asDouble();
            v.lng = n.path("venueLongitude").asDouble();
            v.createDate = s.dateTime(LocalDateTime.now().minusDays(30));
            if (n.has("startDay")) v.startTime = s.day(n.get("startDay").asInt());
            if (n.has("endDay")) v.endTime = s.day(n.get("endDay").asInt());
            for (JsonNode p : n.path("photos")) v.photos.add(p.asText());
            s.venues.put(v.id, v);
            for (JsonNode e : n.path("events")) {
                Event ev = new Event();
                ev.id = nextEvent++;
                ev.venueId = v.id;
                ev.name = e.path("eventName").asText("");
                ev.description = e.path("eventDescription").asText("");
                ev.image = e.path("eventImage").asText("");
                ev.start = s.day(e.path("startDay").asInt());
                ev.end = e.has("endDay") ? s.day(e.get("endDay").asInt()) : null;
                s.events.add(ev);
            }
        }
        JsonNode a = read(mapper, "activity.json");
        for (JsonNode f : a.path("friends")) s.setRel(f.get(0).asInt(), f.get(1).asInt(), "FRIENDS", f.get(0).asInt());
        for (JsonNode f : a.path("friendRequests")) s.requestFriend(f.path("from").asInt(), f.path("to").asInt());
        for (JsonNode f : a.path("favourites")) s.favourites.add(f.path("userId").asInt() + "-" + f.path("venueId").asInt());
        for (JsonNode c : a.path("checkins")) {
            Checkin ck = s.addCheckin(c.path("userId").asInt(), c.path("venueId").asInt(), c.path("shareWith").asText("1"),
                    "3", c.path("message").asText(""));
            LocalDateTime when = LocalDateTime.now().plusDays(c.path("dayOffset").asInt()).withHour(19).withMinute(30).withSecond(0);
            ck.date = DATE.format(when);
            ck.createDate = DATE_TIME.format(when);
        }
        for (JsonNode r : a.path("ratings")) {
            Rating rt = s.rate(r.path("userId").asInt(), r.path("venueId").asInt(), r.path("rating").asText("0"),
                    r.path("userReview").asText(""));
            rt.adminReply = r.path("adminReply").asText("");
        }
        for (JsonNode p : a.path("plans")) {
            Plan plan = s.addPlan(p.path("userId").asInt(), p.path("venueId").asInt(), s.day(p.path("dayOffset").asInt()));
            for (JsonNode i : p.path("invites")) {
                Invite inv = s.invite(plan, i.path("friendId").asInt());
                String st = i.path("status").asText("1");
                if (!"1".equals(st)) s.answerInvite(inv, st);
            }
        }
        for (JsonNode m : a.path("chats")) {
            Msg msg = s.addMsg(m.path("from").asInt(), m.path("to").asInt(), m.path("message").asText(""));
            msg.createDate = DATE_TIME.format(LocalDateTime.now(ZoneOffset.UTC).minusMinutes(m.path("minutesAgo").asInt()));
            msg.read = m.path("read").asText("0");
        }
        return s;
    }

    /** Reads a seed file: system property briretra.stubdata, then stubs/data upwards from the working directory, then the class path. */
    private static JsonNode read(ObjectMapper mapper, String name) throws IOException {
        String dir = System.getProperty("briretra.stubdata");
        if (dir != null && new File(dir, name).isFile()) return mapper.readTree(Files.readAllBytes(new File(dir, name).toPath()));
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/data/" + name);
            if (f.isFile()) return mapper.readTree(Files.readAllBytes(f.toPath()));
        }
        for (String res : new String[]{"/stubs/data/" + name, "/stubserver/data/" + name, "/" + name}) {
            InputStream in = Store.class.getResourceAsStream(res);
            if (in != null) {
                try {
                    return mapper.readTree(in);
                } finally {
                    in.close();
                }
            }
        }
        throw new IOException("Seed file not found: stubs/data/" + name);
    }

    // ---------------------------------------------------------------- time

    String today() {
        return DATE.format(LocalDate.now());
    }

    String day(int offset) {
        return DATE.format(LocalDate.now().plusDays(offset));
    }

    String now() {
        return DATE_TIME.format(LocalDateTime.now());
    }

    String nowUtc() {
        return DATE_TIME.format(LocalDateTime.now(ZoneOffset.UTC));
    }

    String dateTime(LocalDateTime t) {
        return DATE_TIME.format(t);
    }

    /** "yyyy-M-d", "yyyy-MM-dd" or a date-time to "yyyy-MM-dd"; null when it is no date. */
    static String normDate(String s) {
        if (s == null) return null;
        String d = s.trim();
        int sp = d.indexOf(' ');
        if (sp > 0) d = d.substring(0, sp);
        String[] p = d.split("-");
        if (p.length != 3) return null;
        try {
            return DATE.format(LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- users and tokens

    User user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    User activeUser(String id) {
        User u = user(id);
        return u != null && u.active ? u : null;
    }

    User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    User byMobile(String countryCode, String mobileNo) {
        String cc = digits(countryCode), mn = digits(mobileNo);
        if (mn.isEmpty()) return null;
        for (User u : users.values()) {
            if (digits(u.mobileNo).equals(mn) && (cc.isEmpty() || digits(u.countryCode).equals(cc))) return u;
        }
        return null;
    }

    String newToken(User u) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    String newOtp(User u) {
        u.otp = String.format("%06d", random.nextInt(1000000));
        return u.otp;
    }

    String newPassword() {
        return "pw" + String.format("%06d", random.nextInt(1000000));
    }

    void dropTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    // ---------------------------------------------------------------- friends

    static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    Rel rel(int a, int b) {
        return rels.get(pair(a, b));
    }

    void setRel(int a, int b, String state, int from) {
        Rel r = new Rel();
        r.state = state;
        r.from = from;
        rels.put(pair(a, b), r);
    }

    boolean friends(int a, int b) {
        Rel r = rel(a, b);
        return r != null && "FRIENDS".equals(r.state);
    }

    /** Status of target as the viewer sees it: 0 self, 2 friends, 1 viewer asked, 7 target asked, 5 unfriended, 3 none or declined. */
    String friendStatus(int viewer, int target) {
        if (viewer == target) return "0";
        Rel r = rel(viewer, target);
        if (r == null) return "3";
        switch (r.state) {
            case "FRIENDS":
                return "2";
            case "PENDING":
                return r.from == viewer ? "1" : "7";
            case "UNFRIENDED":
                return "5";
            default:
                return "3";
        }
    }

    List<User> friendsOf(int userId) {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (u.active && friends(userId, u.id)) out.add(u);
        return out;
    }

    void requestFriend(int from, int to) {
        setRel(from, to, "PENDING", from);
        for (Notif n : notifs) if (n.receiverId == from && n.senderId == to && "1".equals(n.type)) n.requestStatus = "0";
        User s = users.get(from);
        notify(to, from, "1", String.valueOf(from), s.name() + " sent you a friend request", s.name()).requestStatus = "1";
    }

    /** Marks the open friend-request notifications between the two users as answered. */
    void closeRequestNotifs(int a, int b) {
        for (Notif n : notifs) {
            if ("1".equals(n.type) && ((n.receiverId == a && n.senderId == b) || (n.receiverId == b && n.senderId == a))) n.requestStatus = "0";
        }
    }

    Notif notify(int receiver, int sender, String type, String typeId, String message, String displayName) {
        Notif n = new Notif();
        n.id = nextNotif++;
        n.receiverId = receiver;
        n.senderId = sender;
        n.type = type;
        n.typeId = typeId;
        n.message = message;
        n.displayName = displayName;
        n.createDate = now();
        notifs.add(n);
        return n;
    }

    // ---------------------------------------------------------------- venues

    Venue venue(String id) {
        if (id == null) return null;
        String t = id.trim();
        try {
            Venue v = venues.get(Integer.parseInt(t));
            if (v != null) return v;
        } catch (RuntimeException ignored) {
        }
        for (Venue v : venues.values()) if (!v.foursquareId.isEmpty() && v.foursquareId.equals(t)) return v;
        try {
            return venues.get(Integer.parseInt(new String(java.util.Base64.getDecoder().decode(t), "UTF-8").trim()));
        } catch (Exception e) {
            return null;
        }
    }

    boolean isFavourite(int userId, int venueId) {
        return favourites.contains(userId + "-" + venueId);
    }

    int favouriteCount(int venueId) {
        int n = 0;
        for (String f : favourites) if (f.endsWith("-" + venueId) && users.get(Integer.parseInt(f.substring(0, f.indexOf('-')))).active) n++;
        return n;
    }

    int checkinCount(int venueId) {
        Set<Integer> who = new HashSet<>();
        for (Checkin c : checkins) if (c.venueId == venueId && users.get(c.userId).active) who.add(c.userId);
        return who.size();
    }

    boolean hasCheckedIn(int userId, int venueId) {
        for (Checkin c : checkins) if (c.userId == userId && c.venueId == venueId) return true;
        return false;
    }

    /** Users who checked in at the venue, latest first, each once. */
    List<User> checkinUsers(int venueId) {
        Map<Integer, User> out = new LinkedHashMap<>();
        for (int i = checkins.size() - 1; i >= 0; i--) {
            Checkin c = checkins.get(i);
            User u = users.get(c.userId);
            if (c.venueId == venueId && u.active) out.put(u.id, u);
        }
        return new ArrayList<>(out.values());
    }

    Checkin addCheckin(int userId, int venueId, String shareWith, String postOn, String message) {
        Checkin c = new Checkin();
        c.id = nextCheckin++;
        c.userId = userId;
        c.venueId = venueId;
        c.shareWith = shareWith;
        c.postOn = postOn;
        c.message = message;
        c.date = today();
        c.createDate = now();
        checkins.add(c);
        return c;
    }

    Rating rating(int userId, int venueId) {
        for (Rating r : ratings) if (r.userId == userId && r.venueId == venueId) return r;
        return null;
    }

    Rating rate(int userId, int venueId, String rating, String review) {
        Rating r = rating(userId, venueId);
        if (r == null) {
            r = new Rating();
            r.userId = userId;
            r.venueId = venueId;
            ratings.add(r);
        }
        r.rating = rating;
        r.review = review;
        r.createDate = now();
        return r;
    }

    List<Rating> reviews(int venueId) {
        List<Rating> out = new ArrayList<>();
        for (int i = ratings.size() - 1; i >= 0; i--) {
            Rating r = ratings.get(i);
            if (r.venueId == venueId && users.get(r.userId).active) out.add(r);
        }
        return out;
    }

    String avgRating(int venueId) {
        List<Rating> rs = reviews(venueId);
        if (rs.isEmpty()) return "0";
        double sum = 0;
        for (Rating r : rs) sum += Double.parseDouble(r.rating);
        return String.format(java.util.Locale.US, "%.1f", sum / rs.size());
    }

    List<Event> upcomingEvents(int venueId) {
        List<Event> out = new ArrayList<>();
        String today = today();
        for (Event e : events) {
            String last = e.end == null ? e.start : e.end;
            if ((venueId == 0 || e.venueId == venueId) && last.compareTo(today) >= 0) out.add(e);
        }
        return out;
    }

    // ---------------------------------------------------------------- plans and invites

    Plan addPlan(int userId, int venueId, String date) {
        Plan p = new Plan();
        p.id = nextPlan++;
        p.userId = userId;
        p.venueId = venueId;
        p.date = date;
        p.createDate = now();
        plans.put(p.id, p);
        return p;
    }

    Invite inviteOf(int planId, int friendId) {
        for (Invite i : invites.values()) if (i.planId == planId && i.friendId == friendId) return i;
        return null;
    }

    List<Invite> invitesOf(int planId) {
        List<Invite> out = new ArrayList<>();
        for (Invite i : invites.values()) if (i.planId == planId && users.get(i.friendId).active) out.add(i);
        return out;
    }

    Invite invite(Plan p, int friendId) {
        Invite i = new Invite();
        i.id = nextInvite++;
        i.planId = p.id;
        i.friendId = friendId;
        i.inviterId = p.userId;
        i.createDate = now();
        i.updateDate = i.createDate;
        invites.put(i.id, i);
        User from = users.get(p.userId);
        Venue v = venues.get(p.venueId);
        Notif n = notify(friendId, p.userId, "3", String.valueOf(v.id),
                from.name() + " invited you to visit " + v.name + " on " + p.date, v.name);
        n.planFriendId = String.valueOf(i.id);
        return i;
    }

    void answerInvite(Invite i, String status) {
        i.status = status;
        i.updateDate = now();
        for (Notif n : notifs) {
            if ("3".equals(n.type) && String.valueOf(i.id).equals(n.planFriendId)) {
                n.type = "0";
                n.requestStatus = "0";
            }
        }
        Plan p = plans.get(i.planId);
        User who = users.get(i.friendId);
        Venue v = venues.get(p.venueId);
        String word = "2".equals(status) ? "accepted" : "3".equals(status) ? "declined" : "may join";
        String text = "2".equals(status) || "3".equals(status)
                ? who.name() + " " + word + " your invite to " + v.name
                : who.name() + " may join your visit to " + v.name;
        notify(p.userId, who.id, "5", String.valueOf(v.id), text, v.name).planFriendId = String.valueOf(i.id);
    }

    /** True when the user goes with the plan: its creator or an invitee who accepted. */
    boolean goes(Plan p, int userId) {
        if (p.userId == userId) return true;
        Invite i = inviteOf(p.id, userId);
        return i != null && "2".equals(i.status);
    }

    /** Upcoming plans the user created or accepted, soonest first. */
    List<Plan> plansOf(int userId) {
        List<Plan> out = new ArrayList<>();
        String today = today();
        for (Plan p : plans.values()) if (p.date.compareTo(today) >= 0 && goes(p, userId)) out.add(p);
        out.sort((a, b) -> a.date.equals(b.date) ? Integer.compare(a.id, b.id) : a.date.compareTo(b.date));
        return out;
    }

    /** Who plans to go to or checked in at the venue on the date: plan creators, accepted invitees, then check-ins. */
    List<User> guests(int venueId, String date) {
        Map<Integer, User> out = new LinkedHashMap<>();
        for (Plan p : plans.values()) {
            if (p.venueId != venueId || !p.date.equals(date)) continue;
            add(out, p.userId);
            for (Invite i : invitesOf(p.id)) if ("2".equals(i.status)) add(out, i.friendId);
        }
        for (Checkin c : checkins) if (c.venueId == venueId && c.date.equals(date)) add(out, c.userId);
        return new ArrayList<>(out.values());
    }

    private void add(Map<Integer, User> out, int userId) {
        User u = users.get(userId);
        if (u != null && u.active) out.put(u.id, u);
    }

    // ---------------------------------------------------------------- chat

    Msg addMsg(int from, int to, String message) {
        Msg m = new Msg();
        m.id = nextMsg++;
        m.from = from;
        m.to = to;
        m.message = message;
        m.createDate = nowUtc();
        msgs.add(m);
        return m;
    }

    /** The messages the user still sees: sent or received, not deleted by that user. */
    List<Msg> visibleMsgs(int userId) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : msgs) {
            if (m.from != userId && m.to != userId) continue;
            int partner = m.from == userId ? m.to : m.from;
            Integer cut = chatCleared.get(userId + "-" + partner);
            if (cut == null || m.id > cut) out.add(m);
        }
        return out;
    }

    int unreadCount(int userId) {
        int n = 0;
        for (Msg m : visibleMsgs(userId)) if (m.to == userId && "0".equals(m.read)) n++;
        return n;
    }
}
