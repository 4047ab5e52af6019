/*
 * Runs the app's start sequence once and prints what each screen shows, in two steps: first
 * SplashActivity, then the activity it starts next. The screen is read as a depth-first walk of
 * the window's views, keeping only visible TextViews.
 */
package com.daltebex.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltebex.AppFlow;
import com.daltebex.commonActivity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric: the backend stand-in, then the manifest's
 * launcher activity, SplashActivity, and the screen it opens; prints what each screen shows.
 * Not part of the test run (see the README): mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        AppFlow.freshApp();
        // setup takes the splash through create, start and resume, so its own timing logic runs.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // A one-element array lets the polling lambda keep the intent it found.
        Intent[] next = new Intent[1];
        AppFlow.waitUntil("the first screen", () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // A plain Activity is built first only so that screen is assigned before the try; it is
        // replaced inside.
        Activity screen = Robolectric.buildActivity(Activity.class, next[0]).get();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * A hidden view is skipped together with all its children. The indent is passed on unchanged,
     * so the output is flat.
     */
    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in parentheses. A TextView with neither text nor a
            // hint prints nothing. Buttons and edit fields extend TextView, so they are printed
            // too.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
