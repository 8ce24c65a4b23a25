/*
 * Drives the category screen, the brand detail screen and the search fragment against the
 * ApiServer that AppTest resets before each test. It checks what the lists show, what taps leave
 * in the static DMSConstants fields and which activity starts next. City and category fields are
 * set before each screen is built. Lists fill only after the answer is posted to the main looper,
 * so every read of them first waits through loaded or until. calls() counts API requests, so a
 * total of two means the first load plus the reload a tap caused.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BravoVan.User.Activity.ActivityMap;
import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Adaptors.SearchCategoryListAdapter;
import com.BravoVan.User.Fragment.CategoryFragment;
import com.BravoVan.User.Fragment.SearchFragment;
import com.BravoVan.User.constants.DMSConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A category's brands, a brand's detail, the category search fragment. */
public class BrowseTest extends AppTest {

    @Before
    public void inLahore() {
        // Runs before every test, so each starts in Lahore with id 242 unless the test overwrites
        // both fields, as the Multan test does.
        DMSConstants.Location = "Lahore";
        DMSConstants.LocationId = "242";
    }

    /**
     * Returns the list only once its adapter is set; before the answer arrives there is no adapter
     * to count. until fails after 10 s.
     */
    private static AbsListView loaded(View screen) {
        final AbsListView brands = (AbsListView) screen.findViewById(R.id.listview);
        until(() -> brands.getAdapter() != null);
        return brands;
    }

    /** Taps a category of the strip, as a person would. */
    private static void tapCategory(View screen, int position) {
        RecyclerView strip = (RecyclerView) screen.findViewById(R.id.recycler_view_list);
        SearchCategoryListAdapter adapter = (SearchCategoryListAdapter) strip.getAdapter();
        // Rather than finding a laid-out child, a holder is created and bound by hand at the
        // position, and its title is clicked so the adapter's own click listener runs.
        SearchCategoryListAdapter.MyViewHolder holder = adapter.onCreateViewHolder(strip, 0);
        adapter.onBindViewHolder(holder, position);
        holder.title.performClick();
    }

    @Test
    public void categoryShowsItsBrandsFiltersAndReloadsOnAnotherCategory() {
        // Category 1 in Lahore gives four brands from the seed.
        DMSConstants.category = 1;
        CategoryFragment category = Robolectric.buildActivity(CategoryFragment.class).setup().get();
        View screen = category.getWindow().getDecorView();
        AbsListView brands = loaded(screen);
        assertEquals(4, brands.getAdapter().getCount());
        ((EditText) category.findViewById(R.id.search_location)).setText("fri");
        // Typing "fri" narrows the list to one brand without a new request: the later total of two
        // calls is only the first load plus the reload.
        assertEquals(1, brands.getAdapter().getCount());
        // Row 0 of the filtered list is Fri-Chicks; the click records its id 828 and starts
        // DetailActivity.
        brands.getAdapter().getView(0, null, brands).performClick();
        assertEquals("828", DMSConstants.BussinessId);
        assertEquals(DetailActivity.class.getName(), started(category).getComponent().getClassName());

        tapCategory(screen, 3); // the strip is reversed: 5 4 3 2 1
        // Position 3 of the reversed strip holds category 2; mSelectedItem keeps the position, not
        // the category.
        assertEquals(2, DMSConstants.category);
        assertEquals(3, CategoryFragment.mSelectedItem);
        // Waits for the reload and checks that it asks for the same city with the new category.
        until(() -> calls().size() == 2);
        assertTrue(calls().get(1).contains("search?city=242&category=2"));
    }

    @Test
    public void categoryWithoutBrandsInTheCitySaysSo() {
        DMSConstants.category = 4;
        // Multan (254) has no brands of category 4 in the seed, so the list loads empty and a
        // toast says so; its text is compared verbatim, spelling included.
        DMSConstants.Location = "Multan";
        DMSConstants.LocationId = "254";
        CategoryFragment category = Robolectric.buildActivity(CategoryFragment.class).setup().get();
        assertEquals(0, loaded(category.getWindow().getDecorView()).getAdapter().getCount());
        assertEquals("No record find againts Multan for this category", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brandDetailShowsItsDealsOffersAndBranches() {
        DMSConstants.BussinessId = "828"; // an Offer-tab merchant with two banners missing in the seed
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.tittle);
        // The title is set when the detail answer arrives; waiting on it makes the branch count
        // readable.
        until(() -> title.getText().toString().equals("Fri-Chicks"));
        assertEquals("Branches 2", ((TextView) detail.findViewById(R.id.number_branch)).getText().toString());
        // The second list fills later than the title, so it is awaited on its own.
        until(() -> ((ListView) detail.findViewById(R.id.listview1)).getAdapter() != null);
        assertEquals("25% Flat Off", ((TextView) detail.findViewById(R.id.flat_off)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(1, ((ListView) detail.findViewById(R.id.listview1)).getAdapter().getCount());

        // several branches: the picker opens by itself and the pick is kept
        Dialog picker = dialogWith(R.id.search_location);
        ListView branches = (ListView) picker.findViewById(R.id.listview);
        // With several branches the picker opens unasked; picking position 1 stores that branch's
        // address and closes the dialog.
        CityPickerTest.pick(branches, 1);
        assertEquals("Allama Iqbal Road, Garhi Shahu, Lahore", DMSConstants.BranchLocation);
        assertFalse(picker.isShowing());

        // the branches button: filter, pick, see it on the map screen
        detail.findViewById(R.id.branches).performClick();
        // dialogWith searches from the newest dialog, so this returns the one the branches button
        // just opened, not the closed picker.
        Dialog map = dialogWith(R.id.search_location);
        ((EditText) map.findViewById(R.id.search_location)).setText("ichhra");
        branches = (ListView) map.findViewById(R.id.listview);
        assertEquals(1, branches.getAdapter().getCount());
        CityPickerTest.pick(branches, 0);
        // The map start is read at once, with no wait, since the click itself records it.
        assertEquals(ActivityMap.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Built without the recorded intent, so the address it shows comes from the state the pick
        // left, not from intent extras.
        ActivityMap shown = Robolectric.buildActivity(ActivityMap.class).setup().get();
        assertEquals("Ferozepur Road, Ichhra, Lahore", ((TextView) shown.findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void searchFragmentShowsCategoriesAndBrandsAndReloadsOnATap() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment search = SearchFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        View screen = search.getView();
        AbsListView brands = loaded(screen);
        assertEquals(4, brands.getAdapter().getCount());
        ((EditText) screen.findViewById(R.id.search_location)).setText("coffee");
        assertEquals(1, brands.getAdapter().getCount());

        tapCategory(screen, 4);
        // Unlike the category screen's strip, position 4 here maps to category 5; mSelectedItem
        // again keeps the position.
        assertEquals(5, DMSConstants.category);
        assertEquals(4, SearchFragment.mSelectedItem);
        until(() -> calls().size() == 2);
        assertTrue(calls().get(1).contains("search?city=242&category=5"));
    }
}
