package com.daltebex;

import static org.junit.Assert.assertNotNull;

import com.daltebex.commonActivity.LoginActivity;
import com.daltebex.storage.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SplashWithoutServerTest {

    @Test
    public void failedUpdateCheckGoesOnToLogin() throws Exception {
        for (String name : new String[]{"preferenceManager", "sharedPreferencesObj", "editor"}) {
            Field field = PreferenceManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        LoginActivity login = AppFlow.fromSplash(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.btn_loginButton));
    }
}
