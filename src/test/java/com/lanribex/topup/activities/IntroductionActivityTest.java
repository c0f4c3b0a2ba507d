/*
 * Checks the introduction menu: each of five buttons starts its matching screen, in order. A
 * navigation listener given an index outside those five shows a Coming Soon toast.
 */
package com.lanribex.topup.activities;

import static org.junit.Assert.assertEquals;

import com.lanribex.topup.R;
import com.lanribex.topup.ServerTest;
import com.lanribex.topup.auth.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class IntroductionActivityTest extends ServerTest {

    @Test
    public void eachButtonOpensItsScreenAndAnyOtherIsComingSoon() {
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        int[] buttons = {R.id.intro_login, R.id.intro_rates, R.id.intro_company, R.id.intro_contacts,
                R.id.intro_tutorial};
        Class<?>[] screens = {LoginActivity.class, RatesActivity.class, CompanyActivity.class,
                ContactsActivity.class, TutorialActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Robolectric's getNextStartedActivity removes the intent it returns, so each loop
            // step reads only the one its own click started.
            intro.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    Shadows.shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        }

        // The listener is built for index 5, one past the five buttons above, and is called with
        // no view.
        new NavigationClickListener(intro, 5).onClick(null);

        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
    }
}
