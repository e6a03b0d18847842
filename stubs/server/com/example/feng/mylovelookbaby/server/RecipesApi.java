// Stand-in for the app's server (test code): recipes (a day's picture, breakfast and lunch with their dishes) and
// the school's dish library, with the two image uploads (both kept in the menuImage folder the app shows them from).
package com.example.feng.mylovelookbaby.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class RecipesApi {

    private RecipesApi() {
    }

    static void register(final StubServer s) {
        s.onUpload("/macs_kindy/api/recipe/uploadRecipeImage", "menuImage");
        s.onUpload("/macs_kindy/api/menu/uploadMenuImage", "menuImage");
        // the school's recipes whose day starts with date ("yyyy-MM" or "yyyy-MM-dd")
        StubServer.Handler list = (request, user) -> {
            String date = StubServer.str(request, "date");
            JsonArray result = new JsonArray();
            for (JsonObject row : s.table("recipes")) {
                if (school(row, request) && date != null && day(row).startsWith(date)) {
                    result.add(recipe(s, row));
                }
            }
            return StubServer.ok(result);
        };
        s.on("FIND_ALL_BY_MONTH", list);
        s.on("GET_RECIPES_LIST", list);
        // object {[id], schoolId, [date yyyy-MM-dd], [type], [address]}; map {"dishId":count} replaces the dishes
        s.on("ADD_OR_UPDATE_RECIPE", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            if (object == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "参数错误");
            }
            JsonObject row;
            Integer id = StubServer.num(object, "id");
            if (id != null) {
                row = s.find("recipes", id);
                if (row == null) {
                    return StubServer.err(StubServer.RESULT_FAIL, "食谱不存在");
                }
            } else {
                row = new JsonObject();
                row.addProperty("schoolId", StubServer.num(object, "schoolId", -1));
                row.addProperty("type", 0);
                row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").parse(day(System.currentTimeMillis())).getTime());
                row.add("menus", new JsonObject());
                s.insert("recipes", row);
            }
            String date = StubServer.str(object, "date");
            if (date != null) {
                row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime());
            }
            if (StubServer.num(object, "type") != null) {
                row.addProperty("type", StubServer.num(object, "type"));
            }
            if (StubServer.str(object, "address") != null) {
                row.addProperty("address", StubServer.str(object, "address"));
            }
            JsonObject map = StubServer.sub(request, "map");
            if (map != null) {
                row.add("menus", map);
            }
            return StubServer.ok(recipe(s, row));
        });
        s.on("DELETE_RECIPE", (request, user) -> {
            for (int id : StubServer.ids(StubServer.str(request, "recipesIds"))) {
                s.delete("recipes", id);
            }
            return StubServer.ok();
        });
        s.on("GET_MENUS_LIST", (request, user) -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : s.table("menus")) {
                if (school(row, request)) {
                    rows.add(row);
                }
            }
            return StubServer.page(request, rows);
        });
        s.on("ADD_MENU", (request, user) -> {
            JsonObject object = StubServer.sub(request, "object");
            if (object == null || StubServer.str(object, "name") == null) {
                return StubServer.err(StubServer.RESULT_FAIL, "参数错误");
            }
            object.addProperty("createTime", System.currentTimeMillis());
            return StubServer.ok(s.insert("menus", object));
        });
        // the dishes leave the library and the meals that held them
        s.on("DELETE_MENUS", (request, user) -> {
            for (int id : StubServer.ids(StubServer.str(request, "menuIds"))) {
                s.delete("menus", id);
                for (JsonObject row : s.table("recipes")) {
                    row.getAsJsonObject("menus").remove(String.valueOf(id));
                }
            }
            return StubServer.ok();
        });
    }

    private static boolean school(JsonObject row, JsonObject request) {
        return StubServer.num(row, "schoolId", -1) == StubServer.num(request, "schoolId", -2);
    }

    private static String day(JsonObject row) {
        return day(StubServer.lng(row, "date"));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** A recipe as RecipesInfo: relation = [{menu, menuCount}] of the dishes still in the library. */
    private static JsonObject recipe(StubServer s, JsonObject row) {
        JsonObject info = row.deepCopy();
        info.remove("menus");
        JsonArray relation = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : row.getAsJsonObject("menus").entrySet()) {
            JsonObject menu = s.find("menus", Integer.parseInt(entry.getKey()));
            if (menu != null) {
                JsonObject item = new JsonObject();
                item.add("menu", menu.deepCopy());
                item.addProperty("menuCount", entry.getValue().getAsInt());
                relation.add(item);
            }
        }
        info.add("relation", relation);
        return info;
    }
}
