// Stand-in for the app's server (test code): the school album calls (list, one album, add or update, delete) and
// the album picture upload. Rows of "schoolAlbums": id, schoolId, parentsId, createTime, info, images
// [{imageAddress, type, info}], type "1" marking the cover.
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AlbumApi {

    static final String TABLE = "schoolAlbums";

    private AlbumApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/schoolAlbum/uploadSchoolAlbum", "schoolAlbum");
        s.on("GET_SCHOOL_ALBUMS_LIST", (request, user) -> {
            int schoolId = StubServer.num(request, "schoolId", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject album : s.table(TABLE)) {
                if (StubServer.num(album, "schoolId", -1) == schoolId) {
                    rows.add(album(album));
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("GET_SCHOOL_ALBUM_BY_ID", (request, user) -> {
            JsonObject album = s.find(TABLE, StubServer.num(request, "id", -1));
            return album == null ? StubServer.err(StubServer.RESULT_FAIL, "相册不存在") : StubServer.ok(album(album));
        });
        s.on("DELETE_SCHOOL_ALBUMS", (request, user) -> s.delete(TABLE, StubServer.num(request, "schoolAlbumId", -1))
                ? StubServer.ok() : StubServer.err(StubServer.RESULT_FAIL, "相册不存在"));
        s.on("ADD_OR_UPDATE_SCHOOL_ALBUM", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            String info = StubServer.str(object, "info");
            if (info == null || info.trim().isEmpty()) {
                return StubServer.err(StubServer.RESULT_FAIL, "相册名称不能为空");
            }
            Integer id = StubServer.num(object, "id");
            JsonObject album = id == null ? null : s.find(TABLE, id);
            if (id != null && album == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "相册不存在");
            }
            if (album == null) {
                album = new JsonObject();
                album.addProperty("schoolId", StubServer.num(object, "schoolId", -1));
                album.addProperty("parentsId", StubServer.num(user, "id", 0));
                album.addProperty("createTime", System.currentTimeMillis());
                album.add("images", new JsonArray());
                s.insert(TABLE, album);
            }
            album.addProperty("info", info);
            JsonArray images = StubServer.subArray(object, "imageAddress");
            if (images != null) {
                album.add("images", images);
            }
            return StubServer.ok(album(album));
        });
    }

    /** The album as AlbumInfo: the cover (type "1") first, the other pictures in their order. */
    static JsonObject album(JsonObject row) {
        JsonObject album = row.deepCopy();
        JsonArray images = new JsonArray();
        for (int cover = 1; cover >= 0; cover--) {
            for (JsonElement image : row.getAsJsonArray("images")) {
                if ((StubServer.num(image.getAsJsonObject(), "type", 0) == 1) == (cover == 1)) {
                    images.add(image.deepCopy());
                }
            }
        }
        album.add("images", images);
        return album;
    }
}
