/*
 * Checks the My Profile screen against the account held by the backend. It then follows a profile
 * photo from the picture tap through a gallery pick to the picture shown by a newly started
 * HomeActivity. The photo test writes a real PNG into the cache and returns its file URI as the
 * picker's result. It reads the stored path from PreferenceManager, keyed by the user's email.
 * showsPhoto is polled until the image view holds a bitmap other than the placeholder's.
 */
package com.daltebex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.storage.PreferenceManager;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void myProfileTabsShowTheProfileFromTheServer() {
        AccountSteps.ann();
        HomeActivity home = AccountSteps.logIn();

        View profile = AccountSteps.open(home, R.id.nav_myProfile).requireView();
        assertEquals("Ann Lee", AccountSteps.text(profile, R.id.tv_userName));
        TabLayout tabs = profile.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("RESET PASSWORD", tabs.getTabAt(3).getText().toString());
        // Runs a frame so that the pager creates the first tab's page before its fields are read.
        AppFlow.frame();
        assertEquals(AccountSteps.EMAIL, AccountSteps.text(profile, R.id.tv_emailId));
        assertEquals("12 Apr 1985", AccountSteps.text(profile, R.id.tv_birthDate));
        assertEquals("Male", AccountSteps.text(profile, R.id.tv_genderText));
        assertEquals("+447700900123", AccountSteps.text(profile, R.id.tv_memberMobileNo));
        assertEquals("1 Palace Walk", AccountSteps.text(profile, R.id.tv_addressLine1));
        // Only the town and postcode ends of the second address line are fixed; the pattern
        // accepts anything between them.
        assertTrue(AccountSteps.text(profile, R.id.tv_addressLine2).matches("London, .* SW1A 1AA"));

        // Selecting tab index 2 must move the ViewPager to item 2, whose page shows the identity
        // document fields.
        tabs.getTabAt(2).select();
        AppFlow.frame();
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.tabViewpager)).getCurrentItem());
        assertEquals("PASSPORT", AccountSteps.text(profile, R.id.tv_IdType));
        assertEquals("P1234567", AccountSteps.text(profile, R.id.tv_IdDetail));
        assertEquals("31 Jan 2032", AccountSteps.text(profile, R.id.tv_idExpiryDate));
    }

    @Test
    public void photoFromTheGalleryIsKeptForTheUserAndShownInProfileAndDrawer() throws IOException {
        AccountSteps.ann();
        HomeActivity home = AccountSteps.logIn();
        AccountSteps.tap(AccountSteps.open(home, R.id.nav_myProfile).requireView().findViewById(R.id.rl_profileImage));
        // Item 1 of the picture-source list is the gallery choice, which is expected to start a
        // GET_CONTENT request for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File photo = new File(home.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 48x36 bitmap compressed as PNG at quality 100 gives the app a real, decodable
            // image file to take.
            Bitmap.createBitmap(48, 36, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK to the request that was just captured, carrying the photo's file URI
        // as the returned data.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The kept value is looked up with the user's email as its preference key and must name an
        // existing file.
        String kept = PreferenceManager.getInstance().getStringPreference(home, AccountSteps.EMAIL);
        assertTrue(kept, new File(kept).isFile());

        // A second activity, built after the pick, shows that the photo persists beyond the
        // activity that chose it.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppFlow.waitUntil("the profile", () -> AppFlow.text(next, R.id.tv_userName).equals("Hi Ann"));
        View header = next.findViewById(R.id.nav_list);
        AppFlow.waitUntil("the drawer's photo", () -> showsPhoto(header.findViewById(R.id.profile_img)));
        View profile = AccountSteps.open(next, R.id.nav_myProfile).requireView();
        AppFlow.waitUntil("the profile's photo", () -> showsPhoto(profile.findViewById(R.id.profile_img)));
    }

    /** Whether Glide has put a picture other than the placeholder into the view. */
    private static boolean showsPhoto(ImageView view) {
        // Runs a frame before each check, since this method is polled by waitUntil while the image
        // loads.
        AppFlow.frame();
        // The placeholder's bitmap is taken from the same mipmap for comparison; any other bitmap
        // counts as the photo.
        Bitmap placeholder = ((BitmapDrawable) ContextCompat.getDrawable(view.getContext(), R.mipmap.placeholder)).getBitmap();
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != placeholder;
    }
}
