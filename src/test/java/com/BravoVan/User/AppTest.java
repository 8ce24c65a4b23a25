package com.BravoVan.User;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.BravoVan.User.app.AppController;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the API stand-in (fresh state each test) and waits for the app's answers on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer api;
    private final AtomicInteger openRequests = new AtomicInteger();

    @Before
    public void startApi() {
        api = ApiServer.ensureStarted();
        api.reset();
        app().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) openRequests.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) openRequests.decrementAndGet();
        });
    }

    /**
     * Each test gets a new app and queue: cancel this one's requests, let them finish and stop it,
     * so that no request or answer reaches the next test.
     */
    @After
    public void stopRequests() {
        final RequestQueue queue = app().getRequestQueue();
        until(() -> {
            queue.cancelAll(request -> true);
            return openRequests.get() == 0;
        });
        queue.stop();
    }

    /** The API calls the stand-in received, in order (image fetches left out). */
    protected List<String> calls() {
        List<String> calls = new ArrayList<>();
        for (String request : api.requests()) {
            if (request.contains("/api/")) calls.add(request);
        }
        return calls;
    }

    protected static AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    /** The seed's registered user, as a login stores it. */
    protected static void signIn() {
        app().setPreferences("signup", "ok");
        app().setPreferences("user_id", "1");
        app().setPreferences("name", "Ali Raza");
        app().setPreferences("phone_number", "03001234567");
    }

    /** From here on the server can't be reached: every request fails as with no route to it. */
    protected static void serverDown() throws ReflectiveOperationException {
        RequestQueue down = new RequestQueue(new NoCache(), request -> {
            throw new NoConnectionError();
        });
        down.start();
        Field queue = AppController.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        ((RequestQueue) queue.get(app())).stop();
        queue.set(app(), down);
    }

    /** Volley and Picasso answer on their own threads and post to the paused main looper. */
    protected static void until(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > deadline) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest dialog shown that holds the given view (progress dialogs come and go between). */
    protected static Dialog dialogWith(int viewId) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.findViewById(viewId) != null) return dialog;
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Waits for the next activity the given one starts. */
    protected static Intent started(final Activity activity) {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
