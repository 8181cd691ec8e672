// Stands in for the app's backend: orders and the storage box (createV2, pay query, hole
// reservations, prizes, storage lists, postage, deliveries).
package stub.backend;

import static stub.backend.Backend.ok;
import static stub.backend.Backend.rows;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stub.backend.Backend.Call;
import stub.backend.Backend.Fail;
import stub.backend.State.Address;
import stub.backend.State.Box;
import stub.backend.State.Delivery;
import stub.backend.State.Draw;
import stub.backend.State.Goods;
import stub.backend.State.Holding;
import stub.backend.State.Hole;
import stub.backend.State.Member;
import stub.backend.State.Order;
import stub.backend.State.Pack;
import stub.backend.State.Prize;
import stub.backend.State.Reservation;

/**
 * sourceType of an order: 0 shop goods, 1 东西赏 draws, 2 洞洞乐 holes, 3 postage. No payment
 * reaches this machine, so the pay query answers unpaid (status 0) until test code sets the
 * order's paid flag; a paid order is settled once: goods and prizes go into the storage box, a
 * postage order lets one delivery proceed.
 */
final class OrderRoutes {
    /** How long reserved holes wait for their order. */
    private static final long HOLD_MS = 10 * 60 * 1000;

    private OrderRoutes() {
    }

    static void register(Backend b) {
        // reserves holes of a pack for the member's next hole order
        b.on("POST", "playway/record/playway", c -> {
            Member m = c.member();
            Pack p = ShopRoutes.pack(ShopRoutes.box(c, c.str("sourceId")), c.str("packageName"));
            List<Integer> serials = serials(c);
            long now = System.currentTimeMillis();
            p.reserved.values().removeIf(r -> r.memberId.equals(m.id) || now - r.at > HOLD_MS);
            for (int n : serials) {
                if (n < 0 || n >= 88 || ShopRoutes.COVERED.contains(n) || opened(p, n) || p.reserved.containsKey(n)) {
                    throw new Fail("洞洞已被选走，请刷新后重新选择");
                }
            }
            for (int n : serials) {
                Reservation r = new Reservation();
                r.memberId = m.id;
                r.at = now;
                p.reserved.put(n, r);
            }
            return ok(c.s.newId("r"));
        });
        b.on("POST", "order/relate/createV2", c -> {
            Member m = c.member();
            if (!"1".equals(c.str("payType")) && !"2".equals(c.str("payType"))) {
                throw new Fail("请选择支付方式");
            }
            if (c.array("detailList").size() == 0) {
                throw new Fail("订单内容为空");
            }
            JsonObject line = c.array("detailList").get(0).getAsJsonObject();
            Order o = new Order();
            o.memberId = m.id;
            o.payType = c.str("payType");
            o.sourceType = String.valueOf(c.str("sourceType"));
            o.sourceId = line.has("publishGoodsId") ? line.get("publishGoodsId").getAsString() : "";
            o.quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 0;
            price(c, o);
            o.orderSn = "TP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + c.s.newId("");
            o.orderId = c.s.newId("o");
            o.createTime = State.now();
            c.s.orders.put(o.orderSn, o);
            JsonObject r = new JsonObject();
            r.addProperty("orderSn", o.orderSn);
            r.addProperty("orderId", o.orderId);
            r.addProperty("body", payBody(o));
            return ok(r);
        });
        b.on("GET", "order/relate/pay/query/{id}", c -> {
            Order o = mine(c, x -> x.orderSn.equals(c.path("id")));
            JsonObject r = new JsonObject();
            r.addProperty("id", o.orderId);
            r.addProperty("name", o.title);
            r.addProperty("status", o.paid ? 1 : 0);
            return ok(r);
        });
        b.on("GET", "playway/caveMusic/getOrderItem/{id}", c -> {
            Order o = mine(c, x -> x.orderId.equals(c.path("id")));
            if (!o.paid) {
                throw new Fail("订单未支付");
            }
            return rows(o.prizes);
        });

        b.on("POST", "order/relate/getOrderListByMember", c -> Backend.page(c, storage(c, 0), "unitPrice"));
        b.on("POST", "order/relate/listUserCanExchangeGoods", c -> rows(storage(c, 1)));
        b.on("POST", "order/relate/deliveryIsNeedPayPostage", c -> {
            c.member();
            List<String> ids = c.list("goodsIdList");
            if (ids.isEmpty()) {
                throw new Fail("请选择要发货的藏品");
            }
            double value = ids.stream().mapToDouble(id -> c.s.goodsOrFail(id).unitPrice).sum();
            JsonObject r = new JsonObject();
            r.addProperty("isNeedPayPostageRes", value < c.s.postage.exemption);
            r.addProperty("postagePrice", c.s.postage.price);
            r.addProperty("exemptionPrice", c.s.postage.exemption);
            r.addProperty("postageManagerId", c.s.postage.managerId);
            r.addProperty("postageManagerName", c.s.postage.managerName);
            return ok(r);
        });
        // goods worth less than the exemption ship only with a paid, unused postage order (freightsn)
        b.on("POST", "order/relate/createDelivery", c -> {
            Member m = c.member();
            Address a = State.found(State.find(c.s.addresses, x -> x.id.equals(c.str("receiverId")) && x.memberId.equals(m.id)),
                    "请选择收货地址");
            Map<String, Integer> units = new LinkedHashMap<>();
            double value = 0;
            for (JsonElement e : c.array("deliveryGoodsList")) {
                JsonObject line = e.getAsJsonObject();
                Goods g = c.s.goodsOrFail(line.has("goodsNumber") ? line.get("goodsNumber").getAsString() : null);
                int n = line.has("deliveryQuantity") ? line.get("deliveryQuantity").getAsInt() : 0;
                units.merge(g.id, n, Integer::sum);
                value += g.unitPrice * n;
            }
            if (units.isEmpty()) {
                throw new Fail("请选择要发货的藏品");
            }
            units.forEach((goodsId, n) -> {
                Holding h = c.s.held(m.id, goodsId);
                if (n <= 0 || h == null || h.num < n) {
                    throw new Fail("藏品数量不足");
                }
            });
            if (value < c.s.postage.exemption) {
                Order freight = c.s.orders.get(String.valueOf(c.str("freightsn")));
                if (freight == null || !freight.memberId.equals(m.id) || !"3".equals(freight.sourceType) || !freight.paid
                        || freight.used) {
                    throw new Fail("请先支付运费");
                }
                freight.used = true;
            }
            Delivery d = new Delivery();
            d.id = c.s.newId("d");
            d.memberId = m.id;
            d.deliverySn = "DL" + d.id.substring(1) + System.currentTimeMillis() % 100000;
            d.deliveryTime = State.now();
            d.receiverName = a.receiverName;
            d.receiverPhone = a.receiverPhone;
            d.address = a.receiverProvince + a.receiverCity + a.receiverRegion + a.receiverDetailAddress;
            d.goodsNames = units.keySet().stream().map(id -> c.s.goods(id).name).collect(Collectors.joining("、"));
            c.s.deliveries.add(d);
            units.forEach((goodsId, n) -> {
                c.s.take(m.id, goodsId, n);
                Holding h = new Holding();
                h.id = c.s.newId("s");
                h.memberId = m.id;
                h.goodsId = goodsId;
                h.num = n;
                h.status = 2;
                h.deliveryId = d.id;
                h.createTime = d.deliveryTime;
                h.deliveryTime = d.deliveryTime;
                c.s.holdings.add(h);
            });
            return ok(d.deliverySn);
        });
        b.on("POST", "order/relate/orderDeliveryDes", c -> {
            Member m = c.member();
            Delivery d = State.found(State.find(c.s.deliveries, x -> x.id.equals(c.str("id")) && x.memberId.equals(m.id)),
                    "发货单不存在");
            JsonObject r = new JsonObject();
            r.addProperty("goods_name", d.goodsNames);
            r.addProperty("delivery_sn", d.deliverySn);
            r.addProperty("express_company", d.expressCompany);
            r.addProperty("express_sn", d.expressSn);
            r.addProperty("delivery_time", d.deliveryTime);
            r.addProperty("receiver_name", d.receiverName);
            r.addProperty("receiver_phone", d.receiverPhone);
            r.addProperty("address", d.address);
            return ok(r);
        });
    }

    /** Checks what the order buys and sets its title and amount (the server's prices, not the app's). */
    private static void price(Call c, Order o) {
        switch (o.sourceType) {
            case "0": {
                Goods g = State.found(State.find(c.s.goods, x -> x.shop && x.id.equals(o.sourceId)), "商品不存在");
                count(o.quantity > 0);
                o.title = g.name;
                o.amount = g.unitPrice * o.quantity;
                break;
            }
            case "1": {
                Draw d = State.found(State.find(c.s.draws, x -> x.id.equals(o.sourceId)), "活动不存在");
                count(o.quantity > 0);
                if (ShopRoutes.left(d) < o.quantity) {
                    throw new Fail("奖池剩余数量不足");
                }
                o.title = d.name;
                o.amount = d.oncePrice * o.quantity;
                break;
            }
            case "2": {
                Box box = ShopRoutes.box(c, o.sourceId);
                Pack p = ShopRoutes.pack(box, c.str("packageName"));
                o.packageName = p.packageName;
                o.serials = serials(c);
                for (int n : o.serials) {
                    Reservation r = p.reserved.get(n);
                    if (r == null || !r.memberId.equals(o.memberId)) {
                        throw new Fail("洞洞已被选走，请刷新后重新选择");
                    }
                    r.at = System.currentTimeMillis();
                }
                o.quantity = o.serials.size();
                o.title = box.name;
                o.amount = box.unitPrice * o.quantity;
                break;
            }
            case "3":
                if (!c.s.postage.managerId.equals(o.sourceId)) {
                    throw new Fail("运费项目不存在");
                }
                o.quantity = 1;
                o.title = c.s.postage.managerName;
                o.amount = c.s.postage.price;
                o.goodsIdList = c.list("goodsIdList");
                break;
            default:
                throw new Fail("不支持的订单类型");
        }
    }

    private static void count(boolean ok) {
        if (!ok) {
            throw new Fail("购买数量不正确");
        }
    }

    private static List<Integer> serials(Call c) {
        List<Integer> serials = c.list("serialNumberList").stream().map(Integer::valueOf).distinct().collect(Collectors.toList());
        if (serials.isEmpty()) {
            throw new Fail("请选择洞洞");
        }
        return serials;
    }

    private static boolean opened(Pack p, int serial) {
        return p.opened.stream().anyMatch(h -> h.serialNumber == serial);
    }

    private static Order mine(Call c, Predicate<Order> p) {
        String memberId = c.member().id;
        return State.found(c.s.orders.values().stream().filter(o -> o.memberId.equals(memberId) && p.test(o))
                .findFirst().orElse(null), "订单不存在");
    }

    /** The member's storage box as StorageEntity rows; status 0 = all. */
    private static List<JsonObject> storage(Call c, int status) {
        String memberId = c.member().id;
        return c.s.holdings.stream().filter(h -> h.memberId.equals(memberId) && (status == 0 || h.status == status))
                .map(c.s::storageJson).collect(Collectors.toList());
    }

    /**
     * The payment order handed to the pay SDK: Alipay's order string for payType 1, WXPayEntity's
     * JSON for payType 2. This machine holds no merchant key, so sign is a digest of the rest.
     */
    private static String payBody(Order o) {
        String amount = String.format("%.2f", o.amount);
        if ("2".equals(o.payType)) {
            JsonObject w = new JsonObject();
            w.addProperty("appid", "YOUR_WX_APP_ID");
            w.addProperty("partnerid", "YOUR_WX_MCH_ID");
            w.addProperty("prepayid", "wx" + o.orderSn);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", sha256(w + amount).toUpperCase());
            return w.toString();
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.orderSn);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", o.title);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String unsigned = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(State.now()) + "&version=1.0";
        // Alipay's RSA2 sign is a Base64 SHA256withRSA signature made with the merchant's private
        // key; here it is only the lowercase hex SHA-256 of the unsigned string, URL-encoded.
        return unsigned + "&sign=" + enc(sha256(unsigned));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settles every paid order not settled yet; runs before each request. */
    static void settlePaid(State s) {
        for (Order o : s.orders.values()) {
            if (o.paid && !o.settled) {
                o.settled = true;
                settle(s, o);
            }
        }
    }

    private static void settle(State s, Order o) {
        switch (o.sourceType) {
            case "0": {
                Goods g = s.goods(o.sourceId);
                s.give(o.memberId, g.id, o.quantity);
                g.buyCount += o.quantity;
                break;
            }
            case "1": {
                Draw d = State.find(s.draws, x -> x.id.equals(o.sourceId));
                List<Prize> all = d.tiers.stream().flatMap(t -> t.goods.stream()).collect(Collectors.toList());
                for (int n = 0; n < o.quantity; n++) {
                    Prize p = pick(s, all);
                    if (p != null) {
                        award(s, o, p.goodsId, d.tiers.stream().filter(t -> t.goods.contains(p)).findFirst().get().characterCode);
                    }
                }
                d.buyCount += o.quantity;
                break;
            }
            case "2": {
                Box box = State.find(s.boxes, x -> x.id.equals(o.sourceId));
                Pack p = State.find(box.packs, x -> x.packageName.equals(o.packageName));
                for (int serial : o.serials) {
                    p.reserved.remove(serial);
                    Prize prize = pick(s, p.prizes);
                    if (prize == null) {
                        break;
                    }
                    // a hole taken meanwhile (its reservation had lapsed) gives way to a free one
                    for (int n = 0; opened(p, serial) && n < 88; n++) {
                        serial = ShopRoutes.COVERED.contains(n) || p.reserved.containsKey(n) ? serial : n;
                    }
                    Hole h = new Hole();
                    h.serialNumber = serial;
                    h.characterCode = prize.characterCode;
                    h.goodsId = prize.goodsId;
                    h.memberId = o.memberId;
                    p.opened.add(h);
                    award(s, o, prize.goodsId, prize.characterCode);
                    if (p.opened.size() == ShopRoutes.HOLES && p.lastReward != null) {
                        award(s, o, p.lastReward, 1);
                    }
                }
                box.buyCount += o.quantity;
                break;
            }
            default:
        }
    }

    /**
     * Takes one unit at random, each unit as likely as any other, so each tier comes up by its
     * share of what is left (the probability the pool shows); null when nothing is left.
     */
    private static Prize pick(State s, List<Prize> prizes) {
        int left = prizes.stream().mapToInt(p -> p.surplus).sum();
        if (left == 0) {
            return null;
        }
        int r = s.random.nextInt(left);
        for (Prize p : prizes) {
            if (r < p.surplus) {
                p.surplus--;
                return p;
            }
            r -= p.surplus;
        }
        return null;
    }

    /** Puts a prize into the storage box and onto the order's prize list (DXAwardEntity). */
    private static void award(State s, Order o, String goodsId, int characterCode) {
        Goods g = s.goods(goodsId);
        s.give(o.memberId, g.id, 1);
        JsonObject a = new JsonObject();
        a.addProperty("characterCode", characterCode);
        a.addProperty("goodsName", g.name);
        a.addProperty("goodsImage", g.image);
        a.addProperty("goodsNumber", g.goodsNumber);
        a.addProperty("unitPrice", g.unitPrice);
        o.prizes.add(a);
    }
}
