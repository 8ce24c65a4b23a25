/*
 * Checks the city picker activity and the city search fragment. Typing filters the loaded city
 * list, and tapping a row or a popular-city icon stores the city and starts the dashboard. The
 * fragment variant instead loads the picked city's dashboard data into its host's drawer header
 * and DMSConstants. pick is shared with BrowseTest for clicking list rows.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Adaptors.LocationMoviesAdapter;
import com.BravoVan.User.Fragment.LocationSearchFragment;
import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.constants.DMSConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The city picker screen, the city search fragment. */
public class CityPickerTest extends AppTest {

    static void pick(ListView list, int position) {
        // performItemClick needs a view, so the row is built fresh from the adapter; position
        // doubles as id, and the list's item-click listener runs as on a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void typedCityIsPickedAndSaved() throws ReflectiveOperationException {
        SearchLocationFragment picker = Robolectric.buildActivity(SearchLocationFragment.class).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.listview);
        until(() -> list.getAdapter() != null);
        // The seed has ten cities; the upper-case "KAR" still matches Karachi alone, so the filter
        // ignores case.
        assertEquals(10, list.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.search_location)).setText("KAR");
        assertEquals(1, list.getAdapter().getCount());
        pick(list, 0);
        assertEquals("Karachi", app().getPreferences("location"));
        assertEquals("322", app().getPreferences("locationid"));
        assertEquals(NewDashboardActivity.class.getName(), started(picker).getComponent().getClassName());
        // A pick saves name and id in preferences, starts the dashboard and finishes the picker.
        assertTrue(picker.isFinishing());

        // Clearing toasts makes the next wait see only the one the offline picker raises.
        ShadowToast.reset();
        // serverDown swaps the app's queue for one that fails every request, so the city list
        // never loads.
        serverDown();
        SearchLocationFragment offline = Robolectric.buildActivity(SearchLocationFragment.class).setup().get();
        until(() -> ShadowToast.getLatestToast() != null);
        // Typing afterwards, with no list loaded, must not throw.
        assertEquals("Server down at this time. Please try again.", ShadowToast.getTextOfLatestToast());
        ((EditText) offline.findViewById(R.id.search_location)).setText("KAR");
    }

    @Test
    public void popularCityIconIsPickedAndSaved() {
        SearchLocationFragment picker = Robolectric.buildActivity(SearchLocationFragment.class).setup().get();
        RecyclerView popular = (RecyclerView) picker.findViewById(R.id.my_recycler_view1);
        LocationMoviesAdapter adapter = (LocationMoviesAdapter) popular.getAdapter();
        LocationMoviesAdapter.MyViewHolder holder = adapter.onCreateViewHolder(popular, 0);
        // Position 2 of the popular row is Bahawalpur; the icon, not the title, is clicked to pick
        // it.
        adapter.onBindViewHolder(holder, 2);
        assertEquals("Bahawalpur", holder.title.getText().toString());
        holder.profile.performClick();
        // The icon stores the id in DMSConstants and the name in preferences.
        assertEquals("195", DMSConstants.LocationId);
        assertEquals("Bahawalpur", app().getPreferences("location"));
        assertEquals(NewDashboardActivity.class.getName(), started(picker).getComponent().getClassName());
    }

    @Test
    public void searchFragmentLoadsTheCitysDashboardIntoTheHost() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        FrameLayout container = new FrameLayout(host);
        // A generated id gives the transaction a unique container to add the fragment to.
        container.setId(View.generateViewId());
        // The host layout is built by hand: a NavigationView with id R.id.amount whose header is a
        // TextView with id R.id.location, which the fragment fills with the picked city.
        NavigationView drawer = new NavigationView(host);
        drawer.setId(R.id.amount);
        TextView header = new TextView(host);
        header.setId(R.id.location);
        drawer.addHeaderView(header);
        root.addView(container);
        root.addView(drawer);
        host.setContentView(root);
        LocationSearchFragment fragment = LocationSearchFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        final ListView list = (ListView) fragment.getView().findViewById(R.id.listview);
        EditText search = (EditText) fragment.getView().findViewById(R.id.search_location);
        search.setText("l");
        // The adapter is awaited after the first letter, then narrowed to "lah", so position 0 is
        // read from the filtered list.
        until(() -> list.getAdapter() != null);
        search.setText("lah");
        pick(list, 0);
        // The header is written only after the dashboard answer arrives, hence the wait.
        until(() -> header.getText().length() > 0);
        assertEquals("Lahore Pakistan", header.getText().toString());
        assertEquals("Lahore", DMSConstants.Location);
        // Five categories, and non-empty top deals, clients and slider, show the city's dashboard
        // data landed in DMSConstants.
        assertEquals(5, DMSConstants.Category.size());
        assertTrue(!DMSConstants.TopDeals.isEmpty() && !DMSConstants.Client.isEmpty() && !DMSConstants.Slider.isEmpty());
    }
}
