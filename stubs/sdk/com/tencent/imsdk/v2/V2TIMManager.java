// Stand-in for the Tencent IM SDK v2 manager (the real SDK loads native code and talks to Tencent's
// servers). A plain sign-in with stored profiles, and one-to-one text messages kept by the
// replacement server, which stands in for the IM service (its im/ routes, at the base-URL setting,
// the Java system property "news.baseUrl"):
//  - login(userID, userSig) succeeds when both are non-empty (the server checks the signature when
//    messages are sent or read) and makes userID the signed-in user; otherwise it answers
//    onError(6017, ...);
//  - setSelfInfo stores a copy of the profile as the signed-in user's;
//  - getUsersInfo answers a copy of each user's stored profile (an empty one, nickname "", for a
//    user with none), in the order asked;
//  - sendC2CTextMessage sends a text to a peer id and answers the message the service stored;
//    getMessageManager().getC2CHistoryMessageList answers the newest messages with a peer, newest
//    first (lastMsg is not used: always from the newest); a refusal or no service answers
//    onError(6008, reason).
// Before a sign-in every call answers onError(6014, "not logged in"). Callbacks are posted to the
// main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class V2TIMManager {
    private static V2TIMManager instance;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new StandIn();
        }
        return instance;
    }

    public abstract void login(String userID, String userSig, V2TIMCallback callback);

    public abstract void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback);

    public abstract void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback);

    public abstract String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback);

    public static V2TIMMessageManager getMessageManager() {
        final StandIn manager = (StandIn) getInstance();
        return new V2TIMMessageManager() {
            @Override
            public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
                manager.call("GET", "im/getC2CHistoryMessageList", "peer=" + enc(userID) + "&count=" + count, callback);
            }
        };
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class StandIn extends V2TIMManager {
        private static final int ERR_NOT_LOGGED_IN = 6014;
        private static final int ERR_INVALID_PARAMETERS = 6017;
        private static final int ERR_SERVICE = 6008;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
        private final ExecutorService network = Executors.newSingleThreadExecutor();
        private String loginUser;
        private String loginSig;

        @Override
        public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
            if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
                error(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            loginUser = userID;
            loginSig = userSig;
            success(callback);
        }

        @Override
        public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
            String msgID = UUID.randomUUID().toString();
            call("POST", "im/sendC2CTextMessage", "to=" + enc(userID) + "&text=" + enc(text) + "&msgID=" + msgID, callback);
            return msgID;
        }

        /**
         * Asks the IM service on the network thread; its entity (a message, or a list of them)
         * reaches the callback on the main looper.
         */
        @SuppressWarnings("unchecked")
        synchronized <T> void call(final String method, final String path, String params, final V2TIMValueCallback<T> callback) {
            if (loginUser == null) {
                valueError(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            final String query = params + "&userID=" + enc(loginUser) + "&userSig=" + enc(loginSig);
            network.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        JsonObject answer = ask(method, path, query);
                        if (!answer.get("success").getAsBoolean()) {
                            valueError(callback, ERR_SERVICE, answer.get("message").getAsString());
                            return;
                        }
                        JsonElement entity = answer.get("entity");
                        final Object value;
                        if (entity.isJsonArray()) {
                            List<V2TIMMessage> list = new ArrayList<>();
                            for (JsonElement e : (JsonArray) entity) list.add(message(e.getAsJsonObject()));
                            value = list;
                        } else {
                            value = message(entity.getAsJsonObject());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) callback.onSuccess((T) value);
                            }
                        });
                    } catch (Exception e) {
                        valueError(callback, ERR_SERVICE, "IM service unreachable: " + e);
                    }
                }
            });
        }

        private V2TIMMessage message(JsonObject m) {
            return new V2TIMMessage(m.get("text").getAsString());
        }

        private static JsonObject ask(String method, String path, String query) throws Exception {
            String base = System.getProperty("news.baseUrl");
            if (base == null) throw new IllegalStateException("no news.baseUrl");
            boolean get = method.equals("GET");
            HttpURLConnection c = (HttpURLConnection) new URL(base + path + (get ? "?" + query : "")).openConnection();
            c.setRequestMethod(method);
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(query.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
            } finally {
                c.disconnect();
            }
        }

        private void valueError(final V2TIMValueCallback<?> callback, final int code, final String desc) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }
        }

        @Override
        public synchronized void getUsersInfo(List<String> userIDList, final V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
            if (callback == null) {
                return;
            }
            if (loginUser == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
                    }
                });
                return;
            }
            final List<V2TIMUserFullInfo> infos = new ArrayList<>();
            if (userIDList != null) {
                for (String id : userIDList) {
                    V2TIMUserFullInfo stored = profiles.get(id);
                    infos.add(stored != null ? stored.copy() : new V2TIMUserFullInfo(id));
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(infos);
                }
            });
        }

        @Override
        public synchronized void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
            if (loginUser == null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo stored = info != null ? info.copy() : new V2TIMUserFullInfo(loginUser);
            stored.userID = loginUser;
            profiles.put(loginUser, stored);
            success(callback);
        }

        private void success(final V2TIMCallback callback) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        }

        private void error(final V2TIMCallback callback, final int code, final String desc) {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }
        }
    }
}
