/*
 * Plays the lucky wheel in SpinActivity. spin() taps play, lets the animation finish, works out
 * the slot under the pointer from the wheel's final rotation, and checks that the stored voucher
 * and discount match that slot. The tests then follow the prize dialog, or back, to the city
 * picker or the dashboard depending on whether a city is already saved.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Activity.SpinActivity;
import com.BravoVan.User.Fragment.SearchLocationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The wheel stops on a slot, that slot's prize is shown and kept, and the user goes on. */
public class SpinTest extends AppTest {

    /**
     * The prizes are listed by slot, 0 to 7, and slot n is stored as voucher "spin" followed by
     * n+1.
     */
    private static final String[] PRIZES = {"20 % Discount", "20 % Discount", "Rs 500", "40 % Discount", "15 % Discount",
            "15 % Discount", "20 % Discount", "25 % Discount"};

    private SpinActivity spin() {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        spin.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // the slot under the pointer at the top, from where the wheel stopped
        float stop = spin.findViewById(R.id.luckyWheel).getRotation();
        // Each slot covers 45 degrees. For a stop of 315: 360-315=45, 45-22.5=22.5, 22.5/45=0.5,
        // which rounds to 1, giving voucher spin2. A stop of 0 becomes 0 through the outer % 360,
        // and Math.round(-0.5) gives slot 0. Results stay between 0 and 7.
        int slot = Math.round((((360 - stop % 360) % 360) - 22.5f) / 45);
        assertEquals("spin" + (slot + 1), app().getPreferences("voucher"));
        assertEquals(PRIZES[slot], app().getPreferences("discount"));
        return spin;
    }

    @Test
    public void prizeUnderThePointerIsKeptThenTheCityIsPicked() {
        SpinActivity spin = spin();
        Dialog prize = dialogWith(R.id.con);
        assertEquals("Congragulation you win " + app().getPreferences("discount"), ((TextView) prize.findViewById(R.id.con)).getText().toString());
        prize.findViewById(R.id.login).performClick();
        // With no city saved, the prize button opens the city picker.
        assertEquals(SearchLocationFragment.class.getName(), started(spin).getComponent().getClassName());
    }

    @Test
    public void userWithACityGoesToTheDashboardAfterTheSpinOrOnBack() {
        app().setPreferences("location", "Lahore");
        SpinActivity spin = spin();
        dialogWith(R.id.con).findViewById(R.id.login).performClick();
        assertEquals(NewDashboardActivity.class.getName(), started(spin).getComponent().getClassName());

        // A wheel that has not been spun also returns to the dashboard on back when a city is
        // saved.
        SpinActivity back = Robolectric.buildActivity(SpinActivity.class).setup().get();
        back.onBackPressed();
        assertEquals(NewDashboardActivity.class.getName(), started(back).getComponent().getClassName());
    }
}
