package com.daltebex.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.daltebex.AppFlow;
import com.daltebex.R;
import com.daltebex.commonActivity.SplashActivity;
import com.daltebex.stubs.backend.BackendStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private static final String WEB = "http://play.google.com/store/apps/details?id=com.daltebex";

    /** Splash with a newer version on the server: the update dialog's button opens the store. */
    private static Intent updateLink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppFlow.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppFlow.click(dialog.findViewById(R.id.btn_updateApp));
        // Clicking the button must also finish the splash; the returned intent is the first
        // activity the splash started.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newerVersionShowsUpdateDialogThatOpensTheStoreOrElseItsWebPage() {
        AppFlow.freshApp().setLatestVersion("3.2");
        assertEquals("market://details?id=com.daltebex", updateLink().getDataString());

        // No store app: the web address instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        // Without the reset, getLatestDialog would still hold the first dialog, and the wait in
        // updateLink would end before the new splash shows its own dialog.
        ShadowDialog.reset();
        assertEquals(WEB, updateLink().getDataString());
    }

    /** Versions are compared part by part, so 3.10 is newer than the app's 3.1; the splash asks once. */
    @Test
    public void twoDigitPartIsNewerAndTheSplashAsksOnce() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.setLatestVersion("3.10");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppFlow.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        // requestLog lists every path served in order, so the count of this path is the number of
        // version checks.
        assertEquals(1, Collections.frequency(backend.requestLog(), "places/app_version"));
    }
}
