/*
 * With no server answering, the splash screen's failed update check still leads on to a login
 * screen that has its login button.
 */
package com.daltebex;

import static org.junit.Assert.assertNotNull;

import com.daltebex.commonActivity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashWithoutServerTest {

    @Test
    public void failedUpdateCheckGoesOnToLogin() {
        AppFlow.freshAppOffline();
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.btn_loginButton));
    }
}
