/*
 * Supplies the four main tabs to a ViewPager. getItem builds a fragment for each index from 0 to
 * 3, and getPageTitle gives the matching label: Offer, Explore, Trending or Profile. getCount
 * fixes the count at 4, so both switches must stay in step with it.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.ImageView;

import com.BravoVan.User.Fragment.AdSearchFragment;
import com.BravoVan.User.Fragment.NewProfileFragment;
import com.BravoVan.User.Fragment.OfferFragment;
import com.BravoVan.User.Fragment.TrendingFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    ImageView ApplicationIconTab,FeatureIconTab, ProfileIconTab,SearchIconTab;
    Context mcontext;

    public TabsPagerAdapter(FragmentManager fm , Context c) {
        super(fm);
        mcontext=c;
    }

    @Override
    public Fragment getItem(int index) {

        // FragmentPagerAdapter calls getItem only when it holds no fragment for that index, so
        // each case returns a new instance; any index outside 0 to 3 returns null.
        switch (index) {
            case 0:
                return new OfferFragment();
            case 1:
                return  new AdSearchFragment();
            case 2:
                return new TrendingFragment();
            case 3:

                return new NewProfileFragment();

        }

        return null;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 4;
    }

    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Offer";
            case 1:

                return "Explore";
            case 2:
                return "Trending";
            case 3:
                return "Profile";

        }
        return null;
    }

}
