/*
 * Checks the request layer against the test server. call() sends one DMSBl request, confirms the
 * server recorded exactly that request once, and returns its parsed answer. One test runs each
 * ConnectionManager request form and counts its callbacks, and another marks every network as
 * disconnected and expects an error dialog instead of a server call. The screen field gives each
 * request an Activity to show dialogs on.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.manager.ConnectionManager;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/** Each DMSBl call reaches the server once with its fields and hands the answer back; offline, a dialog. */
public class RequestLayerTest extends AppTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /** Sends one request, checks the server saw exactly it, once, and returns the answer's data. */
    private JSONObject call(String seen, Consumer<VolleyResponse> request) throws JSONException {
        // The answer is held in a one-slot array because the anonymous listener can only capture
        // effectively final locals.
        final String[] answer = new String[1];
        int before = calls().size();
        request.accept(new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // An error is wrapped as JSON with status "error", so the status check below fails
                // and shows the error text as its message.
                answer[0] = "{\"status\":\"error\",\"message\":\"" + error + "\"}";
            }
        });
        until(() -> answer[0] != null);
        assertEquals(before + 1, calls().size());
        // The recorded form is method, path and query, then the fields in braces, for example "GET
        // /api/v2/ad_search?keyword=khas&location=242 {}".
        assertEquals(seen, calls().get(before));
        JSONObject json = new JSONObject(answer[0]);
        // The server's message is used as the failure text, and the expected status is "1".
        assertEquals(json.getString("message"), "1", json.getString("status"));
        return json;
    }

    @Test
    public void postCarriesItsFieldsAndGetItsValuesInTheUrl() throws JSONException {
        JSONObject user = call("POST /api/v2/edit_profile {email=ali@example.pk, name=Ali R, phone_number=03001234567, profile_img=, user_id=1}",
                r -> DMSBl.AccountUpdate(screen, "1", "Ali R", "03001234567", "ali@example.pk", "", r));
        assertEquals("Ali R", user.getJSONObject("data").getJSONObject("user_data").getString("name"));
        JSONObject found = call("GET /api/v2/ad_search?keyword=khas&location=242 {}", r -> DMSBl.getSearch(screen, "khas", "242", r));
        assertEquals(1, found.getJSONObject("data").getJSONArray("deals").length());
        // The dashboard call sends the city as a form field and leaves the location query
        // parameter empty. City 254 answers with Multan's dashboard.
        JSONObject dashboard = call("POST /api/v2/dashboard?location= {location=254}", r -> DMSBl.Dashbard(screen, "254", r));
        assertEquals("Dashboard of Multan", dashboard.getString("message"));
    }

    /**
     * Every request form is sent once and answers once; the forms that want an "error" field
     * hand an answer without one to onErrorResponse.
     */
    @Test
    public void eachRequestFormSendsOnceAndAlwaysAnswers() {
        final ConnectionManager manager = ConnectionManager.getInstance();
        final String base = DMSConstants.ServerCalls.SERVER_BASE_URL;
        final HashMap<String, String> fields = new HashMap<>();
        fields.put("phone_number", "03001234567");
        List<Consumer<VolleyResponse>> forms = Arrays.asList(
                r -> manager.code(screen, "check_phone", Request.Method.POST, "t", fields, r),
                r -> manager.vRequest(screen, base + "cat_loc", Request.Method.GET, "t", r),
                r -> manager.volleyRequestWithoutDialog(screen, "cat_loc", Request.Method.GET, "t", r),
                r -> manager.volleyRequest(screen, "check_phone", Request.Method.POST, "t", fields, new HashMap<String, String>(), r));
        // The last two forms expect an "error" field that the answer does not have, so the error
        // callback is expected instead.
        String[] expected = {"response", "response", "error", "error"};
        for (int form = 0; form < forms.size(); form++) {
            final List<String> answers = new ArrayList<>();
            forms.get(form).accept(new VolleyResponse() {
                @Override
                public void onResponse(String response) {
                    answers.add("response");
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    answers.add("error");
                }
            });
            until(() -> !answers.isEmpty());
            // After the first answer, the test waits another 0.3 s (300,000,000 ns) so a second
            // callback would be caught.
            final long settled = System.nanoTime() + 300_000_000L;
            until(() -> System.nanoTime() > settled);
            assertEquals(Collections.singletonList(expected[form]), answers);
            // The call count is cumulative across forms: form 0 leaves one call, form 1 leaves
            // two, and so on.
            assertEquals(form + 1, calls().size());
        }
    }

    @Test
    public void offlineRequestShowsTheErrorDialogInstead() {
        // Every network the ConnectivityManager reports is marked disconnected.
        for (NetworkInfo network : ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        Dialog previous = null;
        for (int request = 0; request < 2; request++) {
            DMSBl.Cities(screen, null);
            Dialog error = dialogWith(R.id.selected_category);
            // Each attempt must open a new dialog rather than show the previous one again.
            assertTrue(error != previous && error.isShowing());
            assertEquals(app().getString(R.string.internet), ((TextView) error.findViewById(R.id.selected_category)).getText().toString());
            error.findViewById(R.id.ok).performClick();
            assertFalse(error.isShowing());
            previous = error;
        }
        // No request may reach the server while offline.
        assertTrue(calls().isEmpty());
    }
}
