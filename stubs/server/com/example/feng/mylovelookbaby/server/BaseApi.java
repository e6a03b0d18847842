// Stand-in for the app's server (test code): the login's user, the class of GET_GRADE_BY_ID and the class list (GET_GRADES_LIST).
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class BaseApi {

    private BaseApi() {
    }

    static void register(final StubServer s) {
        s.on("GET_GRADE_BY_ID", (request, user) -> {
            JsonObject grade = s.find("grades", StubServer.num(request, "gradeId", -1));
            return grade == null ? StubServer.err(StubServer.RESULT_FAIL, "班级不存在") : StubServer.ok(classInfo(s, grade));
        });
        s.on("GET_GRADES_LIST", (request, user) -> {
            String name = StubServer.str(request, "gradeName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject grade : s.table("grades")) {
                if (StubServer.num(grade, "schoolId", -1) == StubServer.num(request, "schoolId", -1)
                        && (name == null || StubServer.str(grade, "name").contains(name))) {
                    rows.add(BaseApi.classInfo(s, grade));
                }
            }
            return StubServer.page(request, rows);
        });
    }

    /** The teacher as the app's User model: no password; school type and logo, and the names of the classes. */
    static JsonObject user(StubServer s, JsonObject teacher) {
        JsonObject user = teacher.deepCopy();
        user.remove("password");
        JsonObject school = s.find("schools", StubServer.num(teacher, "schoolId", -1));
        if (school != null) {
            user.addProperty("schoolType", StubServer.num(school, "schoolType", 0));
            user.addProperty("schoolLogo", StubServer.str(school, "schoolLogo"));
        }
        user.addProperty("gradeName", gradeNames(s, StubServer.str(teacher, "gradeIds")));
        return user;
    }

    /** A teacher as TeacherInfo: gradeIds never null, gradeName the names of those classes. */
    static JsonObject teacherInfo(StubServer s, JsonObject teacher) {
        JsonObject info = teacher.deepCopy();
        String gradeIds = StubServer.str(teacher, "gradeIds");
        info.addProperty("gradeIds", gradeIds == null ? "" : gradeIds);
        info.addProperty("gradeName", gradeNames(s, gradeIds));
        return info;
    }

    /**
     * A class as ClassInfo: its teachers (type 0 teachers whose gradeIds hold it), its children, the channels
     * assigned to it (rows of "channels" whose gradeIds hold it) and number = teachers + children.
     */
    static JsonObject classInfo(StubServer s, JsonObject grade) {
        int id = StubServer.num(grade, "id");
        JsonObject info = grade.deepCopy();
        JsonArray teachers = new JsonArray();
        for (JsonObject teacher : s.table("teachers")) {
            if (StubServer.num(teacher, "type", 0) == 0 && StubServer.ids(StubServer.str(teacher, "gradeIds")).contains(id)) {
                teachers.add(teacherInfo(s, teacher));
            }
        }
        JsonArray childs = new JsonArray();
        for (JsonObject child : s.table("children")) {
            if (StubServer.num(child, "gradeId", -1) == id) {
                JsonObject baby = child.deepCopy();
                baby.remove("gradeId");
                childs.add(baby);
            }
        }
        JsonArray videos = new JsonArray();
        for (JsonObject channel : s.table("channels")) {
            if (StubServer.ids(StubServer.str(channel, "gradeIds")).contains(id)) {
                videos.add(channel.deepCopy());
            }
        }
        info.add("teachers", teachers);
        info.add("childs", childs);
        info.add("videos", videos);
        info.addProperty("number", teachers.size() + childs.size());
        return info;
    }

    /** The names of the classes in a comma list of ids, joined by ",". */
    static String gradeNames(StubServer s, String gradeIds) {
        StringBuilder names = new StringBuilder();
        List<Integer> ids = StubServer.ids(gradeIds);
        for (int gradeId : ids) {
            JsonObject grade = s.find("grades", gradeId);
            if (grade != null) {
                names.append(names.length() == 0 ? "" : ",").append(StubServer.str(grade, "name"));
            }
        }
        return names.toString();
    }
}
