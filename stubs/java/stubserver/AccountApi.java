/*
 * Answers the app's account requests from the shared in-memory Store. register maps each api path
 * to one handler. Each handler reads its Req, changes Store records (users, tokens, messages,
 * notifications, feedback, uploads) and returns a map built with ok or env, with the data under
 * RESULT or VALUES. Handlers that need the signed-in user get it from me and return noUser when it
 * is null. Uploaded pictures go through store, which keeps the bytes under a new numbered file
 * name and hands back an /images/ path.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Account paths of the stub server: country lists, sign-up, login, OTP, number change, forgotten
 * and changed passwords, profile update, logout, the settings actions, feedback and the user's
 * photos (api/getimage, api/uploadimg).
 */
final class AccountApi extends Api {

    AccountApi(Store s, String origin) {
        super(s, origin);
    }

    @Override
    void register(Map<String, Handler> routes) {
        routes.put("api/country", this::country);
        routes.put("api/login", this::login);
        routes.put("api/signup", this::signup);
        routes.put("api/otp", this::otp);
        routes.put("api/updatemobile", this::updateMobile);
        routes.put("api/forgotpassword", this::forgotPassword);
        routes.put("api/updateprofile", this::updateProfile);
        routes.put("api/changepassword", this::changePassword);
        routes.put("api/logout", this::logout);
        routes.put("api/settings", this::settings);
        routes.put("api/feedback", this::feedback);
        routes.put("api/getimage", this::getImage);
        routes.put("api/uploadimg", this::uploadImage);
    }

    /** The user as login, sign-up and profile update return it. */
    Map<String, Object> account(Store.User u, String token, String otp) {
        Map<String, Object> m = obj("userId", String.valueOf(u.id), "firstName", u.firstName, "lastName", u.lastName,
                "email", u.email, "dob", u.dob, "gender", u.gender, "relationShipStatus", u.relationShipStatus,
                "countryName", u.countryName, "stateName", u.stateName, "cityName", u.cityName,
                "countryId", u.countryId, "stateId", u.stateId, "cityId", u.cityId, "zipCode", u.zipCode,
                "profilePic", abs(u.pic()), "mobileNo", u.mobileNo, "countryCode", u.countryCode,
                "isVerified", u.verified ? "1" : "0");
        if (token != null) m.put("accessToken", token);
        if (otp != null) m.put("otp", otp);
        return m;
    }

    Object country(Req r) {
        String action = r.s("action", "country");
        JsonNode list = s.countries;
        if (action.equals("country")) {
            List<Object> out = new ArrayList<>();
            for (JsonNode c : list) {
                out.add(obj("countryCode", c.path("countryCode").asText(), "name", c.path("name").asText(),
                        "phonecode", c.path("phonecode").asText()));
            }
            Map<String, Object> m = ok("Country list");
            m.put("RESULT", out);
            return m;
        }
        JsonNode country = null;
        for (JsonNode c : list) if (c.path("countryCode").asText().equalsIgnoreCase(r.s("country_code", ""))) country = c;
        List<Object> out = new ArrayList<>();
        if (action.equals("state")) {
            if (country != null) {
                for (JsonNode st : country.path("states")) {
                    out.add(obj("stateCode", st.path("stateCode").asText(), "stateName", st.path("stateName").asText()));
                }
            }
            Map<String, Object> m = out.isEmpty() ? env(402, "No states found") : ok("State list");
            m.put("RESULT", out);
            return m;
        }
        if (action.equals("city")) {
            if (country != null) {
                for (JsonNode st : country.path("states")) {
                    if (!st.path("stateCode").asText().equalsIgnoreCase(r.s("state_code", ""))) continue;
                    for (JsonNode c : st.path("cities")) out.add(obj("id", c.path("id").asText(), "cityName", c.path("cityName").asText()));
                }
            }
            Map<String, Object> m = out.isEmpty() ? env(402, "No cities found") : ok("City list");
            m.put("RESULT", out);
            return m;
        }
        Map<String, Object> m = env(402, "Invalid action");
        m.put("RESULT", out);
        return m;
    }

    Object login(Req r) {
        Store.User u = s.byEmail(r.s("email"));
        if (u == null || !u.password.equals(r.s("password", ""))) return env(401, "Invalid email or password");
        if (!u.active) return env(403, "This account has been deactivated");
        Map<String, Object> m;
        if (u.verified) {
            m = ok("Login successful");
            m.put("RESULT", account(u, s.newToken(u), null));
        } else {
            m = ok("Please verify your mobile number");
            m.put("RESULT", account(u, null, u.otp != null ? u.otp : s.newOtp(u)));
        }
        return m;
    }

    Object signup(Req r) {
        if (!r.has("email") || !r.has("password")) return env(402, "Email and password are required");
        if (s.byEmail(r.s("email")) != null) return env(409, "Email already registered");
        if (r.has("mobileNo") && s.byMobile(r.s("countryCode"), r.s("mobileNo")) != null) return env(409, "Mobile number already registered");
        Store.User u = new Store.User();
        u.id = s.nextUser++;
        u.email = r.s("email");
        u.password = r.s("password");
        fill(u, r);
        u.images.add("/images/user" + u.id + ".png");
        Req.Part pic = r.files.get("profilePic");
        if (pic != null && pic.data.length > 0) u.images.set(0, store(u, pic));
        s.users.put(u.id, u);
        Map<String, Object> m = ok("Registered successfully. Please verify your mobile number");
        m.put("RESULT", account(u, null, s.newOtp(u)));
        return m;
    }

    /** Copies the profile fields that are present in the request. */
    private static void fill(Store.User u, Req r) {
        if (r.params.containsKey("firstName")) u.firstName = r.s("firstName");
        if (r.params.containsKey("lastName")) u.lastName = r.s("lastName");
        if (r.params.containsKey("mobileNo")) u.mobileNo = r.s("mobileNo");
        if (r.params.containsKey("countryCode")) u.countryCode = r.s("countryCode");
        if (r.params.containsKey("dob")) u.dob = r.s("dob");
        if (r.params.containsKey("gender")) u.gender = r.s("gender");
        if (r.params.containsKey("relationShipStatus")) u.relationShipStatus = r.s("relationShipStatus");
        if (r.params.containsKey("countryId")) u.countryId = r.s("countryId");
        if (r.params.containsKey("stateId")) u.stateId = r.s("stateId");
        if (r.params.containsKey("cityId")) u.cityId = r.s("cityId");
        if (r.params.containsKey("countryName")) u.countryName = r.s("countryName");
        if (r.params.containsKey("stateName")) u.stateName = r.s("stateName");
        if (r.params.containsKey("cityName")) u.cityName = r.s("cityName");
        if (r.params.containsKey("zipCode")) u.zipCode = r.s("zipCode");
    }

    Object otp(Req r) {
        Store.User u = s.byMobile(r.s("countryCode"), r.s("mobileNo"));
        if (u == null) return env(402, "Mobile number is not registered");
        if (!r.params.containsKey("otp")) {
            Map<String, Object> m = ok("OTP has been resent");
            m.put("RESULT", obj("otp", s.newOtp(u)));
            return m;
        }
        if (u.otp == null || !u.otp.equals(r.s("otp"))) return env(401, "Invalid OTP");
        u.verified = true;
        u.otp = null;
        Map<String, Object> m = ok("Mobile number verified successfully");
        m.put("RESULT", obj("accessToken", s.newToken(u)));
        return m;
    }

    Object updateMobile(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        if (!r.has("mobileNo")) return env(402, "Please enter a mobile number");
        Store.User other = s.byMobile(r.s("countryCode"), r.s("mobileNo"));
        if (other != null && other.id != u.id) return env(409, "Mobile number already registered");
        u.mobileNo = r.s("mobileNo");
        if (r.has("countryCode")) u.countryCode = Store.digits(r.s("countryCode"));
        Map<String, Object> m = ok("Mobile number updated. An OTP has been sent to the new number");
        m.put("RESULT", obj("mobileNo", u.mobileNo, "countryCode", u.countryCode, "otp", s.newOtp(u)));
        return m;
    }

    Object forgotPassword(Req r) {
        Store.User u = s.byEmail(r.s("email"));
        if (u == null || !u.active) return env(402, "Email is not registered");
        u.password = s.newPassword();
        System.out.println("[stubserver] mail to " + u.email + ": your new password is " + u.password);
        return ok("A new password has been sent to your email");
    }

    Object updateProfile(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        fill(u, r);
        Req.Part pic = r.files.get("profilePic");
        if (pic != null && pic.data.length > 0) {
            String path = store(u, pic);
            if (u.images.isEmpty()) u.images.add(path);
            else u.images.set(0, path);
        }
        Map<String, Object> m = ok("Profile updated successfully");
        Map<String, Object> acc = account(u, r.token, null);
        m.put("RESULT", acc);
        m.put("VALUES", acc);
        return m;
    }

    Object changePassword(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        if (!u.password.equals(r.s("oldPass", ""))) return env(401, "Old password is incorrect");
        if (!r.has("newPassword")) return env(402, "Please enter a new password");
        u.password = r.s("newPassword");
        return ok("Password changed successfully");
    }

    Object logout(Req r) {
        Store.User u = me(r);
        if (r.token != null) s.tokens.remove(r.token);
        else if (u != null) s.dropTokens(u.id);
        return ok("Logged out successfully");
    }

    Object settings(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        String action = r.s("action", "");
        switch (action) {
            case "updatelatlong":
            case "updatelocation": {
                Double lat = r.d("latitude"), lng = r.d("longitude");
                // the app sends "null" before its first location fix: the last known position stays
                if (lat == null || lng == null) return ok("Location unchanged");
                u.lat = lat;
                u.lng = lng;
                return ok("Location updated");
            }
            case "updatetoken":
                u.deviceToken = r.s("deviceToken");
                return ok("Device token updated");
            case "updatemsgcount":
                for (Store.Msg m : s.msgs) if (m.to == u.id) m.read = "1";
                return ok("Message count updated");
            case "readnotif":
                for (Store.Notif n : s.notifs) {
                    if (String.valueOf(n.id).equals(r.s("notificationId")) && n.receiverId == u.id) {
                        n.read = "1";
                        return ok("Notification read");
                    }
                }
                return env(402, "Notification not found");
            case "notification":
                u.push = "0".equals(r.s("status")) ? "0" : "1";
                return ok("1".equals(u.push) ? "Push notifications turned on" : "Push notifications turned off");
            case "privacy": {
                String st = r.s("status", "");
                if (!st.equals("0") && !st.equals("1") && !st.equals("2")) return env(402, "Invalid privacy status");
                u.privacy = st;
                return ok("Privacy updated");
            }
            case "block":
                u.active = false;
                s.dropTokens(u.id);
                return ok("Your account has been deactivated");
            case "deletechat": {
                Store.User other = s.user(r.s("receiverId"));
                if (other == null) return noUser();
                s.chatCleared.put(u.id + "-" + other.id, s.nextMsg - 1);
                return ok("Chat deleted successfully");
            }
            default:
                return env(402, "Invalid action");
        }
    }

    Object feedback(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        if (!r.has("feedbackMessage")) return env(402, "Please enter your feedback");
        s.feedback.add(obj("userId", u.id, "feedbackMessage", r.s("feedbackMessage"), "createDate", s.now()));
        return ok("Thank you for your feedback");
    }

    private Map<String, Object> images(Store.User u) {
        return obj("userId", String.valueOf(u.id), "veImg", absAll(u.images));
    }

    Object getImage(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        Map<String, Object> m = ok("User images");
        m.put("VALUES", images(u));
        return m;
    }

    Object uploadImage(Req r) {
        Store.User u = me(r);
        if (u == null) return noUser();
        if (r.json != null) {
            List<String> order = new ArrayList<>();
            for (Iterator<JsonNode> it = r.json.elements(); it.hasNext(); ) {
                JsonNode n = it.next();
                if (n.isArray()) for (JsonNode i : n) order.add(rel(i.isTextual() ? i.asText() : i.path("image").asText(i.toString())));
            }
            if (order.isEmpty()) return env(402, "No images given");
            u.images = order;
            Map<String, Object> m = ok("Images updated");
            m.put("VALUES", images(u));
            return m;
        }
        String action = r.s("action", "userimage");
        if (action.equals("deleteimage")) {
            if (!u.images.remove(rel(r.s("profilePic")))) return env(402, "Image not found");
            Map<String, Object> m = ok("Image deleted");
            m.put("VALUES", images(u));
            return m;
        }
        Req.Part pic = r.files.get("profilePic");
        if (pic == null || pic.data.length == 0) return env(402, "Please select an image");
        String path = store(u, pic);
        if ("1".equals(r.s("status")) && !u.images.isEmpty()) u.images.set(0, path);
        else u.images.add(path);
        Map<String, Object> m = ok("Image uploaded");
        Map<String, Object> values = images(u);
        values.put("profilePic", abs(path));
        m.put("VALUES", values);
        return m;
    }

    /** Keeps an uploaded file and returns its /images/ path. */
    private String store(Store.User u, Req.Part part) {
        String ext = "jpg";
        String name = part.fileName == null ? "" : part.fileName.toLowerCase();
        if (name.endsWith(".png")) ext = "png";
        else if (name.endsWith(".gif")) ext = "gif";
        else if (name.endsWith(".webp")) ext = "webp";
        String file = "u" + u.id + "-" + (s.nextUpload++) + "." + ext;
        s.uploads.put(file, part.data);
        return "/images/" + file;
    }
}
