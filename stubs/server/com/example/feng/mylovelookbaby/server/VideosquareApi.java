// Stand-in for the app's server (test code): the video square. Video types; the published videos (status 2) of a
// school and type, newest first; their comments, likes (one per user and video, "EXIST" after that) and watch counts;
// the frame and video uploads (kept in the folder "video", where the app loads them from) and the new video's record.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class VideosquareApi {

    private VideosquareApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/square/uploadFramForPhone", "video");
        s.onUpload("/macs_kindy/api/square/uploadForPhone", "video");
        s.on("GET_VIDEOTYPES_LIST", (request, user) -> StubServer.ok(StubServer.array(s.table("videoTypes"))));
        s.on("GET_VIDEO_PAGE", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject video : s.table("videos")) {
                if (same(video, "schoolId", request, "schoolId") && same(video, "status", request, "status")
                        && same(video, "typeId", request, "videoTypeId")) {
                    rows.add(video);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_VIDEO", (request, user) -> {
            JsonObject video = StubServer.sub(request, "object");
            video.addProperty("status", 2);
            video.addProperty("createTime", System.currentTimeMillis());
            video.addProperty("pointsNumber", 0);
            video.addProperty("watchNumber", 0);
            s.insert("videos", video);
            return StubServer.ok("" + StubServer.num(video, "id"));
        });
        s.on("GET_COMMENTS_LIST", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : s.table("videoComments")) {
                if (same(comment, "videoId", request, "videoId")) {
                    rows.add(comment);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_COMMENT", (request, user) -> {
            JsonObject comment = StubServer.sub(request, "object");
            if (s.find("videos", StubServer.num(comment, "videoId", -1)) == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "视频不存在");
            }
            comment.addProperty("createTime", System.currentTimeMillis());
            return StubServer.ok("" + StubServer.num(s.insert("videoComments", comment), "id"));
        });
        s.on("POINT", (request, user) -> {
            JsonObject point = StubServer.sub(request, "object");
            JsonObject video = s.find("videos", StubServer.num(point, "videoId", -1));
            if (video == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "视频不存在");
            }
            for (JsonObject row : s.table("videoPoints")) {
                if (same(row, "videoId", point, "videoId") && same(row, "userId", point, "userId")) {
                    return StubServer.ok("EXIST");
                }
            }
            s.insert("videoPoints", point);
            video.addProperty("pointsNumber", StubServer.num(video, "pointsNumber", 0) + 1);
            return StubServer.ok("SUCCESS");
        });
        s.on("WATCH_NUMBER", (request, user) -> {
            JsonObject video = s.find("videos", StubServer.num(request, "videoId", -1));
            if (video == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "视频不存在");
            }
            video.addProperty("watchNumber", StubServer.num(video, "watchNumber", 0) + 1);
            return StubServer.ok();
        });
    }

    /** The row's field equals the request's field; a field the request leaves out matches every row. */
    private static boolean same(JsonObject row, String field, JsonObject request, String key) {
        Integer wanted = StubServer.num(request, key);
        return wanted == null || wanted.equals(StubServer.num(row, field));
    }
}
