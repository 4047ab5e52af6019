/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import com.daltebex.stubs.backend.Http.Reply;
import com.daltebex.stubs.backend.Http.Request;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Reference data from the data file: countries, nationalities and ID types, dialling prefixes,
 * postcode look-up, app version, transfer settings, delivery banks and branches, cash collection
 * points and mobile networks.
 */
final class ReferenceCalls {

    private final State state;
    private final ReferenceData data;

    ReferenceCalls(State state) {
        this.state = state;
        this.data = state.data;
    }

    void register(Map<String, Http.Route> routes) {
        routes.put("places/app_version", this::appVersion);
        routes.put("places/postcode", this::postcode);
        routes.put("api/source_countries", this::sourceCountries);
        routes.put("api/nationalities", this::nationalities);
        routes.put("api/country_prefixes", this::countryPrefixes);
        routes.put("api/destination_countries", this::destinationCountries);
        routes.put("api/transaction_settings", this::transactionSettings);
        routes.put("api/delivery_banks", this::deliveryBanks);
        routes.put("api/delivery_branch_states", this::deliveryBranchStates);
        routes.put("api/delivery_branch_cities", this::deliveryBranchCities);
        routes.put("api/delivery_bank_branches", this::deliveryBankBranches);
        routes.put("api/collection_point_states", this::collectionPointStates);
        routes.put("api/collection_point_cities", this::collectionPointCities);
        routes.put("api/collection_points", this::collectionPoints);
        routes.put("api/mobile_networks", this::mobileNetworks);
        routes.put("api/mobile_network_credit_types", this::mobileNetworkCreditTypes);
    }

    // ------------------------------------------------------------------ JSON (placeSearch)

    private Reply appVersion(Request r) {
        return Reply.json(200, "{\"status\":\"1\",\"version_number\":" + Json.quote(state.latestVersion) + "}");
    }

    /**
     * The addresses of a postcode (spaces and case ignored); [] when it is unknown.
     */
    private Reply postcode(Request r) {
        String wanted = normalisePostcode(r.get("postcode"));
        StringBuilder out = new StringBuilder("[");
        for (String[] row : data.rows("postcodes")) {
            if (wanted.isEmpty() || !normalisePostcode(row[0]).equals(wanted)) {
                continue;
            }
            if (out.length() > 1) {
                out.append(',');
            }
            out.append("{\"Id\":{\"0\":").append(Json.quote(row[1])).append('}')
                    .append(",\"Type\":{\"0\":").append(Json.quote(row[2])).append('}')
                    .append(",\"Description\":{\"0\":").append(Json.quote(row[4])).append('}')
                    .append(",\"Highlight\":{\"0\":\"\"}")
                    .append(",\"Text\":{\"0\":").append(Json.quote(row[3])).append("}}");
        }
        return Reply.json(200, out.append(']').toString());
    }

    private static String normalisePostcode(String postcode) {
        return postcode == null ? "" : postcode.replaceAll("\\s+", "").toUpperCase(Locale.ROOT);
    }

    // ------------------------------------------------------------------ registration data

    private Reply sourceCountries(Request r) {
        Xml xml = Xml.response("SUCCESS", null).open("result").open("countries");
        for (String[] row : data.rows("source_countries")) {
            xml.open("country").el("id", row[0]).el("name", row[1]).el("iso_code", row[2]).close("country");
        }
        return Reply.xml(xml.close("countries").close("result").close("response"));
    }

    private Reply nationalities(Request r) {
        if (data.find("source_countries", 0, r.get("source_country_id")) == null) {
            return Reply.xml(Xml.fail("Please select the country you send from."));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result").open("nationalities");
        for (String[] row : data.rows("nationalities")) {
            xml.open("nationality").el("name", row[1]).el("value", row[0]).close("nationality");
        }
        xml.close("nationalities").open("id_types");
        for (String list : new String[]{"1", "2"}) {
            xml.open("id_types_" + list);
            for (String[] row : data.rows("id_types", row -> row[0].equals(list))) {
                xml.open("id_type").el("code", row[1]).el("name", row[2]).close("id_type");
            }
            xml.close("id_types_" + list);
        }
        xml.close("id_types").open("hear_about_us_options");
        for (String option : data.column("hear_about_us", 0)) {
            xml.el("hear_about_us_option", option);
        }
        xml.close("hear_about_us_options");
        return Reply.xml(xml.close("result").close("response"));
    }

    private Reply countryPrefixes(Request r) {
        List<String[]> rows = data.rows("prefixes", row -> row[0].equalsIgnoreCase(r.get("iso_code").trim()));
        if (rows.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("No dialling prefix is known for this country.",
                    AccountCalls.one("iso_code", "No dialling prefix is known for this country.")));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result").open("countries");
        for (String[] row : rows) {
            xml.open("country").el("iso_code", row[0]).el("main_prefix", row[3]).el("name", row[1])
                    .el("prefix", row[2]).close("country");
        }
        return Reply.xml(xml.close("countries").close("result").close("response"));
    }

    // ------------------------------------------------------------------ after login

    private Reply destinationCountries(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result").open("countries");
        for (String[] row : data.rows("destination_countries")) {
            xml.open("country").el("name", row[1]).el("id", row[0]).el("iso_code", row[2]).close("country");
        }
        return Reply.xml(xml.close("countries").close("result").close("response"));
    }

    /**
     * The currencies, sources of income and purposes for a country and transfer type; without a
     * type, those of every type the country offers.
     */
    private Reply transactionSettings(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        String transType = r.get("trans_type").trim();
        String[] country = data.find("destination_countries", 0, countryId);
        List<String[]> rows = data.rows("transaction_settings", row -> row[0].equals(countryId)
                && (transType.isEmpty() || row[1].equalsIgnoreCase(transType)));
        if (country == null || rows.isEmpty()) {
            String what = transType.isEmpty() ? "Transfers are" : transType + " is";
            return Reply.xml(Xml.fail(what + " not available for this country."));
        }
        Set<String> sourceCurrencies = new LinkedHashSet<>();
        Set<String> destinationCurrencies = new LinkedHashSet<>();
        Set<String> transferTypes = new LinkedHashSet<>();
        for (String[] row : rows) {
            transferTypes.add(row[1]);
            sourceCurrencies.addAll(ReferenceData.list(row[2]));
            destinationCurrencies.addAll(ReferenceData.list(row[3]));
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        list(xml, "source_currencies", "currency", sourceCurrencies);
        list(xml, "destination_currencies", "currency", destinationCurrencies);
        list(xml, "source_of_incomes", "source_of_income", data.column("source_of_incomes", 0));
        list(xml, "purposes", "purpose", data.column("purposes", 0));
        list(xml, "transfer_types", "transfer_type", transferTypes);
        xml.open("payment_methods")
                .open("payment_method").el("name", "Bank transfer").el("id", 11).close("payment_method")
                .open("payment_method").el("name", "Debit card").el("id", 19).close("payment_method")
                .close("payment_methods");
        xml.open("service_levels").open("service_level")
                .el("default_service_level", "1").el("id", 1).el("name", "Standard")
                .close("service_level").close("service_levels");
        return Reply.xml(xml.close("result").close("response"));
    }

    // ------------------------------------------------------------------ bank delivery

    private Reply deliveryBanks(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        Xml xml = Xml.response("SUCCESS", null).open("result").open("delivery_banks");
        for (String[] row : data.rows("delivery_banks", row -> row[0].equals(countryId))) {
            xml.open("delivery_bank").el("bank_id", row[1]).el("name", row[2]).el("bank_code", row[3])
                    .el("swift_code", row[4]).el("country_id", row[0]).close("delivery_bank");
        }
        return Reply.xml(xml.close("delivery_banks").close("result").close("response"));
    }

    private Reply deliveryBranchStates(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String bankId = r.get("bank_id").trim();
        Set<String> states = new LinkedHashSet<>();
        for (String[] row : data.rows("bank_branches", row -> row[0].equals(bankId))) {
            states.add(row[2]);
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        list(xml, "delivery_branch_states", "state", states);
        return Reply.xml(xml.close("result").close("response"));
    }

    private Reply deliveryBranchCities(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String bankId = r.get("bank_id").trim();
        String wantedState = r.get("state").trim();
        Set<String> cities = new LinkedHashSet<>();
        for (String[] row : data.rows("bank_branches",
                row -> row[0].equals(bankId) && row[2].equalsIgnoreCase(wantedState))) {
            cities.add(row[3]);
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        list(xml, "delivery_branch_cities", "city", cities);
        return Reply.xml(xml.close("result").close("response"));
    }

    /**
     * delivery_bank_branch is required once delivery_bank_branches is there, so a look-up that
     * finds no branch answers FAIL.
     */
    private Reply deliveryBankBranches(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String bankId = r.get("bank_id").trim();
        String wantedState = r.get("state").trim();
        String city = r.get("city").trim();
        List<String[]> rows = data.rows("bank_branches", row -> row[0].equals(bankId)
                && row[2].equalsIgnoreCase(wantedState) && row[3].equalsIgnoreCase(city));
        if (rows.isEmpty()) {
            return Reply.xml(Xml.fail("No branch of this bank was found in " + city + "."));
        }
        String[] bank = data.find("delivery_banks", 1, bankId);
        Xml xml = Xml.response("SUCCESS", null).open("result").open("delivery_bank_branches");
        for (String[] row : rows) {
            xml.open("delivery_bank_branch").el("id", row[1]).el("delivery_bank", bank == null ? "" : bank[2])
                    .el("name", row[4]).el("branch_code", row[5]).el("address", row[6])
                    .el("city", row[3]).el("state", row[2]).close("delivery_bank_branch");
        }
        return Reply.xml(xml.close("delivery_bank_branches").close("result").close("response"));
    }

    // ------------------------------------------------------------------ cash collection

    private Reply collectionPointStates(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        Set<String> states = new LinkedHashSet<>();
        for (String[] row : data.rows("collection_points", row -> row[0].equals(countryId))) {
            states.add(row[2]);
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        list(xml, "collection_point_states", "state", states);
        return Reply.xml(xml.close("result").close("response"));
    }

    private Reply collectionPointCities(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        String wantedState = r.get("state").trim();
        Set<String> cities = new LinkedHashSet<>();
        for (String[] row : data.rows("collection_points",
                row -> row[0].equals(countryId) && row[2].equalsIgnoreCase(wantedState))) {
            cities.add(row[3]);
        }
        Xml xml = Xml.response("SUCCESS", null).open("result");
        list(xml, "collection_point_cities", "city", cities);
        return Reply.xml(xml.close("result").close("response"));
    }

    private Reply collectionPoints(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        String wantedState = r.get("state").trim();
        String city = r.get("city").trim();
        Xml xml = Xml.response("SUCCESS", null).open("result").open("collection_points");
        for (String[] row : data.rows("collection_points", row -> row[0].equals(countryId)
                && row[2].equalsIgnoreCase(wantedState) && row[3].equalsIgnoreCase(city))) {
            collectionPoint(xml, row);
        }
        return Reply.xml(xml.close("collection_points").close("result").close("response"));
    }

    static void collectionPoint(Xml xml, String[] row) {
        xml.open("collection_point")
                .el("collection_id", row[1])
                .el("name", row[4])
                .el("bank", row[5])
                .el("address", row[6])
                .el("city", row[3])
                .el("state", row[2])
                .el("code", row[7])
                .el("country_id", row[0])
                .el("telephone", row[8])
                .el("working_hours", row[9])
                .close("collection_point");
    }

    // ------------------------------------------------------------------ mobile wallets

    private Reply mobileNetworks(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String countryId = r.get("country_id").trim();
        Xml xml = Xml.response("SUCCESS", null).open("result").open("mnos");
        for (String[] row : data.rows("mobile_networks", row -> row[0].equals(countryId))) {
            xml.open("mno").el("code", row[3]).el("country_id", row[0]).el("mobile_network_id", row[1])
                    .el("name", row[2]).close("mno");
        }
        return Reply.xml(xml.close("mnos").close("result").close("response"));
    }

    private Reply mobileNetworkCreditTypes(Request r) {
        if (state.sessionUser(r.username(), r.get("session_token")) == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String networkId = r.get("mobile_network_id").trim();
        String[] network = data.find("mobile_networks", 1, networkId);
        Xml xml = Xml.response("SUCCESS", null).open("result").open("mobile_network_credit_types");
        for (String[] row : data.rows("credit_types", row -> row[0].equals(networkId))) {
            xml.open("mobile_network_credit_type").el("credit_type_id", row[1]).el("name", row[2])
                    .el("amount", row[3]).el("code", row[4]).el("type", row[5]).el("currency", row[6]);
            if (network != null) {
                xml.el("country_id", network[0]);
            }
            xml.close("mobile_network_credit_type");
        }
        return Reply.xml(xml.close("mobile_network_credit_types").close("result").close("response"));
    }

    // ------------------------------------------------------------------ helpers

    private static void list(Xml xml, String wrapper, String entry, Iterable<String> values) {
        xml.open(wrapper);
        for (String value : values) {
            xml.el(entry, value);
        }
        xml.close(wrapper);
    }
}
