/*
 * Shows a fixed list of four promotional notifications in a ListView. onCreateView inflates the
 * layout, and setcontent builds the items, each a drawable with a title and a body, then binds
 * them through NotificationAdaptor using the lv_singleitem_deal row layout. Nothing is fetched,
 * and the list is built again each time the view is created.
 */
package com.BravoVan.User.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.BravoVan.User.Adaptors.NotificationAdaptor;
import com.BravoVan.User.Models.SingleItemNotification;
import com.BravoVan.User.R;

import java.util.ArrayList;

public class TrendingFragment extends Fragment {

    private View view;

    public Context context;

    ArrayList<SingleItemNotification> allSampleData1;
    private NotificationAdaptor dealsAdaptor1;
    ListView list1;

    /**
     * Factory with no arguments; the fragment carries no bundle state.
     */
    public static TrendingFragment newInstance() {
        return new TrendingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before setcontent runs, because the ListView is looked up inside
        // it.
        view = inflater.inflate(R.layout.fragment_trend, container, false);
        setcontent();
        return view;
    }

    public void setcontent() {
        // A new list on each call, so recreating the view does not duplicate items; the order of
        // the adds is the display order.
        allSampleData1 = new ArrayList<SingleItemNotification>();

        allSampleData1.add(new SingleItemNotification(R.drawable.notification3, "With ThriftPass card, now you have all luxuries in your pocket!", "Avail exclusive discounts upto 50% while shopping, dining and hanging out with your loved ones. For more details visit our website, http://www.thriftpass.example/ "));
        allSampleData1.add(new SingleItemNotification(R.drawable.notification2, "Want to avail Crazy 15% Flat Discount on all Khas Stores Branches!", "So get your ThriftPass Discount Card Today and be a part of Pakistan's biggest One Card Discount Facility Service (ThriftPass).\n" +
                "Get you, ThriftPass Card, her http://www.thriftpass.example/card"));
        allSampleData1.add(new SingleItemNotification(R.drawable.notification1, "Best Discount Card in pakistan", "With ThriftPass card in hand, avail exclusive discounts and deals at national and international brands, well known hotels and restaurants, amusement parks, health clubs, super stores etc., alongside free Takaful (Insurance) coverage because you are precious and so is your ‘Life & Health’.\n" +
                "For more details visit our website, http://www.thriftpass.example/ "));
        allSampleData1.add(new SingleItemNotification(R.drawable.notification4, "Corporate ThriftPass Cardholder (benefits/perks)", "With ThriftPass card increase your employees’ retention rate by pulling their expenses back into their budgets. Not only an employee card, but ThriftPass also covers their life and/or health via free Takaful coverage alongside exclusive discount offering on everyday leisure, shopping and dining across Pakistan at registered merchants. \n" +
                "Get a 3-in-1solution via ThriftPass card today:  www.thriftpass.example"));


        list1 = (ListView) view.findViewById(R.id.listview1);
        // getActivity() is the host activity while onCreateView runs, and it serves as the
        // adapter's context.
        dealsAdaptor1 = new NotificationAdaptor(getActivity(), R.layout.lv_singleitem_deal, allSampleData1);
        list1.setAdapter(dealsAdaptor1);
    }
}
