package com.lanribex.topup.extras;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceManagerTest {

    @Test
    public void clearSessionEndsTheSessionAndKeepsTheUsername() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferenceManager manager = new SharedPreferenceManager(context);
        manager.editor.putString("username", "rahim").putString("auth_token", "t1").commit();
        assertEquals("t1", new SharedPreferenceManager(context).getAuthToken());

        manager.clearSession();

        SharedPreferenceManager reopened = new SharedPreferenceManager(context);
        assertEquals("", reopened.getAuthToken());
        assertEquals("rahim", reopened.getUsername());
    }
}
