/*
 * Drives the signed-in dashboard under Robolectric. Each test builds NewDashboardActivity through
 * open(), reaches a tab by clicking its bottom-bar button through tab(), then checks that
 * fragment's views and uses next() to read which screen a tap starts. The @Before step signs in
 * and sets the city to Lahore in both the preferences and DMSConstants, so the location labels and
 * the category, merchant and deal lists all come from that city. The dashboard field is shared by
 * the helpers and is replaced on every open() call, so bar(), tab() and next() always act on the
 * most recently opened activity.
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Activity.FeedBackActivity;
import com.BravoVan.User.Activity.NewDashboardActivity;
import com.BravoVan.User.Activity.Splash;
import com.BravoVan.User.Adaptors.NewMoviesAdapter;
import com.BravoVan.User.Fragment.AdSearchFragment;
import com.BravoVan.User.Fragment.CardInfoFragment;
import com.BravoVan.User.Fragment.CategoryFragment;
import com.BravoVan.User.Fragment.ClientAddFragment;
import com.BravoVan.User.Fragment.NewProfileFragment;
import com.BravoVan.User.Fragment.OfferFragment;
import com.BravoVan.User.Fragment.ReferFriendFragment;
import com.BravoVan.User.Fragment.SavingFragment;
import com.BravoVan.User.Fragment.TakafulFragment;
import com.BravoVan.User.Fragment.TrendingFragment;
import com.BravoVan.User.Fragment.VoucherFragment;
import com.BravoVan.User.constants.DMSConstants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The dashboard's tabs, the offer tab, explore, trending, profile. */
public class DashboardTest extends AppTest {

    private NewDashboardActivity dashboard;

    @Before
    public void openLahore() {
        signIn();
        app().setPreferences("location", "Lahore");
        // The city is also set in the static constants, and the name and its id are kept together.
        // Tests that check lists or ids for Lahore depend on this pair.
        DMSConstants.Location = "Lahore";
        DMSConstants.LocationId = "242";
    }

    private NewDashboardActivity open() {
        return dashboard = Robolectric.buildActivity(NewDashboardActivity.class).setup().get();
    }

    /** A bottom-bar button: the pager's rows hold views of the same ids. */
    private View bar(int button) {
        // The second child of the pager's parent is taken as the bottom bar. Searching only inside
        // it keeps findViewById from returning a view with the same id from one of the pager's
        // pages.
        return ((ViewGroup) dashboard.findViewById(R.id.pager).getParent()).getChildAt(1).findViewById(button);
    }

    private <T extends Fragment> T tab(int button, Class<T> type) {
        bar(button).performClick();
        // Idling the main looper lets the work posted by the click finish before the fragment
        // manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // This fails the test by naming the fragment class, rather than returning null to the
        // caller.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private String next() {
        // This returns the class name of the next intent the current dashboard started, so tests
        // can compare it with the expected screen.
        return started(dashboard).getComponent().getClassName();
    }

    @Test
    public void bottomBarSwitchesTabsAndBackAsksBeforeExit() {
        open();
        ViewPager pager = (ViewPager) dashboard.findViewById(R.id.pager);
        int[] buttons = {R.id.offer, R.id.explore, R.id.trend, R.id.profile};
        // The buttons are clicked from last to first, so each expected page differs from the one
        // before it and a click that does nothing is caught.
        for (int i = buttons.length - 1; i >= 0; i--) {
            bar(buttons[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        dashboard.onBackPressed();
        // The dialog holding the positive button is the confirmation raised by back.
        AlertDialog ask = (AlertDialog) dialogWith(android.R.id.button1);
        // Back alone must only ask; the activity may finish only after the positive button is
        // tapped and the looper has run.
        assertTrue(ask.isShowing() && !dashboard.isFinishing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());

        // A fresh activity is built because the first one is already finishing.
        open();
        NewDashboardActivity.setLocale(dashboard, "ur");
        // Changing the language restarts the app from Splash and finishes the dashboard. The test
        // checks the new locale on the dashboard's own resources.
        assertEquals(Splash.class.getName(), next());
        assertEquals("ur", dashboard.getResources().getConfiguration().locale.getLanguage());
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void offerTabShowsTheCitysCategoriesAndMerchantsAndTheFirstSpin() {
        open();
        OfferFragment offer = tab(R.id.offer, OfferFragment.class);
        assertEquals("Location: Lahore", ((TextView) offer.getView().findViewById(R.id.location)).getText().toString());
        final RecyclerView categories = (RecyclerView) offer.getView().findViewById(R.id.my_recycler_view1);
        // The category adapter is attached only after the answer arrives, so the test waits for it
        // before reading the list.
        until(() -> categories.getAdapter() != null);

        // the first spin: shown once, its prize kept
        Dialog spin = dialogWith(R.id.luckyWheel);
        // The preference already reads "yes" while the wheel is still on screen, so the first spin
        // counts as used before it is played.
        assertEquals("yes", app().getPreferences("spinwin"));
        spin.findViewById(R.id.play).performClick();
        // Six seconds of looper time let the wheel finish turning. After that, the prize dialog
        // must be a new dialog and the wheel dialog must be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Dialog prize = dialogWith(R.id.con);
        assertTrue(prize != spin && !spin.isShowing());
        assertEquals("Congragulation you win " + app().getPreferences("discount"), ((TextView) prize.findViewById(R.id.con)).getText().toString());
        // The voucher keeps the slot number from spin1 to spin8, which matches the slots SpinTest
        // works out from the wheel's angle.
        assertTrue(app().getPreferences("voucher").matches("spin[1-8]"));

        // the server's first category stands at the start edge
        NewMoviesAdapter adapter = (NewMoviesAdapter) categories.getAdapter();
        // A holder is created and bound by hand at the last position, where "Food" is expected to
        // appear.
        NewMoviesAdapter.MyViewHolder holder = adapter.onCreateViewHolder(categories, 0);
        adapter.onBindViewHolder(holder, adapter.getItemCount() - 1);
        assertEquals("Food", holder.title.getText().toString());
        holder.profile.performClick();
        // Tapping the category image stores its id in DMSConstants.category before the category
        // screen is started.
        assertEquals(1, DMSConstants.category);
        assertEquals(CategoryFragment.class.getName(), next());

        ListView merchants = (ListView) offer.getView().findViewById(R.id.listview1);
        // Row 1 of the seven merchants belongs to business 273. The explore search for KHAS lands
        // on the same id.
        assertEquals(7, merchants.getAdapter().getCount());
        merchants.getAdapter().getView(1, null, merchants).performClick();
        assertEquals("273", DMSConstants.BussinessId);
        assertEquals(DetailActivity.class.getName(), next());
    }

    @Test
    public void offerTabOpensFeedbackWithItsTypeAndDialsCustomerCare() {
        // With the first spin already marked as done, the dialogs found below can only be the
        // feedback and customer-care dialogs.
        app().setPreferences("spinwin", "yes");
        open();
        View offer = tab(R.id.offer, OfferFragment.class).getView();
        offer.findViewById(R.id.feedback).performClick();
        dialogWith(R.id.btnsuggestion).findViewById(R.id.btnsuggestion).performClick();
        Intent feedback = started(dashboard);
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The chosen button's type travels to FeedBackActivity in the "complain" extra.
        assertEquals("suggestion", feedback.getStringExtra("complain"));

        offer.findViewById(R.id.custumercare).performClick();
        // The dial intent is expected only after the care dialog's close button is tapped.
        dialogWith(R.id.close).findViewById(R.id.close).performClick();
        Intent dial = started(dashboard);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:03000000000", dial.getDataString());
    }

    @Test
    public void exploreListsTheCitysBrandsAndFiltersThem() {
        open();
        View explore = tab(R.id.explore, AdSearchFragment.class).getView();
        assertEquals("Search Deals In Lahore", ((TextView) explore.findViewById(R.id.location_text)).getText().toString());
        final ListView deals = (ListView) explore.findViewById(R.id.listview);
        // The deals arrive asynchronously, so the test waits until the list has rows before
        // counting them.
        until(() -> deals.getAdapter() != null && deals.getAdapter().getCount() > 0);
        assertEquals(8, deals.getAdapter().getCount());
        ((EditText) explore.findViewById(R.id.search_location)).setText("KHAS");
        // Typing into the search box narrows the eight deals to one. "KHAS" is written in capitals
        // to test a case-insensitive match.
        assertEquals(1, deals.getAdapter().getCount());
        deals.getAdapter().getView(0, null, deals).performClick();
        assertEquals("273", DMSConstants.BussinessId);
        assertEquals(DetailActivity.class.getName(), next());
    }

    @Test
    public void trendingShowsTheFourNotices() {
        open();
        ListView notices = (ListView) tab(R.id.trend, TrendingFragment.class).getView().findViewById(R.id.listview1);
        assertEquals(4, notices.getAdapter().getCount());
        View first = notices.getAdapter().getView(0, null, notices);
        // Only the start of the first notice's title is checked.
        assertTrue(((TextView) first.findViewById(R.id.tittle)).getText().toString().startsWith("With ThriftPass card"));
    }

    @Test
    public void profileShowsTheUserAndOpensItsScreens() {
        open();
        View profile = tab(R.id.profile, NewProfileFragment.class).getView();
        // These are the signed-in user's name and number.
        assertEquals("Ali Raza", ((TextView) profile.findViewById(R.id.name)).getText().toString());
        assertEquals("03001234567", ((TextView) profile.findViewById(R.id.contact_number)).getText().toString());
        int[] entries = {R.id.card_info, R.id.saving, R.id.takaful, R.id.voucher, R.id.refer_friend, R.id.request_card};
        Class<?>[] screens = {CardInfoFragment.class, SavingFragment.class, TakafulFragment.class, VoucherFragment.class,
                ReferFriendFragment.class, ClientAddFragment.class};
        // The entries and screens arrays are paired by index: each tap must start the screen at
        // the same position.
        for (int i = 0; i < entries.length; i++) {
            profile.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next());
        }
    }
}
