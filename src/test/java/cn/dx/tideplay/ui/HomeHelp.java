package cn.dx.tideplay.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.List;

import stub.backend.Backend;

/** What the home, message and search job tests share. */
public final class HomeHelp {
    private HomeHelp() {
    }

    /** A field of an object, declared in its class or a superclass (a screen's view model, the backend's lists). */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    public static <T> T viewModel(Activity screen) {
        return field(screen, "viewModel");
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
        List<Object> goods = field(backend.state, "goods");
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

    /** Units of a goods in the member's storage box (status 1). */
    public static int held(Backend backend, String memberId, String goodsId) {
        int n = 0;
        for (JsonElement e : state(backend).getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("memberId").getAsString().equals(memberId) && h.get("goodsId").getAsString().equals(goodsId)
                    && h.get("status").getAsInt() == 1) {
                n += h.get("num").getAsInt();
            }
        }
        return n;
    }

    /** The view of the banner page that shows, or null before layout. */
    public static View bannerPage(Banner<?, ?> banner) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem());
        return holder == null ? null : holder.itemView;
    }

    /** The item view at a position of a list, or null before layout. */
    public static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
