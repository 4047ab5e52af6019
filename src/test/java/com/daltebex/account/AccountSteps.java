package com.daltebex.account;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.stubs.backend.BackendStandIn;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps shared by the account-area tests: a logged-in user, past transfers, drawer items. */
final class AccountSteps {

    static final String EMAIL = "ann@example.com";

    private AccountSteps() {
    }

    /** An empty stand-in with Ann's verified account. */
    static BackendStandIn ann() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount(EMAIL, "Secret123", "Ann", "Lee");
        return backend;
    }

    /** Logs Ann in from the splash screen and waits until the dashboard has her profile. */
    static HomeActivity logIn() {
        HomeActivity home = AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), EMAIL, "Secret123");
        AppFlow.waitUntil("the profile", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann"));
        return home;
    }

    /**
     * Sends amount GBP to a new Indian cash-collection beneficiary through the stand-in's API,
     * as the app's send-money screens do, confirms it, and moves it to status (null keeps
     * PENDING_CLEARANCE). Returns its reference.
     */
    static String sent(BackendStandIn backend, String beneficiary, String amount, String status) {
        String token = backend.startSession(EMAIL);
        String[] name = beneficiary.split(" ");
        String id = field(post(backend, "api/beneficiary_create", "username", EMAIL, "session_token", token,
                "fname", name[0], "lname", name[1], "country_id", "998", "cash_collection", "1",
                "collection_point_id", "701"), "new_beneficiary_id");
        String session = field(post(backend, "api/transaction_create", "username", EMAIL, "session_token", token,
                "beneficiary_id", id, "trans_type", "Cash Collection", "purpose", "Gift",
                "source_of_income", "Salary", "source_currency", "GBP", "destination_currency", "INR",
                "amount_type", "SOURCE", "amount", amount, "payment_method", "11",
                "collection_point_id", "701"), "trans_session_id");
        post(backend, "api/transaction_confirm", "username", EMAIL, "session_token", token,
                "trans_session_id", session, "sms_confirmation_code", "12345", "email_confirmation_code", "");
        List<String> refs = backend.transactionRefs(EMAIL);
        String ref = refs.get(refs.size() - 1);
        if (status != null) {
            backend.setTransactionStatus(ref, status);
        }
        return ref;
    }

    /** Picks a drawer item, as a tap on it does, and returns the screen it shows. */
    static Fragment open(HomeActivity home, int navItem) {
        NavigationView drawer = home.findViewById(R.id.nav_list);
        assertTrue(drawer.getMenu().performIdentifierAction(navItem, 0));
        return shown(home);
    }

    /** Clicks and lets the frame end, so that ButterKnife takes the next click. */
    static void tap(View view) {
        AppFlow.click(view);
        AppFlow.frame();
    }

    static Fragment shown(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String post(BackendStandIn backend, String path, String... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.substring(1).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(body, body.contains("<status>SUCCESS</status>"));
                return body;
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String field(String xml, String element) {
        Matcher m = Pattern.compile("<" + element + ">([^<]*)</" + element + ">").matcher(xml);
        assertTrue(xml, m.find());
        return m.group(1);
    }
}
