/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import com.daltebex.stubs.backend.Http.Reply;
import com.daltebex.stubs.backend.Http.Request;
import com.daltebex.stubs.backend.State.Beneficiary;
import com.daltebex.stubs.backend.State.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's beneficiaries: create (bank account, cash collection or mobile wallet), list,
 * details, update, and the ID types a beneficiary may give.
 */
final class BeneficiaryCalls {

    private final State state;
    private final ReferenceData data;

    BeneficiaryCalls(State state) {
        this.state = state;
        this.data = state.data;
    }

    void register(Map<String, Http.Route> routes) {
        routes.put("api/beneficiaries", this::list);
        routes.put("api/beneficiary_details", this::details);
        routes.put("api/beneficiary_ui_settings", this::uiSettings);
        routes.put("api/beneficiary_create", this::create);
        routes.put("api/beneficiary_update", this::update);
    }

    private Reply list(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("destination_country_id").trim();
        Xml xml = Xml.response("SUCCESS", null).open("result").open("beneficiaries");
        for (Beneficiary beneficiary : user.beneficiaries) {
            if (!countryId.isEmpty() && !beneficiary.field("country_id").equals(countryId)) {
                continue;
            }
            String[] country = data.find("destination_countries", 0, beneficiary.field("country_id"));
            xml.open("beneficiary")
                    .el("beneficiary_id", beneficiary.id)
                    .el("name", fullName(beneficiary))
                    .el("fname", beneficiary.field("fname"))
                    .el("lname", beneficiary.field("lname"))
                    .el("country", country[1])
                    .el("country_id", country[0])
                    .el("country_iso_code", country[2])
                    .close("beneficiary");
        }
        return Reply.xml(xml.close("beneficiaries").close("result").close("response"));
    }

    private Reply details(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Beneficiary beneficiary = user.beneficiary(r.get("beneficiary_id"));
        if (beneficiary == null) {
            return Reply.xml(Xml.fail("Beneficiary not found."));
        }
        return Reply.xml(detailReply("SUCCESS", null, beneficiary));
    }

    /**
     * result and result/id_types are both required by the app's model, so even a refusal
     * carries them.
     */
    private Reply uiSettings(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.response("FAIL", State.INVALID_CREDENTIALS)
                    .open("result").open("id_types").close("id_types").close("result").close("response"));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result").open("id_types");
        for (String[] row : data.rows("beneficiary_id_types")) {
            xml.open("id_type").el("code", row[0]).el("name", row[1]).close("id_type");
        }
        return Reply.xml(xml.close("id_types").close("result").close("response"));
    }

    private Reply create(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Map<String, String> fields = formFields(r);
        List<String[]> errors = validate(fields);
        if (!errors.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("The beneficiary could not be added.", errors));
        }
        Beneficiary beneficiary = state.newBeneficiary(user);
        beneficiary.fields.putAll(fields);
        return Reply.xml(Xml.response("SUCCESS", "Beneficiary added successfully.")
                .el("new_beneficiary_id", beneficiary.id).close("response"));
    }

    private Reply update(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Beneficiary beneficiary = user.beneficiary(r.get("beneficiary_id"));
        if (beneficiary == null) {
            return Reply.xml(Xml.fail("Beneficiary not found."));
        }
        Map<String, String> merged = new LinkedHashMap<>(beneficiary.fields);
        merged.putAll(formFields(r));
        List<String[]> errors = validate(merged);
        if (!errors.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("The beneficiary could not be updated.", errors));
        }
        beneficiary.fields.clear();
        beneficiary.fields.putAll(merged);
        return Reply.xml(detailReply("SUCCESS", "Beneficiary updated successfully.", beneficiary));
    }

    // ------------------------------------------------------------------ validation

    private static Map<String, String> formFields(Request r) {
        Map<String, String> fields = new LinkedHashMap<>(r.params);
        fields.remove("username");
        fields.remove("session_token");
        fields.remove("beneficiary_id");
        return fields;
    }

    private List<String[]> validate(Map<String, String> fields) {
        List<String[]> errors = new ArrayList<>();
        if (value(fields, "fname").isEmpty()) {
            errors.add(AccountCalls.error("fname", "Please enter the beneficiary's first name."));
        }
        if (value(fields, "lname").isEmpty()) {
            errors.add(AccountCalls.error("lname", "Please enter the beneficiary's last name."));
        }
        String countryId = value(fields, "country_id");
        if (data.find("destination_countries", 0, countryId) == null) {
            errors.add(AccountCalls.error("country_id", "Please select the beneficiary's country."));
            return errors;
        }
        boolean account = hasAccount(fields);
        boolean cash = hasCashCollection(fields);
        boolean mobile = hasMobileTransfer(fields);
        if (!account && !cash && !mobile) {
            errors.add(AccountCalls.error("account_transfer", "Please choose how the beneficiary receives the money."));
        }
        if (account) {
            if (value(fields, "bank1").isEmpty()) {
                errors.add(AccountCalls.error("bank1", "Please select the beneficiary's bank."));
            }
            if (value(fields, "bank_account_number1").isEmpty()) {
                errors.add(AccountCalls.error("bank_account_number1", "Please enter the account number."));
            }
            if (countryId.equals("998") && value(fields, "bank_ifsc_code1").isEmpty()) {
                errors.add(AccountCalls.error("bank_ifsc_code1", "Please enter the IFSC code."));
            }
        }
        if (cash && collectionPoint(countryId, value(fields, "collection_point_id")) == null) {
            errors.add(AccountCalls.error("collection_point_id", "Please select a collection point."));
        }
        if (mobile) {
            if (value(fields, "mobile_transfer_number").isEmpty()) {
                errors.add(AccountCalls.error("mobile_transfer_number", "Please enter the wallet's mobile number."));
            }
            String[] network = data.find("mobile_networks", 1, value(fields, "mobile_transfer_network_id"));
            if (network == null || !network[0].equals(countryId)) {
                errors.add(AccountCalls.error("mobile_transfer_network_id", "Please select the mobile network."));
            }
        }
        return errors;
    }

    static boolean hasAccount(Map<String, String> fields) {
        return !value(fields, "bank1").isEmpty() || !value(fields, "bank_account_number1").isEmpty()
                || fields.containsKey("account_transfer");
    }

    static boolean hasCashCollection(Map<String, String> fields) {
        return !value(fields, "collection_point_id").isEmpty() || fields.containsKey("cash_collection");
    }

    static boolean hasMobileTransfer(Map<String, String> fields) {
        return !value(fields, "mobile_transfer_number").isEmpty() || fields.containsKey("mobile_transfer");
    }

    String[] collectionPoint(String countryId, String collectionId) {
        String[] point = data.find("collection_points", 1, collectionId);
        return point != null && point[0].equals(countryId) ? point : null;
    }

    // ------------------------------------------------------------------ details

    private Xml detailReply(String status, String message, Beneficiary b) {
        Xml xml = Xml.response(status, message).open("result");
        beneficiary(xml, b);
        return xml.close("result").close("response");
    }

    /**
     * The beneficiary element of BeneficiaryDetailResponse.
     */
    private void beneficiary(Xml xml, Beneficiary b) {
        String[] country = data.find("destination_countries", 0, b.field("country_id"));
        xml.open("beneficiary")
                .el("beneficiary_id", b.id)
                .el("name", fullName(b))
                .el("fname", b.field("fname"))
                .el("lname", b.field("lname"))
                .el("country", country[1])
                .el("country_id", country[0])
                .el("country_iso_code", country[2])
                .el("address1", b.field("address1"))
                .el("address2", b.field("address2"))
                .el("address3", b.field("address3"))
                .el("city", b.field("city"))
                .el("state", b.field("state"))
                .el("postcode", b.field("postcode"))
                .el("telephone", b.field("telephone"))
                .el("mobile", b.field("mobile"))
                .el("email", b.field("email"))
                .el("id_type", b.field("id_type"))
                .el("id_details", b.field("id_details"))
                .el("id_expiry", b.field("id_expiry"))
                .el("id_issue_by", b.field("id_issue_by"))
                .el("id_issue_country", b.field("id_issue_country"))
                .el("id_issue_place", b.field("id_issue_place"))
                .el("id_start", b.field("id_start"))
                .opt("id_scan", b.field("id_scan"));
        // The app reads account_transfer and its account list unchecked, so both are always sent
        // (one blank account without a bank account).
        xml.open("account_transfer");
        int accounts = 0;
        if (hasAccount(b.fields)) {
            int count = Math.max(1, parseInt(b.field("account_item_number")));
            for (int i = 1; i <= count; i++) {
                if (b.field("bank" + i).isEmpty() && b.field("bank_account_number" + i).isEmpty()) {
                    continue;
                }
                String[] bank = data.find("delivery_banks", 2, b.field("bank" + i));
                String[] branch = data.find("bank_branches", 1, b.field("bank_branch_id" + i));
                xml.open("account")
                        .el("bank", b.field("bank" + i))
                        .el("bank_account_name", fullName(b))
                        .el("bank_account_number", b.field("bank_account_number" + i))
                        .el("bank_branch", b.field("bank_branch" + i))
                        .el("bank_branch_id", b.field("bank_branch_id" + i))
                        .el("bank_branch_city", b.field("bank_branch_city" + i))
                        .el("bank_branch_state", b.field("bank_branch_state" + i))
                        .el("bank_branch_code", branch == null ? "" : branch[5])
                        .el("bank_ifsc_code", b.field("bank_ifsc_code" + i))
                        .el("bank_iban", b.field("bank_iban" + i))
                        .el("bank_swift_code", bank == null ? "" : bank[4])
                        .close("account");
                accounts++;
            }
        }
        if (accounts == 0) {
            xml.open("account").close("account");
        }
        xml.close("account_transfer");
        if (hasCashCollection(b.fields)) {
            String[] point = collectionPoint(b.field("country_id"), b.field("collection_point_id"));
            xml.open("cash_collection");
            if (point != null) {
                xml.el("collection_point_id", point[1])
                        .el("collection_point_name", point[4])
                        .el("collection_point_proc_bank", point[5])
                        .el("collection_point_address", point[6])
                        .el("collection_point_city", point[3])
                        .el("collection_point_state", point[2])
                        .el("collection_point_code", point[7])
                        .el("collection_point_tel", point[8]);
            }
            xml.close("cash_collection");
        }
        if (hasMobileTransfer(b.fields)) {
            xml.open("mobile_transfer")
                    .el("mobile_transfer_number", b.field("mobile_transfer_number"))
                    .el("mobile_transfer_network", b.field("mobile_transfer_network"))
                    .el("mobile_transfer_network_id", b.field("mobile_transfer_network_id"))
                    .el("mobile_transfer_network_credit_type", b.field("mobile_transfer_network_credit_type"))
                    .el("mobile_transfer_network_credit_type_id", b.field("mobile_transfer_network_credit_type_id"))
                    .close("mobile_transfer");
        }
        xml.close("beneficiary");
    }

    static String fullName(Beneficiary b) {
        return (b.field("fname").trim() + " " + b.field("lname").trim()).trim();
    }

    private static String value(Map<String, String> fields, String key) {
        String value = fields.get(key);
        return value == null ? "" : value.trim();
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
