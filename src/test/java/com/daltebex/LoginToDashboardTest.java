package com.daltebex;

import static org.junit.Assert.assertEquals;

import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.dashboard.activity.HomeActivity;
import com.daltebex.stubs.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginToDashboardTest {

    @Test
    public void registeredUserLogsInAndIsGreetedByFirstName() {
        BackendStandIn backend = AppFlow.freshApp();
        backend.createAccount("ann@example.com", "Secret123", "Ann", "Lee");

        HomeActivity home = AppFlow.logIn(AppFlow.fromSplash(LoginActivity.class), "ann@example.com", "Secret123");

        // The greeting comes from a later network reply, so the main looper runs until it shows.
        AppFlow.waitUntil("the greeting", () -> AppFlow.text(home, R.id.tv_userName).equals("Hi Ann"));
        assertEquals("Hi Ann", AppFlow.text(home, R.id.tv_userName));
    }
}
