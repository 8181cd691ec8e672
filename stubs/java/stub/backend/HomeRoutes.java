// Stands in for the app's backend: the endpoints of HomeService (running text, notices, mails,
// activity messages, welfare, receive goods).
package stub.backend;

import static stub.backend.Backend.ok;
import static stub.backend.Backend.rows;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.Backend.Call;
import stub.backend.Backend.Fail;
import stub.backend.State.Activity;
import stub.backend.State.Exchange;
import stub.backend.State.Goods;
import stub.backend.State.Grant;
import stub.backend.State.Mail;
import stub.backend.State.Member;

/**
 * readState is 1 for read and 2 for unread; a mail's receiveState is 3 once its attachment is
 * received. receiveGoods works by sourceType: 3 barter, 4 mail attachment, 5 redeem code.
 */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "playway/notice/banner/getRunning", c -> rows(c.s.running));
        b.on("GET", "playway/notice/bulletin/getBulletinBoardData", c -> rows(c.s.bulletins));
        b.on("GET", "api/user/notice/welfare", c -> ok(c.s.welfare));
        b.on("POST", "api/user/notice/getUserMaillist", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Mail mail : mails(c)) {
                list.add(mailJson(c.s, mail));
            }
            return Backend.page(c, list, null);
        });
        b.on("POST", "api/user/notice/getUserActivitylist", c -> {
            Member m = c.member();
            List<JsonObject> list = new ArrayList<>();
            for (Activity a : c.s.activities) {
                JsonObject o = Backend.GSON.toJsonTree(a).getAsJsonObject();
                o.remove("readBy");
                o.addProperty("readState", a.readBy.contains(m.id) ? 1 : 2);
                list.add(o);
            }
            return Backend.page(c, list, null);
        });
        b.on("GET", "api/user/notice/getNotReadCount/{id}", c -> {
            Member m = c.member();
            JsonObject o = new JsonObject();
            o.addProperty("mailCount", mails(c).stream().filter(x -> x.readState != 1).count());
            o.addProperty("activityCount", c.s.activities.stream().filter(a -> !a.readBy.contains(m.id)).count());
            return ok(o);
        });
        b.on("POST", "api/user/notice/mail/save", c -> {
            mail(c, c.str("id")).readState = 1;
            return ok(null);
        });
        b.on("POST", "api/user/notice/activity/save", c -> {
            Member m = c.member();
            State.found(State.find(c.s.activities, a -> a.id.equals(c.str("id"))), "消息不存在").readBy.add(m.id);
            return ok(null);
        });
        b.on("POST", "order/relate/receiveGoods", c -> {
            Member m = c.member();
            switch (String.valueOf(c.str("sourceType"))) {
                case "3":
                    return ok(barter(c, m));
                case "4":
                    Mail mail = mail(c, c.str("sourceRecordId"));
                    if (mail.attachment.isEmpty()) {
                        throw new Fail("该邮件没有附件");
                    }
                    if (mail.receiveState == 3) {
                        throw new Fail("附件已领取");
                    }
                    mail.receiveState = 3;
                    mail.readState = 1;
                    return ok(c.s.grant(m.id, mail.attachment));
                case "5":
                    List<Grant> grants = c.has("cdkCode") ? c.s.cdkCodes.remove(c.str("cdkCode")) : null;
                    return ok(c.s.grant(m.id, State.found(grants, "兑换码无效或已使用")));
                default:
                    throw new Fail("不支持的领取类型");
            }
        });
    }

    /** The member's mails, newest first. */
    private static List<Mail> mails(Call c) {
        String memberId = c.member().id;
        List<Mail> list = new ArrayList<>();
        for (Mail mail : c.s.mails) {
            if (mail.memberId.equals(memberId)) {
                list.add(mail);
            }
        }
        list.sort((x, y) -> y.publishDate.compareTo(x.publishDate));
        return list;
    }

    private static Mail mail(Call c, String id) {
        return State.found(State.find(mails(c), x -> x.id.equals(id)), "邮件不存在");
    }

    /** EmailEntity; the attachment is accessoryContent (goodsName, image, num), accessory 1 when there is one. */
    private static JsonObject mailJson(State s, Mail mail) {
        JsonObject o = Backend.GSON.toJsonTree(mail).getAsJsonObject();
        o.remove("attachment");
        o.addProperty("accessory", mail.attachment.isEmpty() ? 0 : 1);
        List<JsonObject> goods = new ArrayList<>();
        for (Grant gr : mail.attachment) {
            JsonObject g = s.goodsJson(s.goodsOrFail(gr.goodsId), null);
            g.addProperty("num", gr.num);
            goods.add(g);
        }
        o.add("accessoryContent", Backend.GSON.toJsonTree(goods));
        return o;
    }

    /**
     * Takes one unit per id in userTakeOutGoodsIdList from the storage box and gives the target,
     * when the units are worth at least the target's price.
     */
    private static List<JsonObject> barter(Call c, Member m) {
        Exchange e = State.found(State.find(c.s.exchanges, x -> x.id.equals(c.str("sourceRecordId"))), "兑换活动不存在");
        if (e.downDate != null && e.downDate.compareTo(State.now()) < 0) {
            throw new Fail("兑换活动已结束");
        }
        Map<String, Integer> units = new HashMap<>();
        double value = 0;
        for (String id : c.list("userTakeOutGoodsIdList")) {
            Goods g = c.s.goodsOrFail(id);
            units.merge(g.id, 1, Integer::sum);
            value += g.unitPrice;
        }
        for (Map.Entry<String, Integer> u : units.entrySet()) {
            State.Holding h = c.s.held(m.id, u.getKey());
            if (h == null || h.num < u.getValue()) {
                throw new Fail("藏品数量不足");
            }
        }
        if (units.isEmpty() || value < e.price) {
            throw new Fail("藏品价值不足，无法兑换");
        }
        units.forEach((goodsId, n) -> c.s.take(m.id, goodsId, n));
        e.buyCount++;
        Grant target = new Grant();
        target.goodsId = e.goodsId;
        target.num = 1;
        return c.s.grant(m.id, Collections.singletonList(target));
    }
}
