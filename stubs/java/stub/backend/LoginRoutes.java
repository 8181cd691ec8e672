// Stands in for the app's backend: the endpoints of LoginService (codes, logins, password, cancellation).
package stub.backend;

import static stub.backend.Backend.ok;

import com.google.gson.JsonObject;

import java.util.Map;

import stub.backend.Backend.Call;
import stub.backend.Backend.Fail;
import stub.backend.State.Member;

/**
 * Codes are 6 digits, one per mobile (the last one sent stays valid). A code login with an
 * unknown mobile registers it.
 */
final class LoginRoutes {
    private LoginRoutes() {
    }

    static void register(Backend b) {
        // type: 1 login, 2 find password, 3 password setting, 4 cancellation
        b.on("GET", "api/user/send/{mobile}/{type}", c -> {
            String mobile = c.path("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            if (!"1".equals(c.path("type")) && c.s.memberByMobile(mobile) == null) {
                throw new Fail("该手机号未注册");
            }
            c.s.inbox.put(mobile, String.format("%06d", c.s.random.nextInt(1_000_000)));
            return ok(null);
        });
        b.on("POST", "auth/web/verifyLogin", c -> {
            String mobile = checkCode(c);
            Member m = c.s.memberByMobile(mobile);
            if (m == null) {
                m = new Member();
                m.id = c.s.newId("m");
                m.mobile = mobile;
                m.nickName = "用户" + mobile.substring(7);
                m.birthday = "2000-01-01";
                m.face = c.s.avatars.isEmpty() ? null : c.s.avatars.get(0);
                m.idAlias = "TP" + m.id.substring(1);
                m.createTime = State.now();
                c.s.members.add(m);
            }
            return loggedIn(c, m);
        });
        b.on("POST", "auth/web/login", c -> {
            Member m = c.s.memberByMobile(c.str("mobile"));
            if (m == null || m.password == null || !m.password.equals(c.str("password"))) {
                throw new Fail("手机号或密码错误");
            }
            return loggedIn(c, m);
        });
        // The carrier's number check cannot be reached from this machine.
        b.on("POST", "auth/web/onekeyLogin", c -> {
            throw new Fail("本机号码认证失败，请使用验证码登录");
        });
        b.on("POST", "api/user/restPwd", c -> {
            Member m = State.found(c.s.memberByMobile(c.str("mobile")), "该手机号未注册");
            String password = c.str("password");
            if (password == null || password.length() < 8) {
                throw new Fail("密码至少8位");
            }
            checkCode(c);
            m.password = password;
            return ok(null);
        });
        b.on("POST", "api/user/loginOut", c -> {
            Member m = c.member();
            if (!m.mobile.equals(c.str("mobile"))) {
                throw new Fail("手机号与当前账号不符");
            }
            checkCode(c);
            c.s.remove(m);
            return ok(null);
        });
    }

    /** Checks verifyCode against the last code sent to mobile; returns the mobile. */
    private static String checkCode(Call c) {
        String mobile = c.str("mobile");
        String code = c.s.inbox.get(mobile);
        if (code == null || !code.equals(c.str("verifyCode"))) {
            throw new Fail("验证码错误");
        }
        return mobile;
    }

    private static Map<String, Object> loggedIn(Call c, Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("token", c.s.login(m));
        o.add("memberInfo", c.s.userJson(m));
        return ok(o);
    }
}
