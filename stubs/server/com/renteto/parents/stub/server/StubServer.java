package com.renteto.parents.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the parents' server (which cannot be had here): a JDK HttpServer on 127.0.0.1
 * answering the app's remote methods from in-memory state seeded from stubs/server/seed/*.json.
 *
 * Wire format (what the app's client sends):
 *  - REST: POST /app/&lt;center&gt;/&lt;Class&gt;/&lt;method&gt;, JSON body = the Params object; reply
 *    {"status":bool,"code":"...","code_msg":"...", "result":...}.
 *  - RPC: POST /rpc/&lt;service&gt;/&lt;Class&gt;, JSON body {"service","class","method","params"};
 *    reply {"success":bool,"message":"...", payload fields...}.
 *  Both are handled by the handler registered under "&lt;center&gt;/&lt;Class&gt;/&lt;method&gt;".
 *  The session token travels in the "token" header.
 */
public class StubServer {

    /**
     * Each area's handlers, one install line each.
     */
    static final List<Area> AREAS = Arrays.<Area>asList(
            new StartArea(),
            new TradeArea(),
            new MineArea(),
            new HomeArea(),
            new WalletArea(),
            new HomeworkArea(),
            new InvoiceArea(),
            new OtoArea(),
            new MessageArea()
    );

    public interface Area {
        void install(StubServer server);
    }

    public interface Handler {
        Reply handle(Call call);
    }

    public static final String CODE_SESSION_TAKEN = "API_COMM_010";

    public final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> parentOfToken = new HashMap<>();
    private final Map<String, String> tokenOfParent = new HashMap<>();
    private HttpServer http;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastServed;
    public State state;

    public StubServer() {
        state = State.seed();
        for (Area area : AREAS) {
            area.install(this);
        }
    }

    /**
     * Registers the handler of one remote method, e.g. on("user/Parent/login", ...).
     */
    public void on(String method, Handler handler) {
        if (handlers.put(method, handler) != null) {
            throw new IllegalStateException("two handlers for " + method);
        }
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                inFlight.incrementAndGet();
                try {
                    serve(exchange);
                } finally {
                    lastServed = System.currentTimeMillis();
                    inFlight.decrementAndGet();
                }
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    /**
     * True when no request is being answered and none was for the given time.
     */
    public boolean idleFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastServed >= millis;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /**
     * The address the app is pointed at, e.g. http://127.0.0.1:41234/.
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Back to the seed: fresh state, no sessions.
     */
    public synchronized void reset() {
        state = State.seed();
        parentOfToken.clear();
        tokenOfParent.clear();
    }

    /**
     * Opens a session for the parent; an earlier session of the same parent is taken over.
     */
    public synchronized String openSession(String parentId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        parentOfToken.put(token, parentId);
        tokenOfParent.put(parentId, token);
        return token;
    }

    /**
     * A login on another device: the parent with this phone gets a new session, the app's one is
     * taken.
     */
    public synchronized String takeSession(String phone) {
        return openSession(state.find("parents", "phone", phone).get("id").getAsString());
    }

    synchronized String parentOf(String token) {
        return parentOfToken.get(token);
    }

    synchronized boolean isTaken(String token) {
        String parentId = parentOfToken.get(token);
        return parentId != null && !token.equals(tokenOfParent.get(parentId));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        boolean rpc = path.startsWith("/rpc/");
        JsonObject body = null;
        String method;
        if (contentType != null && contentType.startsWith("application/json") && raw.length > 0) {
            body = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (rpc) {
            method = path.substring("/rpc/".length()) + "/" + (body == null ? "" : body.get("method").getAsString());
            body = body == null || !body.has("params") || !body.get("params").isJsonObject() ? new JsonObject() : body.getAsJsonObject("params");
        } else if (path.startsWith("/app/")) {
            method = path.substring("/app/".length());
        } else {
            respond(exchange, 404, "{}");
            return;
        }
        Call call = new Call(this, method, rpc, body == null ? new JsonObject() : body, raw, contentType,
                exchange.getRequestHeaders().getFirst("token"));
        Reply reply;
        Handler handler = handlers.get(method);
        if (call.token != null && isTaken(call.token)) {
            // The RPC answer has no code of its own: its message carries the code.
            reply = Reply.fail(CODE_SESSION_TAKEN, rpc ? "" : "您的账号在其他设备登录,请重新登录");
        } else if (handler == null) {
            respond(exchange, 404, "{}");
            return;
        } else {
            synchronized (this) {
                try {
                    reply = handler.handle(call);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    respond(exchange, 500, "{}");
                    return;
                }
            }
        }
        respond(exchange, 200, gson.toJson(rpc ? reply.rpcEnvelope() : reply.restEnvelope()));
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
