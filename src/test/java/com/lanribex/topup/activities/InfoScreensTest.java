/*
 * Checks that three information screens share one layout contract: the given title, a non-empty
 * body, and a back control that finishes the activity.
 */
package com.lanribex.topup.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InfoScreensTest extends ServerTest {

    private static void showsItsPage(Class<? extends Activity> screen, String title) {
        // Each screen is built fresh through its full lifecycle, so the three checks do not affect
        // one another.
        Activity page = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.body_text)).getText().length() > 0);
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void companyContactsAndTutorialShowTheirTitleAndText() {
        showsItsPage(CompanyActivity.class, "Company");
        showsItsPage(ContactsActivity.class, "Contacts");
        showsItsPage(TutorialActivity.class, "Tutorial");
    }
}
