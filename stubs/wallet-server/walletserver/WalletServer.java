/*
 * Stands in for the wallet server (the web service behind WalletServerService): a small HTTPS
 * server on the loopback address that keeps wallets, PINs with lock-out, JWT sessions, cards,
 * card registration with OTPs, transactions and balances in memory. Results use
 * the codes the app's responses read ("00" ok, "02" wrong PIN/OTP/card, "03" locked, "11" session
 * expired, ...). Test code only: it is a test source root, never part of the app.
 * Start: java walletserver.WalletServer [port] (default 8443) with -Dwalletserver.keystore=server.p12
 * (made by the build, see pom.xml), or new WalletServer(settings).start() from a test.
 */
package walletserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WalletServer {

    static final String FP = "X-Device-Fingerprint", TOKEN = "X-Session-Token", H3 = "X-Login-Hash";

    static class Tx { String date, merchant, type, status = "A"; long amount; String currency; }

    static class Card {
        String tokenId = UUID.randomUUID().toString(), vCardId, pan, maskedPan, status = "0"; // token status codes: "0" inactive, "1" active
        String expire, cardType = "D", schemaId = "MC";
        String correlationId, otp, digitization = "O";
        int otpTries, otpSends;
        long created = System.currentTimeMillis(), balance;
        boolean visible = true, approved;
        List<Tx> txs = new ArrayList<>();
    }

    static class Wallet {
        String fp, h2, gcmId, msisdn;
        int fails, waVersion = -1; // the app version last reported by the wallet
        JsonNode device; // the device data and cards the app last sent with updateWalletData
        long lastSeq = -1, preRegistered = System.currentTimeMillis();
        boolean registered, locked, deleted, configured, pinChange, migration;
        Map<String, Card> cards = new LinkedHashMap<>();
    }

    private final Properties settings;
    private final ObjectMapper mapper = new ObjectMapper();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final Set<String> creditRanges = new HashSet<>();
    private PrivateKey jwtKey, cardKey;
    private PublicKey jwtPublic;
    private HttpsServer server;

    /**
     * Settings: walletserver.keystore / .password (PKCS12 holding aliases "tls", "jwt", "card"),
     * port, certificateHash, sessionSeconds, maxPinTries, maxOtpTries, registrationSeconds.
     */
    public WalletServer(Properties settings) {
        this.settings = settings;
    }

    String get(String key, String def) {
        return settings.getProperty("walletserver." + key, def);
    }

    int num(String key, int def) {
        return Integer.parseInt(get(key, String.valueOf(def)));
    }

    public synchronized WalletServer start() throws Exception {
        char[] pass = get("password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(get("keystore", "server.p12"))) { ks.load(in, pass); }
        jwtKey = (PrivateKey) ks.getKey("jwt", pass);
        jwtPublic = ks.getCertificate("jwt").getPublicKey();
        cardKey = (PrivateKey) ks.getKey("card", pass);
        KeyStore tls = KeyStore.getInstance("PKCS12");
        tls.load(null, null);
        tls.setKeyEntry("tls", ks.getKey("tls", pass), pass, ks.getCertificateChain("tls"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(tls, pass);
        final SSLContext ssl = SSLContext.getInstance("TLSv1.2");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), num("port", 8443)), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override public void configure(HttpsParameters p) {
                p.setProtocols(new String[]{"TLSv1.2"});
            }
        });
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Operator side: enrols a registered wallet for a device fingerprint with its PIN. */
    public synchronized void addWallet(String fingerprint, String pin) {
        Wallet w = new Wallet();
        w.fp = fingerprint;
        w.registered = true;
        w.h2 = pin == null ? null : h2(pin);
        wallets.put(fingerprint, w);
    }

    /** Operator side: books a transaction (amount in minor units, negative for a payment). */
    public synchronized void addTransaction(String tokenId, String merchant, long amount, String currency, String type) {
        for (Wallet w : wallets.values()) {
            Card c = w.cards.get(tokenId);
            if (c == null) continue;
            Tx t = new Tx();
            t.date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date());
            t.merchant = merchant; t.amount = amount; t.currency = currency; t.type = type;
            c.txs.add(0, t);
            c.balance += amount;
        }
    }

    /** Operator side: the bank gives the user a temporary PIN (unlocking the wallet), to be changed at the next login. */
    public synchronized void resetPin(String fingerprint, String temporaryPin) {
        Wallet w = wallets.get(fingerprint);
        w.h2 = h2(temporaryPin);
        w.pinChange = true;
        w.locked = false;
        w.fails = 0;
    }

    /** Operator side: the bank sets a card's token status ("1" active, "3" blocked, "9" suspended, ...). */
    public synchronized void setCardStatus(String tokenId, String status) {
        for (Wallet w : wallets.values()) if (w.cards.containsKey(tokenId)) w.cards.get(tokenId).status = status;
    }

    /** Operator side: the bank marks a wallet for migration; the app's next login fetches its cards anew. */
    public synchronized void requireMigration(String fingerprint) {
        wallets.get(fingerprint).migration = true;
    }

    /** The device data and cards the app last sent for a wallet (updateWalletData), or null. */
    public synchronized JsonNode deviceData(String fingerprint) {
        return wallets.get(fingerprint).device;
    }

    /** Operator side: cards whose number starts with this prefix are issued as credit cards ("C"). */
    public synchronized void addCreditRange(String panPrefix) {
        creditRanges.add(panPrefix);
    }

    /** Operator side: the call centre authorizes a card registration, or it runs out of time (expires). */
    public synchronized void endRegistration(String correlationId, boolean authorized) {
        Card c = byCorrelation(correlationId);
        c.digitization = authorized ? "S" : "E";
        if (authorized) c.status = "1";
    }

    /** The OTP last sent for a card registration (stands for the SMS the bank would send). */
    public synchronized String sentOtp(String correlationId) {
        Card c = byCorrelation(correlationId);
        return c == null ? null : c.otp;
    }

    String h2(String pin) {
        return sha256(get("certificateHash", "") + pin);
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void handle(HttpExchange ex) {
        try {
            byte[] in = readAll(ex.getRequestBody());
            JsonNode body = in.length == 0 ? mapper.createObjectNode() : mapper.readTree(in);
            ObjectNode r = mapper.createObjectNode();
            int status;
            synchronized (this) {
                status = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), ex, body, r);
            }
            if (!r.has("result")) r.put("result", "00");
            byte[] out = mapper.writeValueAsBytes(r);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        } catch (Exception | Error e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static final Pattern CARD = Pattern.compile("(GET|PUT|POST|DELETE) /(cards|hce-cards)/([^/]+)(/[a-z]+)?");

    /** Fills r and returns the HTTP status; session-bound calls answer "11" without a live token. */
    int route(String call, HttpExchange ex, JsonNode b, ObjectNode r) throws Exception {
        String fp = ex.getRequestHeaders().getFirst(FP);
        Wallet w = fp == null ? null : wallets.get(fp);
        if (call.equals("POST /wallet/preregistration")) {
            if (w != null && !w.deleted) return result(r, "10");
            w = new Wallet();
            w.fp = fp;
            w.msisdn = b.path("msisdn").asText(null);
            wallets.put(fp, w);
            return 200;
        }
        if (call.equals("POST /wallet")) {
            if (w == null || w.deleted) return result(r, "01");
            if (System.currentTimeMillis() - w.preRegistered > num("registrationSeconds", 600) * 1000L) return result(r, "08");
            w.registered = true;
            w.waVersion = b.path("waVersion").asInt(-1);
            r.put("token", token(w));
            return 200;
        }
        if (call.equals("POST /session")) return login(w, ex.getRequestHeaders().getFirst(H3), b, r);
        // a pre-registered wallet digitizes its first card before it has a session; the answer carries one
        if (call.equals("POST /cards/digitization") && w != null && !w.registered && !w.deleted) return digitize(w, b, r);
        w = session(ex, w);
        if (w == null) return result(r, "11");
        Matcher m = CARD.matcher(call);
        String id = m.matches() ? m.group(3) : null, sub = m.matches() && m.group(4) != null ? m.group(4) : "";
        Card c = id == null ? null : sub.equals("/otp") || sub.equals("/digitization") ? byCorrelation(id) : w.cards.get(id);
        switch (call) {
            case "DELETE /session":
                revoked.add(ex.getRequestHeaders().getFirst(TOKEN));
                return 200;
            case "DELETE /wallet":
                w.deleted = true;
                w.cards.clear();
                return 200;
            case "PUT /wallet":
                w.gcmId = b.path("gcmId").asText(w.gcmId);
                w.waVersion = b.path("waVersion").asInt(w.waVersion);
                w.device = b;
                for (Card k : w.cards.values()) // the status of the card the update was sent for
                    if (k.vCardId != null && k.vCardId.equals(b.path("vcardId").asText())) r.put("tokenStatus", k.status);
                return ok(w, r);
            case "POST /wallet/reactivation":
                r.put("activationCode", String.format("%08d", random.nextInt(100000000)));
                return ok(w, r);
            case "PUT /wallet/pin":
                if (w.h2 != null && !h2(b.path("oldPin").asText("")).equals(w.h2)) return wrongPin(w, r);
                if (h2(b.path("pin").asText("")).equals(w.h2) || b.path("pin").asText("").length() < 4) return result(r, "07");
                w.h2 = h2(b.path("pin").asText());
                w.pinChange = false;
                return ok(w, r);
            case "GET /configuration":
                r.put("cachePeriod", get("cachePeriod", "3600"));
                r.put("cardVisibilityPeriod", get("cardVisibilityPeriod", "30"));
                return ok(w, r);
            case "GET /cards":
                w.migration = false; // the migrating app fetches its cards: done
                for (Card k : w.cards.values()) {
                    if (!k.visible) continue;
                    r.put("tokenId", k.tokenId).put("vCardId", k.vCardId).put("tokenStatus", k.status)
                            .put("tokenExpireDate", k.expire).put("cardType", k.cardType).put("schemaId", k.schemaId);
                    break;
                }
                return ok(w, r);
            case "GET /cards/status":
                for (Card k : w.cards.values())
                    r.withArray("statusList").addObject().put("tokenId", k.tokenId).put("tokenStatus", k.status)
                            .put("tokenExpirationDate", k.expire).put("cardExpirationDate", k.expire);
                return ok(w, r);
            case "POST /cards/digitization":
                return digitize(w, b, r);
            case "POST /cards/otp/verification":
                c = byCorrelation(b.path("correlationId").asText());
                if (c == null || !"O".equals(c.digitization)) return result(r, "01");
                if (!b.path("otp").asText("").equals(c.otp)) return result(r, ++c.otpTries >= num("maxOtpTries", 3) ? "20" : "02");
                c.digitization = "S";
                c.status = "1";
                r.put("tokenStatus", c.status);
                return ok(w, r);
            case "POST /cards/terms/approval":
                c = byCorrelation(b.path("correlationId").asText());
                if (c == null) return result(r, "01");
                new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(b.path("approvalDate").asText());
                return ok(w, r);
            case "POST /cards/deletion":
                if (w.h2 == null || !h2(b.path("pin").asText("")).equals(w.h2)) return wrongPin(w, r);
                if (w.cards.remove(b.path("tokenId").asText()) == null) return result(r, "01");
                return ok(w, r);
        }
        if (call.startsWith("GET /cards/digitization/")) {
            c = byCorrelation(call.substring(call.lastIndexOf('/') + 1));
            if (c == null) return result(r, "01");
            r.put("digitizationStatus", state(c)).put("tokenStatus", c.status);
            return ok(w, r);
        }
        if (m.matches() && m.group(2).equals("hce-cards")) return hceCard(w, m.group(1), id, sub, r);
        if (c == null) return result(r, "01");
        switch (m.group(1) + " " + sub) {
            case "DELETE /digitization":
                c.digitization = "C";
                w.cards.remove(c.tokenId);
                return ok(w, r);
            case "POST /otp":
                if (!"O".equals(state(c)) || ++c.otpSends > 3) return result(r, "06");
                c.otp = String.format("%06d", random.nextInt(1000000));
                c.otpTries = 0;
                return ok(w, r);
            case "PUT /visibility":
                c.visible = !c.visible;
                return ok(w, r);
            case "GET /balance":
                if (!"1".equals(c.status)) return result(r, "17");
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // as the app reads it: UTC, to the second
                utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                r.put("balance", String.valueOf(c.balance)).put("dateTime", utc.format(new Date()));
                return ok(w, r);
            case "GET /details":
                if ("O".equals(c.digitization)) return result(r, "21");
                r.put("creditLimit", get("creditLimit", "0")).put("totalDueAmount", String.valueOf(Math.max(0, -c.balance)))
                        .put("minimalDueAmount", String.valueOf(Math.max(0, -c.balance) / 20)).put("accountNumber", c.maskedPan.replace(" ", ""))
                        .put("dueDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 25L * 86400000)));
                return ok(w, r);
            case "GET /transactions":
                if ("O".equals(c.digitization)) return result(r, "21");
                String type = query(ex, "type"), from = query(ex, "from");
                r.putArray("transactionArray");
                for (Tx t : c.txs)
                    if ((type == null || type.equals(t.type)) && (from == null || t.date.compareTo(from) >= 0))
                        r.withArray("transactionArray").addObject().put("date", t.date).put("merchantName", t.merchant)
                                .put("amount", String.valueOf(t.amount)).put("currency", t.currency)
                                .put("status", t.status).put("transactionType", t.type);
                return ok(w, r);
        }
        return 404;
    }

    int hceCard(Wallet w, String verb, String vCardId, String sub, ObjectNode r) throws Exception {
        Card c = null;
        for (Card k : w.cards.values()) if (vCardId.equals(k.vCardId)) c = k;
        if (sub.isEmpty()) {
            if (c == null) {
                c = new Card();
                c.vCardId = vCardId;
                c.digitization = "S";
                c.maskedPan = "**** " + vCardId.substring(Math.max(0, vCardId.length() - 4));
                c.expire = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3 * 365L * 86400000));
                w.cards.put(c.tokenId, c);
            }
            r.put("tokenID", c.tokenId).put("maskedPAN", c.maskedPan).put("tokenStatus", c.status)
                    .put("cardType", c.cardType).put("schemaId", c.schemaId).put("tokenExpireDate", c.expire);
            return ok(w, r);
        }
        if (c == null) return result(r, "01");
        if (sub.equals("/approval")) {
            if (c.approved) return result(r, "10");
            c.approved = true;
            c.status = "1";
            r.put("tokenStatus", c.status);
            return ok(w, r);
        }
        if (!"1".equals(c.status)) return result(r, "17");
        return ok(w, r);
    }

    int digitize(Wallet w, JsonNode b, ObjectNode r) throws Exception {
        String pan, expiry;
        try {
            pan = decrypt(b.path("cardDetails").path("pan").asText());
            expiry = decrypt(b.path("cardDetails").path("expirationDate").asText());
            decrypt(b.path("cardDetails").path("secureCode").asText());
        } catch (Exception e) {
            return result(r, "02");
        }
        if (!luhn(pan)) return result(r, "02");
        for (Card k : w.cards.values()) if (pan.equals(k.pan)) return result(r, "10");
        if (w.registered && w.h2 == null) return result(r, "16");
        Card c = new Card();
        c.pan = pan;
        c.maskedPan = "**** **** **** " + pan.substring(pan.length() - 4);
        for (String range : creditRanges) if (pan.startsWith(range)) c.cardType = "C";
        c.expire = expiry;
        c.correlationId = UUID.randomUUID().toString();
        c.otp = String.format("%06d", random.nextInt(1000000));
        w.cards.put(c.tokenId, c);
        r.put("correlationID", c.correlationId).put("maskedPAN", c.maskedPan).put("tokenID", c.tokenId)
                .put("tokenStatus", c.status).put("cardType", c.cardType).put("schemaId", c.schemaId)
                .put("tokenExpireDate", c.expire);
        // the holder's phone the OTP goes to, all but its last three digits hidden
        if (w.msisdn != null) r.put("phoneNumber", w.msisdn.replaceAll(".(?=...)", "#"));
        return ok(w, r);
    }

    String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, cardKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    String state(Card c) {
        if ("O".equals(c.digitization) && System.currentTimeMillis() - c.created > num("registrationSeconds", 600) * 1000L)
            c.digitization = "E";
        return c.digitization;
    }

    int login(Wallet w, String h3, JsonNode b, ObjectNode r) {
        if (w == null || w.deleted) return result(r, "19");
        if (w.locked) return result(r, "03");
        if (b.path("appVersion").asInt() < num("minAppVersion", 0)) return result(r, "15");
        long seq = b.path("sequenceNumber").asLong();
        boolean good = seq > w.lastSeq && w.h2 != null
                && sha256(get("certificateHash", "") + w.fp + w.h2 + seq).equals(h3);
        w.lastSeq = Math.max(w.lastSeq, seq);
        if (!good) return wrongPin(w, r);
        w.fails = 0;
        r.put("token", token(w));
        r.put("configurationUpdateRequired", !w.configured);
        r.put("cardStatusUpdateRequired", !w.cards.isEmpty());
        r.put("pinChangeRequired", w.pinChange);
        // the server lacks the push token, or the app was updated since it last reported
        r.put("deviceUpdateDataRequired", w.gcmId == null || w.waVersion != b.path("appVersion").asInt());
        r.put("migrationRequired", w.migration);
        w.configured = true;
        return 200;
    }

    int wrongPin(Wallet w, ObjectNode r) {
        if (++w.fails >= num("maxPinTries", 3)) w.locked = true;
        return result(r, w.locked ? "03" : "02");
    }

    String token(Wallet w) {
        long now = System.currentTimeMillis();
        return Jwts.builder().setSubject(w.fp).setId(UUID.randomUUID().toString()).setIssuedAt(new Date(now))
                .setExpiration(new Date(now + num("sessionSeconds", 300) * 1000L))
                .signWith(SignatureAlgorithm.RS256, jwtKey).compact();
    }

    /** The wallet whose live, unrevoked token the call carries, or null. */
    Wallet session(HttpExchange ex, Wallet w) {
        String t = ex.getRequestHeaders().getFirst(TOKEN);
        if (t == null || revoked.contains(t) || w == null || w.deleted) return null;
        try {
            Claims c = Jwts.parser().setSigningKey(jwtPublic).parseClaimsJws(t).getBody();
            return w.fp.equals(c.getSubject()) ? w : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Success: a fresh token goes with every session-bound answer, extending the session. */
    int ok(Wallet w, ObjectNode r) {
        r.put("token", token(w));
        return 200;
    }

    static int result(ObjectNode r, String code) {
        r.put("result", code);
        return 200;
    }

    Card byCorrelation(String id) {
        for (Wallet w : wallets.values())
            for (Card c : w.cards.values()) if (id.equals(c.correlationId)) return c;
        return null;
    }

    static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q != null) for (String p : q.split("&")) if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
        return null;
    }

    public static void main(String[] args) throws Exception {
        Properties p = new Properties();
        p.putAll(System.getProperties());
        if (args.length > 0) p.setProperty("walletserver.port", args[0]);
        WalletServer s = new WalletServer(p).start();
        System.out.println("wallet server stand-in on https://localhost:" + s.getPort() + "/");
    }
}
