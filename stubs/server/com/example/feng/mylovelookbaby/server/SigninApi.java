// Stand-in for the app's server (test code): teachers' sign-in (the school's rules and circle, day records, month
// statistics) and the children's daily health records of a class, with the school's class and teacher lists.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SigninApi {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private SigninApi() {
    }

    static void register(final StubServer s) {
        s.on("GET_SCHOOL_CONFIG_BY_ID", (request, user) -> {
            int schoolId = StubServer.num(request, "schoolId", -1);
            JsonObject school = s.find("schools", schoolId);
            JsonObject config = null;
            for (JsonObject row : s.table("schoolConfigs")) {
                if (StubServer.num(row, "schoolId", -2) == schoolId) {
                    config = row.deepCopy();
                }
            }
            if (school == null || config == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "学校未设置考勤");
            }
            config.addProperty("distance", distance(request.get("latitude").getAsDouble(), request.get("longitude").getAsDouble(),
                    school.get("latitude").getAsDouble(), school.get("longitude").getAsDouble()));
            JsonObject info = new JsonObject();
            info.add("school", school);
            info.add("schoolConfig", config);
            return StubServer.ok(info);
        });
        s.on("GET_RECORD_BY_CONDITION", (request, user) -> {
            JsonObject record = record(s, StubServer.num(request, "teacherId", -1),
                    dateNumber(new SimpleDateFormat("yyyy-MM-dd").parse(StubServer.str(request, "date"))));
            return record == null ? StubServer.ok() : StubServer.ok(record);
        });
        s.on("ADD_OR_UPDATE_RECORD", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            Integer teacherId = StubServer.num(object, "teacherId");
            if (teacherId == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "缺少教师");
            }
            Date when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(
                    StubServer.str(object, object.has("offWorkTime") ? "offWorkTime" : "workTime"));
            Integer id = StubServer.num(object, "id");
            // without an id: the teacher's record of that day, or a new one
            JsonObject record = id == null ? record(s, teacherId, dateNumber(when)) : s.find("signRecords", id);
            if (id != null && record == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "记录不存在");
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("teacherId", teacherId);
                record.addProperty("schoolId", StubServer.num(object, "schoolId", 0));
                record.addProperty("date", dateNumber(when));
                Calendar day = Calendar.getInstance();
                day.setTime(when);
                record.addProperty("dayOfWeek", WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]);
                s.insert("signRecords", record);
            }
            record.addProperty("workStatus", StubServer.num(object, "workStatus", 0));
            if (object.has("offWorkTime")) {
                record.addProperty("offWorkTime", when.getTime());
                record.addProperty("offWorkStatus", StubServer.num(object, "offWorkStatus", 0));
            } else {
                record.addProperty("workTime", when.getTime());
            }
            return StubServer.ok();
        });
        s.on("GET_STATISTICS_INFO", (request, user) -> monthInfo(s, StubServer.num(request, "teacherId", -1),
                StubServer.str(request, "date")));
        s.on("GET_BYGRADE_ID", (request, user) -> {
            String day = StubServer.str(request, "searchDate");
            return StubServer.ok(dailies(s, StubServer.num(request, "gradeId", -1), day));
        });
        s.on("ADD_CHILD_DAILY", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            if (object == null || StubServer.ids(StubServer.str(object, "childIds")).isEmpty()
                    || StubServer.num(object, "gradeId") == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "没有选择孩子或班级");
            }
            JsonObject daily = new JsonObject();
            for (String key : new String[]{"gradeId", "behavior", "temperature", "sleep", "diet", "defecate"}) {
                daily.addProperty(key, StubServer.num(object, key, 0));
            }
            for (String key : new String[]{"childIds", "abnormal", "info"}) {
                daily.addProperty(key, StubServer.str(object, key));
            }
            daily.addProperty("createTime", System.currentTimeMillis());
            s.insert("childDailies", daily);
            return StubServer.ok();
        });
        s.on("GET_STATIC_BY_GRADE_ID", (request, user) -> {
            String[] kinds = {"体温异常", "睡眠异常", "饮食异常", "排便异常", "其他异常"};
            String[] keys = {"temperature", "sleep", "diet", "defecate"};
            Map<String, JsonArray> byKind = new LinkedHashMap<>();
            for (JsonElement element : dailies(s, StubServer.num(request, "gradeId", -1), StubServer.str(request, "searchDate"))) {
                JsonObject daily = element.getAsJsonObject();
                for (int i = 0; i < kinds.length; i++) {
                    boolean abnormal = i < keys.length ? StubServer.num(daily, keys[i], 0) != 0
                            : !StubServer.ids(StubServer.str(daily, "abnormal")).isEmpty();
                    if (abnormal) {
                        if (!byKind.containsKey(kinds[i])) {
                            byKind.put(kinds[i], new JsonArray());
                        }
                        byKind.get(kinds[i]).add(daily);
                    }
                }
            }
            JsonObject map = new JsonObject();
            for (Map.Entry<String, JsonArray> entry : byKind.entrySet()) {
                map.add(entry.getKey(), entry.getValue());
            }
            return StubServer.ok(map);
        });
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** yyyyMMdd as a number, the form SignInInfo.date holds. */
    static long dateNumber(Date date) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(date));
    }

    static JsonObject record(StubServer s, int teacherId, long date) {
        for (JsonObject row : s.table("signRecords")) {
            if (StubServer.num(row, "teacherId", -1) == teacherId && StubServer.lng(row, "date") == date) {
                return row;
            }
        }
        return null;
    }

    /**
     * A teacher's month ("yyyy-MM") as SignInMonthInfo: the records by kind (status 2 late, 3 early, 4 field work),
     * the past days whose record lacks a punch, and the past weekdays without a record (absent) and the weekend days
     * (rest) as "yyyy-MM-dd 星期X".
     */
    static JsonObject monthInfo(StubServer s, int teacherId, String month) throws Exception {
        String[] names = {"workRecords", "lateRecords", "leaveEarlyRecords", "missCardInfo", "outsideRecords", "absentInfo", "restRecords"};
        JsonObject info = new JsonObject();
        for (String name : names) {
            info.add(name, new JsonArray());
        }
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM").parse(month));
        long today = dateNumber(new Date());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (int m = day.get(Calendar.MONTH); day.get(Calendar.MONTH) == m; day.add(Calendar.DAY_OF_MONTH, 1)) {
            long date = dateNumber(day.getTime());
            int week = day.get(Calendar.DAY_OF_WEEK);
            String text = format.format(day.getTime()) + " " + WEEK[week - 1];
            JsonObject record = record(s, teacherId, date);
            if (record != null) {
                info.getAsJsonArray("workRecords").add(record);
                int work = StubServer.num(record, "workStatus", 0), off = StubServer.num(record, "offWorkStatus", 0);
                if (work == 2) {
                    info.getAsJsonArray("lateRecords").add(record);
                }
                if (off == 3) {
                    info.getAsJsonArray("leaveEarlyRecords").add(record);
                }
                if (work == 4 || off == 4) {
                    info.getAsJsonArray("outsideRecords").add(record);
                }
                if (date < today && (StubServer.lng(record, "workTime") == null || StubServer.lng(record, "offWorkTime") == null)) {
                    info.getAsJsonArray("missCardInfo").add(record);
                }
            } else if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                info.getAsJsonArray("restRecords").add(text);
            } else if (date < today) {
                info.getAsJsonArray("absentInfo").add(text);
            }
        }
        return StubServer.ok(info);
    }

    /** The class's daily records of a day ("yyyy-MM-dd") or month ("yyyy-MM"), each with its children. */
    static JsonArray dailies(StubServer s, int gradeId, String period) {
        JsonArray result = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat(period.length() > 7 ? "yyyy-MM-dd" : "yyyy-MM");
        for (JsonObject daily : s.table("childDailies")) {
            if (StubServer.num(daily, "gradeId", -1) == gradeId
                    && period.equals(format.format(new Date(StubServer.lng(daily, "createTime"))))) {
                JsonObject copy = daily.deepCopy();
                JsonArray childs = new JsonArray();
                for (int childId : StubServer.ids(StubServer.str(daily, "childIds"))) {
                    for (JsonObject child : s.table("children")) {
                        if (StubServer.num(child, "id", -1) == childId) {
                            childs.add(child.deepCopy());
                        }
                    }
                }
                copy.add("childs", childs);
                result.add(copy);
            }
        }
        return result;
    }
}
