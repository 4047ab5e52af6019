package com.daltebex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.commonActivity.SplashActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.network.RetrofitClientInterface;
import com.daltebex.storage.PreferenceManager;
import com.daltebex.stubs.backend.BackendStandIn;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would, from SplashActivity, against the backend stand-in: one server
 * for the whole run, emptied before each test, and the app's static preference cache cleared,
 * since Robolectric gives each test a new application but keeps the classes' statics.
 */
public final class AppFlow {

    private static BackendStandIn backend;

    private AppFlow() {
    }

    public static BackendStandIn freshApp() {
        clearStatics();
        try {
            if (backend == null) {
                backend = BackendStandIn.start();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        backend.reset();
        return backend;
    }

    /** The app with no server answering. */
    public static void freshAppOffline() {
        clearStatics();
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    /**
     * The preference cache, and ButterKnife's click debounce, whose re-enabling post a test's
     * end can drop from the main looper, which would leave every later bound click ignored.
     */
    private static void clearStatics() {
        settleLastTest();
        try {
            for (String name : new String[]{"preferenceManager", "sharedPreferencesObj", "editor"}) {
                Field field = PreferenceManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets the calls the last test left in flight come back, and runs their replies now, before
     * the caches are cleared: run later, they would fill the preference cache with that test's
     * preferences. The activities they start are dropped.
     */
    private static void settleLastTest() {
        try {
            Field field = RetrofitClientInterface.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.currentTimeMillis() + 10_000;
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        } catch (RuntimeException e) {
            // a reply that fails in the last test's screens is that test's business
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Runs the main looper, where the network replies arrive, until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until an activity of the expected class is started, then starts it. Other starts
     * are passed over.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    public static <T extends Activity> T fromSplash(Class<T> expected) {
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), expected);
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Taps only what a user can: lets a frame draw, then fails on a view that isn't shown or has
     * no width or height on screen. After the click it runs the main looper: ButterKnife ignores
     * a second click until it has run.
     */
    public static void click(View view) {
        assertNotNull(view);
        frame();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size on screen", view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the next frame draw, so views and lists lay out. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in on the login screen and returns the home screen it opens. */
    public static HomeActivity logIn(LoginActivity login, String email, String password) {
        type(login, R.id.signUpEmailEditText, email);
        type(login, R.id.passwordEditText, password);
        click(login, R.id.btn_loginButton);
        return next(login, HomeActivity.class);
    }

    /** Waits for an alert dialog with that message; a loader shown after it may cover it. */
    public static AlertDialog dialog(String message) {
        AlertDialog[] found = new AlertDialog[1];
        waitUntil(message, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && shown.isShowing()
                        && message.equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) {
                    found[0] = (AlertDialog) shown;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
