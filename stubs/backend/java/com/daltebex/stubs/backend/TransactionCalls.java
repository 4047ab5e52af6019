/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import com.daltebex.stubs.backend.Http.Reply;
import com.daltebex.stubs.backend.Http.Request;
import com.daltebex.stubs.backend.State.Beneficiary;
import com.daltebex.stubs.backend.State.Transaction;
import com.daltebex.stubs.backend.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Quotes from the rate and fee table, transactions (create, confirm, list, details) and the two
 * payment calls, which take no money here: they answer unpaid (a card payment is authorised only
 * for a card token a test let through).
 */
final class TransactionCalls {

    /** Status of a created transaction until it is confirmed. */
    static final String INCOMPLETE = "INCOMPLETE";
    /** Status of a confirmed transaction waiting for its payment. */
    static final String PENDING_CLEARANCE = "PENDING_CLEARANCE";

    private static final DateTimeFormatter CREATION_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final Set<String> PAYMENT_METHODS = new HashSet<>(Arrays.asList("7", "11", "19"));

    /** Transaction elements each model declares (the ones the stand-in fills). */
    private static final Set<String> CREATE_ELEMENTS = names(
            "benef_id", "benef_id_detail", "benef_name", "benef_mobile", "benef_tel", "benef_email",
            "benef_address1", "benef_address2", "benef_address3", "benef_city", "benef_state", "benef_postcode",
            "send_amount", "send_currency", "receive_amount", "receive_currency", "rate", "fees", "commission",
            "tax", "remitter_pay", "destination_country", "trans_session_id", "trans_ref", "trans_type",
            "payment_method", "purpose", "source_of_income", "delivery_date",
            "collection_point", "collection_point_id", "collection_point_code", "collection_point_bank",
            "collection_point_city", "collection_point_address", "collection_point_state",
            "benef_bank", "benef_branch", "benef_bank_account_name", "benef_bank_account_number",
            "benef_bank_iban", "benef_bank_ifsc_code", "benef_bank_swift_code",
            "benef_mobiletransfer_number", "benef_mobiletransfer_network", "benef_mobiletransfer_network_credit_type");
    private static final Set<String> CONFIRM_ELEMENTS = CREATE_ELEMENTS;
    private static final Set<String> DETAIL_ELEMENTS = names(
            "benef_id", "benef_name", "benef_mobile", "benef_tel", "benef_email",
            "benef_address1", "benef_address2", "benef_address3", "benef_city", "benef_state", "benef_postcode",
            "send_amount", "send_currency", "receive_amount", "receive_currency", "rate", "fees", "commission",
            "tax", "remitter_pay", "destination_country", "trans_ref", "trans_type", "payment_method",
            "purpose", "source_of_income", "delivery_date", "status", "creation_date", "send_country",
            "receive_country",
            "collection_point", "collection_point_id", "collection_point_code", "collection_point_bank",
            "collection_point_city", "collection_point_address", "collection_point_state",
            "benef_bank", "benef_branch", "benef_bank_account_number", "benef_bank_iban", "benef_bank_ifsc_code",
            "benef_bank_swift_code", "benef_bank_city", "benef_bank_state",
            "benef_mobiletransfer_number", "benef_mobiletransfer_network", "benef_mobiletransfer_network_credit_type");

    private final State state;
    private final ReferenceData data;

    TransactionCalls(State state) {
        this.state = state;
        this.data = state.data;
    }

    void register(Map<String, Http.Route> routes) {
        routes.put("charges/live", this::charges);
        routes.put("api/transfer_charges", this::charges);
        routes.put("api/transaction_create", this::create);
        routes.put("api/transaction_confirm", this::confirm);
        routes.put("api/transactions", this::list);
        routes.put("api/transaction_details", this::details);
        routes.put("payments/initialise", this::paymentInstructions);
    }

    // ------------------------------------------------------------------ quotes

    /**
     * A quote, or the reason there is none: an empty reason means the destination has no
     * charges at all.
     */
    static final class Quote {
        String failure;
        String[] country;
        String sourceCurrency;
        String destinationCurrency;
        BigDecimal rate;
        BigDecimal sourceAmount;
        BigDecimal destinationAmount;
        BigDecimal fee;

        BigDecimal total() {
            return sourceAmount.add(fee);
        }
    }

    Quote quote(String[] country, String transType, String sourceCurrency, String destinationCurrency,
                String amountType, String amountText) {
        Quote quote = new Quote();
        quote.country = country;
        quote.sourceCurrency = sourceCurrency.trim().toUpperCase();
        quote.destinationCurrency = destinationCurrency.trim().toUpperCase();
        if (country == null) {
            quote.failure = "";
            return quote;
        }
        List<String[]> fees = data.rows("fees", row -> row[0].equals(country[0]));
        String[] rate = null;
        for (String[] row : data.rows("rates")) {
            if (row[0].equalsIgnoreCase(quote.sourceCurrency) && row[1].equalsIgnoreCase(quote.destinationCurrency)) {
                rate = row;
            }
        }
        if (fees.isEmpty() || rate == null) {
            quote.failure = "";
            return quote;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (NumberFormatException e) {
            quote.failure = "Please enter a valid amount.";
            return quote;
        }
        if (amount.signum() <= 0) {
            quote.failure = "Please enter a valid amount.";
            return quote;
        }
        quote.rate = new BigDecimal(rate[2]);
        if (amountType.trim().equalsIgnoreCase("SOURCE")) {
            quote.sourceAmount = amount.setScale(2, RoundingMode.HALF_UP);
            quote.destinationAmount = quote.sourceAmount.multiply(quote.rate).setScale(2, RoundingMode.HALF_UP);
        } else if (amountType.trim().equalsIgnoreCase("DESTINATION")) {
            quote.destinationAmount = amount.setScale(2, RoundingMode.HALF_UP);
            quote.sourceAmount = quote.destinationAmount.divide(quote.rate, 2, RoundingMode.UP);
        } else {
            quote.failure = "Please say whether the amount is sent or received.";
            return quote;
        }
        for (String[] row : fees) {
            boolean typeMatches = row[1].equals("*") || row[1].equalsIgnoreCase(transType.trim());
            if (typeMatches && quote.sourceAmount.compareTo(new BigDecimal(row[2])) >= 0
                    && quote.sourceAmount.compareTo(new BigDecimal(row[3])) <= 0) {
                quote.fee = new BigDecimal(row[4]).setScale(2, RoundingMode.HALF_UP);
                return quote;
            }
        }
        quote.failure = "No Commission Slab set for this amount.";
        return quote;
    }

    /**
     * getTransferChargesLive (and the unused getTransferCharges): the destination country comes
     * by name. No session: the app sends fixed placeholders for username, password and pin.
     */
    private Reply charges(Request r) {
        String[] country = data.find("destination_countries", 1, r.get("destination_country"));
        Quote quote = quote(country, r.get("trans_type"), r.get("source_currency"),
                r.get("destination_currency"), r.get("amount_type"), r.get("amount_to_send"));
        if (quote.failure != null) {
            return Reply.xml(Xml.fail(quote.failure));
        }
        String[] source = data.rows("source_countries").get(0);
        Xml xml = Xml.response("SUCCESS", null).open("result")
                .el("rate", quote.rate.toPlainString())
                .el("source_amount", quote.sourceAmount.toPlainString())
                .el("destination_amount", quote.destinationAmount.toPlainString())
                .el("source_currency", quote.sourceCurrency)
                .el("destination_currency", quote.destinationCurrency)
                .el("commission", quote.fee.toPlainString())
                .el("commission_before_promotion", quote.fee.toPlainString())
                .el("agent_fee", "0.00")
                .el("tax", "0.00")
                .el("total_charges", quote.fee.toPlainString())
                .el("remitt_pay", quote.total().toPlainString())
                .el("source_country_iso_code", source[2])
                .el("destination_country_iso_code", country[2]);
        return Reply.xml(xml.close("result").close("response"));
    }

    // ------------------------------------------------------------------ transactions

    private Reply create(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        if (!user.verified()) {
            return Reply.xml(Xml.fail("Your account has not been verified yet."));
        }
        Beneficiary beneficiary = user.beneficiary(r.get("beneficiary_id"));
        if (beneficiary == null) {
            return Reply.xml(Xml.fail("Beneficiary not found."));
        }
        String[] country = data.find("destination_countries", 0, beneficiary.field("country_id"));
        String transType = r.get("trans_type").trim();
        if (data.rows("transaction_settings",
                row -> row[0].equals(country[0]) && row[1].equalsIgnoreCase(transType)).isEmpty()) {
            return Reply.xml(Xml.fail(transType + " is not available for " + country[1] + "."));
        }
        List<String[]> errors = new ArrayList<>();
        if (!PAYMENT_METHODS.contains(r.get("payment_method").trim())) {
            errors.add(AccountCalls.error("payment_method", "Please choose how you pay."));
        }
        if (r.get("purpose").trim().isEmpty()) {
            errors.add(AccountCalls.error("purpose", "Please select the purpose of the transfer."));
        }
        if (r.get("source_of_income").trim().isEmpty()) {
            errors.add(AccountCalls.error("source_of_income", "Please select your source of income."));
        }
        if (!errors.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("The transaction could not be created.", errors));
        }
        Quote quote = quote(country, transType, r.get("source_currency"), r.get("destination_currency"),
                r.get("amount_type"), r.get("amount"));
        if (quote.failure != null) {
            return Reply.xml(Xml.fail(quote.failure.isEmpty()
                    ? "No transaction charges are set for " + country[1] + "." : quote.failure));
        }

        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
        Transaction t = new Transaction(state.newTransactionRef(), state.hex(16), State.key(user.email),
                beneficiary.id, now);
        t.status = INCOMPLETE;
        fill(t, user, beneficiary, country, transType, quote, r);
        state.transactions.put(t.ref, t);
        Xml xml = Xml.response("SUCCESS", "Transaction created.").open("result");
        transaction(xml, t, CREATE_ELEMENTS);
        xml.el("email_confirmation_code", false).el("sms_confirmation_code", false);
        return Reply.xml(xml.close("result").close("response"));
    }

    /**
     * The transaction's fields under the model element names, from the request, the beneficiary
     * and the reference data.
     */
    private void fill(Transaction t, User user, Beneficiary b, String[] country, String transType,
                      Quote quote, Request r) {
        Map<String, String> f = t.fields;
        String[] source = data.find("source_countries", 0, user.field("source_country_id"));
        f.put("trans_ref", t.ref);
        f.put("trans_session_id", t.sessionId);
        f.put("trans_type", transType);
        f.put("payment_method", r.get("payment_method").trim());
        f.put("purpose", r.get("purpose").trim());
        f.put("source_of_income", r.get("source_of_income").trim());
        f.put("send_amount", quote.sourceAmount.toPlainString());
        f.put("send_currency", quote.sourceCurrency);
        f.put("receive_amount", quote.destinationAmount.toPlainString());
        f.put("receive_currency", quote.destinationCurrency);
        f.put("rate", quote.rate.toPlainString());
        f.put("fees", quote.fee.toPlainString());
        f.put("commission", quote.fee.toPlainString());
        f.put("tax", "0.00");
        f.put("remitter_pay", quote.total().toPlainString());
        f.put("destination_country", country[1]);
        f.put("destination_country_iso", country[2]);
        f.put("receive_country", country[1]);
        f.put("send_country", source == null ? "" : source[1]);
        f.put("creation_date", CREATION_DATE.format(t.created));
        f.put("delivery_date", t.created.toLocalDate().plusDays(1).toString());
        f.put("benef_id", String.valueOf(b.id));
        f.put("benef_name", BeneficiaryCalls.fullName(b));
        f.put("benef_mobile", b.field("mobile"));
        f.put("benef_tel", b.field("telephone"));
        f.put("benef_email", b.field("email"));
        f.put("benef_address1", b.field("address1"));
        f.put("benef_address2", b.field("address2"));
        f.put("benef_address3", b.field("address3"));
        f.put("benef_city", b.field("city"));
        f.put("benef_state", b.field("state"));
        f.put("benef_postcode", b.field("postcode"));
        f.put("benef_id_detail", b.field("id_details"));

        // Delivery details: the request's (numbered keys from the send-money screens, plain
        // keys from a resend), else the beneficiary's.
        if (transType.equalsIgnoreCase("Account")) {
            String bankName = pick(r, b, "bank1", "bank");
            String[] bank = data.find("delivery_banks", 2, bankName);
            f.put("benef_bank", bankName);
            f.put("benef_branch", pick(r, b, "bank_branch1", "bank_branch"));
            f.put("benef_bank_account_name", BeneficiaryCalls.fullName(b));
            f.put("benef_bank_account_number", pick(r, b, "bank_account_number1", "bank_account_number"));
            f.put("benef_bank_ifsc_code", pick(r, b, "bank_ifsc_code1", "bank_ifsc_code"));
            f.put("benef_bank_iban", pick(r, b, "bank_iban1", "bank_iban"));
            f.put("benef_bank_swift_code", bank == null ? "" : bank[4]);
            f.put("benef_bank_city", pick(r, b, "bank_branch_city1", "bank_branch_city"));
            f.put("benef_bank_state", pick(r, b, "bank_branch_state1", "bank_branch_state"));
        } else if (transType.equalsIgnoreCase("Cash Collection")) {
            String[] point = data.find("collection_points", 1, pick(r, b, "collection_point_id", "collection_point_id"));
            if (point != null) {
                f.put("collection_point_id", point[1]);
                f.put("collection_point", point[4]);
                f.put("collection_point_bank", point[5]);
                f.put("collection_point_address", point[6]);
                f.put("collection_point_city", point[3]);
                f.put("collection_point_state", point[2]);
                f.put("collection_point_code", point[7]);
            }
        } else if (transType.equalsIgnoreCase("Mobile Transfer")) {
            f.put("benef_mobiletransfer_number", pick(r, b, "mobile_transfer_number", "mobile_transfer_number"));
            f.put("benef_mobiletransfer_network", pick(r, b, "mobile_transfer_network", "mobile_transfer_network"));
            f.put("benef_mobiletransfer_network_credit_type",
                    pick(r, b, "mobile_transfer_network_credit_type", "mobile_transfer_network_credit_type"));
        }
    }

    private static String pick(Request r, Beneficiary b, String numberedKey, String plainKey) {
        for (String key : new String[]{numberedKey, plainKey}) {
            String value = r.get(key).trim();
            if (!value.isEmpty()) {
                return value;
            }
        }
        return b.field(numberedKey).trim();
    }

    /**
     * The two confirmation codes the app sends (fixed "12345" and "") are not checked: the
     * stand-in creates transactions that need no code.
     */
    private Reply confirm(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Transaction t = null;
        for (Transaction candidate : state.transactions.values()) {
            if (candidate.sessionId.equals(r.get("trans_session_id").trim())
                    && candidate.owner.equals(State.key(user.email))) {
                t = candidate;
            }
        }
        if (t == null) {
            return Reply.xml(Xml.fail("Transaction not found."));
        }
        if (t.confirmed) {
            return Reply.xml(Xml.fail("This transaction has already been confirmed."));
        }
        t.confirmed = true;
        t.status = PENDING_CLEARANCE;
        Xml xml = Xml.response("SUCCESS", "Transaction confirmed.").open("result");
        transaction(xml, t, CONFIRM_ELEMENTS);
        return Reply.xml(xml.close("result").close("response"));
    }

    /**
     * The user's confirmed transactions, newest first; "limit" keeps the first ones.
     */
    private Reply list(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        List<Transaction> mine = new ArrayList<>();
        for (Transaction t : state.transactions.values()) {
            if (t.confirmed && t.owner.equals(State.key(user.email))) {
                mine.add(t);
            }
        }
        Collections.reverse(mine);
        int limit = Integer.MAX_VALUE;
        try {
            if (!r.get("limit").trim().isEmpty()) {
                limit = Math.max(0, Integer.parseInt(r.get("limit").trim()));
            }
        } catch (NumberFormatException e) {
            // no limit
        }
        Xml xml = Xml.response("SUCCESS", null).open("result").open("transactions");
        for (Transaction t : mine.subList(0, Math.min(limit, mine.size()))) {
            Map<String, String> f = t.fields;
            xml.open("transaction")
                    .el("trans_ref", t.ref)
                    .el("status", t.status)
                    .el("benef_id", t.beneficiaryId)
                    .el("benef_name", f.get("benef_name"))
                    .el("creation_date", f.get("creation_date"))
                    .el("payment_method", f.get("payment_method"))
                    .el("trans_type", f.get("trans_type"))
                    .el("source_amount", f.get("send_amount"))
                    .el("source_currency", f.get("send_currency"))
                    .el("dest_amount", f.get("receive_amount"))
                    .el("dest_currency", f.get("receive_currency"))
                    // the list names the country by its ISO code, which the app turns into a flag
                    .el("destination_country", f.get("destination_country_iso"))
                    .close("transaction");
        }
        return Reply.xml(xml.close("transactions").close("result").close("response"));
    }

    private Reply details(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Transaction t = state.transactions.get(r.get("trans_ref").trim().toUpperCase());
        if (t == null || !t.owner.equals(State.key(user.email))) {
            return Reply.xml(Xml.fail("No transaction was found with this reference."));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        transaction(xml, t, DETAIL_ELEMENTS);
        return Reply.xml(xml.close("result").close("response"));
    }

    private static void transaction(Xml xml, Transaction t, Set<String> declared) {
        xml.open("transaction");
        for (Map.Entry<String, String> field : t.fields.entrySet()) {
            if (declared.contains(field.getKey())) {
                xml.el(field.getKey(), field.getValue());
            }
        }
        if (declared.contains("status")) {
            xml.el("status", t.status);
        }
        xml.close("transaction");
    }

    // ------------------------------------------------------------------ payments

    /**
     * Payment instructions (JSON): this stand-in takes no payments, so the answer is always
     * "unpaid", never "Waiting".
     */
    private Reply paymentInstructions(Request r) {
        String ref = r.get("trans_ref").trim();
        if (ref.isEmpty()) {
            ref = r.get("reference").trim();
        }
        Transaction t = state.transactions.get(ref.toUpperCase());
        StringBuilder out = new StringBuilder("{\"code\":402,\"status\":\"UNPAID\"")
                .append(",\"message\":\"Unpaid\"")
                .append(",\"referenceNo\":").append(Json.quote(ref));
        if (t != null) {
            out.append(",\"amount\":").append(Json.quote(t.fields.get("remitter_pay")))
                    .append(",\"currency\":").append(Json.quote(t.fields.get("send_currency")));
        }
        return Reply.json(200, out.append('}').toString());
    }

    /**
     * The card payment (JSON, any path under checkout/; the app posts its payment request to
     * checkout/payments): a request for an amount in pence under a known transaction's reference,
     * with a card token that a test let through (BackendStandIn.acceptCardToken), is authorised,
     * once; any other is declined, with HTTP 402 and the error_type the app shows.
     */
    static Reply cardPayment(State state, Request r) {
        boolean forAnOrder = state.transactions.containsKey(r.get("reference").trim().toUpperCase())
                && r.get("amount").matches("[1-9][0-9]*");
        if (forAnOrder && state.payableCardTokens.remove(r.get("source.token"))) {
            return Reply.json(201, "{\"id\":\"pay_" + state.hex(12) + "\",\"approved\":true,"
                    + "\"status\":\"Authorized\",\"response_summary\":\"Approved\"}");
        }
        return Reply.json(402, "{\"error_type\":\"payment_declined\","
                + "\"error_codes\":[\"card_payments_not_taken\"]}");
    }

    private static Set<String> names(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }
}
