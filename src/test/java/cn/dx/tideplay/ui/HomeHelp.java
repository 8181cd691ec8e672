package cn.dx.tideplay.ui;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stub.backend.Backend;

/** The backend state that the home, message and search job tests read and set. */
public final class HomeHelp {
    private HomeHelp() {
    }

    /** The backend's state as JSON, to read what a job changed. */
    public static JsonObject state(Backend backend) {
        return new Gson().toJsonTree(backend.state).getAsJsonObject();
    }

    /** The record with this id in one of the backend's lists (mails, activities ...). */
    public static JsonObject record(Backend backend, String list, String id) {
        for (JsonElement e : state(backend).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + id + " in " + list);
    }

    /**
     * Adds n shop goods named "name i" to the backend, copies of the first goods with price i
     * and a publish date i days into 2025.
     */
    public static void addShopGoods(Backend backend, String name, int n) {
        List<Object> goods = ReflectionHelpers.getField(backend.state, "goods");
        Gson gson = new Gson();
        for (int i = 1; i <= n; i++) {
            JsonObject o = gson.toJsonTree(goods.get(0)).getAsJsonObject();
            o.addProperty("id", "gx" + i);
            o.addProperty("goodsNumber", "GX" + i);
            o.addProperty("name", name + " " + i);
            o.addProperty("unitPrice", i);
            o.addProperty("publishDate", String.format("2025-01-%02d 10:00:00", i));
            goods.add(gson.fromJson(o, goods.get(0).getClass()));
        }
    }
}
