// Stands in for the app's backend: the catalogue endpoints of ShopService (shop goods, banners,
// categories, 东西赏 draws, 洞洞乐 boxes, 以物易物 targets, search).
package stub.backend;

import static stub.backend.Backend.ok;
import static stub.backend.Backend.page;
import static stub.backend.Backend.rows;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stub.backend.Backend.Call;
import stub.backend.State.Box;
import stub.backend.State.Category;
import stub.backend.State.Draw;
import stub.backend.State.Exchange;
import stub.backend.State.Goods;
import stub.backend.State.Hole;
import stub.backend.State.Hot;
import stub.backend.State.Pack;
import stub.backend.State.Prize;
import stub.backend.State.Tier;

/**
 * Public endpoints: a token, when sent, only adds the member's likes. A hole board has 88 cells
 * (8 columns); the 8 cells under the thumbnail are no holes, so a pack holds 80 holes and 80 prizes.
 */
final class ShopRoutes {
    static final Set<Integer> COVERED = Set.of(34, 35, 36, 37, 42, 43, 44, 45);
    static final int HOLES = 88 - COVERED.size();
    /** Results per section of the search overview; more makes its IsDisplay flag true. */
    private static final int SECTION = 3;

    private ShopRoutes() {
    }

    static void register(Backend b) {
        b.on("POST", "playway/shops/getGoodsShopslist", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Goods g : c.s.goods) {
                if (g.shop) {
                    list.add(c.s.goodsJson(g, c.memberOrNull()));
                }
            }
            return page(c, list, "unitPrice");
        });
        b.on("POST", "playway/shops/getshopsInfo", c -> ok(c.s.goodsJson(State.found(
                State.find(c.s.goods, g -> g.shop && g.id.equals(c.str("id"))), "商品不存在"), c.memberOrNull())));
        b.on("GET", "order/relate/getGoodsDeatil/{id}", c -> ok(c.s.goodsJson(c.s.goodsOrFail(c.path("id")), c.memberOrNull())));
        b.on("GET", "playway/notice/banner/getBannerLocation/{id}", c -> rows(c.s.banners.stream()
                .filter(x -> String.valueOf(x.location).equals(c.path("id"))).collect(Collectors.toList())));
        b.on("GET", "playway/goods/getGoodsCategory", c -> rows(c.s.categories));
        // the small categories of one big category, grouped by initial letter
        b.on("GET", "playway/goods/getCategoryByBig/{id}", c -> {
            Category big = State.found(State.find(c.s.categories, x -> x.categoryId.equals(c.path("id"))), "分类不存在");
            Map<String, List<Category>> groups = new TreeMap<>();
            for (Category small : big.smallCategory) {
                groups.computeIfAbsent(small.initials, k -> new ArrayList<>()).add(small);
            }
            List<JsonObject> out = new ArrayList<>();
            groups.forEach((initials, list) -> {
                JsonObject o = new JsonObject();
                o.addProperty("initials", initials);
                o.add("list", Backend.GSON.toJsonTree(list));
                out.add(o);
            });
            return rows(out);
        });

        b.on("POST", "playway/thingGrant/getThingGrantList", c -> page(c, hits(c.s, 1), "oncePrice"));
        b.on("GET", "playway/thingGrant/{id}", c -> {
            Draw d = State.found(State.find(c.s.draws, x -> x.id.equals(c.path("id"))), "活动不存在");
            JsonObject grant = new JsonObject();
            grant.addProperty("name", d.name);
            grant.addProperty("oncePrice", d.oncePrice);
            grant.addProperty("videoAddress", d.videoAddress);
            int left = left(d);
            List<JsonObject> tiers = new ArrayList<>();
            for (Tier t : d.tiers) {
                JsonObject o = new JsonObject();
                o.addProperty("characterCode", t.characterCode);
                o.addProperty("probability", percent(t.goods.stream().mapToInt(p -> p.surplus).sum(), left));
                List<JsonObject> goods = new ArrayList<>();
                for (Prize p : t.goods) {
                    JsonObject g = prizeJson(c.s, p);
                    g.addProperty("characterCode", t.characterCode);
                    goods.add(g);
                }
                o.add("goodsList", Backend.GSON.toJsonTree(goods));
                tiers.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("grantMap", grant);
            o.add("characterMaps", Backend.GSON.toJsonTree(tiers));
            return ok(o);
        });

        b.on("POST", "playway/caveMusic/getCaveMusicList", c -> page(c, hits(c.s, 2), "unitPrice"));
        b.on("GET", "playway/caveMusic/getMusicDesc/{id}", c -> {
            Box box = box(c, c.path("id"));
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < box.packs.size(); i++) {
                Pack p = box.packs.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", box.id);
                o.addProperty("package_name", p.packageName);
                o.addProperty("background_image", p.backgroundImage);
                o.addProperty("num", i + 1);
                o.addProperty("snum", HOLES - p.opened.size());
                o.addProperty("hole_number", HOLES);
                out.add(o);
            }
            return rows(out);
        });
        b.on("POST", "playway/caveMusic/getCaveMusicInfo", c -> {
            Box box = box(c, c.str("id"));
            Pack p = pack(box, c.str("packageName"));
            JsonObject music = new JsonObject();
            music.addProperty("name", box.name);
            music.addProperty("backgroundImage", p.backgroundImage != null ? p.backgroundImage : box.backgroundImage);
            music.addProperty("thumbnailImage", box.thumbnailImage);
            music.addProperty("unitPrice", box.unitPrice);
            music.addProperty("lastHolds", HOLES - p.opened.size());
            music.addProperty("holeNumber", HOLES);
            List<JsonObject> records = new ArrayList<>();
            for (Hole h : p.opened) {
                Goods g = c.s.goods(h.goodsId);
                JsonObject o = new JsonObject();
                o.addProperty("serialNumber", h.serialNumber);
                o.addProperty("characterCode", h.characterCode);
                o.addProperty("goodsNumber", g.goodsNumber);
                o.addProperty("goodName", g.name);
                o.addProperty("goodImage", g.image);
                o.addProperty("price", g.unitPrice);
                records.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("caveMusic", music);
            o.add("playwayRecordList", Backend.GSON.toJsonTree(records));
            return ok(o);
        });
        // the pack's prizes, then its last-hole reward (lastReward set)
        b.on("POST", "playway/caveMusic/getBoxPool", c -> {
            Pack p = pack(box(c, c.str("id")), c.str("packageName"));
            List<JsonObject> out = p.prizes.stream().map(x -> prizeJson(c.s, x)).collect(Collectors.toList());
            if (p.lastReward != null) {
                Prize last = new Prize();
                last.goodsId = p.lastReward;
                last.characterCode = 1;
                last.total = 1;
                last.surplus = p.opened.size() < HOLES ? 1 : 0;
                JsonObject o = prizeJson(c.s, last);
                o.addProperty("lastReward", "1");
                out.add(o);
            }
            return rows(out);
        });

        b.on("POST", "playway/exchangeGoods/getExchangeGoodslist", c -> page(c, hits(c.s, 3), "exchange_price"));
        b.on("POST", "playway/exchangeGoods/getExchangeGoodsInfo", c -> {
            Exchange e = State.found(State.find(c.s.exchanges, x -> x.id.equals(c.str("id"))), "兑换活动不存在");
            Goods g = c.s.goodsOrFail(e.goodsId);
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("name", e.name);
            o.addProperty("price", e.price);
            o.addProperty("downDate", e.downDate);
            o.addProperty("image", e.image);
            o.addProperty("detailImage", e.detailImage);
            o.addProperty("goodsNumber", g.goodsNumber);
            o.addProperty("ip", g.ip);
            o.addProperty("brand", g.brand);
            return ok(o);
        });

        b.on("POST", "api/essearch/playwayList", c -> page(c, hits(c.s, (int) c.num("playwayType", 0)), "oncePrice"));
        b.on("GET", "api/essearch/topSearchList", c -> rows(c.s.hotSearches.stream()
                .sorted((x, y) -> y.count - x.count).limit(10).map(h -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", h.title);
                    return o;
                }).collect(Collectors.toList())));
        // {type}: how the keyword was picked (1 hot, 2 history, 3 typed); every search counts for the hot list
        b.on("GET", "api/essearch/eslist/{id}/{type}", c -> {
            String kw = c.path("id").trim();
            if (kw.isEmpty()) {
                throw new Backend.Fail("请输入搜索内容");
            }
            Hot hot = State.find(c.s.hotSearches, h -> h.title.equals(kw));
            if (hot == null) {
                hot = new Hot();
                hot.title = kw;
                c.s.hotSearches.add(hot);
            }
            hot.count++;
            JsonObject o = new JsonObject();
            String[] names = {"shops", "grant", "caveMusic", "exchangeGoods"};
            for (int type = 0; type < names.length; type++) {
                List<JsonObject> found = hits(c.s, type).stream()
                        .filter(h -> Backend.text(h, "name").toLowerCase().contains(kw.toLowerCase()))
                        .collect(Collectors.toList());
                o.add(names[type] + "List", Backend.GSON.toJsonTree(found.subList(0, Math.min(SECTION, found.size()))));
                o.addProperty(names[type] + "IsDisplay", found.size() > SECTION);
            }
            return ok(o);
        });
    }

    /**
     * The items of one play type (0 shop, 1 东西赏, 2 洞洞乐, 3 以物易物) with the keys the lists and
     * the search read (name/playwayName, address/image, oncePrice and the list's own price key).
     */
    private static List<JsonObject> hits(State s, int type) {
        List<JsonObject> out = new ArrayList<>();
        switch (type) {
            case 0:
                s.goods.stream().filter(g -> g.shop).forEach(g ->
                        out.add(hit(g.id, g.name, g.image, g.typeId, g.publishDate, g.buyCount, "oncePrice", g.unitPrice)));
                break;
            case 1:
                s.draws.forEach(d -> out.add(hit(d.id, d.name, d.image, d.typeId, d.publishDate, d.buyCount, "oncePrice", d.oncePrice)));
                break;
            case 2:
                s.boxes.forEach(x -> out.add(hit(x.id, x.name, x.image, x.typeId, x.publishDate, x.buyCount, "unitPrice", x.unitPrice)));
                break;
            case 3:
                s.exchanges.forEach(e -> out.add(hit(e.id, e.name, e.image, e.typeId, e.publishDate, e.buyCount, "exchange_price", e.price)));
                break;
            default:
                throw new Backend.Fail("不支持的玩法类型");
        }
        return out;
    }

    private static JsonObject hit(String id, String name, String image, String typeId, String publishDate, int buyCount,
                                  String priceKey, double price) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("playwayName", name);
        o.addProperty("image", image);
        o.addProperty("address", image);
        o.addProperty("typeId", typeId);
        o.addProperty("publishDate", publishDate);
        o.addProperty("buyCount", buyCount);
        o.addProperty("oncePrice", price);
        o.addProperty(priceKey, price);
        return o;
    }

    /** CharacterBean of one prize goods. */
    private static JsonObject prizeJson(State s, Prize p) {
        Goods g = s.goodsOrFail(p.goodsId);
        JsonObject o = new JsonObject();
        o.addProperty("characterCode", p.characterCode);
        o.addProperty("goodsId", g.id);
        o.addProperty("goodName", g.name);
        o.addProperty("image", g.image);
        o.addProperty("goodDetailImage", g.image);
        o.addProperty("price", g.unitPrice);
        o.addProperty("surplus", p.surplus);
        o.addProperty("total", p.total);
        return o;
    }

    static int left(Draw d) {
        return d.tiers.stream().flatMap(t -> t.goods.stream()).mapToInt(p -> p.surplus).sum();
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : BigDecimal.valueOf(part * 100.0 / whole).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    static Box box(Call c, String id) {
        return State.found(State.find(c.s.boxes, x -> x.id.equals(id)), "活动不存在");
    }

    static Pack pack(Box box, String packageName) {
        return State.found(State.find(box.packs, p -> p.packageName.equals(packageName)), "箱子不存在");
    }
}
