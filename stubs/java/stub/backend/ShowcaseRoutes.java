// Stands in for the app's backend: the showcase endpoints of ShopService (cases, their items, the
// goods that can be shown).
package stub.backend;

import static stub.backend.Backend.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.backend.Backend.Call;
import stub.backend.Backend.Fail;
import stub.backend.State.Goods;
import stub.backend.State.Holding;
import stub.backend.State.Item;
import stub.backend.State.Member;
import stub.backend.State.Showcase;

/**
 * A showcase shows goods from the member's storage box (status 1), each goods once, in order:
 * the first two fill the big slots, the rest the 12 cells.
 */
final class ShowcaseRoutes {
    private static final int CAPACITY = 2 + 12;

    private ShowcaseRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "api/showcase/getShowcaseList/{id}", c -> {
            Member m = c.member();
            List<JsonObject> list = new ArrayList<>();
            for (Showcase sc : c.s.showcases) {
                if (sc.memberId.equals(m.id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", sc.id);
                    o.addProperty("name", sc.name);
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("showcaseList", Backend.GSON.toJsonTree(list));
            return ok(o);
        });
        b.on("POST", "api/showcase/save", c -> {
            Showcase sc = new Showcase();
            sc.memberId = c.member().id;
            sc.name = name(c);
            sc.id = c.s.newId("c");
            c.s.showcases.add(sc);
            return ok(sc.id);
        });
        b.on("POST", "api/showcase/update", c -> {
            showcase(c, c.str("id")).name = name(c);
            return ok(null);
        });
        b.on("GET", "api/showcase/getShowCaseItemList/{id}", c -> {
            List<JsonObject> items = new ArrayList<>();
            double total = 0;
            for (Item i : showcase(c, c.path("id")).items) {
                Goods g = c.s.goods(i.goodsId);
                JsonObject o = new JsonObject();
                o.addProperty("id", i.id);
                o.addProperty("goodsId", g.id);
                o.addProperty("goodsNumber", g.goodsNumber);
                o.addProperty("img", g.image);
                o.addProperty("goodRarity", g.goodRarity);
                o.addProperty("unitPrice", g.unitPrice);
                total += g.unitPrice;
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("showCaseItemList", Backend.GSON.toJsonTree(items));
            o.addProperty("totalPrice", String.format("%.2f", total));
            return ok(o);
        });
        b.on("POST", "api/showcase/showCaseItem/save", c -> {
            Showcase sc = showcase(c, c.str("showcaseId"));
            Goods g = owned(c, sc, null);
            if (sc.items.size() >= CAPACITY) {
                throw new Fail("展柜已满");
            }
            Item i = new Item();
            i.id = c.s.newId("i");
            i.goodsId = g.id;
            sc.items.add(i);
            return ok(i.id);
        });
        // puts other goods into the item targetId
        b.on("POST", "api/showcase/exchange", c -> {
            Showcase sc = holder(c, c.str("targetId"));
            Item target = State.find(sc.items, i -> i.id.equals(c.str("targetId")));
            target.goodsId = owned(c, sc, target).id;
            return ok(null);
        });
        // swaps two items of a showcase; without a target item the item moves to the last place
        b.on("POST", "api/showcase/swap", c -> {
            Showcase sc = holder(c, c.str("currentId"));
            int from = indexOf(sc, c.str("currentId"));
            int to = indexOf(sc, c.str("targetId"));
            if (to < 0) {
                sc.items.add(sc.items.remove(from));
            } else {
                Collections.swap(sc.items, from, to);
            }
            return ok(null);
        });
        b.on("DELETE", "api/showcase/showCaseItem/remove/{id}", c -> {
            holder(c, c.path("id")).items.removeIf(i -> i.id.equals(c.path("id")));
            return ok(null);
        });
        // the member's goods to pack; status 1 = already in one of its showcases
        b.on("GET", "api/showcase/getGainGoodsList/{id}/{orderByColumn}", c -> {
            Member m = c.member();
            Set<String> shown = new HashSet<>();
            c.s.showcases.stream().filter(sc -> sc.memberId.equals(m.id)).forEach(sc -> sc.items.forEach(i -> shown.add(i.goodsId)));
            List<JsonObject> list = new ArrayList<>();
            for (Holding h : c.s.holdings) {
                if (h.memberId.equals(m.id) && h.status == 1) {
                    JsonObject o = c.s.storageJson(h);
                    o.addProperty("status", shown.contains(h.goodsId) ? 1 : 0);
                    list.add(o);
                }
            }
            if (!c.path("orderByColumn").isEmpty()) {
                Backend.sort(list, c.path("orderByColumn"), true);
            }
            JsonObject o = new JsonObject();
            o.add("gainGoodsList", Backend.GSON.toJsonTree(list));
            return ok(o);
        });
    }

    private static String name(Call c) {
        String name = c.has("name") ? c.str("name").trim() : "";
        if (name.isEmpty() || name.length() > 20) {
            throw new Fail("展柜名称为1到20个字");
        }
        return name;
    }

    private static Showcase showcase(Call c, String id) {
        String memberId = c.member().id;
        return State.found(State.find(c.s.showcases, sc -> sc.id.equals(id) && sc.memberId.equals(memberId)), "展柜不存在");
    }

    /** The member's showcase holding the item. */
    private static Showcase holder(Call c, String itemId) {
        String memberId = c.member().id;
        return State.found(State.find(c.s.showcases, sc -> sc.memberId.equals(memberId) && indexOf(sc, itemId) >= 0), "展品不存在");
    }

    private static int indexOf(Showcase sc, String itemId) {
        for (int i = 0; i < sc.items.size(); i++) {
            if (sc.items.get(i).id.equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    /** The goods currentGoodsId/currentGoodsNumber, which the member must hold and sc not show yet (but in item). */
    private static Goods owned(Call c, Showcase sc, Item item) {
        Goods g = c.s.goodsOrFail(c.has("currentGoodsId") ? c.str("currentGoodsId") : c.str("currentGoodsNumber"));
        if (c.s.held(sc.memberId, g.id) == null) {
            throw new Fail("未拥有该藏品");
        }
        if (sc.items.stream().anyMatch(i -> i != item && i.goodsId.equals(g.id))) {
            throw new Fail("该藏品已在展柜中");
        }
        return g;
    }
}
