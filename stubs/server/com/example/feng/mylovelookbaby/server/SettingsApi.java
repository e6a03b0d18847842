// Stand-in for the app's server (test code): the settings calls. The school pictures upload (kept under
// schoolImage) and UPDATE_SCHOOL_IMAGES, which stores them ("a,b") as the school's schoolLogo; FEED_BACK_ADD, which
// appends the feedback to "feedbacks". The teacher's own changes go through TeachersApi's ADD_OR_UPDATE_TEACHER.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonObject;

final class SettingsApi {

    private SettingsApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/school/uploadSchoolImages", "schoolImage");
        s.on("UPDATE_SCHOOL_IMAGES", (request, user) -> {
            JsonObject school = s.find("schools", StubServer.num(request, "schoolId", -1));
            if (school == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "学校不存在");
            }
            school.addProperty("schoolLogo", StubServer.str(request, "address"));
            return null;
        });
        s.on("FEED_BACK_ADD", (request, user) -> {
            JsonObject feedback = StubServer.sub(request, "object");
            feedback.addProperty("createTime", System.currentTimeMillis());
            s.insert("feedbacks", feedback);
            return null;
        });
    }
}
