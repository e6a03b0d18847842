// Stand-in for the app's server (test code): courses (system ones of type 1, the
// school's own of type 2), terms, and class timetables ("schedules": one row per class, term and weekday, its
// relations {sort, courseId}; the timetable picture is a plain placeholder, files/gradeSchedule/schedule.png).
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TimetableApi {

    private static final Pattern PAIR = Pattern.compile("(\\d+)=(\\d+)");
    private static final Pattern NESTED = Pattern.compile("(\\d+)=\\{([^}]*)\\}");

    private TimetableApi() {
    }

    static void register(final StubServer s) {
        s.on("FIND_SYSTEM_COURSES", (request, user) -> StubServer.ok(courses(s, 1, null)));
        s.on("FIND_BY_SCHOOL_ID", (request, user) -> StubServer.ok(courses(s, 2, StubServer.num(request, "schoolId"))));
        s.on("ADD_COURSE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject course = new JsonObject();
            course.addProperty("name", StubServer.str(object, "name"));
            course.addProperty("content", StubServer.str(object, "content"));
            course.addProperty("schoolId", StubServer.num(object, "schoolId"));
            course.addProperty("type", 2);
            return StubServer.ok(s.insert("courses", course));
        });
        s.on("UPDATE_COURSE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject course = schoolCourse(s, StubServer.num(object, "id", -1));
            if (course == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "课程不存在");
            }
            course.addProperty("name", StubServer.str(object, "name"));
            course.addProperty("content", StubServer.str(object, "content"));
            return StubServer.ok(course);
        });
        s.on("DELETE_COURSE", (request, user) -> {
            List<Integer> ids = StubServer.ids(StubServer.str(request, "courseIds"));
            if (ids.isEmpty()) {
                return StubServer.err(StubServer.RESULT_FAIL, "请选择课程");
            }
            for (int id : ids) {
                if (schoolCourse(s, id) == null) {
                    return StubServer.err(StubServer.RESULT_FAIL, "课程不存在");
                }
            }
            for (final int id : ids) {
                s.delete("courses", id);
                for (JsonObject schedule : s.table("schedules")) {
                    drop(schedule, key -> key.endsWith("=" + id));
                }
            }
            return StubServer.ok();
        });
        s.on("GET_TERM_LIST", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject term : s.table("terms")) {
                if (StubServer.num(term, "schoolId", -1) == StubServer.num(request, "schoolId", -1)) {
                    rows.add(term(term));
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_TERM", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject term = new JsonObject();
            term.addProperty("schoolId", StubServer.num(object, "schoolId"));
            term.addProperty("createTime", System.currentTimeMillis());
            return setTerm(term, object) ? StubServer.ok(term(s.insert("terms", term))) : dateError();
        });
        s.on("UPDATE_TERM", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject term = s.find("terms", StubServer.num(object, "id", -1));
            if (term == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "学期不存在");
            }
            return setTerm(term, object) ? StubServer.ok(term(term)) : dateError();
        });
        // A term's timetables go with it only while they hold no course: code 1 otherwise.
        s.on("DELETE_BY_TERM_ID", (request, user) -> {
            Integer termId = StubServer.num(request, "termId");
            List<JsonObject> empty = new ArrayList<>();
            for (JsonObject schedule : s.table("schedules")) {
                if (termId != null && termId.equals(StubServer.num(schedule, "termId"))) {
                    if (schedule.getAsJsonArray("relations").size() > 0) {
                        return StubServer.err(StubServer.RESULT_FAIL, "该学期包含课表");
                    }
                    empty.add(schedule);
                }
            }
            s.table("schedules").removeAll(empty);
            return StubServer.ok();
        });
        s.on("DELETE_TERM", (request, user) -> {
            List<Integer> ids = StubServer.ids(StubServer.str(request, "termIds"));
            for (JsonObject schedule : s.table("schedules")) {
                if (ids.contains(StubServer.num(schedule, "termId"))) {
                    return StubServer.err(StubServer.RESULT_FAIL, "该学期包含课表");
                }
            }
            for (int id : ids) {
                s.delete("terms", id);
            }
            return StubServer.ok();
        });
        s.on("FIND_SCHEDULE", (request, user) -> {
            Integer termId = StubServer.num(request, "termId");
            if (termId == null) {
                termId = currentTerm(s, user, StubServer.str(request, "currentDate"));
            }
            JsonArray rows = new JsonArray();
            for (JsonObject schedule : s.table("schedules")) {
                if (StubServer.num(schedule, "gradeId", -1) == StubServer.num(request, "gradeId", -2)
                        && String.valueOf(termId).equals(String.valueOf(StubServer.num(schedule, "termId")))) {
                    rows.add(courseTable(s, schedule));
                }
            }
            return StubServer.ok(rows);
        });
        s.on("ADD_SCHEDULE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            Integer termId = StubServer.num(request, "termId");
            JsonObject schedule = new JsonObject();
            schedule.addProperty("schoolId", StubServer.num(object, "schoolId"));
            schedule.addProperty("gradeId", StubServer.num(object, "gradeId"));
            schedule.addProperty("termId", termId != null ? termId : currentTerm(s, user, today()));
            schedule.addProperty("dayOfWeek", StubServer.num(object, "dayOfWeek"));
            schedule.addProperty("imageAddress", "schedule.png");
            schedule.add("relations", relations(StubServer.str(request, "map")));
            return StubServer.ok(courseTable(s, s.insert("schedules", schedule)));
        });
        s.on("UPDATE_SCHEDULE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            JsonObject schedule = s.find("schedules", StubServer.num(object, "id", -1));
            if (schedule == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "课表不存在");
            }
            schedule.add("relations", relations(StubServer.str(request, "map")));
            return StubServer.ok(courseTable(s, schedule));
        });
        // map: {scheduleId={sort=courseId, ...}, ...} (Java's Map text): those lessons are emptied.
        s.on("DELETE_SCHEDULE", (request, user) -> {
            String map = StubServer.str(request, "map");
            if (map == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "参数错误");
            }
            Matcher day = NESTED.matcher(map);
            while (day.find()) {
                JsonObject schedule = s.find("schedules", Integer.parseInt(day.group(1)));
                if (schedule == null) {
                    return StubServer.err(StubServer.RESULT_FAIL, "课表不存在");
                }
                List<String> gone = new ArrayList<>();
                Matcher pair = PAIR.matcher(day.group(2));
                while (pair.find()) {
                    gone.add(pair.group());
                }
                drop(schedule, gone::contains);
            }
            return StubServer.ok();
        });
    }

    /** Courses of a type (and of a school, for type 2) as CourseInfo. */
    private static JsonArray courses(StubServer s, int type, Integer schoolId) {
        JsonArray rows = new JsonArray();
        for (JsonObject course : s.table("courses")) {
            if (StubServer.num(course, "type", 0) == type && (schoolId == null || schoolId.equals(StubServer.num(course, "schoolId")))) {
                rows.add(course);
            }
        }
        return rows;
    }

    /** A school's own course (type 2), or null. */
    private static JsonObject schoolCourse(StubServer s, int id) {
        JsonObject course = s.find("courses", id);
        return course != null && StubServer.num(course, "type", 0) == 2 ? course : null;
    }

    /** The term as TermInfo: its days (kept as "yyyy-MM-dd" text) as milliseconds. */
    private static JsonObject term(JsonObject term) throws Exception {
        JsonObject info = term.deepCopy();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        info.addProperty("termStartTime", format.parse(StubServer.str(term, "termStartTime")).getTime());
        info.addProperty("termEndTime", format.parse(StubServer.str(term, "termEndTime")).getTime());
        return info;
    }

    /** Takes the days of object; false (and no change) unless both are dates and the end is not before the start. */
    private static boolean setTerm(JsonObject term, JsonObject object) {
        String start = StubServer.str(object, "termStartTime");
        String end = StubServer.str(object, "termEndTime");
        if (start == null || end == null || !start.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")
                || end.compareTo(start) < 0) {
            return false;
        }
        term.addProperty("termStartTime", start);
        term.addProperty("termEndTime", end);
        return true;
    }

    private static JsonObject dateError() {
        return StubServer.err(StubServer.RESULT_FAIL, "学期时间错误");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The id of the user's school's term that holds the day ("yyyy-MM-dd"), or null. */
    private static Integer currentTerm(StubServer s, JsonObject user, String day) {
        for (JsonObject term : s.table("terms")) {
            if (day != null && StubServer.num(term, "schoolId", -1) == StubServer.num(user, "schoolId", -2)
                    && StubServer.str(term, "termStartTime").compareTo(day) <= 0 && StubServer.str(term, "termEndTime").compareTo(day) >= 0) {
                return StubServer.num(term, "id");
            }
        }
        return null;
    }

    /** The {sort=courseId} pairs of a map text as relations. */
    private static JsonArray relations(String map) {
        JsonArray relations = new JsonArray();
        Matcher pair = PAIR.matcher(map == null ? "" : map);
        while (pair.find()) {
            JsonObject relation = new JsonObject();
            relation.addProperty("sort", Integer.parseInt(pair.group(1)));
            relation.addProperty("courseId", Integer.parseInt(pair.group(2)));
            relations.add(relation);
        }
        return relations;
    }

    /** Drops the schedule's relations whose "sort=courseId" the test accepts. */
    private static void drop(JsonObject schedule, Predicate<String> gone) {
        JsonArray kept = new JsonArray();
        for (int i = 0; i < schedule.getAsJsonArray("relations").size(); i++) {
            JsonObject relation = schedule.getAsJsonArray("relations").get(i).getAsJsonObject();
            if (!gone.test(StubServer.num(relation, "sort") + "=" + StubServer.num(relation, "courseId"))) {
                kept.add(relation);
            }
        }
        schedule.add("relations", kept);
    }

    /** A schedule as CourseTableInfo: each relation with its course. */
    private static JsonObject courseTable(StubServer s, JsonObject schedule) {
        JsonObject info = schedule.deepCopy();
        JsonArray relations = new JsonArray();
        for (int i = 0; i < schedule.getAsJsonArray("relations").size(); i++) {
            JsonObject relation = schedule.getAsJsonArray("relations").get(i).getAsJsonObject().deepCopy();
            relation.add("course", s.find("courses", StubServer.num(relation, "courseId", -1)));
            relations.add(relation);
        }
        info.add("relations", relations);
        return info;
    }
}
