/*
 * The data of the stand-in for the app's server (see StandInServer), kept in memory and read at
 * each start from seed.json, plus the JSON shapes the app's api models read.
 */
package net.elronia.mentorme.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Every record of the stand-in. The seed file has the shape of this class: each list below is a
 * key of seed.json, and "ago" (minutes before the start) dates a seeded record.
 */
class Store {

    /** Where seed.json is looked for, relative to the project directory. */
    static final String SEED = "stubs/net/elronia/mentorme/standin/seed.json";

    /* Seeded lists */
    Map<String, String> images = new LinkedHashMap<>();
    List<Category> categories = new ArrayList<>();
    List<Specialty> specialties = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Reaction> reactions = new ArrayList<>();
    List<Mentorship> mentorships = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Chat> chats = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Announcement> announcements = new ArrayList<>();
    List<Event> events = new ArrayList<>();
    List<Scan> scans = new ArrayList<>();
    List<Raffle> raffles = new ArrayList<>();
    List<Program> programs = new ArrayList<>();
    List<Panelist> panelists = new ArrayList<>();
    List<PartnerType> partner_types = new ArrayList<>();
    List<Showcase> yes_exhibitors = new ArrayList<>();
    List<Rating> ratings = new ArrayList<>();

    /* Kept while running */
    transient String baseUrl;
    transient Map<String, Upload> files = new HashMap<>();
    transient Map<String, Integer> tokens = new HashMap<>();
    transient Map<String, String> resetCodes = new HashMap<>();
    transient int nextId = 1000;

    static class User {
        int id;
        String name, email, username, type, login_type = "email", password, fb_id, google_id, description;
        String specialty, specialty_id, address1, address2, city, state, country_code, country_iso, contact_number;
        String avatar;
        boolean featured;
        transient long lastSeen;
    }

    static class Category { int id; String name; }

    static class Specialty { int id; String name; }

    static class Article {
        int id, userId, categoryId, ago;
        String title, content, status = "published", image;
        transient long created;
    }

    static class Comment {
        int id, articleId, userId, ago;
        String content;
        transient long created;
    }

    static class Reaction {
        int articleId, userId, ago;
        transient long created;
    }

    /** Message of a mentorship or a group chat; type "text", "image", "file" or "announcement". */
    static class Message {
        int id, senderUserId, ago;
        String type = "text", content, file;
        transient long created;
    }

    static class Mentorship {
        int id, mentorUserId, menteeUserId, specialtyId, ago;
        String code, status = "active";
        List<Message> messages = new ArrayList<>();
        transient long created;
    }

    static class Review { int mentorshipId, userId, rating; String review; }

    /** Group chat; members maps each participant's id to "moderator" or "member". */
    static class Chat {
        int id, ownerId, ago;
        String title, icon, status = "active";
        Map<Integer, String> members = new LinkedHashMap<>();
        List<Message> messages = new ArrayList<>();
        transient long created;
    }

    static class Notification {
        int userId, referenceId, ago;
        String type, title, content;
        transient long created;
    }

    static class Announcement { int id; String title, excerpt, image; }

    /** Event; every scans_per_entry exhibitors scanned by a user win that user a raffle entry. */
    static class Event {
        int id, scans_per_entry = 1;
        String title, content, image;
        List<Exhibitor> exhibitors = new ArrayList<>();
    }

    static class Exhibitor { int id; String name, reference_code, image; }

    static class Scan { int eventId, exhibitorId, userId; }

    static class Raffle { int eventId, userId; String code; boolean winner; }

    static class Program {
        int id;
        String segment, time;
        List<Person> resource = new ArrayList<>();
        List<Person> moderators = new ArrayList<>();
    }

    static class Person { String name, position; }

    static class Panelist { int id; String name, image, info; }

    static class PartnerType {
        int id;
        String name;
        List<Partner> partners = new ArrayList<>();
    }

    static class Partner { int id; String name, info, image; }

    /** Exhibitor of the youth programme's information tab. */
    static class Showcase { int id; String name, info, image; }

    static class Rating { int userId, rating; String name, type, description; }

    static class Upload {
        final String filename, contentType;
        final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // Seed

    static Store load(String baseUrl) throws IOException {
        Store store = new Gson().fromJson(readSeed(), Store.class);
        store.baseUrl = baseUrl;
        long now = System.currentTimeMillis();
        int max = 0;
        for (Map.Entry<String, String> image : store.images.entrySet()) {
            store.files.put(image.getKey(), new Upload(image.getKey(), mimeType(image.getKey()),
                    Base64.getDecoder().decode(image.getValue())));
        }
        for (User u : store.users) max = Math.max(max, u.id);
        for (Article a : store.articles) { a.created = now - a.ago * 60000L; max = Math.max(max, a.id); }
        for (Comment c : store.comments) { c.created = now - c.ago * 60000L; max = Math.max(max, c.id); }
        for (Reaction r : store.reactions) r.created = now - r.ago * 60000L;
        for (Notification n : store.notifications) n.created = now - n.ago * 60000L;
        for (Mentorship m : store.mentorships) {
            m.created = now - m.ago * 60000L;
            max = Math.max(max, m.id);
            for (Message msg : m.messages) { msg.created = now - msg.ago * 60000L; max = Math.max(max, msg.id); }
        }
        for (Chat c : store.chats) {
            c.created = now - c.ago * 60000L;
            max = Math.max(max, c.id);
            for (Message msg : c.messages) { msg.created = now - msg.ago * 60000L; max = Math.max(max, msg.id); }
        }
        store.nextId = Math.max(1000, max + 1);
        return store;
    }

    /**
     * The seed: the file named by the system property "standin.seed", else seed.json as a
     * resource beside this class, else stubs/.../standin/seed.json under the working directory
     * or a parent of it or of the directory the class was loaded from.
     */
    private static String readSeed() throws IOException {
        String property = System.getProperty("standin.seed");
        if (property != null) {
            return new String(Files.readAllBytes(Paths.get(property)), StandardCharsets.UTF_8);
        }
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        try {
            CodeSource source = Store.class.getProtectionDomain().getCodeSource();
            if (source != null) {
                starts.add(Paths.get(source.getLocation().toURI()));
            }
        } catch (Exception e) {
            // no class location: the working directory is enough
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path seed = dir.resolve(SEED);
                if (Files.isRegularFile(seed)) {
                    return new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
                }
            }
        }
        throw new IOException("seed.json not found (set -Dstandin.seed=PATH or run from the project directory)");
    }

    static String mimeType(String filename) {
        String name = filename.toLowerCase();
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    // Lookups

    int newId() {
        return nextId++;
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    String keep(Upload upload) {
        String name = newId() + "-" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload);
        return name;
    }

    String url(String file) {
        return file == null || file.isEmpty() ? "" : baseUrl + "files/" + file;
    }

    User user(int id) {
        return find(users, u -> u.id == id);
    }

    static <T> T find(List<T> items, Predicate<T> test) {
        for (T item : items) if (test.test(item)) return item;
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token.trim());
        return id == null ? null : user(id);
    }

    Article article(int id) {
        return find(articles, a -> a.id == id);
    }

    Category category(int id) {
        return find(categories, c -> c.id == id);
    }

    Specialty specialty(int id) {
        return find(specialties, s -> s.id == id);
    }

    Mentorship mentorship(int id) {
        return find(mentorships, m -> m.id == id);
    }

    Chat chat(int id) {
        return find(chats, c -> c.id == id);
    }

    Event event(int id) {
        return find(events, e -> e.id == id);
    }

    boolean online(User u) {
        return tokens.containsValue(u.id);
    }

    /** The ids in a comma-separated list; empty and non-numeric items are skipped. */
    static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(",")) {
                int id = Api.toInt(item.trim());
                if (id > 0 && !ids.contains(id)) ids.add(id);
            }
        }
        return ids;
    }

    static String timePassed(long time) {
        long minutes = Math.max(0, System.currentTimeMillis() - time) / 60000L;
        if (minutes < 1) return "Just now";
        if (minutes < 60) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        long hours = minutes / 60;
        if (hours < 24) return hours + (hours == 1 ? " hour ago" : " hours ago");
        long days = hours / 24;
        if (days < 30) return days + (days == 1 ? " day ago" : " days ago");
        long months = days / 30;
        if (months < 12) return months + (months == 1 ? " month ago" : " months ago");
        long years = months / 12;
        return years + (years == 1 ? " year ago" : " years ago");
    }

    static String count(int n) {
        return n < 1000 ? String.valueOf(n) : String.format("%.1fk", n / 1000.0);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    // JSON as the api models read it: obj("key", value, ...) with null as "", and {"data": ...}
    // around each included relation.

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else o.addProperty(key, value == null ? "" : value.toString());
        }
        return o;
    }

    static JsonObject wrap(JsonObject data) {
        return obj("data", data);
    }

    /** Names of the user's specialties, or the text given, or "n/a" for none. */
    String specialtyNames(User u) {
        StringBuilder names = new StringBuilder();
        for (int id : ids(u.specialty_id)) {
            Specialty s = specialty(id);
            if (s != null) names.append(names.length() > 0 ? ", " : "").append(s.name);
        }
        if (names.length() > 0) return names.toString();
        return u.specialty == null || u.specialty.trim().isEmpty() ? "n/a" : u.specialty;
    }

    /** UserModel; the rating is the mean of the reviews of the user's mentorships as mentor. */
    JsonObject userJson(User u) {
        int sum = 0, num = 0, supported = 0;
        for (Mentorship m : mentorships) {
            if (m.mentorUserId == u.id || m.menteeUserId == u.id) supported++;
            for (Review r : reviews) {
                if (m.mentorUserId == u.id && r.mentorshipId == m.id && r.userId != u.id) { sum += r.rating; num++; }
            }
        }
        String contact = nz(u.contact_number);
        String avatar = u.avatar == null || u.avatar.isEmpty() ? "avatar.png" : u.avatar;
        boolean online = online(u);
        return obj("id", u.id, "name", u.name, "email", u.email, "username", u.username, "type", u.type,
                "login_type", u.login_type, "description", u.description, "specialty", specialtyNames(u),
                "specialty_id", u.specialty_id,
                "fullContactNumber", contact.isEmpty() || contact.startsWith("+") ? contact : nz(u.country_code) + contact,
                "address1", u.address1, "address2", u.address2, "city", u.city, "state", u.state,
                "rating", num == 0 ? "0.0" : String.format("%.1f", sum / (double) num), "num_rating", String.valueOf(num),
                "num_specialty", String.valueOf(ids(u.specialty_id).size()), "num_mentorship", String.valueOf(supported),
                "is_online", online,
                "online_description", online ? "Online" : u.lastSeen > 0 ? "Active " + timePassed(u.lastSeen) : "Offline",
                "info", wrap(obj("avatar", obj("filename", avatar, "fullPath", url(avatar), "thumbPath", url(avatar)))));
    }

    /** ArticleModel with its stat (as the viewer sees it) and author. */
    JsonObject articleJson(Article a, User viewer) {
        int reacted = 0, commented = 0;
        boolean liked = false;
        for (Reaction r : reactions) {
            if (r.articleId == a.id) { reacted++; liked |= r.userId == viewer.id; }
        }
        for (Comment c : comments) if (c.articleId == a.id) commented++;
        Category category = category(a.categoryId);
        String plain = nz(a.content).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return obj("id", a.id, "userId", a.userId, "categoryId", a.categoryId,
                "categoryName", category == null ? "" : category.name, "title", a.title, "content", a.content,
                "excerpt", plain.length() > 150 ? plain.substring(0, 150) + "..." : plain, "status", a.status,
                "status_display", "published".equals(a.status) ? "Published" : "Pending Approval",
                "dateCreated", obj("timePassed", timePassed(a.created)),
                "thumbnail", obj("fullPath", url(a.image), "filename", a.image),
                "stat", wrap(obj("numReaction", reacted, "numComment", commented, "reactionDisplay", count(reacted),
                        "commentDisplay", count(commented), "isLike", liked)),
                "author", author(a.userId));
    }

    /** {"data": UserModel} of the user, or nothing when the user is gone. */
    JsonElement author(int userId) {
        User u = user(userId);
        return u == null ? JsonNull.INSTANCE : wrap(userJson(u));
    }

    JsonObject commentJson(Comment c) {
        return obj("id", c.id, "articleId", c.articleId, "content", c.content,
                "dateCreated", obj("timePassed", timePassed(c.created)), "author", author(c.userId));
    }

    /** ReactionModel, with the article's counters as the viewer now sees them. */
    JsonObject reactionJson(Reaction r, User viewer) {
        Article a = article(r.articleId);
        return obj("articleId", r.articleId, "article", a == null ? JsonNull.INSTANCE : wrap(articleJson(a, viewer)),
                "author", author(r.userId));
    }

    /** MentorshipThreadModel or ChatThreadModel: both have this shape. */
    JsonObject messageJson(Message m) {
        JsonObject info = obj("dateCreated", obj("timePassed", timePassed(m.created)));
        if (m.file != null) info.add("attachment", obj("fullPath", url(m.file)));
        return obj("id", m.id, "senderUserId", m.senderUserId, "type", m.type, "content", m.content,
                "info", wrap(info), "author", author(m.senderUserId));
    }

    JsonElement latest(List<Message> thread) {
        return thread.isEmpty() ? JsonNull.INSTANCE : wrap(messageJson(thread.get(thread.size() - 1)));
    }

    /** MentorshipModel as one of its two parties sees it: titled and pictured by the other. */
    JsonObject mentorshipJson(Mentorship m, User viewer) {
        User other = user(m.mentorUserId == viewer.id ? m.menteeUserId : m.mentorUserId);
        JsonObject info = userJson(other != null ? other : viewer).getAsJsonObject("info").getAsJsonObject("data");
        info.addProperty("is_online", other != null && online(other));
        return obj("id", m.id, "mentorUserId", m.mentorUserId, "menteeUserId", m.menteeUserId,
                "title", mentorshipTitle(m, viewer), "code", m.code, "status", m.status,
                "info", wrap(info), "latestMessage", latest(m.messages));
    }

    String mentorshipTitle(Mentorship m, User viewer) {
        User other = user(m.mentorUserId == viewer.id ? m.menteeUserId : m.mentorUserId);
        return other == null ? "Mentorship " + m.code : nz(other.name);
    }

    JsonObject chatJson(Chat c) {
        String icon = c.icon == null || c.icon.isEmpty() ? "group.png" : c.icon;
        return obj("id", c.id, "title", c.title, "status", c.status,
                "info", wrap(obj("avatar", obj("fullPath", url(icon)))), "latestMessage", latest(c.messages));
    }

    /** ChatUserModel or MentorshipUserModel: a participant with a role. */
    JsonObject participantJson(User u, String role) {
        return obj("userId", u.id, "nickname", u.name, "role", role, "author", wrap(userJson(u)));
    }

    JsonObject notificationJson(Notification n) {
        return obj("type", n.type, "referenceId", n.referenceId, "title", n.title, "content", n.content,
                "timePassed", timePassed(n.created));
    }

    JsonObject exhibitorJson(Exhibitor e, User viewer, int eventId) {
        boolean scanned = false;
        for (Scan s : scans) scanned |= s.eventId == eventId && s.exhibitorId == e.id && s.userId == viewer.id;
        return obj("id", e.id, "name", e.name, "isScanned", scanned, "thumbnail", obj("fullPath", url(e.image)));
    }

    /** A detail or list row with name, info and image (partner, panelist, exhibitor). */
    JsonObject card(int id, String name, String info, String image) {
        return obj("id", id, "name", name, "info", info, "image", url(image));
    }

    JsonArray people(List<Person> people, String type, User viewer) {
        JsonArray list = new JsonArray();
        for (Person p : people) list.add(obj("name", p.name, "position", p.position, "isRate", !rated(viewer, type, p.name)));
        return list;
    }

    boolean rated(User viewer, String type, String name) {
        for (Rating r : ratings) {
            if (r.userId == viewer.id && r.type.equalsIgnoreCase(type) && r.name.equals(name)) return true;
        }
        return false;
    }
}
