/*
 * Builds adapters directly with rows parsed from inline JSON, binds a row, clicks it, and checks
 * the row text, the DMSConstants fields the click leaves and the activity started. screen is a
 * bare Activity used as context and as the starter whose next intent started() waits for. Some
 * clicks also send requests to the ApiServer, counted through calls(). IMAGE is the base URL with
 * its api/v2/ path replaced, so image fetches go to the same server but are left out of calls().
 */
package com.BravoVan.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.BravoVan.User.Activity.DetailActivity;
import com.BravoVan.User.Adaptors.DashboardTopDealsAdaptor;
import com.BravoVan.User.Adaptors.DealsDetailAdaptor;
import com.BravoVan.User.Adaptors.MoviesAdapter;
import com.BravoVan.User.Adaptors.SearchDealsAdaptor;
import com.BravoVan.User.Adaptors.ViewPagerAdapter;
import com.BravoVan.User.Models.SingleItemModel;
import com.BravoVan.User.Models.SingleitemClients;
import com.BravoVan.User.Models.SingleitemTopDeals;
import com.BravoVan.User.constants.DMSConstants;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** The controls that no screen hosts yet bind their rows and open the detail. */
public class ControlsTest extends AppTest {

    private static final String IMAGE = DMSConstants.ServerCalls.SERVER_BASE_URL.replace("api/v2/", "img/d214.png");
    /**
     * One deal in the lenient form Gson accepts: unquoted names and single quotes. media_1 holds
     * IMAGE and media_2 is empty.
     */
    private static final String DEAL = "[{id:214,merchant_id:242,deal_title:'20% off dine-in',deal_description:'Flat 20% on the bill',"
            + "deal_image:'" + IMAGE + "',discount:'20',business_name:'Bundu Khan',business_logo:'" + IMAGE + "',business_type:'Food',"
            + "business_phone:'042111222',address:'Liberty Market',town:'Gulberg III',city:'Lahore',media_1:'" + IMAGE + "',media_2:''}]";
    /**
     * A field initializer, so every test instance gets its own activity.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    private static <T> ArrayList<T> rows(String json, Class<T[]> type) {
        // Wrapped in a new ArrayList, since Arrays.asList alone gives a fixed-size list.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void topDealsBindOpenTheBrandAndFetchSimilarDeals() {
        DashboardTopDealsAdaptor deals = new DashboardTopDealsAdaptor(screen, R.layout.list_single_card,
                rows("[{id:273,business_name:'Khas',business_logo:'" + IMAGE + "',discount:'15'}]", SingleItemModel[].class));
        View row = deals.getView(0, null, new ListView(screen));
        assertEquals("Khas", text(row, R.id.tvTitle));
        // The discount is shown with its prefix and a percent sign.
        assertEquals("Discount 15%", text(row, R.id.discount));
        // The click records the business id and its logo URL, then starts DetailActivity.
        row.performClick();
        assertEquals("273", DMSConstants.BussinessId);
        assertEquals(IMAGE, DMSConstants.CategoryLogo);
        assertEquals(DetailActivity.class.getName(), started(screen).getComponent().getClassName());

        DMSConstants.StoreId = "214";
        // hot is nulled first, so a non-empty value afterwards proves loadSimilarDeals refilled
        // it.
        DMSConstants.hot = null;
        deals.loadSimilarDeals();
        assertEquals(DetailActivity.class.getName(), started(screen).getComponent().getClassName());
        assertFalse(DMSConstants.hot.isEmpty());
    }

    @Test
    public void dealRowsKeepTheTappedDealForTheDetail() {
        DMSConstants.BussinessId = "242";
        DMSConstants.LocationId = "242";
        // DealsDetailAdaptor is given a live DetailActivity; waiting for that screen's first
        // request makes the later count of two the click's own request.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        until(() -> calls().size() == 1);
        DealsDetailAdaptor deals = new DealsDetailAdaptor(detail, R.layout.lv_singleitem_deal, rows(DEAL, SingleitemTopDeals[].class), detail);
        View row = deals.getView(0, null, new ListView(detail));
        // Address, town and city are joined with spaces.
        assertEquals("Liberty Market Gulberg III Lahore", text(row, R.id.location));
        assertEquals("Save : 20 %", text(row, R.id.save));
        row.performClick();
        // The click keeps two slider entries for this deal, and the save text built from discount
        // 20.
        assertEquals(2, DMSConstants.DealSlider.size());
        assertEquals("20% Discount", DMSConstants.DealSave);
        assertEquals("214", DMSConstants.StoreId);
        until(() -> calls().size() == 2);

        // Same deal through SearchDealsAdaptor with a null last argument; its click clears
        // DealSlider and takes the title from deal_title.
        SearchDealsAdaptor found = new SearchDealsAdaptor(screen, R.layout.lv_singleitem_deal, rows(DEAL, SingleitemTopDeals[].class), null);
        row = found.getView(0, null, new ListView(screen));
        assertEquals("20% off dine-in", text(row, R.id.description));
        row.performClick();
        assertTrue(DMSConstants.DealSlider.isEmpty());
        assertEquals("20% off dine-in", DMSConstants.StoreTittle);
        assertEquals(DetailActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void clientRowsAndFeaturePagesBind() {
        MoviesAdapter clients = new MoviesAdapter(screen, rows("[{id:81,business_name:'Coffee Planet',business_logo:'" + IMAGE + "'}]",
                SingleitemClients[].class));
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The holder is created and bound by hand on a RecyclerView given a layout manager.
        MoviesAdapter.MyViewHolder holder = clients.onCreateViewHolder(list, 0);
        clients.onBindViewHolder(holder, 0);
        assertEquals("Coffee Planet", holder.title.getText().toString());

        ViewPager pager = new ViewPager(screen);
        // Page position 2 shows "Feature : 3", so the step label is one-based.
        View page = (View) new ViewPagerAdapter(screen).instantiateItem(pager, 2);
        assertEquals("Feature : 3", text(page, R.id.step));
    }
}
