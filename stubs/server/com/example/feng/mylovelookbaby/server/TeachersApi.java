// Stand-in for the app's server (test code): teachers (list, add or update with a unique phone, delete, their
// classes, the head picture upload) and classes (list, add or update with their teachers and channels, delete, the
// channels of a class and of the school). A class's teachers are the type 0 teachers whose gradeIds hold it; its
// channels are the rows of "channels" whose gradeIds hold it.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TeachersApi {

    private TeachersApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/teacher/uploadTeacher", "teacher");
        s.on("GET_TEACHERS_LIST", (request, user) -> {
            Integer type = StubServer.num(request, "type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject teacher : s.table("teachers")) {
                if (StubServer.num(teacher, "schoolId", -1) == StubServer.num(request, "schoolId", -1)
                        && (type == null || type.equals(StubServer.num(teacher, "type")))) {
                    rows.add(BaseApi.teacherInfo(s, teacher));
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_OR_UPDATE_TEACHER", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            Integer id = StubServer.num(object, "id");
            for (JsonObject teacher : s.table("teachers")) {
                if (StubServer.str(teacher, "phone").equals(StubServer.str(object, "phone"))
                        && !StubServer.num(teacher, "id").equals(id)) {
                    return StubServer.err(StubServer.RESULT_ACCOUNT_EXIST, "账号已存在");
                }
            }
            JsonObject teacher = id == null ? null : s.find("teachers", id);
            if (teacher == null) {
                teacher = new JsonObject();
                teacher.addProperty("password", "123456");
                teacher.addProperty("gradeIds", "");
                s.insert("teachers", teacher);
            }
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    teacher.add(field.getKey(), field.getValue());
                }
            }
            teacher.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(StubServer.str(object, "birthTime")).getTime());
            return null;
        });
        s.on("DELETE_TEACHERS", (request, user) -> {
            s.delete("teachers", StubServer.num(request, "teacherId", -1));
            return null;
        });
        s.on("UPDATE_TEACHER_GRADE", (request, user) -> {
            JsonObject teacher = s.find("teachers", StubServer.num(request, "teacherId", -1));
            if (teacher == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "教师不存在");
            }
            teacher.addProperty("gradeIds", StubServer.str(request, "gradeIds"));
            return null;
        });
        s.on("ADD_OR_UPDATE_GRADE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            Integer id = StubServer.num(object, "id");
            JsonObject grade = id == null ? null : s.find("grades", id);
            if (grade == null) {
                grade = new JsonObject();
                grade.addProperty("createTime", System.currentTimeMillis());
                s.insert("grades", grade);
            }
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                grade.add(field.getKey(), field.getValue());
            }
            int gradeId = StubServer.num(grade, "id");
            // the teachers and channels sent are the class's whole set
            List<Integer> teacherIds = StubServer.ids(StubServer.str(request, "teacherIds"));
            for (JsonObject teacher : s.table("teachers")) {
                if (StubServer.num(teacher, "type", 0) == 0) {
                    setMember(teacher, gradeId, teacherIds.contains(StubServer.num(teacher, "id")));
                }
            }
            JsonArray devices = StubServer.subArray(request, "object1");
            for (JsonObject channel : s.table("channels")) {
                boolean chosen = false;
                for (int i = 0; devices != null && i < devices.size(); i++) {
                    chosen |= StubServer.str(channel, "channelId").equals(StubServer.str(devices.get(i).getAsJsonObject(), "channelId"));
                }
                setMember(channel, gradeId, chosen);
            }
            return null;
        });
        s.on("DELETE_GRADE", (request, user) -> {
            for (int gradeId : StubServer.ids(StubServer.str(request, "gradeIds"))) {
                s.delete("grades", gradeId);
                for (JsonObject teacher : s.table("teachers")) {
                    setMember(teacher, gradeId, false);
                }
                for (JsonObject channel : s.table("channels")) {
                    setMember(channel, gradeId, false);
                }
            }
            return null;
        });
        s.on("GET_VIDEO_BY_GRADEID", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject channel : s.table("channels")) {
                if (StubServer.ids(StubServer.str(channel, "gradeIds")).contains(StubServer.num(request, "gradeId", -1))) {
                    rows.add(channel);
                }
            }
            return StubServer.ok(StubServer.array(rows));
        });
    }

    /** Adds the class to, or takes it from, the row's comma list "gradeIds". */
    private static void setMember(JsonObject row, int gradeId, boolean member) {
        List<Integer> ids = StubServer.ids(StubServer.str(row, "gradeIds"));
        ids.remove(Integer.valueOf(gradeId));
        if (member) {
            ids.add(gradeId);
        }
        StringBuilder list = new StringBuilder();
        for (int id : ids) {
            list.append(list.length() == 0 ? "" : ",").append(id);
        }
        row.addProperty("gradeIds", list.toString());
    }
}
