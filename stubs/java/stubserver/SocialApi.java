package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * People paths of the stub server: friend requests and answers, friend lists, people search,
 * a profile with its privacy rules, notifications and chat.
 */
final class SocialApi extends Api {

    SocialApi(Store s, String origin) {
        super(s, origin);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/friend", this::friend);
        routes.put("api/friendlist", this::friendList);
        routes.put("api/Friendsfrlist", this::friendsFriendList);
        routes.put("api/people", this::people);
        routes.put("api/Frienddetails", this::friendDetails);
        routes.put("api/getnotification", this::notifications);
        routes.put("api/chatusers", this::chatUsers);
        routes.put("api/chat", this::chat);
        routes.put("api/chathistory", this::chatHistory);
    }

    /** requestStatus 1 add, 2 accept, 3 decline, 5 unfriend; the other user comes as friendId or frndId. */
    Object friend(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User other = s.activeUser(r.has("friendId") ? r.s("friendId") : r.s("frndId", ""));
        if (other == null) return noUser();
        if (other.id == me.id) return env(402, "You cannot send a friend request to yourself");
        String status = s.friendStatus(me.id, other.id);
        String message;
        switch (r.s("requestStatus", "")) {
            case "1":
                if (status.equals("2")) return env(402, "You are already friends");
                if (status.equals("1")) return env(402, "Friend request already sent");
                if (status.equals("7")) {
                    accept(me, other);
                    message = "Friend request accepted";
                } else {
                    s.requestFriend(me.id, other.id);
                    message = "Friend request sent";
                }
                break;
            case "2":
                if (!status.equals("7")) return env(402, "No friend request to accept");
                accept(me, other);
                message = "Friend request accepted";
                break;
            case "3":
                if (!status.equals("7") && !status.equals("1")) return env(402, "No friend request to decline");
                s.setRel(me.id, other.id, "DECLINED", me.id);
                s.closeRequestNotifs(me.id, other.id);
                message = "Friend request declined";
                break;
            case "5":
                if (!status.equals("2") && !status.equals("1")) return env(402, "You are not friends");
                s.setRel(me.id, other.id, "UNFRIENDED", me.id);
                s.closeRequestNotifs(me.id, other.id);
                message = "Removed from friends";
                break;
            default:
                return env(402, "Invalid request status");
        }
        Map<String, Object> m = ok(message);
        m.put("RESULT", obj("userId", String.valueOf(other.id), "friendStatus", s.friendStatus(me.id, other.id)));
        return m;
    }

    private void accept(Store.User me, Store.User other) {
        s.setRel(me.id, other.id, "FRIENDS", other.id);
        s.closeRequestNotifs(me.id, other.id);
        s.notify(other.id, me.id, "2", String.valueOf(me.id), me.name() + " accepted your friend request", me.name());
    }

    private List<Store.User> search(List<Store.User> users, String search) {
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : users) if (matches(u.name(), search) || matches(u.lastName + " " + u.firstName, search)) out.add(u);
        return out;
    }

    Object friendList(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        List<Store.User> friends = search(s.friendsOf(me.id), r.s("search"));
        List<Object> rows = new ArrayList<>();
        for (Store.User u : friends) {
            rows.add(obj("UID", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName, "profilePic", abs(u.pic())));
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No friends found") : ok("Friend list");
        m.put("total_count", String.valueOf(rows.size()));
        return page(r, m, rows);
    }

    Object friendsFriendList(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User target = s.activeUser(r.s("frndId", ""));
        if (target == null) return noUser();
        List<Object> rows = new ArrayList<>();
        for (Store.User u : search(s.friendsOf(target.id), r.s("search"))) {
            rows.add(obj("UID", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                    "profilePic", abs(u.pic()), "friendStatus", s.friendStatus(me.id, u.id)));
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No friends found") : ok("Friend list");
        m.put("total_count", String.valueOf(rows.size()));
        return page(r, m, rows);
    }

    /** App users other than the caller, nearest first when lat/long are given, filtered by name. */
    Object people(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        final Double lat = r.d("lat") != null ? r.d("lat") : me.lat;
        final Double lng = r.d("long") != null ? r.d("long") : me.lng;
        List<Store.User> all = new ArrayList<>();
        for (Store.User u : s.users.values()) if (u.active && u.id != me.id) all.add(u);
        all = search(all, r.s("search"));
        if (lat != null && lng != null) {
            all.sort(Comparator.comparingDouble(u -> u.lat == null || u.lng == null ? Double.MAX_VALUE : distanceKm(lat, lng, u.lat, u.lng)));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : all) rows.add(person(u, me.id));
        return page(r, rows.isEmpty() ? env(402, "No users found") : ok("User list"), rows);
    }

    /** May the viewer see the target's places and lists: own profile, public, or friends-only and friends. */
    private boolean visible(Store.User viewer, Store.User target) {
        return viewer.id == target.id || "1".equals(target.privacy)
                || ("2".equals(target.privacy) && s.friends(viewer.id, target.id));
    }

    Object friendDetails(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User t = s.activeUser(r.s("frndId", r.s("userId")));
        if (t == null) return noUser();
        int checkins = 0;
        Map<Integer, Store.Checkin> latest = new LinkedHashMap<>();
        for (int i = s.checkins.size() - 1; i >= 0; i--) {
            Store.Checkin c = s.checkins.get(i);
            if (c.userId != t.id) continue;
            checkins++;
            if (!latest.containsKey(c.venueId) && VenueApi.seesCheckin(s, me.id, c)) latest.put(c.venueId, c);
        }
        List<Object> places = new ArrayList<>();
        if (visible(me, t)) {
            for (Store.Checkin c : latest.values()) {
                Store.Venue v = s.venues.get(c.venueId);
                places.add(obj("venueId", String.valueOf(v.id), "foursquareId", v.foursquareId, "venueName", v.name,
                        "venueType", "1", "isCheckin", s.hasCheckedIn(me.id, v.id) ? "1" : "0",
                        "isFavourite", s.isFavourite(me.id, v.id) ? "1" : "0",
                        "checkinUsers", String.valueOf(s.checkinCount(v.id)),
                        "favourite_count", String.valueOf(s.favouriteCount(v.id)),
                        "venueImage", v.photos.isEmpty() ? "" : abs(v.photos.get(0)), "venueAddress", v.address,
                        "venueDescription", v.description, "venueLatitude", String.valueOf(v.lat),
                        "venueLongitude", String.valueOf(v.lng), "venueRating", s.avgRating(v.id),
                        "createDate", c.createDate, "checkInCurrDate", c.date.equals(s.today()) ? 1 : 0,
                        "users", members(s.checkinUsers(v.id))));
            }
        }
        Map<String, Object> values = obj("userId", String.valueOf(t.id), "firstName", t.firstName, "lastName", t.lastName,
                "dob", t.dob, "gender", t.gender, "relationShipStatus", t.relationShipStatus,
                "friendStatus", s.friendStatus(me.id, t.id), "isProfilePublic", t.privacy,
                "chkInCount", checkins, "plannedVisits", s.plansOf(t.id).size(), "frndCount", s.friendsOf(t.id).size(),
                "stateName", t.stateName, "countryName", t.countryName, "veImg", absAll(t.images), "RESULT", places);
        if (t.id == me.id) {
            // the own profile also carries what the edit form shows
            values.putAll(obj("email", t.email, "cityName", t.cityName, "countryId", t.countryId, "stateId", t.stateId,
                    "cityId", t.cityId, "zipCode", t.zipCode, "mobileNo", t.mobileNo, "countryCode", t.countryCode));
        }
        Map<String, Object> m = ok("Profile details");
        m.put("VALUES", values);
        return m;
    }

    Object notifications(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        List<Object> rows = new ArrayList<>();
        for (int i = s.notifs.size() - 1; i >= 0; i--) {
            Store.Notif n = s.notifs.get(i);
            Store.User from = s.users.get(n.senderId);
            if (n.receiverId != me.id || from == null || !from.active) continue;
            rows.add(obj("notificationId", String.valueOf(n.id), "notificationType", n.type,
                    "notificationTypeId", n.typeId, "notificationMessage", n.message, "notificationIsRead", n.read,
                    "senderId", String.valueOf(n.senderId), "recieverId", String.valueOf(n.receiverId),
                    "requestStatus", n.requestStatus, "planFriendId", n.planFriendId, "displayName", n.displayName,
                    "profilePic", abs(from.pic()), "createDate", n.createDate));
        }
        return page(r, rows.isEmpty() ? env(402, "No notifications found") : ok("Notification list"), rows);
    }

    Object chatUsers(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Map<Integer, Store.Msg> last = new LinkedHashMap<>();
        for (Store.Msg m : s.visibleMsgs(me.id)) last.put(m.from == me.id ? m.to : m.from, m);
        List<Store.Msg> latest = new ArrayList<>(last.values());
        latest.sort((a, b) -> Integer.compare(b.id, a.id));
        List<Object> rows = new ArrayList<>();
        for (Store.Msg m : latest) {
            Store.User u = s.users.get(m.from == me.id ? m.to : m.from);
            if (u == null || !u.active) continue;
            rows.add(obj("UID", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                    "displayName", u.name(), "profilePic", abs(u.pic()),
                    "chatInfo", obj("message", m.message, "createDate", m.createDate)));
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No chats found") : ok("Chat list");
        m.put("RESULT", rows);
        return m;
    }

    private static Map<String, Object> message(Store.Msg m) {
        return obj("chatId", String.valueOf(m.id), "senderId", String.valueOf(m.from), "receiverId", String.valueOf(m.to),
                "message", m.message, "isMessageRead", m.read, "createDate", m.createDate);
    }

    Object chat(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        Store.User to = s.activeUser(r.s("receiverId", ""));
        if (to == null) return noUser();
        if (!r.has("message")) return env(402, "Please enter a message");
        Map<String, Object> m = ok("Message sent");
        m.put("RESULT", message(s.addMsg(me.id, to.id, r.s("message"))));
        return m;
    }

    /** All messages the user sees, oldest first; receiverId (or friendId) narrows to one conversation. */
    Object chatHistory(Req r) {
        Store.User me = me(r);
        if (me == null) return noUser();
        String with = r.s("receiverId", r.s("friendId", ""));
        List<Object> rows = new ArrayList<>();
        for (Store.Msg m : s.visibleMsgs(me.id)) {
            if (with.isEmpty() || String.valueOf(m.from).equals(with) || String.valueOf(m.to).equals(with)) rows.add(message(m));
        }
        Map<String, Object> m = rows.isEmpty() ? env(402, "No messages found") : ok("Chat history");
        m.put("RESULT", rows);
        m.put("next_count", -1);
        m.put("next_url", "");
        return m;
    }
}
