package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Venue paths of the stub server: the featured feed and venue details, venue search,
 * favourites, planned visits with their invites and guests, check-ins and ratings.
 */
final class VenueApi extends Api {

    VenueApi(Store s, String origin) {
        super(s, origin);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/venue", this::venue);
        routes.put("api/searchvenue", this::searchVenue);
        routes.put("api/favourite", this::favourite);
        routes.put("api/favouritevenue", this::favouriteVenues);
        routes.put("api/planvisit", this::planVisit);
        routes.put("api/friendplanvisit", this::friendPlanVisit);
        routes.put("api/commonlist", this::commonList);
        routes.put("api/invites", this::invites);
        routes.put("api/guestlist", this::guestList);
        routes.put("api/checkin", this::checkin);
        routes.put("api/checkinvenues", this::checkinVenues);
        routes.put("api/rating", this::rating);
    }

    /** Share setting of a check-in: 1 public, 2 friends, 3 only me. */
    static boolean seesCheckin(Store s, int viewer, Store.Checkin c) {
        if (viewer == c.userId || "1".equals(c.shareWith)) return true;
        return "2".equals(c.shareWith) && s.friends(viewer, c.userId);
    }

    String shareLink(Store.Venue v) {
        String id = Base64.getEncoder().encodeToString(String.valueOf(v.id).getBytes(StandardCharsets.UTF_8));
        // the venue link that the app's manifest opens (SplashActivity)
        return "briretra://venue?venueType=1&venueId=" + id;
    }

    /** The common venue row: venue data, counts and the viewer's favourite and check-in flags. */
    Map<String, Object> venueRow(Store.Venue v, int viewer, Double lat, Double lng) {
        return obj("venueId", String.valueOf(v.id), "foursquareId", v.foursquareId, "venueName", v.name, "venueType", "1",
                "venueAddress", v.address, "venueDescription", v.description,
                "venueImage", v.photos.isEmpty() ? "" : abs(v.photos.get(0)),
                "venueLatitude", String.valueOf(v.lat), "venueLongitude", String.valueOf(v.lng),
                "venueRating", s.avgRating(v.id), "createDate", v.createDate, "distance", km(distance(lat, lng, v)),
                "favourite_count", String.valueOf(s.favouriteCount(v.id)), "checkin_count", String.valueOf(s.checkinCount(v.id)),
                "isFavourite", s.isFavourite(viewer, v.id) ? "1" : "0", "isCheckin", s.hasCheckedIn(viewer, v.id) ? "1" : "0",
                "share_link", shareLink(v));
    }

    private List<Store.Venue> byDistance(List<Store.Venue> list, Double lat, Double lng) {
        List<Store.Venue> out = new ArrayList<>(list);
        if (lat != null && lng != null) out.sort(Comparator.comparingDouble(v -> distance(lat, lng, v)));
        return out;
    }

    private static boolean near(Store.Venue v, Double lat, Double lng) {
        return lat == null || lng == null || distance(lat, lng, v) <= RADIUS_KM;
    }

    /** With venueId: the venue's details. Without: the featured feed of venues and events near lat/long. */
    Object venue(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        if (r.has("venueId")) return details(r, me);
        Double lat = r.d("lat") != null ? r.d("lat") : me.lat;
        Double lng = r.d("long") != null ? r.d("long") : me.lng;
        List<Object> rows = new ArrayList<>();
        String today = s.today();
        for (Store.Venue v : byDistance(new ArrayList<>(s.venues.values()), lat, lng)) {
            if (!near(v, lat, lng)) continue;
            Map<String, Object> row = venueRow(v, me.id, lat, lng);
            List<Store.User> guests = s.guests(v.id, today);
            row.put("type", "venue");
            row.put("members", members(guests));
            row.put("invite_member_count", String.valueOf(guests.size()));
            rows.add(row);
            for (Store.Event e : s.upcomingEvents(v.id)) {
                Map<String, Object> ev = venueRow(v, me.id, lat, lng);
                String day = e.start.compareTo(today) < 0 ? today : e.start;
                List<Store.User> going = s.guests(v.id, day);
                ev.put("venueName", e.name);
                ev.put("venueDescription", e.description);
                ev.put("venueImage", abs(e.image));
                ev.put("type", "event");
                ev.put("eventDateTime", e.start);
                ev.put("eventEndTime", e.end);
                ev.put("members", members(going));
                ev.put("invite_member_count", String.valueOf(going.size()));
                rows.add(ev);
            }
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No venues found nearby") : ok("Featured venues");
        m.put("MESSAGECOUNT", String.valueOf(s.unreadCount(me.id)));
        m.put("RESULT", rows);
        return m;
    }

    private Object details(Req r, Store.User me) {
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        List<Object> reviews = new ArrayList<>();
        List<Store.Rating> all = s.reviews(v.id);
        for (Store.Rating rt : all.subList(0, Math.min(3, all.size()))) reviews.add(review(rt));
        List<Object> events = new ArrayList<>();
        for (Store.Event e : s.upcomingEvents(v.id)) {
            events.add(obj("eventName", e.name, "eventDescription", e.description, "eventImage", abs(e.image),
                    "eventDateTime", e.start, "eventEndTime", e.end));
        }
        Map<String, Object> res = obj("venueId", String.valueOf(v.id), "foursquareId", v.foursquareId, "venueName", v.name,
                "venueImage", absAll(v.photos), "venueAddress", v.address, "venueDescription", v.description,
                "venueContactNo", v.contactNo, "venueSiteUrl", v.siteUrl, "venueLatitude", String.valueOf(v.lat),
                "venueLongitude", String.valueOf(v.lng), "venueRating", s.avgRating(v.id),
                "isFavourite", s.isFavourite(me.id, v.id) ? "1" : "0", "favourite_count", String.valueOf(s.favouriteCount(v.id)),
                "checkin_count", String.valueOf(s.checkinCount(v.id)), "isCheckin", s.hasCheckedIn(me.id, v.id) ? "1" : "0",
                "distance", km(distance(me.lat, me.lng, v)), "reviewCount", all.size(), "reviews", reviews, "events", events,
                "startTime", v.startTime, "endTime", v.endTime, "share_link", shareLink(v));
        Map<String, Object> m = ok("Venue details");
        m.put("RESULT", res);
        return m;
    }

    private Map<String, Object> review(Store.Rating rt) {
        Store.User u = s.users.get(rt.userId);
        return obj("firstName", u.firstName, "lastName", u.lastName, "profilePic", abs(u.pic()), "rating", rt.rating,
                "userReview", rt.review, "adminReply", rt.adminReply);
    }

    private static String letters(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
    }

    /** query is the category (Hotels, Night+Life, Festival, MIX); status 1 text in the category, 2 festivals, 3 all categories. */
    Object searchVenue(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Double lat = r.d("lat") != null ? r.d("lat") : me.lat;
        Double lng = r.d("long") != null ? r.d("long") : me.lng;
        String category = letters(r.s("query"));
        String text = r.s("search", "");
        String status = r.s("status", "");
        List<Store.Venue> found = new ArrayList<>();
        for (Store.Venue v : s.venues.values()) {
            boolean textHit = matches(v.name, text) || matches(v.address, text) || matches(v.description, text);
            boolean festival = letters(v.category).equals("festival") || !s.upcomingEvents(v.id).isEmpty();
            boolean inCategory = category.isEmpty() || category.equals("mix") || letters(v.category).equals(category)
                    || (category.equals("festival") && festival);
            boolean hit;
            switch (status) {
                case "1":
                    hit = inCategory && textHit;
                    break;
                case "2":
                    hit = festival && textHit && (!text.isEmpty() || near(v, lat, lng));
                    break;
                case "3":
                    hit = textHit;
                    break;
                default:
                    hit = inCategory && near(v, lat, lng);
            }
            if (hit) found.add(v);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Venue v : byDistance(found, lat, lng)) {
            rows.add(obj("venueId", String.valueOf(v.id), "foursquareId", v.foursquareId, "venueName", v.name,
                    "venueLatitude", v.lat, "venueLongitude", v.lng, "venueAddress", v.address, "venueType", "1",
                    "venueDescription", v.description, "venueImage", v.photos.isEmpty() ? "" : abs(v.photos.get(0)),
                    "favourite_count", s.favouriteCount(v.id), "checkin_count", s.checkinCount(v.id),
                    "isFavourite", s.isFavourite(me.id, v.id) ? 1 : 0, "isCheckin", s.hasCheckedIn(me.id, v.id) ? 1 : 0,
                    "venueRating", (int) Math.round(Double.parseDouble(s.avgRating(v.id))),
                    "distance", km(distance(lat, lng, v)), "createDate", v.createDate));
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No venues found") : ok("Venues found");
        m.put("RESULT", rows);
        return m;
    }

    /** favouriteStatus 1 makes the venue a favourite, 2 removes it; RESULT.favouriteStatus is the new state the same way. */
    Object favourite(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        String key = me.id + "-" + v.id;
        String status = r.s("favouriteStatus", "");
        if (status.equals("1")) s.favourites.add(key);
        else if (status.equals("2")) s.favourites.remove(key);
        else return env(402, "Invalid favourite status");
        Map<String, Object> m = ok(status.equals("1") ? "Added to favourites" : "Removed from favourites");
        m.put("RESULT", obj("favouriteStatus", status, "favourite_count", String.valueOf(s.favouriteCount(v.id))));
        return m;
    }

    Object favouriteVenues(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        List<Object> rows = new ArrayList<>();
        for (Store.Venue v : s.venues.values()) {
            if (!s.isFavourite(me.id, v.id)) continue;
            Map<String, Object> row = venueRow(v, me.id, me.lat, me.lng);
            row.put("type", "venue");
            rows.add(row);
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No favourite venues") : ok("Favourite venues");
        m.put("RESULT", rows);
        return m;
    }

    /** Plans a visit (venueId, planDate), deletes one (action=delete, planId) or invites friends (planId, friendId="1,2,"). */
    Object planVisit(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        if ("delete".equals(r.s("action"))) {
            Store.Plan p = plan(r.s("planId"));
            if (p == null) return env(402, "Planned visit not found");
            if (p.userId == me.id) {
                s.plans.remove(p.id);
                s.invites.values().removeIf(i -> i.planId == p.id);
            } else {
                Store.Invite i = s.inviteOf(p.id, me.id);
                if (i == null) return env(402, "Planned visit not found");
                s.answerInvite(i, "3");
            }
            Map<String, Object> m = ok("Planned visit cancelled");
            m.put("RESULT", String.valueOf(p.id));
            return m;
        }
        if (r.has("planId")) {
            Store.Plan p = plan(r.s("planId"));
            if (p == null || p.userId != me.id) return env(402, "Planned visit not found");
            int added = 0;
            for (String id : r.s("friendId", "").split(",")) {
                Store.User f = s.activeUser(id);
                if (f == null || f.id == me.id || s.inviteOf(p.id, f.id) != null) continue;
                s.invite(p, f.id);
                added++;
            }
            if (added == 0) return env(402, "No new friends to invite");
            Map<String, Object> m = ok(added + " friends invited");
            m.put("friendCount", added);
            return m;
        }
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        String date = Store.normDate(r.s("planDate"));
        if (date == null) return env(402, "Please select a valid date");
        List<Store.Plan> sameDay = new ArrayList<>();
        for (Store.Plan p : s.plans.values()) {
            if (!p.date.equals(date) || !s.goes(p, me.id)) continue;
            if (p.venueId == v.id) {
                Map<String, Object> m = env(109, "You have already planned a visit to " + v.name + " on this day");
                m.put("RESULT", String.valueOf(p.id));
                return m;
            }
            if (p.userId == me.id) sameDay.add(p);
        }
        if (sameDay.size() >= 3) {
            Map<String, Object> m = env(101, "You can't create more than 3 visits in a day");
            m.put("RESULT", String.valueOf(sameDay.get(sameDay.size() - 1).id));
            return m;
        }
        Store.Plan p = s.addPlan(me.id, v.id, date);
        if (r.has("planTime")) p.time = r.s("planTime");
        Map<String, Object> m = ok("Visit planned successfully");
        m.put("RESULT", String.valueOf(p.id));
        return m;
    }

    private Store.Plan plan(String id) {
        try {
            return s.plans.get(Integer.parseInt(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A plan row: the venue row plus plan, creator and member fields (members: invitees who did not decline). */
    Map<String, Object> planRow(Store.Plan p, int viewer) {
        Store.Venue v = s.venues.get(p.venueId);
        Store.User c = s.users.get(p.userId);
        Store.User me = s.users.get(viewer);
        Map<String, Object> row = venueRow(v, viewer, me.lat, me.lng);
        List<Store.User> going = new ArrayList<>();
        for (Store.Invite i : s.invitesOf(p.id)) if (!"3".equals(i.status)) going.add(s.users.get(i.friendId));
        row.put("planId", String.valueOf(p.id));
        row.put("planDate", p.date);
        row.put("planTime", p.time);
        row.put("chkinDate", p.createDate);
        row.put("createrId", String.valueOf(p.userId));
        row.put("userId", String.valueOf(c.id));
        row.put("firstName", c.firstName);
        row.put("lastName", c.lastName);
        row.put("profilePic", abs(c.pic()));
        row.put("members", members(going));
        row.put("invite_count", String.valueOf(going.size()));
        row.put("invite_member_count", String.valueOf(going.size()));
        row.put("checkInCurrDate", s.hasCheckedIn(p.userId, v.id) && p.date.equals(s.today()) ? 1 : 0);
        return row;
    }

    private boolean visible(Store.User viewer, Store.User target) {
        return viewer.id == target.id || "1".equals(target.privacy)
                || ("2".equals(target.privacy) && s.friends(viewer.id, target.id));
    }

    /** Upcoming visits the friend (friendId) created or accepted; for the caller's own id, all of them unpaged. */
    Object friendPlanVisit(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User f = s.activeUser(r.s("friendId", String.valueOf(me.id)));
        if (f == null) return noUser();
        if (!visible(me, f)) return env(402, "This profile is private");
        List<Object> rows = new ArrayList<>();
        for (Store.Plan p : s.plansOf(f.id)) rows.add(planRow(p, me.id));
        Map<String, Object> m = rows.isEmpty() ? env(402, "No planned visits found") : ok("Planned visits");
        if (f.id == me.id) {
            m.put("RESULT", rows);
            return m;
        }
        return page(r, m, rows);
    }

    /** action=plannedUserList: the plan's creator and its invited users with their invite status. */
    Object commonList(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        if (!"plannedUserList".equals(r.s("action", "plannedUserList"))) return env(402, "Invalid action");
        Store.Plan p = plan(r.s("planId"));
        if (p == null) return env(402, "Planned visit not found");
        Store.User c = s.users.get(p.userId);
        List<Object> invited = new ArrayList<>();
        for (Store.Invite i : s.invitesOf(p.id)) {
            Store.User u = s.users.get(i.friendId);
            invited.add(obj("userId", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                    "profilePic", abs(u.pic()), "inviteStatus", i.status));
        }
        Map<String, Object> m = invited.isEmpty() ? env(402, "No friends invited yet") : ok("Planned users");
        List<Object> page = slice(r, m, invited);
        m.put("RESULT", obj("createUser", obj("userId", String.valueOf(c.id), "firstName", c.firstName, "lastName", c.lastName,
                "profilePic", abs(c.pic())), "inviteUsers", page));
        return m;
    }

    /** With inviteStatus (2 accept, 3 decline, 4 maybe) answers the invite planFriendId; otherwise lists the caller's invites. */
    Object invites(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        if (r.has("inviteStatus")) {
            String status = r.s("inviteStatus");
            if (!status.equals("2") && !status.equals("3") && !status.equals("4")) return env(402, "Invalid invite status");
            Store.Invite inv = null;
            String id = r.s("planFriendId", "");
            for (Store.Invite i : s.invites.values()) if (String.valueOf(i.id).equals(id) && i.friendId == me.id) inv = i;
            if (inv == null) {
                Store.Plan p = plan(id);
                if (p != null) inv = s.inviteOf(p.id, me.id);
            }
            if (inv == null) return env(402, "Invite not found");
            s.answerInvite(inv, status);
            Map<String, Object> m = ok(status.equals("2") ? "Invite accepted" : status.equals("3") ? "Invite declined" : "Marked as maybe");
            m.put("RESULT", obj("inviteStatus", inv.status, "updateDate", inv.updateDate));
            return m;
        }
        String search = r.s("search", "");
        List<Store.Invite> mine = new ArrayList<>();
        String today = s.today();
        for (Store.Invite i : s.invites.values()) {
            Store.Plan p = s.plans.get(i.planId);
            if (i.friendId != me.id || "3".equals(i.status) || p == null || p.date.compareTo(today) < 0) continue;
            if (!s.users.get(p.userId).active) continue;
            if (matches(s.venues.get(p.venueId).name, search) || matches(s.users.get(p.userId).name(), search)) mine.add(i);
        }
        mine.sort(Comparator.comparing(i -> s.plans.get(i.planId).date));
        List<Object> rows = new ArrayList<>();
        for (Store.Invite i : mine) {
            Map<String, Object> row = planRow(s.plans.get(i.planId), me.id);
            row.put("inviteStatus", i.status);
            row.put("planFriendId", String.valueOf(i.id));
            row.put("chkinDate", i.createDate);
            rows.add(row);
        }
        return page(r, rows.isEmpty() ? env(402, "No invites found") : ok("Invites"), rows);
    }

    /** Who plans to go to or checked in at venueId on searchDate (default today), filtered by search. */
    Object guestList(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        String date = Store.normDate(r.s("searchDate"));
        if (date == null) date = s.today();
        String search = r.s("search", "");
        List<Object> rows = new ArrayList<>();
        for (Store.User u : s.guests(v.id, date)) {
            if (matches(u.name(), search)) rows.add(person(u, me.id));
        }
        Map<String, Object> m = rows.isEmpty() && !search.isEmpty() ? env(402, "No guests found")
                : ok(rows.isEmpty() ? "No guests found" : "Guest list");
        return page(r, m, rows);
    }

    Object checkin(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        String share = r.s("shareWith", "1");
        if (!share.equals("1") && !share.equals("2") && !share.equals("3")) share = "1";
        Store.Checkin c = s.addCheckin(me.id, v.id, share, r.s("postOn", "3"), r.s("message", ""));
        Map<String, Object> m = ok("Checked in at " + v.name);
        m.put("RESULT", obj("checkinId", String.valueOf(c.id), "checkinMessage", c.message, "checkinPost", c.postOn,
                "checkinShareWith", c.shareWith, "createDate", c.createDate, "userId", String.valueOf(me.id),
                "venueId", String.valueOf(v.id)));
        return m;
    }

    /** Venues frndId checked in at that the caller may see, latest first, filtered by venue name. */
    Object checkinVenues(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User f = s.activeUser(r.s("frndId", String.valueOf(me.id)));
        if (f == null) return noUser();
        String search = r.s("search", "");
        List<Integer> seen = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (int i = s.checkins.size() - 1; i >= 0; i--) {
            Store.Checkin c = s.checkins.get(i);
            if (c.userId != f.id || seen.contains(c.venueId) || !seesCheckin(s, me.id, c)) continue;
            Store.Venue v = s.venues.get(c.venueId);
            if (!matches(v.name, search)) continue;
            seen.add(v.id);
            Map<String, Object> row = venueRow(v, me.id, me.lat, me.lng);
            row.put("createDate", c.createDate);
            row.put("chkinDate", c.date);
            row.put("checkInCurrDate", c.date.equals(s.today()) ? 1 : 0);
            row.put("users", members(s.checkinUsers(v.id)));
            rows.add(row);
        }
        return page(r, rows.isEmpty() ? env(402, "No check-ins found") : ok("Checked in venues"), rows);
    }

    /** action "User Rating" reads the caller's rating, "Venue Reviews" lists all reviews; otherwise stores rating and userReview. */
    Object rating(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.Venue v = s.venue(r.s("venueId"));
        if (v == null) return env(402, "Venue not found");
        String action = r.s("action", "");
        if (action.equalsIgnoreCase("User Rating")) {
            Store.Rating rt = s.rating(me.id, v.id);
            if (rt == null) return env(402, "You have not rated this venue yet");
            Map<String, Object> m = ok("Your rating");
            m.put("RESULT", obj("rating", rt.rating, "userReview", rt.review));
            return m;
        }
        if (action.equalsIgnoreCase("Venue Reviews")) {
            List<Object> rows = new ArrayList<>();
            for (Store.Rating rt : s.reviews(v.id)) rows.add(review(rt));
            Map<String, Object> m = rows.isEmpty() ? env(402, "No reviews yet") : ok("Venue reviews");
            m.put("RESULT", rows);
            return m;
        }
        Double value = r.d("rating");
        if (value == null) return env(402, "Please give a rating");
        long stars = Math.max(0, Math.min(5, Math.round(value)));
        Store.Rating rt = s.rate(me.id, v.id, String.valueOf(stars), r.s("userReview", ""));
        Map<String, Object> m = ok("Thank you for rating " + v.name);
        m.put("RESULT", obj("rating", rt.rating, "userReview", rt.review));
        return m;
    }
}
