package com.BravoVan.User;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BravoVan.User.Activity.Splash;
import com.BravoVan.User.constants.MBConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Not a test: what the README's start command runs (through LaunchMain). It starts the API stand-in,
 * launches the app from its launcher screen as a phone would, lets it route, and prints the screen
 * that then shows.
 */
public class StartApp extends AppTest {

    @Test
    public void launch() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName() + " (API stand-in on " + System.getProperty("api.base.url") + ")");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MBConstants.WAIT_SPLASH));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collect(shown.getWindow().getDecorView(), texts);
        System.out.println("Now showing: " + screen.getSimpleName() + " with" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
