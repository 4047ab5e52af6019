package com.daltebex.beneficiary;

import static com.daltebex.beneficiary.AddBeneficiaryTest.EMAIL;
import static com.daltebex.beneficiary.AddBeneficiaryTest.drawer;
import static com.daltebex.beneficiary.AddBeneficiaryTest.error;
import static com.daltebex.beneficiary.AddBeneficiaryTest.screen;
import static com.daltebex.beneficiary.AddBeneficiaryTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.BeneficaryDetailEditFragment;
import com.daltebex.dashboard.fragment.BeneficaryDetailFragment;
import com.daltebex.dashboard.fragment.BeneficiaryListFragment;
import com.daltebex.dashboard.fragment.ModeSendMoneyTransferFragment;
import com.daltebex.stubs.backend.BackendStandIn;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The beneficiary list and its search, a beneficiary's details, editing one. */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryListTest {

    /**
     * A bank-account beneficiary form, already URL-encoded except for spaces, which seed turns
     * into '+'. The mobile's '+' is written as %2B for that reason.
     */
    static final String RAVI = "fname=Ravi&lname=Kumar&country_id=998&city=Pune&address1=Pune&mobile=%2B919876543210"
            + "&account_transfer=Account&account_item_number=1&bank1=Bharat Union Bank&bank_branch_state1=Maharashtra"
            + "&bank_branch_city1=Pune&bank_branch1=Camp Branch&bank_branch_id1=5012&bank_account_number1=12345678"
            + "&bank_ifsc_code1=BUBK0000102";
    /**
     * A cash-collection beneficiary with no bank fields, so it has no account number to save.
     */
    static final String GRACE = "fname=Grace&lname=Mensah&country_id=102&city=Accra&mobile=%2B233201234567"
            + "&cash_collection=Cash Collection&collection_point_id=731";

    /** Adds a beneficiary through the stand-in's own create call, as another device of the user would. */
    static void seed(BackendStandIn backend, String form) {
        // The beneficiary is created before the app logs in, so the app's first list request
        // already sees it.
        try {
            // The path is appended directly, so baseUrl must supply the trailing slash.
            HttpURLConnection http = (HttpURLConnection) new URL(backend.baseUrl() + "api/beneficiary_create").openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Only the email is encoded here, because form values arrive pre-encoded. A session
            // token is taken from startSession on every call. Since replace handles spaces only,
            // any other reserved character in a form must already be percent-encoded, as the %2B
            // in the mobile numbers is.
            String body = "username=" + URLEncoder.encode(EMAIL, "UTF-8") + "&session_token=" + backend.startSession(EMAIL)
                    + "&" + form.replace(" ", "+");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws an IOException on an HTTP error status, which becomes an
            // AssertionError below. A normal reply without SUCCESS fails with the reply text as
            // its message.
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("SUCCESS")) {
                throw new AssertionError(reply);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the list from the drawer and waits for exactly rows items, so a list still filling, or
     * one with an extra beneficiary, never passes.
     */
    static RecyclerView list(HomeActivity home, int rows) {
        drawer(home, R.id.nav_addBeneficiaries);
        RecyclerView list = screen(home, BeneficiaryListFragment.class).getView().findViewById(R.id.rv_beneficiaryList);
        AppFlow.waitUntil(rows + " beneficiaries", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Typing replaces the search text. A search with no match still counts one row, the "No result
     * found." placeholder, as the first test shows.
     */
    static void search(HomeActivity home, RecyclerView list, String text, int rows) {
        AppFlow.type(home, R.id.et_searchText, text);
        AppFlow.waitUntil(rows + " rows for " + text, () -> list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void listIsSearchedLocallyAndARowShowsItsDetailsAndSends() {
        // Seeds one bank, one cash and one mobile-wallet beneficiary, so the full list holds three
        // rows.
        BackendStandIn backend = AddBeneficiaryTest.freshAccount();
        seed(backend, RAVI);
        seed(backend, GRACE);
        seed(backend, "fname=Amina&lname=Bello&country_id=101&city=Lagos&mobile=%2B2348031234567&mobile_transfer=Mobile Wallet"
                + "&mobile_transfer_number=%2B2348031234567&mobile_transfer_network=LagosTel Mobile&mobile_transfer_network_id=801");
        HomeActivity home = AddBeneficiaryTest.home();
        RecyclerView list = list(home, 3);

        // "zz" matches nobody, yet the count is 1 because the placeholder row takes the place of
        // results.
        search(home, list, "zz", 1);
        AppFlow.waitUntil("no result", () -> AddBeneficiaryTest.label(list.getChildAt(0)).contains("No result found."));
        // Only the first row's item layout being shown is awaited here. That proves the row is a
        // real beneficiary and not the placeholder, whose text was checked above.
        AppFlow.type(home, R.id.et_searchText, "Mens");
        AppFlow.waitUntil("Grace, whatever the case", () -> list.getChildAt(0).findViewById(R.id.rl_item).isShown());
        // Clearing the search must bring back all three rows.
        AppFlow.click(home, R.id.iv_clearText);
        AppFlow.waitUntil("the whole list again", () -> list.getAdapter().getItemCount() == 3);
        // The lowercase "mens" must still leave one row, Grace's, which is then opened.
        search(home, list, "mens", 1);
        tapRow(list, 0);

        screen(home, BeneficaryDetailFragment.class);
        // The seeded form holds only country and collection-point ids, so these names check that
        // the details screen resolves them.
        AppFlow.waitUntil("Grace's details", () -> AppFlow.text(home, R.id.tv_bef_name).equals("Grace Mensah"));
        assertEquals("Ghana", AppFlow.text(home, R.id.tv_country));
        assertEquals("Makola Pay Point", AppFlow.text(home, R.id.tv_cash_name));
        // Sending from the details screen must open the transfer-mode screen.
        AppFlow.click(home, R.id.btn_sendTransaction);
        screen(home, ModeSendMoneyTransferFragment.class);
    }

    /** Logs in with the one beneficiary given and opens its edit screen from its details. */
    static HomeActivity editScreen(String form) {
        // Each call starts a fresh account holding just this beneficiary, which is why list is
        // asked for exactly one row.
        seed(AddBeneficiaryTest.freshAccount(), form);
        HomeActivity home = AddBeneficiaryTest.home();
        tapRow(list(home, 1), 0);
        screen(home, BeneficaryDetailFragment.class);
        AppFlow.click(home, R.id.img_edit);
        screen(home, BeneficaryDetailEditFragment.class);
        return home;
    }

    @Test
    public void editedBeneficiaryIsCheckedSavedAndShown() {
        HomeActivity home = editScreen(RAVI);
        // Waits for the branch spinner to leave position 0 and for the mobile field to show the
        // saved number without its +91 prefix. Only then is the form known to hold the saved
        // beneficiary, and typing can begin.
        Spinner branch = home.findViewById(R.id.spinner_selectBranch);
        AppFlow.waitUntil("the saved bank, branch and number", () -> branch.getSelectedItemPosition() > 0
                && AppFlow.text(home, R.id.mobileNoEditText).equals("9876543210"));

        // Each row holds five values in order: edit-text id, wrong value, layout id, message
        // string id, right value. Each row restores a right value before the next runs, so only
        // one field is wrong at a time. For example, the third row types nine digits, "987654321",
        // and expects error_invalid_mobile_no on the mobile layout.
        Object[][] steps = { // field, wrong value, its message, then a right value
                {R.id.firstNameEditText, "", R.id.firstNameTextInputLayout, R.string.error_empty_firstName, "Ravi"},
                {R.id.mobileNoEditText, "", R.id.mobileNoTextInputLayout, R.string.error_empty_mobile_no, "9876500000"},
                // India (+91) wants ten digits
                {R.id.mobileNoEditText, "987654321", R.id.mobileNoTextInputLayout, R.string.error_invalid_mobile_no, "9876500000"},
        };
        for (Object[] step : steps) {
            AppFlow.type(home, (int) step[0], (String) step[1]);
            AppFlow.click(home, R.id.btn_next);
            // The wrong value doubles as the assertion message, which tells the rows apart when
            // one fails.
            assertEquals((String) step[1], home.getString((int) step[3]), error(home, (int) step[2]));
            AppFlow.type(home, (int) step[0], (String) step[4]);
        }
        // The mobile is left at 9876500000 by the last row, so this save changes the last name,
        // the city and the mobile.
        AppFlow.type(home, R.id.lastNameEditText, "Sharma");
        AppFlow.type(home, R.id.cityEditText, "Mumbai");
        AppFlow.click(home, R.id.btn_next);

        AppFlow.click(AppFlow.dialog("Beneficiary details has been successfully updated.").getButton(DialogInterface.BUTTON_POSITIVE));
        screen(home, BeneficaryDetailFragment.class);
        // The details must show the new values, with the +91 prefix put back on the mobile.
        AppFlow.waitUntil("the new name", () -> AppFlow.text(home, R.id.tv_bef_name).equals("Ravi Sharma"));
        assertEquals("Mumbai", AppFlow.text(home, R.id.tv_city));
        assertEquals("+919876500000", AppFlow.text(home, R.id.tv_mobile));
    }

    /** A cash-only beneficiary has no account number, and its edit saves without one. */
    @Test
    public void editedCashBeneficiaryIsSavedWithoutAnAccountNumber() {
        // Grace has no bank fields, so reaching the success dialog shows the edit saves without an
        // account number.
        HomeActivity home = editScreen(GRACE);
        // Waits for the saved city first, so the new city is typed into a form that has already
        // loaded.
        AppFlow.waitUntil("the saved city", () -> AppFlow.text(home, R.id.cityEditText).equals("Accra"));
        AppFlow.type(home, R.id.cityEditText, "Kumasi");
        AppFlow.click(home, R.id.btn_next);
        AppFlow.click(AppFlow.dialog("Beneficiary details has been successfully updated.").getButton(DialogInterface.BUTTON_POSITIVE));
        AppFlow.waitUntil("the new city", () -> AppFlow.text(home, R.id.tv_city).equals("Kumasi"));
    }
}
