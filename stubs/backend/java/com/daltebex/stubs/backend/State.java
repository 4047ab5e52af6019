/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Everything the stand-in remembers, in memory: accounts, sessions, issued seeds, beneficiaries
 * and transactions, plus the reference data and the private half of the app's server key. The
 * server runs one request at a time against it (BackendStandIn locks on it).
 */
final class State {

    static final String INVALID_CREDENTIALS = "Invalid Credentials.";

    final ReferenceData data;
    private final PrivateKey serverKey;
    private final SecureRandom random = new SecureRandom();

    /** Accounts by lower-case e-mail address. */
    final Map<String, User> users = new LinkedHashMap<>();
    /** Session token to lower-case e-mail address. */
    final Map<String, String> sessions = new HashMap<>();
    /** The last seed issued per lower-case user name, known account or not. */
    final Map<String, String> seeds = new HashMap<>();
    /** Transactions by reference, oldest first. */
    final Map<String, Transaction> transactions = new LinkedHashMap<>();
    /** Paths served, in order ("api/login", "places/postcode", ...). */
    final List<String> requestLog = new ArrayList<>();
    /** Card tokens the card-payment call authorises, each once (none unless a test adds one). */
    final List<String> payableCardTokens = new ArrayList<>();

    String latestVersion;
    private int nextRemitterId = 10001;
    private int nextBeneficiaryId = 20001;
    private int nextTransaction = 1;

    State(ReferenceData data, PrivateKey serverKey) {
        this.data = data;
        this.serverKey = serverKey;
        this.latestVersion = data.setting("latest_version");
    }

    void clear() {
        users.clear();
        sessions.clear();
        seeds.clear();
        transactions.clear();
        requestLog.clear();
        payableCardTokens.clear();
        latestVersion = data.setting("latest_version");
    }

    // ------------------------------------------------------------------ accounts and sessions

    static final class User {
        final String email;
        final int remitterId;
        /** The registration form (and its later update) as sent, without the password. */
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Beneficiary> beneficiaries = new ArrayList<>();
        String passwordHash;
        String pin;
        String confirmationCode;
        boolean confirmed;
        String forgotPasswordCode;
        /** Set by a test; otherwise the account counts as verified once its profile is complete. */
        Boolean verifiedOverride;

        User(String email, int remitterId) {
            this.email = email;
            this.remitterId = remitterId;
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** Address and identity document given. */
        boolean complete() {
            return !field("address1").trim().isEmpty() && !field("id1_details").trim().isEmpty();
        }

        boolean verified() {
            return verifiedOverride != null ? verifiedOverride : complete();
        }

        Beneficiary beneficiary(String id) {
            for (Beneficiary beneficiary : beneficiaries) {
                if (String.valueOf(beneficiary.id).equals(id == null ? "" : id.trim())) {
                    return beneficiary;
                }
            }
            return null;
        }
    }

    static final class Beneficiary {
        final int id;
        /** The create form merged with every update, as sent. */
        final Map<String, String> fields = new LinkedHashMap<>();

        Beneficiary(int id) {
            this.id = id;
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    static final class Transaction {
        final String ref;
        final String sessionId;
        final String owner;
        final int beneficiaryId;
        final OffsetDateTime created;
        /** The transaction's fields under the element names of the app's transaction models. */
        final Map<String, String> fields = new LinkedHashMap<>();
        String status;
        boolean confirmed;

        Transaction(String ref, String sessionId, String owner, int beneficiaryId, OffsetDateTime created) {
            this.ref = ref;
            this.sessionId = sessionId;
            this.owner = owner;
            this.beneficiaryId = beneficiaryId;
            this.created = created;
        }
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    User user(String email) {
        return users.get(key(email));
    }

    User newUser(String email) {
        User user = new User(email.trim(), nextRemitterId++);
        users.put(key(email), user);
        return user;
    }

    Beneficiary newBeneficiary(User owner) {
        Beneficiary beneficiary = new Beneficiary(nextBeneficiaryId++);
        owner.beneficiaries.add(beneficiary);
        return beneficiary;
    }

    String newTransactionRef() {
        return String.format("DX%08d", nextTransaction++);
    }

    /**
     * Starts a session for the account and returns its token.
     */
    String startSession(User user) {
        String token = hex(16);
        sessions.put(token, key(user.email));
        return token;
    }

    void endSessions(User user) {
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(key(user.email))) {
                it.remove();
            }
        }
    }

    /**
     * The account whose session the (username, session_token) pair names, or null.
     */
    User sessionUser(String username, String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String owner = sessions.get(token.trim());
        if (owner == null || !owner.equals(key(username))) {
            return null;
        }
        return users.get(owner);
    }

    String issueSeed(String username) {
        String seed = hex(12);
        seeds.put(key(username), seed);
        return seed;
    }

    /**
     * True when seed is the last one issued to the user name. Either way that seed is used up.
     */
    boolean takeSeed(String username, String seed) {
        String issued = seeds.remove(key(username));
        return issued != null && issued.equals(seed);
    }

    // ------------------------------------------------------------------ secrets

    /**
     * Decrypts the app's RSA payload (RSA/ECB/PKCS1Padding over Base64) and reads the JSON object
     * in it; null when it can't be read.
     */
    Map<String, String> decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, serverKey);
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64.trim()));
            return Json.parseFlatObject(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    static String hash(String email, String secret) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((key(email) + ":" + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : bytes) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User user, String password) {
        user.passwordHash = hash(user.email, password);
    }

    boolean passwordMatches(User user, String password) {
        return password != null && user.passwordHash != null
                && user.passwordHash.equals(hash(user.email, password));
    }

    String digits(int count) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < count; i++) {
            out.append(random.nextInt(10));
        }
        return out.toString();
    }

    String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder out = new StringBuilder();
        for (byte b : raw) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    // ------------------------------------------------------------------ dates

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd", "d MMM yyyy", "dd MMM yyyy",
            "d-MMM-yyyy", "dd-MMM-yyyy", "d/M/yyyy", "yyyy-M-d"
    };

    /**
     * A date as the app may send it (its screens post several forms); null when unreadable.
     */
    static LocalDate parseDate(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        for (String pattern : DATE_PATTERNS) {
            try {
                return LocalDate.parse(trimmed, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    static boolean sameDate(String a, String b) {
        LocalDate first = parseDate(a);
        return first != null && first.equals(parseDate(b));
    }
}
