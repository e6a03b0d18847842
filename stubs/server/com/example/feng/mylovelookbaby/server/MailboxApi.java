// Stand-in for the app's server (test code): the mailbox, the class notices and the parents lists. Each mail is kept
// as one row per box it sits in: the sender's outbox row (box 0) and one inbox row (box 1) per receiver, each with
// its owner (id and user type: 1 teacher, 0 parent), so reading or deleting touches only that owner's copy.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MailboxApi {

    private MailboxApi() {
    }

    static void register(final StubServer s) {
        s.on("GET_ALL_MAILBOX", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : s.table("mailbox")) {
                if (StubServer.num(row, "box", -1) == StubServer.num(request, "type", -2) && owns(row, request)) {
                    rows.add(row);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("READ_MAILBOX", (request, user) -> {
            JsonObject row = s.find("mailbox", StubServer.num(request, "mailboxId", -1));
            if (row == null || !owns(row, request)) {
                return StubServer.err(StubServer.RESULT_FAIL, "邮件不存在");
            }
            row.addProperty("state", 1);
            return StubServer.ok();
        });
        s.on("DELETE_MAILBOX", (request, user) -> {
            JsonObject row = s.find("mailbox", StubServer.num(request, "mailboxId", -1));
            if (row == null || !owns(row, request)) {
                return StubServer.err(StubServer.RESULT_FAIL, "邮件不存在");
            }
            s.delete("mailbox", StubServer.num(row, "id"));
            return StubServer.ok();
        });
        s.on("ADD_MAILBOX", (request, user) -> {
            JsonObject mail = StubServer.sub(request, "object");
            int type = StubServer.num(mail, "type", 1);
            mail.addProperty("createTime", System.currentTimeMillis());
            s.insert("mailbox", copy(mail, StubServer.num(mail, "sendUserId"), type, 0));
            for (String receiver : String.valueOf(StubServer.str(mail, "receiver")).split(",")) {
                if (receiver.contains(";")) {
                    s.insert("mailbox", copy(mail, (int) Double.parseDouble(receiver.split(";")[0]), 1 - type, 1));
                }
            }
            return StubServer.ok();
        });

        s.on("GET_NOTICE_LIST", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : s.table("notices")) {
                if (StubServer.num(row, "gradeId", -1) == StubServer.num(request, "gradeId", -2)) {
                    rows.add(row);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_NOTICE", (request, user) -> {
            JsonObject notice = StubServer.sub(request, "object");
            notice.addProperty("createTime", System.currentTimeMillis());
            s.insert("notices", notice);
            return StubServer.ok();
        });
        s.on("DELETE_NOTICE", (request, user) -> {
            for (int id : StubServer.ids(StubServer.str(request, "ids"))) {
                s.delete("notices", id);
            }
            return StubServer.ok();
        });

        s.on("GAT_PARENTS_SCHOOL", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject parent : s.table("parents")) {
                if (StubServer.num(parent, "schoolId", -1) == StubServer.num(request, "schoolId", -2)) {
                    rows.add(parent);
                }
            }
            return StubServer.ok(StubServer.array(rows));
        });
        s.on("GET_PARENTS_BY_GRADEID", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject child : s.table("children")) {
                JsonObject parent = s.find("parents", StubServer.num(child, "parentsId", -1));
                if (StubServer.num(child, "gradeId", -1) == StubServer.num(request, "gradeId", -2) && parent != null
                        && !rows.contains(parent)) {
                    rows.add(parent);
                }
            }
            return StubServer.ok(StubServer.array(rows));
        });
    }

    /** Whether the row sits in the box of the request's userId and userType (a teacher when not given). */
    private static boolean owns(JsonObject row, JsonObject request) {
        return StubServer.num(row, "owner", -1) == StubServer.num(request, "userId", -2)
                && StubServer.num(row, "ownerType", -1) == StubServer.num(request, "userType", 1);
    }

    private static JsonObject copy(JsonObject mail, int owner, int ownerType, int box) {
        JsonObject row = mail.deepCopy();
        row.addProperty("owner", owner);
        row.addProperty("ownerType", ownerType);
        row.addProperty("box", box);
        row.addProperty("state", box == 0 ? 1 : 0);
        return row;
    }
}
