package newsserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static newsserver.Out.o;
import static newsserver.Out.ok;
import static newsserver.State.n;
import static newsserver.State.s;

/**
 * Part of the replacement server: it stands in for the IM service that the IM SDK stand-in
 * (stubs/sdk/com/tencent/imsdk/v2) talks to. One-to-one text messages between an IM user, signed
 * in with the userSig that t/genUserSig gave it, and a peer id (the goods' customer-service
 * account). Table: imMessages{msgID,from,to,text}.
 */
final class ImRoutes implements NewsServer.Routes {

    @Override
    public void register(NewsServer s) {
        s.post("im/sendC2CTextMessage", this::send);
        s.get("im/getC2CHistoryMessageList", this::history);
    }

    private static String signedIn(Req q) throws Exception {
        String user = q.str("userID");
        if (!AccountRoutes.validImSig(user, q.str("userSig"))) throw new Out.Fail("userSig无效");
        return user;
    }

    private static JsonObject view(JsonObject m) {
        return o("msgID", s(m, "msgID"), "sender", s(m, "from"), "userID", s(m, "to"), "text", s(m, "text"),
                "timestamp", Out.sec(n(m, "time")));
    }

    private Object send(Req q) throws Exception {
        String from = signedIn(q);
        String to = q.str("to");
        String text = q.str("text");
        if (to.isEmpty()) throw new Out.Fail("接收方不能为空");
        if (text.trim().isEmpty()) throw new Out.Fail("消息内容不能为空");
        return ok(view(q.st.insert("imMessages", o("msgID", q.str("msgID"), "from", from, "to", to, "text", text))));
    }

    /** The messages between the user and the peer, newest first, at most count of them. */
    private Object history(Req q) throws Exception {
        String me = signedIn(q);
        String peer = q.str("peer");
        List<JsonObject> rows = q.st.rows("imMessages", r -> me.equals(s(r, "from")) && peer.equals(s(r, "to"))
                || peer.equals(s(r, "from")) && me.equals(s(r, "to")));
        rows.sort(Comparator.comparingLong((JsonObject r) -> n(r, "id")).reversed());
        return ok(rows.stream().limit(q.num("count", 20)).map(ImRoutes::view).collect(Collectors.toList()));
    }
}
