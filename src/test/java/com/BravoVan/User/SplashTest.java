/*
 * Checks where the launcher screen sends the user, using Robolectric's paused main looper. Each
 * test seeds preferences through app() and then calls route(). route() builds Splash and moves the
 * looper clock forward so Splash's delayed start can run. It then reads the intent Splash started.
 * The three cases are: no signup flag, signup without a city, and signup with a stored city.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.BravoVan.User.Activity.ActivityLoginSignup;
import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Activity.Splash;
import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.constants.MBConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher waits, then routes by what the preferences hold. */
public class SplashTest extends AppTest {

    /**
     * Fails if anything starts 100 ms before WAIT_SPLASH. Otherwise it returns the class that is
     * started once that delay has passed.
     */
    private String route() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MBConstants.WAIT_SPLASH - 100));
        // getNextStartedActivity takes the intent off the queue, so null here means nothing
        // started early.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newUserGoesToPhoneLogin() {
        assertEquals(ActivityLoginSignup.class.getName(), route());
    }

    @Test
    public void userWithoutCityPicksOne() {
        app().setPreferences("signup", "ok");
        assertEquals(SearchLocationFragment.class.getName(), route());
    }

    @Test
    public void userWithCityGetsThatCitysDashboard() {
        app().setPreferences("signup", "ok");
        app().setPreferences("location", "Karachi");
        app().setPreferences("locationid", "322");
        // A different city is set first, so the Karachi assertion shows that Splash copies the
        // stored preference into DMSConstants.
        DMSConstants.Location = "Lahore";
        assertEquals(NewDashboardActivity.class.getName(), route());
        assertEquals("Karachi", DMSConstants.Location);
        assertEquals("322", DMSConstants.LocationId);
    }
}
