// Stand-in for the app's server (test code): the school's channels (rows of "channels": list with their opening
// hours, switch one or all on and off, rename to a name unique in the school, their classes), the live and the
// recorded play address of a channel, the screenshot upload and its address, a channel's opening hours (rows of
// "videoSwitches", no two overlapping), the video types and a recorded clip saved to the video square ("videos").
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class DevicesApi {

    /** ResponseCode.RESULT_VALIDATE_TIME_ERROR: a start not before its end, or two windows overlapping. */
    static final int RESULT_VALIDATE_TIME_ERROR = 0x012D;

    private DevicesApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/video/channelImage", "channel");
        s.on("GET_DEVICES_BY_SCHOOL_ID", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject channel : s.table("channels")) {
                if (StubServer.num(channel, "schoolId", -1) == StubServer.num(request, "schoolId", -1)) {
                    JsonObject row = channel.deepCopy();
                    row.add("videoManagerSwitch", StubServer.array(switches(s, StubServer.num(channel, "id"))));
                    rows.add(row);
                }
            }
            return StubServer.ok(StubServer.array(rows));
        });
        s.on("SWITCH_SCHOOL_VIDEO", (request, user) -> {
            int status = StubServer.num(request, "status", 0);
            if (status != 1 && status != 2) {
                return StubServer.err(StubServer.RESULT_FAIL, "状态有误");
            }
            // with a channel, that channel; without, every channel of the school
            JsonObject one = StubServer.str(request, "channelId") == null ? null : channel(s, request);
            if (one == null && StubServer.str(request, "channelId") != null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不存在");
            }
            for (JsonObject channel : s.table("channels")) {
                if (StubServer.num(channel, "schoolId", -1) == StubServer.num(request, "schoolId", -1)
                        && (one == null || channel == one)) {
                    channel.addProperty("status", status);
                }
            }
            return null;
        });
        s.on("IS_ONLY_CHANNEL_NAME", (request, user) -> {
            for (JsonObject channel : s.table("channels")) {
                if (StubServer.num(channel, "schoolId", -1) == StubServer.num(request, "schoolId", -1)
                        && StubServer.str(channel, "channelName").equals(StubServer.str(request, "channelName"))) {
                    return StubServer.err(StubServer.RESULT_FAIL, "名称已存在");
                }
            }
            return null;
        });
        s.on("UPDATE_CHANNEL_NAME", (request, user) -> {
            JsonObject channel = channel(s, request);
            if (channel == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不存在");
            }
            channel.addProperty("channelName", StubServer.str(request, "channelName"));
            return null;
        });
        s.on("GET_GRADE_BY_VIDEO", (request, user) -> {
            JsonObject channel = s.find("channels", StubServer.num(request, "videoId", -1));
            List<JsonObject> rows = new ArrayList<>();
            for (int gradeId : StubServer.ids(channel == null ? null : StubServer.str(channel, "gradeIds"))) {
                JsonObject grade = s.find("grades", gradeId);
                if (grade != null) {
                    rows.add(BaseApi.classInfo(s, grade));
                }
            }
            return StubServer.ok(StubServer.array(rows));
        });
        s.on("DISTRIBUTION_VIDEO_SWITCH", (request, user) -> {
            JsonObject channel = s.find("channels", StubServer.num(request, "videoId", -1));
            if (channel == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不存在");
            }
            channel.addProperty("gradeIds", String.valueOf(StubServer.str(request, "gradeIds")));
            return null;
        });
        s.on("PLAY_VIDEO", (request, user) -> {
            JsonObject channel = channel(s, request);
            if (channel == null || StubServer.num(channel, "type", 0) != 1) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不在线");
            }
            if (StubServer.num(channel, "status", 0) != 1) {
                return StubServer.err(StubServer.RESULT_FAIL, "视频已关闭");
            }
            return StubServer.ok("rtsp://127.0.0.1/live/" + StubServer.str(channel, "serviceCode") + "/"
                    + StubServer.str(channel, "channelId") + "?playType=" + StubServer.num(request, "playType", 0)
                    + "&type=" + StubServer.num(request, "type", 0));
        });
        s.on("GET_PLAY_RECORD_URL", (request, user) -> {
            JsonObject channel = channel(s, request);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (channel == null || !format.parse(StubServer.str(request, "beginTime"))
                    .before(format.parse(StubServer.str(request, "endTime")))) {
                return StubServer.err(StubServer.RESULT_FAIL, "没有录像");
            }
            SimpleDateFormat name = new SimpleDateFormat("yyyyMMddHHmmss");
            return StubServer.ok("rtsp://127.0.0.1/record/" + StubServer.str(channel, "serviceCode") + "/"
                    + StubServer.str(channel, "channelId")
                    + "?begin=" + name.format(format.parse(StubServer.str(request, "beginTime")))
                    + "&end=" + name.format(format.parse(StubServer.str(request, "endTime"))));
        });
        s.on("ADD_CHANNEL_IMAGES", (request, user) -> {
            JsonObject channel = channel(s, request);
            if (channel == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不存在");
            }
            channel.addProperty("frameAddress", StubServer.str(request, "address"));
            channel.addProperty("frameAddressTime", System.currentTimeMillis());
            return null;
        });
        s.on("VIDEO_MANAGER_SETTING", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            int channelId = StubServer.num(object, "videoManagerId", -1);
            String start = StubServer.str(object, "startDate");
            String end = StubServer.str(object, "endtDate");
            if (s.find("channels", channelId) == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备不存在");
            }
            // "HH:mm:ss" texts compare as times
            if (start == null || end == null || start.compareTo(end) >= 0) {
                return StubServer.err(RESULT_VALIDATE_TIME_ERROR, "时间设置有误");
            }
            for (JsonObject window : switches(s, channelId)) {
                if (start.compareTo(StubServer.str(window, "endtDate")) < 0
                        && StubServer.str(window, "startDate").compareTo(end) < 0) {
                    return StubServer.err(RESULT_VALIDATE_TIME_ERROR, "时间设置有误");
                }
            }
            JsonObject window = new JsonObject();
            window.addProperty("videoManagerId", channelId);
            window.addProperty("startDate", start);
            window.addProperty("endtDate", end);
            window.addProperty("teacherId", StubServer.num(user, "id"));
            window.addProperty("teacherName", StubServer.str(user, "teacherName"));
            window.addProperty("settingTime", System.currentTimeMillis());
            return StubServer.ok(s.insert("videoSwitches", window));
        });
        s.on("DELETE_VIDEO_SWITCH", (request, user) -> {
            for (int id : StubServer.ids(StubServer.str(request, "ids"))) {
                s.delete("videoSwitches", id);
            }
            return null;
        });
        s.on("LABEL", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            if (channel(s, object) == null || s.find("videoTypes", StubServer.num(object, "typeId", -1)) == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "设备或类型不存在");
            }
            object.addProperty("userId", StubServer.num(user, "id"));
            object.addProperty("createTime", System.currentTimeMillis());
            object.addProperty("pointsNumber", 0);
            object.addProperty("watchNumber", 0);
            s.insert("videos", object);
            return null;
        });
    }

    /** The channel of a request's channelId (and serviceCode when it is sent), or null. */
    private static JsonObject channel(StubServer s, JsonObject request) {
        String serviceCode = StubServer.str(request, "serviceCode");
        for (JsonObject channel : s.table("channels")) {
            if (StubServer.str(channel, "channelId").equals(StubServer.str(request, "channelId"))
                    && (serviceCode == null || serviceCode.equals(StubServer.str(channel, "serviceCode")))) {
                return channel;
            }
        }
        return null;
    }

    /** The opening hours of a channel (rows of "videoSwitches"). */
    private static List<JsonObject> switches(StubServer s, int channelId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject window : s.table("videoSwitches")) {
            if (StubServer.num(window, "videoManagerId", -1) == channelId) {
                rows.add(window);
            }
        }
        return rows;
    }
}
