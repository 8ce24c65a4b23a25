/*
 * Builds an offers dashboard screen. onCreateView inflates or reuses the root view, wires the
 * location label, the feedback and customer-care dialogs and a banner pager, then requests
 * dashboard data. A successful response fills a horizontal category row, and only then does
 * setBrands fill a merchant list. While the "spinwin" preference is empty, setBrands also opens a
 * spin-the-wheel dialog. The wheel's items live in the shared data list: AddSpinWin fills it,
 * getRandomIndex draws from it, and showPrize mirrors its slot order when it stores the won
 * "voucher" and "discount" preferences.
 */
package com.BravoVan.User.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BravoVan.User.Activity.FeedBackActivity;
import com.BravoVan.User.Adaptors.DashboardTopDealsAdaptor;
import com.BravoVan.User.Adaptors.DashboardTopMerchantAdaptor;
import com.BravoVan.User.Adaptors.ViewPagerAdapter;
import com.BravoVan.User.Adaptors.NewMoviesAdapter;
import com.BravoVan.User.Adaptors.TabsPagerAdapter;
import com.BravoVan.User.CustumViews.NonScrollListView;
import com.BravoVan.User.Interface.VolleyResponse;
import com.BravoVan.User.LuckyWheelView;
import com.BravoVan.User.Models.SingleItemMerchant;
import com.BravoVan.User.Models.SingleItemModel;
import com.BravoVan.User.Models.SingleitemDashboardDeals;
import com.BravoVan.User.Models.SingleitemNewClients;
import com.BravoVan.User.Models.Singleitembanner;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.businesslogics.DMSBl;
import com.BravoVan.User.constants.DMSConstants;
import com.BravoVan.User.model.LuckyItem;
import com.android.volley.VolleyError;
import com.facebook.accountkit.internal.AccountKitController;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferFragment extends Fragment {
    static ArrayList<Singleitembanner> BannerArray;
    NonScrollListView list;
    NonScrollListView list1;
    ArrayList<SingleItemModel> allSampleData;
    ArrayList<SingleItemModel> FirstData;
    ArrayList<SingleItemMerchant> allSampleData1;
    private TabsPagerAdapter Adapter;
    private ViewPager viewPager;
    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance; setBasicContents, setBrands and the dashboard callback all look up their widgets
     * in it.
     */
    private View view;
    private DashboardTopDealsAdaptor dealsAdaptor;
    private DashboardTopMerchantAdaptor dealsAdaptor1;
    private NewMoviesAdapter mAdapter;
    private RecyclerView recyclerView;
    ArrayList<SingleitemNewClients> main;
    private RelativeLayout FeedbackIcon, CustumercareIcon;
    ArrayList<SingleitemDashboardDeals> top;
    private EditText Search;
    private TextView CurrentLocation;
    private RecyclerView recycler_view_list;
    public static int mSelectedItem = 1000;
    private ViewPager viewpager;
    int currentPage = 0;
    LuckyWheelView luckyWheelView;
    /**
     * Wheel items shared by AddSpinWin, which appends eight per call, and getRandomIndex, whose
     * draw range is its size; the list is created once with the fragment.
     */
    List<LuckyItem> data = new ArrayList<>();

    public static OfferFragment newInstance() {
        return new OfferFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_offer, container, false);
        } else {
            // A reused view may still be attached to the container from the previous pass, and
            // Android lets a view have only one parent, so it is detached before being returned
            // again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        // Both steps run on every onCreateView, even with a reused view, so listeners are set
        // again and the dashboard is fetched again each time the view is recreated.
        setBasicContents();
        loadDashboard();

        return view;
    }

    public void openCategory() {
        // The explicit intent makes startActivity launch CategoryFragment as an activity rather
        // than adding it as a fragment.
        Intent intent = new Intent(getActivity(), CategoryFragment.class);
        startActivity(intent);
    }

    private void setBasicContents() {
        main = new ArrayList<SingleitemNewClients>();

        CurrentLocation = (TextView) view.findViewById(R.id.location);
        // The label shows the stored "location" preference after a fixed prefix; tapping it starts
        // SearchLocationFragment through an explicit intent.
        CurrentLocation.setText("Location: " + ((AppController) getActivity().getApplicationContext()).getPreferences("location"));

        CurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchLocationFragment.class);
                startActivity(intent);
            }
        });

        FeedbackIcon = (RelativeLayout) view.findViewById(R.id.feedback);

        CustumercareIcon = (RelativeLayout) view.findViewById(R.id.custumercare);

        FeedbackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeedback();
            }
        });

        CustumercareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCustumer();
            }
        });

        // The banner pager's adapter is built from the hosting activity alone; this fragment
        // passes it no page data.
        viewpager = (ViewPager) view.findViewById(R.id.viewPager);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter( getActivity());
        viewpager.setAdapter( viewPagerAdapter);

    }

    public void AddFeedback() {
        // requestWindowFeature must run before setContentView, and findViewById on the dialog only
        // finds views after setContentView has set its layout.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.backgroundtransparentwhite);

        dialog.setContentView(R.layout.dialog_show_category);

        // The gravity and background chosen above are replaced here. The final window uses CENTER
        // gravity, the backgroundtransparent colour and MATCH_PARENT in both directions, applied
        // through setAttributes on a copy of the current attributes.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.backgroundtransparent);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        Button close = (Button) dialog.findViewById(R.id.close);

        LinearLayout feedback = (LinearLayout) dialog.findViewById(R.id.btnfeedback);
        LinearLayout suggestion = (LinearLayout) dialog.findViewById(R.id.btnsuggestion);
        LinearLayout support = (LinearLayout) dialog.findViewById(R.id.btnsupport);
        LinearLayout delivery = (LinearLayout) dialog.findViewById(R.id.btndelivery);
        LinearLayout cardinfo = (LinearLayout) dialog.findViewById(R.id.btncardinfo);
        LinearLayout bugs = (LinearLayout) dialog.findViewById(R.id.btnbug);

        // The dialog is shown before its listeners are attached. Each option launches
        // FeedBackActivity without dismissing the dialog, so it is still open when the user comes
        // back.
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option builds the same intent and differs only in the "complain" extra:
                // feedback, suggestion, support, delivery, card_info or app_bug.
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "feedback");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        suggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "suggestion");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "support");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "delivery");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        cardinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "card_info");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        bugs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("complain", "app_bug");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    public void AddCustumer() {
        // A smaller centred dialog sized to its content with WRAP_CONTENT; its single button opens
        // the phone dialer for a fixed number and leaves this dialog open.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);

        dialog.setContentView(R.layout.dialog_show_call);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        Button close = (Button) dialog.findViewById(R.id.close);


        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "03000000000", null)));

                //上のようにすると番号入力済みのダイアル画面が開きます（発信はユーザが自分で行う）。
            }
        });


    }





    public void setBrands() {
        // Seven fixed merchant entries, each built from a drawable, a number and a display name,
        // with no server data involved; the list is rebuilt from scratch on each call.
        allSampleData1 = new ArrayList<SingleItemMerchant>();
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealthree, 828, "Fri-Chicks"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealone, 273, "Khas"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealtwo, 226, "Chugtai Lab"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealsixjpg, 811, "Miami Grill"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealfive, 81, "Coffee Planet"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealseven, 313, "Miami Grill"));
        allSampleData1.add(new SingleItemMerchant(R.drawable.topdealeight, 223, "Miami Grill"));


        list1 = (NonScrollListView) view.findViewById(R.id.listview1);

        dealsAdaptor1 = new DashboardTopMerchantAdaptor(getActivity(), R.layout.lv_singleitem_deal, allSampleData1);
        list1.setAdapter(dealsAdaptor1);

        // The spin dialog opens only while the "spinwin" preference reads as empty. AddSpinWin
        // writes "yes" to it right after showing, which makes this check fail on later dashboard
        // loads.
        if (((AppController) getActivity().getApplicationContext()).getPreferences("spinwin").equals("")) {
            AddSpinWin();
        }
    }

    /**
     * Builds the eight-slot wheel; slot order here must match the "0" to "7" branches in showPrize,
     * which store the same icon and discount text per slot.
     */
    public void AddSpinWin() {
        // Uses the same setup order as AddFeedback: the BOTTOM gravity and transparent background
        // set first are overridden with CENTER and backgroundtransparent before the dialog is
        // shown.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);

        dialog.setContentView(R.layout.dialog_spin_win);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.backgroundtransparent);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        Button play = (Button) dialog.findViewById(R.id.play);

        luckyWheelView = (LuckyWheelView) dialog.findViewById(R.id.luckyWheel);


        // Items are appended in slot order, with three colour values cycling so neighbouring slots
        // differ. The text and icon for slot n must agree with the branch "n" in showPrize.
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.text = "20 % Discount";
        luckyItem.icon = R.drawable.spin1;
        luckyItem.color = 0xFFFFF3E0;
        data.add(luckyItem);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "20 % Discount";
        luckyItem2.icon = R.drawable.spin2;
        luckyItem2.color = 0xFFFFE0B2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "Rs 500";
        luckyItem3.icon = R.drawable.spin3;
        luckyItem3.color = 0xFFFFCC80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "40 % Discount";
        luckyItem4.icon = R.drawable.spin4;
        luckyItem4.color = 0xFFFFF3E0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "15 % Discount";
        luckyItem5.icon = R.drawable.spin5;
        luckyItem5.color = 0xFFFFE0B2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "15 % Discount";
        luckyItem6.icon = R.drawable.spin6;
        luckyItem6.color = 0xFFFFCC80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "20 % Discount";
        luckyItem7.icon = R.drawable.spin7;
        luckyItem7.color = 0xFFFFF3E0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "25 % Discount";
        luckyItem8.icon = R.drawable.spin8;
        luckyItem8.color = 0xFFFFE0B2;
        data.add(luckyItem8);

        // setData receives the filled list. setRound gets a value from 2 to 9 from getRandomRound;
        // for example, nextInt returning 5 gives 7.
        luckyWheelView.setData(data);
        luckyWheelView.setRound(getRandomRound());


        // The "spinwin" flag is written as soon as the wheel appears, before any spin, so the
        // wheel is not offered again even if no spin is made.
        dialog.show();
        ((AppController) AccountKitController.getApplicationContext()).setPreferences("spinwin", "yes");

        // Fires when the wheel stops. The wheel dialog closes first, then the prize dialog opens
        // with the activity as its context; for example, a reported index of 3 becomes "2", which
        // matches the Rs 500 branch.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {

                dialog.dismiss();
                // The selected index is shifted down by one before lookup; showPrize only
                // recognises "0" to "7", and any other value leaves the default dialog text with
                // no voucher stored.
                showPrize(getActivity(), Integer.toString(index - 1));
            }
        });


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap draws a slot from 0 to data.size() - 1 and hands it to the wheel as its
                // target. The prize shown later comes from the listener's index, not from this
                // value.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);

            }
        });


    }


    /**
     * Shows the prize and stores it in the "voucher" and "discount" preferences; the slot string
     * selects one of eight outcomes.
     */
    public void showPrize(Context context, String slot) {
        // A plain dialog without the no-title feature; it is shown first, and its image and text
        // are filled in afterwards.
        final Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.dialog_blast);
        dialog.show();
        Button login = (Button) dialog.findViewById(R.id.login);
        final ImageView voucher = (ImageView) dialog.findViewById(R.id.text);
        TextView congra = (TextView) dialog.findViewById(R.id.con);


        // Slot "n" uses drawable spin(n+1) and the same text as the (n+1)th wheel item; for
        // example, "3" gives spin4 and "40 % Discount". Each branch writes both the "voucher" and
        // "discount" keys through the fragment's activity, not through the context argument.
        if (slot.equals("0")) {
            voucher.setBackgroundResource(R.drawable.spin1);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin1");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "20 % Discount");

        } else if (slot.equals("1")) {
            voucher.setBackgroundResource(R.drawable.spin2);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin2");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "20 % Discount");

        } else if (slot.equals("2")) {
            voucher.setBackgroundResource(R.drawable.spin3);
            congra.setText("Congragulation you win Rs 500");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin3");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "Rs 500");

        } else if (slot.equals("3")) {
            voucher.setBackgroundResource(R.drawable.spin4);
            congra.setText("Congragulation you win 40 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin4");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "40 % Discount");

        } else if (slot.equals("4")) {
            voucher.setBackgroundResource(R.drawable.spin5);
            congra.setText("Congragulation you win 15 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin5");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "15 % Discount");

        } else if (slot.equals("5")) {
            voucher.setBackgroundResource(R.drawable.spin6);
            congra.setText("Congragulation you win 15 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin6");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "15 % Discount");

        } else if (slot.equals("6")) {
            voucher.setBackgroundResource(R.drawable.spin7);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin7");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "20 % Discount");

        } else if (slot.equals("7")) {
            voucher.setBackgroundResource(R.drawable.spin8);
            congra.setText("Congragulation you win 25 % Discount");
            ((AppController) getActivity().getApplicationContext()).setPreferences("voucher", "spin8");
            ((AppController) getActivity().getApplicationContext()).setPreferences("discount", "25 % Discount");

        }

        // The login button only closes the dialog; the prize preferences were written before any
        // tap on it.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * nextInt(size) gives 0 to size - 1; with eight slots that is 0 to 7.
     */
    public int getRandomIndex() {
        // nextInt throws IllegalArgumentException when its bound is 0, so this must run only after
        // AddSpinWin has filled the data list.
        Random rand = new Random();
        return rand.nextInt(data.size());
    }

    public int getRandomRound() {
        // nextInt(8) yields 0 to 7, shifted by 2 to give 2 to 9; a draw of 0 gives the minimum of
        // 2.
        Random rand = new Random();
        return rand.nextInt(8) + 2;

    }

    public void loadDashboard() {

        // Requests the dashboard for DMSConstants.LocationId. The callback runs after onCreateView
        // has returned and uses the cached view field for all its lookups.
        DMSBl.GetNewDashboard(getActivity(), DMSConstants.LocationId, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                // The screen may be gone by the time the answer comes.
                if (getActivity() == null) {
                    return;
                }
                try {

                    // Parsing json object response
                    // response will be a json object
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject dashboard = jsonObject.getJSONObject("data");
                    JSONArray category = dashboard.getJSONArray("catData");

                    // The catData array is turned back into text so Gson can map it to
                    // SingleitemNewClients[], matching JSON fields to that model's fields.
                    String storest = category.toString();
                    Gson storegt = new Gson();
                    SingleitemNewClients[] CategoryData = storegt.fromJson(storest.trim(), SingleitemNewClients[].class);
                    // Worked case: catData [A, B, C] gives main [A, B, C], the logo comes from A,
                    // and after reversal main is [C, B, A].
                    main = new ArrayList<SingleitemNewClients>(Arrays.asList(CategoryData));
                    // The logo is taken from the first category before reversal; an empty catData
                    // leaves it as it was.
                    if (!main.isEmpty()) {
                        DMSConstants.CategoryLogo = main.get(0).getIcon();
                    }
                    Collections.reverse(main);

                    recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view1);
                    mAdapter = new NewMoviesAdapter( getContext(),  main,  OfferFragment.this);
                    // The layout is horizontal and reverseLayout is true, so together with the
                    // reversed list the first category from the server ends up at the start edge.
                    recyclerView.setLayoutManager(new LinearLayoutManager( getContext(), LinearLayoutManager.HORIZONTAL, true));

                    recyclerView.setAdapter(mAdapter);
                    // With main reversed to [C, B, A], position size() - 1 is index 2, which is A,
                    // so the row opens scrolled to the server's first category.
                    recyclerView.scrollToPosition( main.size() - 1);

                    allSampleData = new ArrayList<SingleItemModel>();

                    // setBrands runs only after the category row is set up, so a parse failure
                    // skips both the merchant list and the spin dialog.
                    setBrands();

                } catch (JSONException e) {
                    // Missing "data" or "catData" keys stop here with a message, leaving the
                    // category row and merchant list empty.
                    Toast.makeText(getActivity(), R.string.try_again, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

            }


            // On a network failure the request layer shows its message; nothing else changes and
            // no spin dialog appears.
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        });

    }

}
