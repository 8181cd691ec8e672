// Stands in for the app's backend: the server's data, held in memory and loaded from the seed file.
package stub.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Everything the server knows. The seed file has the same shape as this class (Gson), with
 * "{base}" standing for the server's own url in image links. Prices are yuan; times are
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public class State {
    static class Member {
        String id, mobile, password, nickName, birthday, face, idAlias, createTime;
        int sex;
    }

    /** Goods of the catalogue; shop = on sale in the shop. saleType 1 in stock, 2 pre-sale. */
    static class Goods {
        String id, goodsNumber, name, image, detailImage, ip, brand, typeId, sellTime, publishDate;
        double unitPrice;
        int goodRarity, saleType, buyCount;
        boolean shop;
    }

    static class Category {
        String categoryId, categoryName, initials;
        List<Category> smallCategory = new ArrayList<>();
    }

    /** A banner of a location 0..3 (shop, draw, hole board, barter) or a running-text line. */
    static class Banner {
        String id, title, image, content, contentUrl;
        int contentType, location;
    }

    static class Notice {
        String title, image, content, launchTime, underTime, contentUrl;
        int displayLocation, contentType;
    }

    static class Grant {
        String goodsId;
        int num;
    }

    /** readState 1 read, 2 unread; receiveState 3 = attachment received. */
    static class Mail {
        String id, memberId, title, emailContent, publishDate;
        int readState = 2, receiveState = 2;
        List<Grant> attachment = new ArrayList<>();
    }

    static class Activity {
        String id, title, image, content, launchTime, underTime, contentUrl;
        int displayLocation, contentType;
        Set<String> readBy = new HashSet<>();
    }

    /** Units of one goods in a draw tier or a hole pack; characterCode 1..5 is the tier. */
    static class Prize {
        String goodsId;
        int characterCode, total, surplus;
    }

    static class Tier {
        int characterCode;
        List<Prize> goods = new ArrayList<>();
    }

    /** A 东西赏 draw pool. */
    static class Draw {
        String id, name, image, videoAddress, typeId, publishDate;
        double oncePrice;
        int buyCount;
        List<Tier> tiers = new ArrayList<>();
    }

    static class Hole {
        int serialNumber, characterCode;
        String goodsId, memberId;
    }

    static class Reservation {
        String memberId;
        long at;
    }

    /** One pack of a hole box: its prizes, the opened holes and the holes reserved for payment. */
    static class Pack {
        String packageName, backgroundImage, lastReward;
        List<Prize> prizes = new ArrayList<>();
        List<Hole> opened = new ArrayList<>();
        Map<Integer, Reservation> reserved = new HashMap<>();
    }

    /** A 洞洞乐 box. */
    static class Box {
        String id, name, image, thumbnailImage, backgroundImage, typeId, publishDate;
        double unitPrice;
        int buyCount;
        List<Pack> packs = new ArrayList<>();
    }

    /** A 以物易物 target: goodsId is given for offered goods worth at least price. */
    static class Exchange {
        String id, goodsId, name, image, detailImage, downDate, typeId, publishDate;
        double price;
        int buyCount;
    }

    static class Hot {
        String title;
        int count;
    }

    static class Version {
        String id, name, versionNumber;
    }

    /** Postage is due when the goods shipped are worth less than exemption. */
    static class Postage {
        String managerId, managerName;
        double price, exemption;
    }

    /** Goods in a member's storage box: status 1 to pack, 2 awaiting shipment, 3 shipped. */
    static class Holding {
        String id, memberId, goodsId, deliveryId, createTime, deliveryTime;
        int num, status;
    }

    static class Address {
        String id, memberId, receiverName, receiverPhone, receiverProvince, receiverCity, receiverRegion,
                receiverDetailAddress;
        int isDefault;
    }

    static class Item {
        String id, goodsId;
    }

    static class Showcase {
        String id, memberId, name;
        List<Item> items = new ArrayList<>();
    }

    static class Delivery {
        String id, memberId, deliverySn, expressCompany, expressSn, deliveryTime, receiverName, receiverPhone,
                address, goodsNames;
    }

    /**
     * An order of createV2. Only test code sets paid (no billing reaches this machine); the server
     * settles a paid order once, the next time it handles a request.
     */
    public static class Order {
        public String orderSn, orderId, memberId, payType, sourceType, sourceId, title, packageName, createTime;
        public double amount;
        public int quantity;
        public List<Integer> serials = new ArrayList<>();
        public List<String> goodsIdList = new ArrayList<>();
        public volatile boolean paid;
        boolean settled, used;
        List<JsonObject> prizes = new ArrayList<>();
    }

    List<Member> members = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Banner> running = new ArrayList<>();
    List<Notice> bulletins = new ArrayList<>();
    Notice welfare;
    List<Mail> mails = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    Map<String, String> textConfigs = new HashMap<>();
    List<String> avatars = new ArrayList<>();
    List<Draw> draws = new ArrayList<>();
    List<Box> boxes = new ArrayList<>();
    List<Exchange> exchanges = new ArrayList<>();
    List<Hot> hotSearches = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    Postage postage;
    List<Holding> holdings = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Showcase> showcases = new ArrayList<>();
    List<Delivery> deliveries = new ArrayList<>();
    /** Liked goods numbers per member id, newest first. */
    Map<String, List<String>> likes = new HashMap<>();
    /** Redeem codes the server holds (code → goods); the seed holds none. */
    Map<String, List<Grant>> cdkCodes = new HashMap<>();

    /** Login tokens → member id. */
    Map<String, String> tokens = new HashMap<>();
    /** Last code sent per mobile. */
    Map<String, String> inbox = new HashMap<>();
    /** Orders by orderSn. */
    Map<String, Order> orders = new HashMap<>();
    long seq = 1000;
    final transient Random random = new Random();

    static State load(Path seed, String base) {
        try {
            return Backend.GSON.fromJson(Files.readString(seed).replace("{base}", base), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static <T> T find(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).findFirst().orElse(null);
    }

    static <T> T found(T t, String msg) {
        if (t == null) {
            throw new Backend.Fail(msg);
        }
        return t;
    }

    Member member(String id) {
        return id == null ? null : find(members, m -> m.id.equals(id));
    }

    Member memberByMobile(String mobile) {
        return find(members, m -> m.mobile.equals(mobile));
    }

    /** Goods by id or goods number. */
    Goods goods(String key) {
        return key == null ? null : find(goods, g -> key.equals(g.id) || key.equals(g.goodsNumber));
    }

    Goods goodsOrFail(String key) {
        return found(goods(key), "商品不存在");
    }

    String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.id);
        return token;
    }

    /** UserEntity: the member without its password; uid and memberId are its id. */
    JsonObject userJson(Member m) {
        JsonObject o = Backend.GSON.toJsonTree(m).getAsJsonObject();
        o.remove("password");
        o.remove("id");
        o.addProperty("uid", m.id);
        o.addProperty("memberId", m.id);
        return o;
    }

    /** GoodsEntity under every name the app reads; isLike 1 when the member likes it, else 2. */
    JsonObject goodsJson(Goods g, Member m) {
        JsonObject o = Backend.GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("price", g.unitPrice);
        o.addProperty("goodNumber", g.goodsNumber);
        o.addProperty("goodsName", g.name);
        o.addProperty("goodName", g.name);
        o.addProperty("shopsId", g.id);
        o.addProperty("saleTypeName", g.saleType == 2 ? "预售" : "现货");
        o.addProperty("isLike", m != null && likes.getOrDefault(m.id, List.of()).contains(g.goodsNumber) ? 1 : 2);
        return o;
    }

    /** StorageEntity of a holding. */
    JsonObject storageJson(Holding h) {
        Goods g = goods(h.goodsId);
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("goodsId", g.id);
        o.addProperty("goodsNumber", g.goodsNumber);
        o.addProperty("name", g.name);
        o.addProperty("deliveryId", h.deliveryId);
        o.addProperty("img", g.image);
        o.addProperty("goodRarity", g.goodRarity);
        o.addProperty("status", h.status);
        o.addProperty("num", h.num);
        o.addProperty("quantity", h.num);
        o.addProperty("unitPrice", g.unitPrice);
        o.addProperty("saleType", g.saleType);
        o.addProperty("createTime", h.createTime);
        o.addProperty("deliveryTime", h.deliveryTime);
        return o;
    }

    /** The member's goods still to pack (status 1). */
    Holding held(String memberId, String goodsId) {
        return find(holdings, h -> h.memberId.equals(memberId) && h.goodsId.equals(goodsId) && h.status == 1);
    }

    /** Puts goods into the member's storage box. */
    void give(String memberId, String goodsId, int num) {
        Holding h = held(memberId, goodsId);
        if (h == null) {
            h = new Holding();
            h.id = newId("s");
            h.memberId = memberId;
            h.goodsId = goodsId;
            h.status = 1;
            h.createTime = now();
            holdings.add(h);
        }
        h.num += num;
    }

    /** Takes goods out of the storage box; goods no longer held leave the member's showcases. */
    void take(String memberId, String goodsId, int num) {
        Holding h = held(memberId, goodsId);
        if (num <= 0 || h == null || h.num < num) {
            throw new Backend.Fail("藏品数量不足");
        }
        h.num -= num;
        if (h.num == 0) {
            holdings.remove(h);
            for (Showcase s : showcases) {
                if (s.memberId.equals(memberId)) {
                    s.items.removeIf(i -> i.goodsId.equals(goodsId));
                }
            }
        }
    }

    /** Gives the grants and answers them as the receive-goods call does (goodsName, goodsNum). */
    List<JsonObject> grant(String memberId, List<Grant> grants) {
        List<JsonObject> out = new ArrayList<>();
        for (Grant gr : grants) {
            Goods g = goodsOrFail(gr.goodsId);
            give(memberId, g.id, gr.num);
            JsonObject o = new JsonObject();
            o.addProperty("goodsName", g.name);
            o.addProperty("goodsNum", gr.num);
            o.addProperty("goodsNumber", g.goodsNumber);
            o.addProperty("goodImage", g.image);
            out.add(o);
        }
        return out;
    }

    /** Cancels an account: the member and all it owns. */
    void remove(Member m) {
        members.remove(m);
        tokens.values().removeIf(m.id::equals);
        holdings.removeIf(h -> h.memberId.equals(m.id));
        addresses.removeIf(a -> a.memberId.equals(m.id));
        showcases.removeIf(s -> s.memberId.equals(m.id));
        mails.removeIf(x -> x.memberId.equals(m.id));
        likes.remove(m.id);
    }
}
