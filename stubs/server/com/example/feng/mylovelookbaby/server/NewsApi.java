// Stand-in for the app's server (test code): school news (schoolGroups) and class news (gradeGroups, their likes and
// comments), the class list (GET_GRADES_LIST) and the upload of school news pictures.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NewsApi {

    private NewsApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/schoolGroup/uploadSchoolGroupImages", "schoolGroup");
        s.on("GET_SCHOOL_GROUP_LIST", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : s.table("schoolGroups")) {
                if (StubServer.num(post, "schoolId", -1) == StubServer.num(request, "schoolId", -1)) {
                    rows.add(post);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_SCHOOL_GROUP", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject post = poster(user);
            post.addProperty("schoolId", StubServer.num(object, "schoolId"));
            post.addProperty("info", StubServer.str(object, "info"));
            JsonArray images = new JsonArray();
            String names = StubServer.str(object, "schoolImages");
            for (String name : names == null ? new String[0] : names.split(",")) {
                if (!name.trim().isEmpty()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("souceType", 0);
                    image.addProperty("imageAddress", name.trim());
                    images.add(image);
                }
            }
            post.add("images", images);
            s.insert("schoolGroups", post);
            return StubServer.ok();
        });
        s.on("DELETE_SCHOOL_GROUP", (request, user) -> s.delete("schoolGroups", StubServer.num(request, "id", -1))
                ? StubServer.ok() : StubServer.err(StubServer.RESULT_FAIL, "动态不存在"));
        s.on("GET_GRADE_GROUP", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject post : s.table("gradeGroups")) {
                if (StubServer.num(post, "gradeId", -1) == StubServer.num(request, "gradeId", -1)) {
                    JsonObject row = post.deepCopy();
                    JsonArray points = new JsonArray();
                    for (JsonObject point : s.table("gradeGroupPoints")) {
                        if (StubServer.num(point, "gradeGroupId", -1) == StubServer.num(post, "id")) {
                            points.add(point);
                        }
                    }
                    row.add("points", points);
                    row.add("comments", comments(s, StubServer.num(post, "id"), 0));
                    rows.add(row);
                }
            }
            return StubServer.page(request, rows);
        });
        // A like of a post the user already likes takes it back.
        s.on("POINT_GRADE_GROUP", (request, user) -> {
            int postId = StubServer.num(StubServer.sub(request, "object"), "gradeGroupId", -1);
            if (s.find("gradeGroups", postId) == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "动态不存在");
            }
            for (JsonObject point : s.table("gradeGroupPoints")) {
                if (StubServer.num(point, "gradeGroupId", -1) == postId
                        && StubServer.num(point, "userId", -1) == StubServer.num(user, "id")) {
                    s.table("gradeGroupPoints").remove(point);
                    return StubServer.ok();
                }
            }
            JsonObject point = new JsonObject();
            point.addProperty("gradeGroupId", postId);
            point.addProperty("userId", StubServer.num(user, "id"));
            point.addProperty("userName", StubServer.str(user, "teacherName"));
            s.insert("gradeGroupPoints", point);
            return StubServer.ok();
        });
        // A comment with a parentId is a reply to that comment.
        s.on("COMMENT_GRADE_GROUP", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            int postId = StubServer.num(object, "gradeGroupId", -1);
            Integer parentId = StubServer.num(object, "parentId");
            if (s.find("gradeGroups", postId) == null || (parentId != null && s.find("gradeGroupComments", parentId) == null)) {
                return StubServer.err(StubServer.RESULT_FAIL, "动态不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("gradeGroupId", postId);
            comment.addProperty("parentId", parentId == null ? 0 : parentId);
            comment.addProperty("userId", StubServer.num(user, "id"));
            comment.addProperty("userName", StubServer.str(user, "teacherName"));
            comment.addProperty("info", StubServer.str(object, "info"));
            s.insert("gradeGroupComments", comment);
            return StubServer.ok();
        });
        s.on("DELETE_GRADE_COMMENT", (request, user) -> s.delete("gradeGroupComments", StubServer.num(request, "gradeGroupCommentId", -1))
                ? StubServer.ok() : StubServer.err(StubServer.RESULT_FAIL, "评论不存在"));
        s.on("DELTE_BY_GROUPID", (request, user) -> s.delete("gradeGroups", StubServer.num(request, "gradeGroupId", -1))
                ? StubServer.ok() : StubServer.err(StubServer.RESULT_FAIL, "动态不存在"));
    }

    /** A new post by the session's teacher (type 1: not a parent), dated now. */
    private static JsonObject poster(JsonObject user) {
        JsonObject post = new JsonObject();
        post.addProperty("userId", StubServer.num(user, "id"));
        post.addProperty("userName", StubServer.str(user, "teacherName"));
        post.addProperty("userIcon", StubServer.str(user, "teacherIcon"));
        post.addProperty("phone", StubServer.str(user, "phone"));
        post.addProperty("type", 1);
        post.addProperty("createTime", System.currentTimeMillis());
        return post;
    }

    /** The comments of a post under parentId (0: the top ones), each with its replies nested in "comments". */
    private static JsonArray comments(StubServer s, int postId, int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject comment : s.table("gradeGroupComments")) {
            if (StubServer.num(comment, "gradeGroupId", -1) == postId && StubServer.num(comment, "parentId", 0) == parentId) {
                JsonObject row = comment.deepCopy();
                row.add("comments", comments(s, postId, StubServer.num(comment, "id")));
                list.add(row);
            }
        }
        return list;
    }
}
