/*
 * The calls of the stand-in for the app's server (see StandInServer): one handler for each path
 * config.Url names, taking the parameters the app's request classes send and answering in the
 * transformer shapes the app reads.
 */
package net.elronia.mentorme.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import static net.elronia.mentorme.standin.Store.obj;

import net.elronia.mentorme.standin.StandInServer.Fail;
import net.elronia.mentorme.standin.StandInServer.Req;
import net.elronia.mentorme.standin.Store.*;

/**
 * Routes a call to its handler. Every path except sign-in, sign-up and the password reset needs
 * a known token in the Authorization header.
 */
class Api {

    interface Handler {
        JsonObject handle(Req r);
    }

    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("api/auth/login", "api/auth/facebook",
            "api/auth/google", "api/auth/register", "api/auth/forgot-password", "api/auth/reset-password"));

    private final Store db;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Api(Store db) {
        this.db = db;
        routes.put("api/auth/login", this::login);
        routes.put("api/auth/facebook", r -> social(r, "fb_id"));
        routes.put("api/auth/google", r -> social(r, "google_id"));
        routes.put("api/auth/register", this::register);
        routes.put("api/auth/update", this::update);
        routes.put("api/auth/avatar", this::avatar);
        routes.put("api/auth/description", this::description);
        routes.put("api/auth/refresh-token", this::refreshToken);
        routes.put("api/auth/change-password", this::changePassword);
        routes.put("api/auth/forgot-password", this::forgotPassword);
        routes.put("api/auth/reset-password", this::resetPassword);
        routes.put("api/auth/logout", this::logout);
        routes.put("api/user/search", this::searchUsers);
        routes.put("api/user/show", r -> ok("User found.", db.userJson(user(r.num("user_id")))));
        routes.put("api/user/featured", this::featured);
        routes.put("api/user/notification", this::notifications);
        routes.put("api/announcement", r -> list("Announcements.", db.announcements, r,
                a -> obj("id", a.id, "title", a.title, "excerpt", a.excerpt, "imagepath", db.url(a.image))));
        routes.put("api/article/all", this::articles);
        routes.put("api/article/owned", this::ownedArticles);
        routes.put("api/article/create", this::createArticle);
        routes.put("api/article/update", this::updateArticle);
        routes.put("api/article/delete", this::deleteArticle);
        routes.put("api/article/show", r -> ok("Blog found.", db.articleJson(visibleArticle(r), r.user)));
        routes.put("api/article/category", this::categories);
        routes.put("api/article/comment/all", this::comments);
        routes.put("api/article/comment/create", this::createComment);
        routes.put("api/article/comment/edit", this::editComment);
        routes.put("api/article/comment/delete", this::deleteComment);
        routes.put("api/article/reaction/send", this::react);
        routes.put("api/article/reaction/all", this::reactions);
        routes.put("api/mentorship/specialty", this::specialties);
        routes.put("api/mentorship/search", this::searchMentor);
        routes.put("api/mentorship/complete", this::complete);
        routes.put("api/mentorship/review", this::review);
        routes.put("api/mentorship/all", r -> mentorships(r, false));
        routes.put("api/mentorship/ongoing", r -> mentorships(r, true));
        routes.put("api/mentorship/thread", this::mentorshipThread);
        routes.put("api/mentorship/send", r -> mentorshipSend(r, false));
        routes.put("api/mentorship/send-file", r -> mentorshipSend(r, true));
        routes.put("api/mentorship/delete-message", r -> deleted(deleteMessage(mentorship(r).messages, r)));
        routes.put("api/mentorship/moderator", r -> mentorshipUsers(r, true));
        routes.put("api/mentorship/member", r -> mentorshipUsers(r, false));
        routes.put("api/chat/all", this::chats);
        routes.put("api/chat/owned", this::ownedChats);
        routes.put("api/chat/show", r -> ok("Group chat found.", db.chatJson(chat(r))));
        routes.put("api/chat/create", this::createChat);
        routes.put("api/chat/update", this::renameChat);
        routes.put("api/chat/icon", this::chatIcon);
        routes.put("api/chat/join", this::join);
        routes.put("api/chat/leave", this::leave);
        routes.put("api/chat/member", r -> chatUsers(r, "member"));
        routes.put("api/chat/moderator", r -> chatUsers(r, "moderator"));
        routes.put("api/chat/participant/add", this::addParticipants);
        routes.put("api/chat/participant/remove", this::removeParticipant);
        routes.put("api/chat/participant/promote", r -> setRole(r, "moderator"));
        routes.put("api/chat/participant/demote", r -> setRole(r, "member"));
        routes.put("api/chat/thread", this::chatThread);
        routes.put("api/chat/send", r -> chatSend(r, false));
        routes.put("api/chat/send-file", r -> chatSend(r, true));
        routes.put("api/chat/delete-message", this::deleteChatMessage);
        routes.put("api/event/all", r -> list("Events.", db.events, r, this::eventJson));
        routes.put("api/event/show", r -> ok("Event found.", eventJson(event(r))));
        routes.put("api/event/exhibitor", this::exhibitors);
        routes.put("api/event/scan", this::scan);
        routes.put("api/event/raffle", this::raffles);
        routes.put("api/yes/program", this::programs);
        routes.put("api/yes/program/show", this::program);
        routes.put("api/yes/panelist", r -> list("Panelists.", db.panelists, r, p -> db.card(p.id, p.name, p.info, p.image)));
        routes.put("api/yes/panelist/show", this::panelist);
        routes.put("api/yes/rating", this::rate);
        routes.put("api/yes/partner", this::partners);
        routes.put("api/yes/partner/show", this::partner);
        routes.put("api/yes/exhibitor", r -> list("Exhibitors.", db.yes_exhibitors, r, e -> db.card(e.id, e.name, e.info, e.image)));
        routes.put("api/yes/exhibitor/show", this::showcase);
    }

    JsonObject handle(String path, Req r) {
        Handler handler = routes.get(path);
        if (handler == null) {
            throw new Fail(404, "Unknown path: " + path);
        }
        if (!OPEN.contains(path)) {
            r.user = db.userByToken(r.authorization);
            if (r.user == null) {
                throw new Fail(401, r.authorization == null || r.authorization.trim().isEmpty()
                        ? "Unauthenticated: please sign in." : "Unauthenticated: your session has expired, please sign in again.");
            }
            r.user.lastSeen = System.currentTimeMillis();
        }
        return handler.handle(r);
    }

    // Replies and checks

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonObject ok(String msg) {
        return obj("status", true, "msg", msg);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return obj("status", true, "msg", msg, "data", data);
    }

    /** The reply with more fields. */
    static JsonObject with(JsonObject reply, Object... pairs) {
        for (Map.Entry<String, JsonElement> field : obj(pairs).entrySet()) reply.add(field.getKey(), field.getValue());
        return reply;
    }

    /** One page of the items (page and per_page; without per_page the first page holds all). */
    static <T> JsonObject list(String msg, List<T> items, Req r, Function<T, JsonElement> view) {
        int page = Math.max(1, r.num("page"));
        int perPage = r.num("per_page");
        List<T> slice;
        if (perPage <= 0) {
            slice = page == 1 ? items : Collections.<T>emptyList();
        } else {
            int from = Math.min((page - 1) * perPage, items.size());
            slice = items.subList(from, Math.min(from + perPage, items.size()));
        }
        JsonArray data = new JsonArray();
        for (T item : slice) data.add(view.apply(item));
        return ok(msg, data);
    }

    /** Field errors of one validation; done() refuses the call with 422 when there are any. */
    static class Check {
        final JsonObject errors = new JsonObject();

        Check add(String field, String msg) {
            if (!errors.has(field)) errors.add(field, new JsonArray());
            errors.getAsJsonArray(field).add(msg);
            return this;
        }

        Check require(Req r, String field, String label) {
            return r.text(field).isEmpty() ? add(field, "The " + label + " field is required.") : this;
        }

        void done() {
            if (errors.size() > 0) {
                String first = errors.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsString();
                throw new Fail(422, first, errors);
            }
        }
    }

    static Fail invalid(String field, String msg) {
        return new Fail(422, msg, new Check().add(field, msg).errors);
    }

    private void notify(User to, String type, int referenceId, String title, String content) {
        if (to == null) return;
        Notification n = new Notification();
        n.userId = to.id;
        n.type = type;
        n.referenceId = referenceId;
        n.title = title;
        n.content = content;
        n.created = System.currentTimeMillis();
        db.notifications.add(n);
    }

    private Message post(List<Message> thread, User sender, String type, String content, String file) {
        Message m = new Message();
        m.id = db.newId();
        m.senderUserId = sender.id;
        m.type = type;
        m.content = content;
        m.file = file;
        m.created = System.currentTimeMillis();
        thread.add(m);
        return m;
    }

    private static long lastActivity(List<Message> thread, long created) {
        return thread.isEmpty() ? created : thread.get(thread.size() - 1).created;
    }

    static <T> List<T> where(List<T> items, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        for (T item : items) if (test.test(item)) found.add(item);
        return found;
    }

    /** The items sorted newest first by the given time. */
    static <T> List<T> newest(List<T> items, ToLongFunction<T> time) {
        items.sort(Comparator.comparingLong(time).reversed());
        return items;
    }

    private static <T> List<T> newestFirst(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        Collections.reverse(copy);
        return copy;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
    }

    private User user(int id) {
        User u = db.user(id);
        if (u == null) throw new Fail(404, "User not found.");
        return u;
    }

    // Auth

    private JsonObject signedIn(User u, String msg) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        db.tokens.put(token, u.id);
        u.lastSeen = System.currentTimeMillis();
        return with(ok(msg, db.userJson(u)), "token", token);
    }

    private JsonObject login(Req r) {
        Check check = new Check();
        if (r.text("username").isEmpty()) check.add("email", "The username or email field is required.");
        check.require(r, "password", "password").done();
        for (User u : db.users) {
            boolean named = r.text("username").equalsIgnoreCase(u.username) || r.text("username").equalsIgnoreCase(u.email);
            if (named && u.password != null && u.password.equals(r.text("password"))) {
                return signedIn(u, "Welcome back, " + u.name + "!");
            }
        }
        throw new Fail(401, "These credentials do not match our records.",
                new Check().add("password", "These credentials do not match our records.").errors);
    }

    /** A known social id signs in; a new one makes an account without a type, chosen next. */
    private JsonObject social(Req r, String idKey) {
        String service = idKey.equals("fb_id") ? "Facebook" : "Google";
        Check check = new Check();
        if (r.text(idKey).isEmpty()) check.add(idKey, "The " + service + " account id is required.");
        if (r.text("access_token").isEmpty()) check.add("access_token", "The " + service + " access token is required.");
        check.done();
        String id = r.text(idKey);
        for (User u : db.users) {
            if (id.equals(idKey.equals("fb_id") ? u.fb_id : u.google_id)) {
                return signedIn(u, "Welcome back" + (Store.nz(u.name).isEmpty() ? "!" : ", " + u.name + "!"));
            }
        }
        User u = new User();
        u.id = db.newId();
        u.type = "";
        u.login_type = "social_media";
        if (idKey.equals("fb_id")) u.fb_id = id; else u.google_id = id;
        db.users.add(u);
        return signedIn(u, "Your " + service + " account is connected. Please choose your account type.");
    }

    private boolean taken(String value, User self, boolean email) {
        for (User u : db.users) {
            if (u != self && value.equalsIgnoreCase(email ? u.email : u.username)) return true;
        }
        return false;
    }

    private void checkAccount(Check check, Req r, User self) {
        check.require(r, "name", "name");
        String email = r.text("email");
        if (email.isEmpty()) check.add("email", "The email field is required.");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) check.add("email", "The email must be a valid email address.");
        else if (taken(email, self, true)) check.add("email", "The email has already been taken.");
        String username = r.text("username");
        if (username.isEmpty()) check.add("username", "The username field is required.");
        else if (!username.matches("[A-Za-z0-9._-]+")) check.add("username", "The username may only contain letters, numbers, dots, dashes and underscores.");
        else if (taken(username, self, false)) check.add("username", "The username has already been taken.");
    }

    private JsonObject register(Req r) {
        Check check = new Check();
        checkAccount(check, r, null);
        String type = r.text("type");
        if (!type.equals("mentor") && !type.equals("mentee")) check.add("type", "Please choose mentor or mentee.");
        if (r.text("password").isEmpty()) check.add("password", "The password field is required.");
        else if (r.text("password").length() < 6) check.add("password", "The password must be at least 6 characters.");
        check.done();
        User u = new User();
        u.id = db.newId();
        u.name = r.text("name");
        u.email = r.text("email");
        u.username = r.text("username");
        u.type = type;
        u.password = r.text("password");
        db.users.add(u);
        return signedIn(u, "Your account has been created.");
    }

    private JsonObject update(Req r) {
        User u = r.user;
        Check check = new Check();
        checkAccount(check, r, u);
        // The settings screens send an empty type for the user's own one.
        String type = !r.text("type").isEmpty() ? r.text("type") : Store.nz(u.type);
        if (!type.equals("mentor") && !type.equals("mentee")) check.add("type", "Please choose mentor or mentee.");
        String password = r.text("password");
        if (!password.isEmpty() && password.length() < 6) check.add("password", "The password must be at least 6 characters.");
        if (type.equals("mentor")) {
            check.require(r, "contact_number", "contact number").require(r, "address1", "address")
                    .require(r, "city", "city").require(r, "state", "state");
        }
        check.done();
        u.type = type;
        u.name = r.text("name");
        u.email = r.text("email");
        u.username = r.text("username");
        if (!password.isEmpty()) u.password = password;
        if (r.get("address1") != null) u.address1 = r.text("address1");
        if (r.get("address2") != null) u.address2 = r.text("address2");
        if (r.get("city") != null) u.city = r.text("city");
        if (r.get("state") != null) u.state = r.text("state");
        if (r.get("country_code") != null) u.country_code = r.text("country_code");
        if (r.get("country_iso") != null) u.country_iso = r.text("country_iso");
        if (r.get("contact_number") != null) u.contact_number = r.text("contact_number");
        if (r.get("specialty_id") != null) u.specialty_id = r.text("specialty_id");
        if (r.get("specialty") != null) u.specialty = r.text("specialty");
        return ok("Your profile has been updated.", db.userJson(u));
    }

    private JsonObject avatar(Req r) {
        Upload file = r.files.get("file");
        if (file == null) throw invalid("file", "Please choose a picture.");
        r.user.avatar = db.keep(file);
        return ok("Your avatar has been updated.", db.userJson(r.user));
    }

    private JsonObject description(Req r) {
        r.user.description = r.text("description");
        return ok("Your description has been updated.", db.userJson(r.user));
    }

    private JsonObject refreshToken(Req r) {
        db.tokens.remove(r.authorization.trim());
        JsonObject o = signedIn(r.user, "Your session has been refreshed.");
        o.add("new_token", o.remove("token"));
        return o;
    }

    private JsonObject changePassword(Req r) {
        Check check = new Check();
        if (r.text("current_password").isEmpty()) check.add("current_password", "The current password field is required.");
        else if (!r.text("current_password").equals(r.user.password)) check.add("current_password", "The current password is incorrect.");
        checkNewPassword(check, r);
        check.done();
        r.user.password = r.text("password");
        return ok("Your password has been changed.", db.userJson(r.user));
    }

    private void checkNewPassword(Check check, Req r) {
        String password = r.text("password");
        if (password.isEmpty()) check.add("password", "The password field is required.");
        else if (password.length() < 6) check.add("password", "The password must be at least 6 characters.");
        else if (!password.equals(r.text("password_confirmation"))) check.add("password", "The password confirmation does not match.");
    }

    /** Makes a reset code; the stand-in's "mail" is its standard output. */
    private JsonObject forgotPassword(Req r) {
        String email = r.text("email");
        if (email.isEmpty()) throw invalid("email", "The email field is required.");
        if (!taken(email, null, true)) throw invalid("email", "We can't find a user with that email address.");
        String code = String.valueOf(100000 + random.nextInt(900000));
        db.resetCodes.put(email.toLowerCase(), code);
        System.out.println("[stand-in server] password reset code for " + email + ": " + code);
        return ok("We have emailed your password reset code.");
    }

    private JsonObject resetPassword(Req r) {
        String email = r.text("email").toLowerCase();
        Check check = new Check();
        if (!r.text("validation_token").equals(db.resetCodes.get(email))) check.add("email", "This password reset code is invalid.");
        checkNewPassword(check, r);
        check.done();
        for (User u : db.users) if (email.equalsIgnoreCase(u.email)) u.password = r.text("password");
        db.resetCodes.remove(email);
        return ok("Your password has been reset.");
    }

    private JsonObject logout(Req r) {
        db.tokens.remove(r.authorization.trim());
        return ok("You have been signed out.");
    }

    // Users

    private JsonObject searchUsers(Req r) {
        String keyword = r.text("keyword").toLowerCase();
        boolean byEmail = "email".equals(r.text("search_type"));
        List<User> found = where(db.users, u -> !keyword.isEmpty() && (lower(u.email).contains(keyword)
                || !byEmail && (lower(u.name).contains(keyword) || lower(u.username).contains(keyword))));
        return list(found.isEmpty() ? "No user found." : "Users found.", found, r, db::userJson);
    }

    private JsonObject featured(Req r) {
        List<User> mentors = where(db.users, u -> "mentor".equals(u.type) && u.featured);
        mentors.addAll(where(db.users, u -> "mentor".equals(u.type) && !u.featured));
        return list("Featured mentors.", mentors, r, db::userJson);
    }

    private JsonObject notifications(Req r) {
        return list("Notifications.", newest(where(db.notifications, n -> n.userId == r.user.id), n -> n.created), r,
                db::notificationJson);
    }

    // Articles, comments and reactions

    private String categoryName(Article a) {
        Category c = db.category(a.categoryId);
        return c == null ? "" : c.name;
    }

    /** type "own" lists the user's blogs in every status, otherwise the published ones. */
    private JsonObject articles(Req r) {
        User me = r.user;
        boolean own = "own".equals(r.text("type"));
        List<Integer> categories = Store.ids(r.get("category_id"));
        String keyword = r.text("keyword").toLowerCase();
        List<Article> found = new ArrayList<>();
        for (Article a : db.articles) {
            if (own ? a.userId != me.id : !"published".equals(a.status)) continue;
            if (!categories.isEmpty() && !categories.contains(a.categoryId)) continue;
            if (!keyword.isEmpty() && !lower(a.title).contains(keyword) && !lower(a.content).contains(keyword)) continue;
            found.add(a);
        }
        Comparator<Article> order = "category".equals(r.text("sort_by"))
                ? Comparator.comparing(this::categoryName).thenComparingLong(a -> a.created)
                : Comparator.comparingLong(a -> a.created);
        found.sort("asc".equalsIgnoreCase(r.text("sort_order")) ? order : order.reversed());
        return list(found.isEmpty() ? "No blogs yet." : "Blogs.", found, r, a -> db.articleJson(a, me));
    }

    private JsonObject ownedArticles(Req r) {
        User owner = user(r.num("user_id"));
        List<Article> found = where(db.articles, a -> a.userId == owner.id && (owner == r.user || "published".equals(a.status)));
        return list("Blogs.", newest(found, a -> a.created), r, a -> db.articleJson(a, r.user));
    }

    private Article article(Req r) {
        Article a = db.article(r.num("article_id"));
        if (a == null) throw new Fail(404, "This blog no longer exists.");
        return a;
    }

    private Article visibleArticle(Req r) {
        Article a = article(r);
        if (!"published".equals(a.status) && a.userId != r.user.id) throw new Fail(404, "This blog no longer exists.");
        return a;
    }

    private Article ownArticle(Req r) {
        Article a = article(r);
        if (a.userId != r.user.id) throw new Fail(403, "You can only change your own blogs.");
        return a;
    }

    private void checkArticle(Req r, boolean fileNeeded) {
        Check check = new Check().require(r, "title", "title").require(r, "content", "content");
        if (fileNeeded && r.files.get("file") == null) check.add("file", "Please upload an image for your blog.");
        if (db.category(r.num("category_id")) == null) check.add("category_id", "Please choose a category.");
        check.done();
    }

    /** A new blog is published at once (the stand-in has no approval step). */
    private JsonObject createArticle(Req r) {
        checkArticle(r, true);
        Article a = new Article();
        a.id = db.newId();
        a.userId = r.user.id;
        a.categoryId = r.num("category_id");
        a.title = r.text("title");
        a.content = r.text("content");
        a.image = db.keep(r.files.get("file"));
        a.created = System.currentTimeMillis();
        db.articles.add(a);
        return ok("Your blog has been posted.", db.articleJson(a, r.user));
    }

    private JsonObject updateArticle(Req r) {
        Article a = ownArticle(r);
        checkArticle(r, false);
        a.categoryId = r.num("category_id");
        a.title = r.text("title");
        a.content = r.text("content");
        if (r.files.get("file") != null) a.image = db.keep(r.files.get("file"));
        return ok("Your blog has been updated.", db.articleJson(a, r.user));
    }

    private JsonObject deleteArticle(Req r) {
        Article a = ownArticle(r);
        JsonObject data = db.articleJson(a, r.user);
        db.articles.remove(a);
        db.comments.removeIf(c -> c.articleId == a.id);
        db.reactions.removeIf(x -> x.articleId == a.id);
        return ok("Your blog has been deleted.", data);
    }

    private JsonObject categories(Req r) {
        List<Integer> selected = Store.ids(r.get("category_id"));
        return list("Categories.", db.categories, r,
                c -> obj("id", c.id, "categoryName", c.name, "isSelected", selected.contains(c.id)));
    }

    private JsonObject comments(Req r) {
        Article a = visibleArticle(r);
        return list("Comments.", newest(where(db.comments, c -> c.articleId == a.id), c -> c.created), r, db::commentJson);
    }

    private JsonObject createComment(Req r) {
        Article a = visibleArticle(r);
        new Check().require(r, "content", "comment").done();
        Comment c = new Comment();
        c.id = db.newId();
        c.articleId = a.id;
        c.userId = r.user.id;
        c.content = r.text("content");
        c.created = System.currentTimeMillis();
        db.comments.add(c);
        if (a.userId != r.user.id) {
            notify(db.user(a.userId), "article_comment", a.id, "New comment", r.user.name + " commented on your blog \"" + a.title + "\".");
        }
        return ok("Your comment has been posted.", db.commentJson(c));
    }

    private Comment comment(Req r) {
        for (Comment c : db.comments) {
            if (c.id == r.num("comment_id") && c.articleId == r.num("article_id")) return c;
        }
        throw new Fail(404, "This comment no longer exists.");
    }

    private JsonObject editComment(Req r) {
        Comment c = comment(r);
        if (c.userId != r.user.id) throw new Fail(403, "You can only edit your own comments.");
        new Check().require(r, "content", "comment").done();
        c.content = r.text("content");
        return ok("Your comment has been updated.", db.commentJson(c));
    }

    private JsonObject deleteComment(Req r) {
        Comment c = comment(r);
        Article a = db.article(c.articleId);
        if (c.userId != r.user.id && (a == null || a.userId != r.user.id)) throw new Fail(403, "You can only delete your own comments.");
        JsonObject data = db.commentJson(c);
        db.comments.remove(c);
        return ok("The comment has been deleted.", data);
    }

    /** Likes the blog, or takes the like back when the user already liked it. */
    private JsonObject react(Req r) {
        Article a = visibleArticle(r);
        for (Reaction x : db.reactions) {
            if (x.articleId == a.id && x.userId == r.user.id) {
                db.reactions.remove(x);
                return ok("You unliked this blog.", db.reactionJson(x, r.user));
            }
        }
        Reaction x = new Reaction();
        x.articleId = a.id;
        x.userId = r.user.id;
        x.created = System.currentTimeMillis();
        db.reactions.add(x);
        if (a.userId != r.user.id) {
            notify(db.user(a.userId), "article_reaction", a.id, "New reaction", r.user.name + " liked your blog \"" + a.title + "\".");
        }
        return ok("You liked this blog.", db.reactionJson(x, r.user));
    }

    private JsonObject reactions(Req r) {
        Article a = visibleArticle(r);
        return list("Reactions.", newest(where(db.reactions, x -> x.articleId == a.id), x -> x.created), r,
                x -> db.reactionJson(x, r.user));
    }

    // Mentorships

    private JsonObject specialties(Req r) {
        List<Integer> selected = Store.ids(r.get("specialty_id"));
        return list("Specialties.", db.specialties, r,
                s -> obj("id", s.id, "specialty", s.name, "isSelected", selected.contains(s.id)));
    }

    /** Pairs the user with the least busy mentor of the specialty who is not mentoring them yet. */
    private JsonObject searchMentor(Req r) {
        Specialty specialty = db.specialty(r.num("specialty_id"));
        if (specialty == null) throw new Fail(422, "Please choose a specialty.");
        User me = r.user;
        User mentor = null;
        int fewest = Integer.MAX_VALUE;
        for (User u : db.users) {
            if (!"mentor".equals(u.type) || u.id == me.id || !Store.ids(u.specialty_id).contains(specialty.id)) continue;
            int load = 0;
            boolean already = false;
            for (Mentorship m : db.mentorships) {
                if (m.mentorUserId == u.id && "active".equals(m.status)) {
                    load++;
                    already |= m.menteeUserId == me.id;
                }
            }
            if (!already && load < fewest) {
                mentor = u;
                fewest = load;
            }
        }
        if (mentor == null) throw new Fail(404, "No mentor is available for " + specialty.name + " right now.");
        Mentorship m = new Mentorship();
        m.id = db.newId();
        m.mentorUserId = mentor.id;
        m.menteeUserId = me.id;
        m.specialtyId = specialty.id;
        m.code = String.format("MS-%05d", m.id);
        m.created = System.currentTimeMillis();
        post(m.messages, me, "announcement", me.name + " started a mentorship with " + mentor.name + " on " + specialty.name + ".", null);
        db.mentorships.add(m);
        notify(mentor, "mentorship", m.id, "New mentorship", me.name + " asked you to mentor them on " + specialty.name + ".");
        return ok("We found you a mentor!", db.mentorshipJson(m, me));
    }

    private Mentorship mentorship(Req r) {
        Mentorship m = db.mentorship(r.num("mentorship_id"));
        if (m == null || m.mentorUserId != r.user.id && m.menteeUserId != r.user.id) throw new Fail(404, "Mentorship not found.");
        return m;
    }

    private User otherParty(Mentorship m, User me) {
        return db.user(m.mentorUserId == me.id ? m.menteeUserId : m.mentorUserId);
    }

    private Review review(Mentorship m, User u) {
        for (Review x : db.reviews) if (x.mentorshipId == m.id && x.userId == u.id) return x;
        return null;
    }

    private JsonObject complete(Req r) {
        Mentorship m = mentorship(r);
        if (!"active".equals(m.status)) throw new Fail(422, "This mentorship has already been completed.");
        m.status = "completed";
        post(m.messages, r.user, "announcement", "The mentorship has been completed.", null);
        notify(otherParty(m, r.user), "mentorship", m.id, "Mentorship completed", r.user.name + " completed the mentorship " + m.code + ".");
        return with(ok("The mentorship has been completed."), "mentorship_code", m.code);
    }

    private JsonObject review(Req r) {
        Mentorship m = mentorship(r);
        int rating = r.num("rating");
        if (rating < 1 || rating > 5) throw new Fail(422, "Please give a rating from 1 to 5.");
        if ("active".equals(m.status)) throw new Fail(422, "Please complete the mentorship before reviewing it.");
        if (review(m, r.user) != null) throw new Fail(422, "You have already reviewed this mentorship.");
        Review x = new Review();
        x.mentorshipId = m.id;
        x.userId = r.user.id;
        x.rating = rating;
        x.review = r.text("review");
        db.reviews.add(x);
        notify(otherParty(m, r.user), "mentorship", m.id, "New review", r.user.name + " rated the mentorship " + m.code + " " + rating + " of 5.");
        return ok("Thank you for your review.");
    }

    private JsonObject mentorships(Req r, boolean ongoing) {
        List<Mentorship> mine = where(db.mentorships, m -> (m.mentorUserId == r.user.id || m.menteeUserId == r.user.id)
                && (!ongoing || "active".equals(m.status)));
        return list("Mentorships.", newest(mine, m -> lastActivity(m.messages, m.created)), r, m -> db.mentorshipJson(m, r.user));
    }

    private JsonObject mentorshipThread(Req r) {
        Mentorship m = mentorship(r);
        Review mine = review(m, r.user);
        return with(list("Messages.", newestFirst(m.messages), r, db::messageJson), "mentorship_title", db.mentorshipTitle(m, r.user),
                "mentorship_code", m.code, "mentorship_status", m.status, "is_reviewed", mine != null,
                "rating", mine == null ? "0" : String.valueOf(mine.rating));
    }

    /** Posts the call's text, or its file (as "image" or "file"), in the thread. */
    private Message send(List<Message> thread, Req r, boolean withFile) {
        if (!withFile) {
            new Check().require(r, "content", "message").done();
            return post(thread, r.user, "text", r.text("content"), null);
        }
        Upload file = r.files.get("file");
        if (file == null) throw invalid("file", "Please choose a file to send.");
        boolean image = file.contentType.startsWith("image/") || Store.mimeType(file.filename).startsWith("image/");
        return post(thread, r.user, image ? "image" : "file", file.filename, db.keep(file));
    }

    /** Removes one of the user's own messages from the thread. */
    private JsonObject deleteMessage(List<Message> thread, Req r) {
        Message m = ownMessage(thread, r);
        JsonObject data = db.messageJson(m);
        thread.remove(m);
        return ok("Message deleted.", data);
    }

    /** The user's own message that the request names. */
    private Message ownMessage(List<Message> thread, Req r) {
        for (Message m : thread) {
            if (m.id != r.num("msg_id")) continue;
            if (m.senderUserId != r.user.id || "announcement".equals(m.type)) throw new Fail(403, "You can only delete your own messages.");
            return m;
        }
        throw new Fail(404, "This message no longer exists.");
    }

    /** The app shows the reply's message in place of the one deleted, so it goes back as deleted. */
    private static JsonObject deleted(JsonObject reply) {
        JsonObject message = reply.getAsJsonObject("data");
        message.addProperty("type", "text");
        message.addProperty("content", "This message has been deleted.");
        message.getAsJsonObject("info").getAsJsonObject("data").remove("attachment");
        return reply;
    }

    private JsonObject mentorshipSend(Req r, boolean withFile) {
        Mentorship m = mentorship(r);
        if (!"active".equals(m.status)) throw new Fail(422, "This mentorship has ended.");
        Message msg = send(m.messages, r, withFile);
        notify(otherParty(m, r.user), "mentorship", m.id, "New message", r.user.name + (withFile ? " sent you a file." : ": " + msg.content));
        return ok("Message sent.", db.messageJson(msg));
    }

    /** The mentor is the mentorship's moderator; the mentee its member. */
    private JsonObject mentorshipUsers(Req r, boolean moderators) {
        Mentorship m = mentorship(r);
        User u = db.user(moderators ? m.mentorUserId : m.menteeUserId);
        List<User> people = u == null ? Collections.<User>emptyList() : Collections.singletonList(u);
        return list(moderators ? "Moderators." : "Members.", people, r, x -> db.participantJson(x, moderators ? "Mentor" : "Mentee"));
    }

    // Group chats

    private Chat chat(Req r) {
        Chat c = db.chat(r.num("chat_id"));
        if (c == null) throw new Fail(404, "Group chat not found.");
        return c;
    }

    private Chat memberChat(Req r) {
        Chat c = chat(r);
        if (!c.members.containsKey(r.user.id)) throw new Fail(403, "You are not a member of this group.");
        return c;
    }

    private Chat moderatedChat(Req r) {
        Chat c = memberChat(r);
        if (!"moderator".equals(c.members.get(r.user.id))) throw new Fail(403, "Only moderators can do this.");
        return c;
    }

    private static String role(String role) {
        return "moderator".equals(role) ? "Moderator" : "Member";
    }

    /** type "own" lists the user's groups; anything else every group. */
    private JsonObject chats(Req r) {
        List<Chat> found = where(db.chats, c -> !"own".equals(r.text("type")) || c.members.containsKey(r.user.id));
        return list("Group chats.", newest(found, c -> lastActivity(c.messages, c.created)), r, db::chatJson);
    }

    private JsonObject ownedChats(Req r) {
        List<Chat> found = where(db.chats, c -> c.ownerId == r.num("user_id"));
        return list("Group chats.", newest(found, c -> lastActivity(c.messages, c.created)), r, db::chatJson);
    }

    private JsonObject createChat(Req r) {
        new Check().require(r, "title", "group name").done();
        Chat c = new Chat();
        c.id = db.newId();
        c.ownerId = r.user.id;
        c.title = r.text("title");
        c.created = System.currentTimeMillis();
        c.members = new LinkedHashMap<>();
        c.members.put(r.user.id, "moderator");
        // The create screen lists the administrator with the creator as the group's moderators.
        c.members.put(1, "moderator");
        post(c.messages, r.user, "announcement", r.user.name + " created the group.", null);
        addMembers(c, r);
        db.chats.add(c);
        return ok("Your group chat has been created.", db.chatJson(c));
    }

    private JsonObject renameChat(Req r) {
        Chat c = moderatedChat(r);
        new Check().require(r, "title", "group name").done();
        c.title = r.text("title");
        post(c.messages, r.user, "announcement", r.user.name + " renamed the group to \"" + c.title + "\".", null);
        return ok("The group name has been updated.", db.chatJson(c));
    }

    private JsonObject chatIcon(Req r) {
        Chat c = moderatedChat(r);
        Upload file = r.files.get("file");
        if (file == null) throw invalid("file", "Please choose a picture.");
        c.icon = db.keep(file);
        return ok("The group picture has been updated.", db.chatJson(c));
    }

    private JsonObject join(Req r) {
        Chat c = chat(r);
        if (!"active".equals(c.status)) throw new Fail(422, "This group has been closed.");
        if (c.members.containsKey(r.user.id)) throw new Fail(422, "You are already a member of this group.");
        c.members.put(r.user.id, "member");
        Message m = post(c.messages, r.user, "announcement", r.user.name + " joined the group.", null);
        return ok("You joined the group.", db.messageJson(m));
    }

    /** When its last moderator leaves, a group is closed. */
    private JsonObject leave(Req r) {
        Chat c = memberChat(r);
        c.members.remove(r.user.id);
        post(c.messages, r.user, "announcement", r.user.name + " left the group.", null);
        if ("active".equals(c.status) && !c.members.containsValue("moderator")) {
            c.status = "inactive";
            post(c.messages, r.user, "announcement", "Group has been closed.", null);
        }
        return ok("You left the group.", db.chatJson(c));
    }

    private JsonObject chatUsers(Req r, String role) {
        Chat c = chat(r);
        List<User> found = new ArrayList<>();
        for (Map.Entry<Integer, String> member : c.members.entrySet()) {
            User u = db.user(member.getKey());
            if (u != null && role.equals(member.getValue())) found.add(u);
        }
        return list(role.equals("moderator") ? "Moderators." : "Members.", found, r, u -> db.participantJson(u, role(role)));
    }

    /** Adds the users named in participants (ids split on commas) who are not in the group yet. */
    private List<User> addMembers(Chat c, Req r) {
        List<User> added = new ArrayList<>();
        for (int id : Store.ids(r.get("participants"))) {
            User u = db.user(id);
            if (u != null && !c.members.containsKey(id)) {
                c.members.put(id, "member");
                added.add(u);
                notify(u, "chat", c.id, "New group chat", r.user.name + " added you to \"" + c.title + "\".");
            }
        }
        return added;
    }

    private JsonObject addParticipants(Req r) {
        Chat c = memberChat(r);
        if (!"active".equals(c.status)) throw new Fail(422, "This group has been closed.");
        List<User> added = addMembers(c, r);
        if (added.isEmpty()) throw new Fail(422, "Please choose new members to add.");
        List<String> names = new ArrayList<>();
        for (User u : added) names.add(u.name);
        post(c.messages, r.user, "announcement", r.user.name + " added " + String.join(", ", names) + ".", null);
        return ok(added.size() == 1 ? "1 member added." : added.size() + " members added.",
                db.participantJson(added.get(added.size() - 1), "Member"));
    }

    private User participant(Chat c, Req r) {
        User u = db.user(r.num("user_id"));
        if (u == null || !c.members.containsKey(u.id)) throw new Fail(404, "That user is not in this group.");
        return u;
    }

    private JsonObject removeParticipant(Req r) {
        Chat c = moderatedChat(r);
        User u = participant(c, r);
        if (u.id == r.user.id) throw new Fail(422, "Use leave to leave the group.");
        String was = c.members.remove(u.id);
        post(c.messages, r.user, "announcement", r.user.name + " removed " + u.name + " from the group.", null);
        notify(u, "chat", c.id, "Removed from group", r.user.name + " removed you from \"" + c.title + "\".");
        return ok(u.name + " has been removed.", db.participantJson(u, role(was)));
    }

    /** The user with id 1 is the administrator and stays a moderator. */
    private JsonObject setRole(Req r, String role) {
        Chat c = moderatedChat(r);
        User u = participant(c, r);
        if (role.equals(c.members.get(u.id))) throw new Fail(422, u.name + " is already a " + role + ".");
        if (u.id == 1 && role.equals("member")) throw new Fail(422, "The administrator cannot be demoted.");
        c.members.put(u.id, role);
        notify(u, "chat", c.id, "Group role changed", "You are now a " + role + " of \"" + c.title + "\".");
        return ok(u.name + " is now a " + role + ".", db.participantJson(u, role(role)));
    }

    private JsonObject chatThread(Req r) {
        Chat c = chat(r);
        return with(list("Messages.", newestFirst(c.messages), r, db::messageJson),
                "chat_title", c.title, "chat_status", c.status, "is_participant", c.members.containsKey(r.user.id));
    }

    /**
     * A group message stays in the thread, emptied and marked deleted: the app redraws its row
     * from the reply (and the "deleted_message" push) rather than dropping it.
     */
    private JsonObject deleteChatMessage(Req r) {
        Message m = ownMessage(memberChat(r).messages, r);
        m.type = "text";
        m.content = "This message has been deleted.";
        m.file = null;
        return ok("Message deleted.", db.messageJson(m));
    }

    private JsonObject chatSend(Req r, boolean withFile) {
        Chat c = memberChat(r);
        if (!"active".equals(c.status)) throw new Fail(422, "This group has been closed.");
        Message msg = send(c.messages, r, withFile);
        for (int id : c.members.keySet()) {
            if (id != r.user.id) notify(db.user(id), "chat", c.id, c.title, r.user.name + (withFile ? " sent a file." : ": " + msg.content));
        }
        return ok("Message sent.", db.messageJson(msg));
    }

    // Events, scans and raffles

    private Event event(Req r) {
        Event e = db.event(r.num("event_id"));
        if (e == null) throw new Fail(404, "Event not found.");
        return e;
    }

    /** EventsModel; its page is served by the stand-in itself. */
    private JsonObject eventJson(Event e) {
        return obj("id", e.id, "title", e.title, "content", e.content, "pageLink", db.baseUrl + "events/" + e.id,
                "thumbnail", obj("fullPath", db.url(e.image)));
    }

    private int scanned(Event e, User u) {
        return where(db.scans, s -> s.eventId == e.id && s.userId == u.id).size();
    }

    private List<Raffle> entries(Event e, User u) {
        return where(db.raffles, x -> x.eventId == e.id && x.userId == u.id);
    }

    private JsonObject exhibitors(Req r) {
        Event e = event(r);
        return with(list("Exhibitors.", e.exhibitors, r, x -> db.exhibitorJson(x, r.user, e.id)),
                "total_entries", String.valueOf(entries(e, r.user).size()), "totalScanned", scanned(e, r.user),
                "totalExhibitors", e.exhibitors.size());
    }

    /** Records a visit at the exhibitor whose code was scanned; every scans_per_entry visits win an entry. */
    private JsonObject scan(Req r) {
        Event e = event(r);
        Exhibitor exhibitor = null;
        for (Exhibitor x : e.exhibitors) if (x.reference_code.equalsIgnoreCase(r.text("reference_code"))) exhibitor = x;
        if (exhibitor == null) throw new Fail(404, "This code does not belong to an exhibitor of this event.");
        for (Scan s : db.scans) {
            if (s.eventId == e.id && s.exhibitorId == exhibitor.id && s.userId == r.user.id) {
                throw new Fail(422, "You have already visited " + exhibitor.name + (exhibitor.name.endsWith(".") ? "" : "."));
            }
        }
        Scan s = new Scan();
        s.eventId = e.id;
        s.exhibitorId = exhibitor.id;
        s.userId = r.user.id;
        db.scans.add(s);
        int count = scanned(e, r.user);
        boolean win = count % Math.max(1, e.scans_per_entry) == 0;
        JsonObject o = ok(win ? "You won a raffle entry!" : "Visit recorded at " + exhibitor.name + ".", db.exhibitorJson(exhibitor, r.user, e.id));
        o.addProperty("winRaffle", win);
        if (win) {
            Raffle entry = new Raffle();
            entry.eventId = e.id;
            entry.userId = r.user.id;
            StringBuilder code = new StringBuilder("E" + e.id + "-");
            for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
            entry.code = code.toString();
            db.raffles.add(entry);
            o.addProperty("raffleReferenceCode", entry.code);
        }
        o.addProperty("totalScanned", count);
        o.addProperty("totalExhibitors", e.exhibitors.size());
        return o;
    }

    private JsonObject raffles(Req r) {
        Event e = event(r);
        return list("Raffle entries.", entries(e, r.user), r, x -> obj("referenceCode", x.code, "isWinner", x.winner ? "yes" : "no"));
    }

    // Youth event programme

    private JsonObject programs(Req r) {
        return list("Programme.", db.programs, r, p -> {
            List<String> names = new ArrayList<>();
            for (Person x : p.resource) names.add(x.name);
            return obj("id", p.id, "segment", p.segment, "time", p.time, "resource", String.join(", ", names));
        });
    }

    /** A session may be rated once by each user, and so may each of its speakers and moderators. */
    private JsonObject program(Req r) {
        for (Program p : db.programs) {
            if (p.id == r.num("program_id")) {
                return ok("Session found.", obj("id", p.id, "segment", p.segment, "time", p.time,
                        "resource", db.people(p.resource, "panelist", r.user),
                        "moderators", db.people(p.moderators, "moderator", r.user),
                        "isRate", !db.rated(r.user, "forum", p.segment)));
            }
        }
        throw new Fail(404, "Session not found.");
    }

    private JsonObject panelist(Req r) {
        Panelist p = Store.find(db.panelists, x -> x.id == r.num("panelist_id"));
        if (p == null) throw new Fail(404, "Panelist not found.");
        return ok("Panelist found.", db.card(p.id, p.name, p.info, p.image));
    }

    private JsonObject rate(Req r) {
        int rating = r.num("rating");
        // The event feedback rates the event itself and names nothing.
        boolean named = !r.text("name").isEmpty() || r.text("type").equals("event");
        if (!named || r.text("type").isEmpty()) throw new Fail(422, "Please say what you are rating.");
        if (rating < 1 || rating > 5) throw new Fail(422, "Please give a rating from 1 to 5.");
        if (db.rated(r.user, r.text("type"), r.params.get("name"))) throw new Fail(422, "You have already rated this.");
        Rating x = new Rating();
        x.userId = r.user.id;
        x.name = r.params.get("name");
        x.type = r.text("type");
        x.rating = rating;
        x.description = r.text("description");
        db.ratings.add(x);
        return ok("Thank you for your rating!", obj("name", x.name, "type", x.type, "rating", x.rating, "description", x.description));
    }

    private JsonObject partners(Req r) {
        return list("Partners.", db.partner_types, r, t -> {
            JsonArray partners = new JsonArray();
            for (Partner p : t.partners) {
                JsonObject o = db.card(p.id, p.name, p.info, p.image);
                o.addProperty("type_id", t.id);
                partners.add(o);
            }
            return obj("id", t.id, "name", t.name, "partners", partners);
        });
    }

    private JsonObject partner(Req r) {
        for (PartnerType t : db.partner_types) {
            if (t.id != r.num("type_id")) continue;
            for (Partner p : t.partners) {
                // The detail screen shows the name as plain text; the lists read its markup.
                if (p.id == r.num("partner_id")) return ok("Partner found.", db.card(p.id, p.name.replaceAll("<[^>]*>", ""), p.info, p.image));
            }
        }
        throw new Fail(404, "Partner not found.");
    }

    private JsonObject showcase(Req r) {
        Showcase e = Store.find(db.yes_exhibitors, x -> x.id == r.num("exhibitor_id"));
        if (e == null) throw new Fail(404, "Exhibitor not found.");
        return ok("Exhibitor found.", db.card(e.id, e.name, e.info, e.image));
    }
}
