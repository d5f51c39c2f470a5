package newsserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: SMS codes (printed on the console, never answered),
 * register, login by password or code, third-party login, bindings, passwords, profile, uploads.
 * Tables: users, tokens, smsCodes.
 */
final class AccountRoutes implements NewsServer.Routes {

    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Third-party binding types as the app sends them: 1 WeChat, 2 QQ, 3 Weibo; 5 is the phone. */
    private static final String[] THIRD = {"1", "2", "3"};

    @Override
    public void register(NewsServer s) {
        s.get("verificationCode/sendCode", this::sendCode);
        s.post("user/addUser", this::addUser);
        s.post("user/login", this::login);
        s.post("user/otherAddUserAndLoginV12", this::thirdLogin);
        s.post("user/bindindPhoneOrAccount", this::bind);
        s.post("user/updUserPassword", this::findPassword);
        s.post("user/loginUpdPassword", this::setPassword);
        s.get("user/info", this::info);
        s.post("user/updUserInfoById", this::updateInfo);
        s.get("user/cancellation", this::cancel);
        s.post("oss/upload/file", this::upload);
        s.post("oss/upload/dynamic", this::upload);
        s.get("t/genUserSig", this::userSig);
    }

    private Object sendCode(Req q) {
        String phone = q.str("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Out.Fail("请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        q.st.remove("smsCodes", r -> phone.equals(s(r, "phone")));
        q.st.insert("smsCodes", o("phone", phone, "code", code, "expires", System.currentTimeMillis() + CODE_LIFE_MS));
        System.out.println("[newsserver] SMS code for " + phone + ": " + code);
        return ok(null, "验证码已发送");
    }

    /** Checks and uses up the code sent to the phone. */
    static void useCode(Req q, String phone, String code) {
        JsonObject c = q.st.find("smsCodes", r -> phone.equals(s(r, "phone")));
        if (code.isEmpty()) throw new Out.Fail("请输入验证码");
        if (c == null || !code.equals(s(c, "code"))) throw new Out.Fail("验证码错误");
        if (n(c, "expires") < System.currentTimeMillis()) throw new Out.Fail("验证码已过期");
        q.st.remove("smsCodes", r -> r == c);
    }

    /** A user or, failing that, a column author (sysUser); null when neither. */
    static JsonObject person(Req q, String id) {
        JsonObject u = q.st.byId("users", id);
        return u != null ? u : q.st.byId("sysUsers", id);
    }

    static JsonObject byPhone(Req q, String phone) {
        return phone.isEmpty() ? null : q.st.find("users", r -> phone.equals(s(r, "phone")) && n(r, "cancelled") == 0);
    }

    static String hash(String salt, String password) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) b.append(String.format("%02x", x));
        return b.toString();
    }

    static void setPass(JsonObject u, String password) throws Exception {
        if (password.length() < 6) throw new Out.Fail("密码不能少于6位");
        String salt = UUID.randomUUID().toString().substring(0, 8);
        u.addProperty("salt", salt);
        u.addProperty("hash", hash(salt, password));
    }

    static JsonObject newUser(Req q, String phone, String nickName, String head) {
        String nick = nickName.isEmpty() ? "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : "") : nickName;
        return q.st.insert("users", o("phone", phone, "nickName", nick, "headImgUrl", head, "introduce", "",
                "sex", 0, "birthday", 0, "userType", "0", "bindings", new JsonObject(), "cancelled", 0));
    }

    static String issueToken(Req q, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        q.st.insert("tokens", o("token", token, "userId", s(u, "id")));
        return token;
    }

    private Object addUser(Req q) throws Exception {
        String phone = q.str("phone").trim();
        if (!phone.matches("1\\d{10}")) throw new Out.Fail("请输入正确的手机号");
        if (byPhone(q, phone) != null) throw new Out.Fail("该手机号已注册");
        String password = q.str("password");
        if (password.length() < 6) throw new Out.Fail("密码不能少于6位");
        useCode(q, phone, q.str("v_code"));
        setPass(newUser(q, phone, "", ""), password);
        return ok(null, "注册成功");
    }

    private Object login(Req q) throws Exception {
        String phone = q.str("phone").trim();
        if (phone.isEmpty()) throw new Out.Fail("请输入手机号");
        JsonObject u = byPhone(q, phone);
        if (!q.str("v_code").isEmpty()) {
            useCode(q, phone, q.str("v_code"));
            if (u == null) u = newUser(q, phone, "", "");
        } else {
            String password = q.str("password");
            if (password.isEmpty()) throw new Out.Fail("请输入密码");
            if (u == null || !s(u, "hash").equals(hash(s(u, "salt"), password))) throw new Out.Fail("手机号或密码错误");
        }
        return ok(o("id", s(u, "id"), "token", issueToken(q, u), "phone", s(u, "phone"), "nick_name", s(u, "nickName")), "登录成功");
    }

    private Object thirdLogin(Req q) {
        String type = q.str("loginType");
        String openId = q.any("openId", "loginOpenId");
        if (openId.isEmpty()) throw new Out.Fail("授权信息不完整");
        JsonObject u = q.st.find("users", r -> n(r, "cancelled") == 0 && r.has("bindings")
                && openId.equals(s(r.getAsJsonObject("bindings"), type)));
        if (u == null) {
            u = newUser(q, "", q.str("nickName"), q.str("headImgUrl"));
            u.addProperty("sex", "女".equals(q.str("sex")) || "1".equals(q.str("sex")) ? 1 : 0);
            u.getAsJsonObject("bindings").addProperty(type, openId);
        }
        return ok(o("id", s(u, "id"), "token", issueToken(q, u), "nick_name", s(u, "nickName"), "phone", s(u, "phone"),
                "isBinding", s(u, "phone").isEmpty() ? 0 : 1), "登录成功");
    }

    private Object bind(Req q) {
        JsonObject u = q.user();
        String type = q.str("bindingType");
        String openId = q.str("bindingOpenId");
        if ("5".equals(type)) {
            if (!openId.matches("1\\d{10}")) throw new Out.Fail("请输入正确的手机号");
            JsonObject other = byPhone(q, openId);
            if (other != null && other != u) throw new Out.Fail("该手机号已被其他账号绑定");
            useCode(q, openId, q.str("v_code"));
            u.addProperty("phone", openId);
            return ok(null, "绑定成功");
        }
        if (openId.isEmpty()) throw new Out.Fail("授权信息不完整");
        JsonObject other = q.st.find("users", r -> r != u && n(r, "cancelled") == 0 && r.has("bindings")
                && openId.equals(s(r.getAsJsonObject("bindings"), type)));
        if (other != null) throw new Out.Fail("该账号已被其他用户绑定");
        u.getAsJsonObject("bindings").addProperty(type, openId);
        return ok(null, "绑定成功");
    }

    private Object findPassword(Req q) throws Exception {
        String phone = q.str("phone").trim();
        JsonObject u = byPhone(q, phone);
        if (u == null) throw new Out.Fail("该手机号未注册");
        String password = q.str("password");
        if (password.length() < 6) throw new Out.Fail("密码不能少于6位");
        useCode(q, phone, q.str("v_code"));
        setPass(u, password);
        return ok(null, "密码修改成功");
    }

    private Object setPassword(Req q) throws Exception {
        setPass(q.user(), q.str("password"));
        return ok(null, "密码设置成功");
    }

    /** The user as UserInfoEntity reads it; "0" in a binding field means bound. */
    static JsonObject info(Req q, JsonObject u) {
        String id = s(u, "id");
        JsonObject b = u.has("bindings") ? u.getAsJsonObject("bindings") : new JsonObject();
        return o("id", id, "nickName", s(u, "nickName"), "headImgUrl", q.url(s(u, "headImgUrl")),
                "introduce", s(u, "introduce"), "sex", n(u, "sex"), "phone", s(u, "phone"),
                "birthday", n(u, "birthday") == 0 ? null : Out.iso(n(u, "birthday")),
                "user_type", s(u, "userType"),
                "bindingPhone", s(u, "phone").isEmpty() ? "1" : "0",
                "bindingWechar", s(b, THIRD[0]).isEmpty() ? "1" : "0",
                "bindingQq", s(b, THIRD[1]).isEmpty() ? "1" : "0",
                "bindingMicroBlog", s(b, THIRD[2]).isEmpty() ? "1" : "0",
                "fansCount", q.st.count("follows", r -> id.equals(s(r, "objectId")) && !"2".equals(s(r, "type"))),
                "followedCount", q.st.count("follows", r -> id.equals(s(r, "userId"))),
                "beLikedCount", InteractionRoutes.likesReceived(q, id));
    }

    /** Another user's page is public: without a token the userId is answered; a token sent must be valid. */
    private Object info(Req q) {
        String id = q.str("userId");
        String token = q.header("token");
        JsonObject me = token == null || token.isEmpty() ? null : q.user();
        if (me == null && id.isEmpty()) throw new Out.Fail(Out.RELOGIN);
        JsonObject u = id.isEmpty() ? me : q.st.byId("users", id);
        if (u == null || n(u, "cancelled") == 1) throw new Out.Fail("用户不存在");
        return ok(info(q, u));
    }

    private Object updateInfo(Req q) throws Exception {
        JsonObject u = q.user();
        String nick = q.str("nickName").trim();
        if (nick.isEmpty()) throw new Out.Fail("昵称不能为空");
        u.addProperty("nickName", nick);
        u.addProperty("introduce", q.str("introduce"));
        u.addProperty("sex", q.num("sex", 0));
        String birthday = q.str("birthday");
        if (birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(Out.ZONE);
            u.addProperty("birthday", f.parse(birthday).getTime());
        }
        for (Req.Part p : q.files("file")) u.addProperty("headImgUrl", q.save(p));
        return ok(null, "修改成功");
    }

    private Object cancel(Req q) {
        JsonObject u = q.user();
        String id = s(u, "id");
        u.addProperty("cancelled", 1);
        u.addProperty("phone", "");
        u.add("bindings", new JsonObject());
        q.st.remove("tokens", r -> id.equals(s(r, "userId")));
        return ok(null, "注销成功");
    }

    /** oss/upload/file and oss/upload/dynamic: the entity is the file's URL. */
    private Object upload(Req q) throws Exception {
        if (q.files("file").isEmpty()) throw new Out.Fail("请选择文件");
        return ok(q.url(q.save(q.files("file").get(0))), "上传成功");
    }

    private Object userSig(Req q) throws Exception {
        String userId = q.str("userId");
        if (userId.isEmpty()) throw new Out.Fail("userId不能为空");
        return ok(imSig(userId, System.currentTimeMillis() / 1000 + 7 * 24 * 3600));
    }

    static String imSig(String userId, long expire) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec("newsserver-im-key".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] sig = mac.doFinal((userId + ":" + expire).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(sig) + "." + expire;
    }

    /** Whether userSig is the one t/genUserSig gives the user, and not expired. */
    static boolean validImSig(String userId, String userSig) throws Exception {
        int dot = userSig.lastIndexOf('.');
        if (userId.isEmpty() || dot < 0 || !userSig.substring(dot + 1).matches("\\d{1,12}")) return false;
        long expire = Long.parseLong(userSig.substring(dot + 1));
        return expire > System.currentTimeMillis() / 1000 && userSig.equals(imSig(userId, expire));
    }
}
