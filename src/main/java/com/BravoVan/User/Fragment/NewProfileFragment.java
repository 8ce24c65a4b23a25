/*
 * onCreateView inflates the layout into the view field and then calls setContent, which needs that
 * field set first because every lookup goes through it. setContent fills the name and phone from
 * the app preferences, with empty text for unset keys, and gives six entries a tap handler. Each
 * handler starts its screen class as an Activity with a plain Intent, so those screens receive no
 * extras.
 */
package com.BravoVan.User.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;

/**
 * The Profile tab: the stored name and phone number, and the entries to the card, savings,
 * takaful, voucher, refer-a-friend and request-a-card screens.
 */
public class NewProfileFragment extends Fragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_profile, container, false);
        setContent();
        return view;
    }

    public void setContent() {
        AppController app = (AppController) getActivity().getApplicationContext();
        ((TextView) view.findViewById(R.id.name)).setText(app.getPreferences("name"));
        ((TextView) view.findViewById(R.id.contact_number)).setText(app.getPreferences("phone_number"));
        open(R.id.card_info, CardInfoFragment.class);
        open(R.id.saving, SavingFragment.class);
        open(R.id.takaful, TakafulFragment.class);
        open(R.id.voucher, VoucherFragment.class);
        open(R.id.refer_friend, ReferFriendFragment.class);
        open(R.id.request_card, ClientAddFragment.class);
    }

    /**
     * The class is captured as final so the anonymous listener can start it. Calling setContent
     * again replaces the listeners rather than adding more.
     */
    private void open(int id, final Class<?> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }
}
