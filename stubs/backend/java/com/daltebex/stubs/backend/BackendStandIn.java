/*
 * The backend stand-in: a local HTTP server that stands in for the app's backend, which can't be
 * had here. It serves every call of com.daltebex.network.ApiRequest from memory and from
 * stubs/backend/reference-data.txt, on 127.0.0.1 only, at the port of the app's one backend
 * setting (src/main/res/values/settings.xml, backend_base_url). Test code only; nothing of it
 * ships with the app.
 */
package com.daltebex.stubs.backend;

import com.daltebex.stubs.backend.Http.Reply;
import com.daltebex.stubs.backend.Http.Request;
import com.daltebex.stubs.backend.State.Transaction;
import com.daltebex.stubs.backend.State.User;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()} (or run main), stop with {@link #stop()}. Paths are read relative
 * to the working directory, which must be the project root (as under mvn).
 * <p>
 * Paths served, each under the prefix of the app's client: api/ (XML), charges/live (XML),
 * places/ (JSON), payments/initialise (JSON) and checkout/ (JSON, any path).
 * <p>
 * The public methods besides start and stop are hooks for tests: they read what a user would
 * get by e-mail or SMS, or set what the bank's staff would.
 */
public final class BackendStandIn {

    static final Path SETTINGS = Paths.get("src/main/res/values/settings.xml");
    static final Path DATA = Paths.get("stubs/backend/reference-data.txt");
    static final Path SERVER_KEY = Paths.get("stubs/backend/server_privatekey.pem");

    private final State state;
    private final Map<String, Http.Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final int port;

    private BackendStandIn(State state, int port) throws IOException {
        this.state = state;
        this.port = port;
        new AccountCalls(state).register(routes);
        new ReferenceCalls(state).register(routes);
        new BeneficiaryCalls(state).register(routes);
        new TransactionCalls(state).register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
    }

    /**
     * Loads the data file and the server key, and listens on 127.0.0.1 at the port of
     * backend_base_url.
     */
    public static BackendStandIn start() throws IOException {
        State state = new State(ReferenceData.load(DATA), readPrivateKey(SERVER_KEY));
        BackendStandIn standIn = new BackendStandIn(state, portFromSettings(SETTINGS));
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start();
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + standIn.port + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ test hooks

    /**
     * Forgets every account, session, beneficiary and transaction, and the request log; the
     * latest app version goes back to the data file's.
     */
    public void reset() {
        synchronized (state) {
            state.clear();
        }
    }

    /**
     * The version getAppUpdateStatus reports (version_number).
     */
    public void setLatestVersion(String version) {
        synchronized (state) {
            state.latestVersion = version;
        }
    }

    /**
     * The registration confirmation code sent to the user (by e-mail and SMS), or null.
     */
    public String confirmationCode(String email) {
        synchronized (state) {
            User user = state.user(email);
            return user == null ? null : user.confirmationCode;
        }
    }

    /**
     * The user's 4-digit app PIN, or null.
     */
    public String appPin(String email) {
        synchronized (state) {
            User user = state.user(email);
            return user == null ? null : user.pin;
        }
    }

    /**
     * The code forgotPassword sent, which forgotChangePassword takes as forgot_password_token;
     * null when none is outstanding.
     */
    public String forgotPasswordCode(String email) {
        synchronized (state) {
            User user = state.user(email);
            return user == null ? null : user.forgotPasswordCode;
        }
    }

    /**
     * A confirmed account with address and identity document (so verified), as if registered
     * and confirmed through the app. Returns its app PIN.
     */
    public String createAccount(String email, String password, String firstName, String lastName) {
        synchronized (state) {
            if (state.user(email) != null) {
                throw new IllegalStateException(email + " is already registered");
            }
            User user = state.newUser(email);
            String[] source = state.data.rows("source_countries").get(0);
            String[][] fields = {
                    {"source_country_id", source[0]}, {"fname", firstName}, {"lname", lastName},
                    {"nationality", source[2]}, {"dob", "1985-04-12"}, {"gender", "Male"},
                    {"address1", "1 Palace Walk"}, {"city", "London"}, {"postcode", "SW1A 1AA"},
                    {"state", ""}, {"telephone", ""}, {"mobile", "+447700900123"},
                    {"id1_type", "PASSPORT"}, {"id1_details", "P1234567"}, {"id1_expiry", "2032-01-31"},
                    {"toc", "true"}
            };
            for (String[] field : fields) {
                user.fields.put(field[0], field[1]);
            }
            state.setPassword(user, password);
            user.pin = state.digits(4);
            user.confirmationCode = state.digits(5);
            user.confirmed = true;
            return user.pin;
        }
    }

    /**
     * Starts a session for the user as a login would, and returns its session_token.
     */
    public String startSession(String email) {
        synchronized (state) {
            return state.startSession(existing(email));
        }
    }

    /**
     * Ends every session of the user: their next token call answers "Invalid Credentials.".
     */
    public void endSessions(String email) {
        synchronized (state) {
            state.endSessions(existing(email));
        }
    }

    /**
     * Marks the account verified or not ("t" / "f" in the profile), whatever its details.
     */
    public void setVerified(String email, boolean verified) {
        synchronized (state) {
            existing(email).verifiedOverride = verified;
        }
    }

    /**
     * Moves a transaction on, as the back office would: e.g. "PAID", "DELETED".
     */
    public void setTransactionStatus(String transRef, String status) {
        synchronized (state) {
            Transaction t = state.transactions.get(transRef.trim().toUpperCase());
            if (t == null) {
                throw new IllegalArgumentException("no transaction " + transRef);
            }
            t.status = status;
        }
    }

    /**
     * Lets the card-payment call authorise this card token once, as the card gateway would for a
     * card that pays. Without it (the default) every card payment is declined: unpaid.
     */
    public void acceptCardToken(String token) {
        synchronized (state) {
            state.payableCardTokens.add(token);
        }
    }

    /**
     * The references of the user's transactions, oldest first (confirmed or not).
     */
    public List<String> transactionRefs(String email) {
        synchronized (state) {
            List<String> refs = new ArrayList<>();
            for (Transaction t : state.transactions.values()) {
                if (t.owner.equals(State.key(email))) {
                    refs.add(t.ref);
                }
            }
            return refs;
        }
    }

    /**
     * The paths served so far, in order, e.g. "api/seed", "api/login".
     */
    public List<String> requestLog() {
        synchronized (state) {
            return new ArrayList<>(state.requestLog);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    private User existing(String email) {
        User user = state.user(email);
        if (user == null) {
            throw new IllegalArgumentException("no account " + email);
        }
        return user;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = Http.newParams();
            Http.decodeForm(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            try (InputStream body = exchange.getRequestBody()) {
                String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    Http.decodeForm(text, params);
                } else if (contentType != null && contentType.startsWith("application/json")) {
                    Http.decodeJson(JsonParser.parseString(text).getAsJsonObject(), "", params);
                }
            }
            Request request = new Request(path, params);

            Reply reply;
            synchronized (state) {
                state.requestLog.add(path);
                Http.Route route = routes.get(path);
                if (route == null && path.startsWith("checkout/")) {
                    route = r -> TransactionCalls.cardPayment(state, r);
                }
                try {
                    reply = route == null ? null : route.handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // The app reads a status from every XML answer, so a fault answers FAIL too.
                    reply = path.startsWith("api/") || path.startsWith("charges/")
                            ? Reply.xml(Xml.fail("The backend stand-in failed: " + e))
                            : Reply.json(500, "{\"error_type\":\"stand_in_failure\"}");
                }
            }
            if (reply == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", "No such call: " + path);
            } else {
                send(exchange, reply.code, reply.contentType, reply.body);
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------ set-up files

    /**
     * The port of backend_base_url in the app's settings.xml.
     */
    static int portFromSettings(Path settings) throws IOException {
        String xml = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<string\\s+name=\"backend_base_url\"[^>]*>([^<]*)</string>").matcher(xml);
        if (!m.find()) {
            throw new IOException("no backend_base_url in " + settings);
        }
        URI uri = URI.create(m.group(1).trim());
        if (uri.getPort() < 0) {
            throw new IOException("backend_base_url names no port: " + uri);
        }
        return uri.getPort();
    }

    /**
     * A PKCS#8 PEM private key ("BEGIN PRIVATE KEY").
     */
    static PrivateKey readPrivateKey(Path pem) throws IOException {
        StringBuilder base64 = new StringBuilder();
        for (String line : Files.readAllLines(pem, StandardCharsets.US_ASCII)) {
            if (!line.startsWith("-----")) {
                base64.append(line.trim());
            }
        }
        try {
            byte[] der = Base64.getDecoder().decode(base64.toString());
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException("can't read the private key " + pem, e);
        }
    }
}
