/*
 * Drives the signed-in home screen through the drawer's information screens and the back button.
 * It checks what each screen renders and which intents a tap launches. Each test seeds the account
 * with AccountSteps.ann() and logs in. The first test visits terms, FAQs, contact and banking in
 * turn within one activity. The second checks the dashboard contact rows and the exit dialog. Both
 * use two shared helpers: one reads the dial intent and then the mail intent, and the other
 * presses back and returns the exit dialog.
 */
package com.daltebex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.dashboard.fragment.DashboardFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    @Test
    public void drawerShowsTermsFaqsContactAndBankingDetails() {
        AccountSteps.ann();
        HomeActivity home = AccountSteps.logIn();

        String terms = AccountSteps.text(AccountSteps.open(home, R.id.nav_termAndCondition).requireView(), R.id.tv_termAnsConditionText);
        assertTrue(terms, terms.startsWith("Terms and Conditions") && terms.contains("1. Your account"));
        // The terms must be rendered from their markup, so a literal heading tag in the text means
        // the HTML was shown raw.
        assertFalse(terms.contains("<h2>"));

        View faqs = AccountSteps.open(home, R.id.nav_faq).requireView();
        RecyclerView list = faqs.findViewById(R.id.rv_faqList);
        assertEquals(26, list.getAdapter().getItemCount());
        // Lets the RecyclerView lay out so that the holder for position 25, the last of the 26
        // questions, exists before it is looked up.
        AppFlow.frame();
        View question = list.findViewHolderForAdapterPosition(25).itemView;
        assertEquals(View.GONE, question.findViewById(R.id.tv_detailMessageText).getVisibility());
        AccountSteps.tap(question.findViewById(R.id.ll_item));
        // The answer text starts hidden and must be shown once the row's container is tapped.
        assertTrue(list.findViewHolderForAdapterPosition(25).itemView.findViewById(R.id.tv_detailMessageText).isShown());
        ((EditText) faqs.findViewById(R.id.et_searchText)).setText("password");
        // Filtering is not immediate, so the test waits for the list to narrow to the two
        // questions that mention the word.
        AppFlow.waitUntil("the matching questions", () -> list.getAdapter().getItemCount() == 2);

        View contact = AccountSteps.open(home, R.id.nav_contact_us).requireView();
        assertDialsAndMails(home, contact.findViewById(R.id.tv_call_us), contact.findViewById(R.id.tv_mail_us));

        View banking = AccountSteps.open(home, R.id.nav_bank_detail).requireView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
        // exactly one view may carry this account line.
        banking.findViewsWithText(found, "Account number: 12345678", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void dashboardContactRowsDialAndMailAndBackAsksBeforeLeaving() {
        AccountSteps.ann();
        HomeActivity home = AccountSteps.logIn();
        assertDialsAndMails(home, home.findViewById(R.id.tv_contact_number), home.findViewById(R.id.tv_email_address));

        // The negative button only dismisses the dialog; back from a drawer screen then returns to
        // the dashboard without asking.
        AlertDialog exit = backToExit(home);
        AccountSteps.tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        AccountSteps.open(home, R.id.nav_termAndCondition);
        home.onBackPressed();
        assertTrue(AccountSteps.shown(home) instanceof DashboardFragment);

        AccountSteps.tap(backToExit(home).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the exit starts the launcher's home intent and finishes the activity.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    private static AlertDialog backToExit(HomeActivity home) {
        home.onBackPressed();
        // Back on the dashboard is expected to raise an AlertDialog. The latest one is taken and
        // its message is checked, so a different dialog fails here.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.exit_message), shadowOf(exit).getMessage().toString());
        return exit;
    }

    private static void assertDialsAndMails(HomeActivity home, View call, View mailTo) {
        AccountSteps.tap(call);
        // Each getNextStartedActivity call removes the oldest unread started intent, so the dial
        // tap's intent must be read before the mail tap adds another.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+44 20 7946 0000", dial.getData().getSchemeSpecificPart());
        AccountSteps.tap(mailTo);
        // The mail tap starts a chooser, so the SENDTO intent is unwrapped from its EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@daltebex.com", mail.getData().getSchemeSpecificPart());
    }
}
