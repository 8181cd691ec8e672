// Stands in for the app's backend: the endpoints of PersonalService (profile, avatars, likes, text
// configs, addresses, app version) and ShopService.getAddressList.
package stub.backend;

import static stub.backend.Backend.ok;
import static stub.backend.Backend.rows;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stub.backend.Backend.Call;
import stub.backend.Backend.Fail;
import stub.backend.State.Address;
import stub.backend.State.Goods;
import stub.backend.State.Member;

/**
 * A member's addresses always have exactly one default (isDefault 1) while there are any.
 */
final class PersonalRoutes {
    private PersonalRoutes() {
    }

    static void register(Backend b) {
        b.on("GET", "api/user/uerInfo/{id}", c -> {
            JsonObject o = new JsonObject();
            o.add("memberInfo", c.s.userJson(c.member()));
            return ok(o);
        });
        b.on("POST", "api/user/update", c -> {
            Member m = c.member();
            if (c.has("nickName")) {
                if (c.str("nickName").length() > 16) {
                    throw new Fail("昵称最多16个字");
                }
                m.nickName = c.str("nickName");
            }
            if (c.has("birthday")) {
                if (!c.str("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail("生日格式不正确");
                }
                m.birthday = c.str("birthday");
            }
            m.sex = (int) c.num("sex", m.sex);
            m.face = c.has("face") ? c.str("face") : m.face;
            return ok(null);
        });
        b.on("GET", "api/sculpture/query", c -> rows(c.s.avatars.stream().map(url -> {
            JsonObject o = new JsonObject();
            o.addProperty("image", url);
            return o;
        }).collect(Collectors.toList())));
        b.on("POST", "api/memorabilia/mylike", c -> {
            Member m = c.member();
            List<JsonObject> list = new ArrayList<>();
            for (String number : c.s.likes.getOrDefault(m.id, List.of())) {
                list.add(c.s.goodsJson(c.s.goods(number), m));
            }
            return Backend.page(c, list, "unitPrice");
        });
        // type 1 like, 2 unlike
        b.on("POST", "api/memorabilia/userLikeGoods", c -> {
            Member m = c.member();
            Goods g = c.s.goodsOrFail(c.str("goodNumber"));
            int type = (int) c.num("type", 0);
            if (type != 1 && type != 2) {
                throw new Fail("操作类型错误");
            }
            List<String> liked = c.s.likes.computeIfAbsent(m.id, k -> new ArrayList<>());
            liked.remove(g.goodsNumber);
            if (type == 1) {
                liked.add(0, g.goodsNumber);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ip", g.ip);
            o.addProperty("brand", g.brand);
            return ok(o);
        });
        b.on("GET", "api/user/textConfig/{id}", c -> ok(State.found(c.s.textConfigs.get(c.path("id")), "配置不存在")));
        b.on("GET", "playway/versioning/queryHighestVersion", c -> ok(State.found(c.s.versions.stream()
                .max(Comparator.comparingInt(v -> Integer.parseInt(v.versionNumber))).orElse(null), "暂无版本")));

        b.on("GET", "api/member/getAddressByMember/{id}", c -> {
            Member m = c.member();
            return rows(c.s.addresses.stream().filter(a -> a.memberId.equals(m.id)).collect(Collectors.toList()));
        });
        b.on("POST", "api/member/shipping/save", c -> {
            Address a = new Address();
            a.id = c.s.newId("a");
            a.memberId = c.member().id;
            fill(c, a);
            c.s.addresses.add(a);
            oneDefault(c, a);
            return ok(a.id);
        });
        b.on("POST", "api/member/shipping/update", c -> {
            Address a = mine(c, c.str("id"));
            fill(c, a);
            oneDefault(c, a);
            return ok(null);
        });
        b.on("POST", "api/member/shipping/setDefault", c -> {
            Address a = mine(c, c.str("id"));
            a.isDefault = 1;
            oneDefault(c, a);
            return ok(null);
        });
        b.on("DELETE", "api/member/shipping/{id}", c -> {
            c.s.addresses.remove(mine(c, c.path("id")));
            oneDefault(c, null);
            return ok(null);
        });
    }

    private static Address mine(Call c, String id) {
        String memberId = c.member().id;
        return State.found(State.find(c.s.addresses, a -> a.id.equals(id) && a.memberId.equals(memberId)), "地址不存在");
    }

    private static void fill(Call c, Address a) {
        for (String key : new String[]{"receiverName", "receiverPhone", "receiverProvince", "receiverCity",
                "receiverRegion", "receiverDetailAddress"}) {
            if (!c.has(key)) {
                throw new Fail("请填写完整的收货信息");
            }
        }
        if (!c.str("receiverPhone").matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        a.receiverName = c.str("receiverName");
        a.receiverPhone = c.str("receiverPhone");
        a.receiverProvince = c.str("receiverProvince");
        a.receiverCity = c.str("receiverCity");
        a.receiverRegion = c.str("receiverRegion");
        a.receiverDetailAddress = c.str("receiverDetailAddress");
        a.isDefault = (int) c.num("isDefault", 0) == 1 ? 1 : 0;
    }

    /** Keeps one default: the changed address if it is default, else the first one. */
    private static void oneDefault(Call c, Address changed) {
        String memberId = c.member().id;
        List<Address> list = c.s.addresses.stream().filter(a -> a.memberId.equals(memberId)).collect(Collectors.toList());
        Address def = changed != null && changed.isDefault == 1 ? changed
                : list.stream().filter(a -> a.isDefault == 1).findFirst().orElse(list.isEmpty() ? null : list.get(0));
        list.forEach(a -> a.isDefault = a == def ? 1 : 0);
    }
}
