/*
 * Shows a prize wheel of eight discount items, spins it to a random item when Play is pressed, and
 * records the prize won before moving on. onCreate fills data, hands it to LuckyWheelView along
 * with a random round count, and wires both the Play button and the wheel's selection listener.
 * The listener turns the selected index into a slot string for showPrize. showPrize shows the
 * matching voucher and saves "voucher" and "discount" through AppController preferences. Its
 * button leads to the location search screen when no location is saved, and to
 * NewDashboardActivity otherwise.
 */
package com.BravoVan.User.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.Fragment.SearchLocationFragment;
import com.BravoVan.User.LuckyWheelView;
import com.BravoVan.User.R;
import com.BravoVan.User.app.AppController;
import com.BravoVan.User.model.LuckyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpinActivity extends AppCompatActivity {

    /**
     * Wheel items in slot order. getRandomIndex draws from the size of this list, so Play relies
     * on onCreate having filled all eight items.
     */
    List<LuckyItem> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        final LuckyWheelView luckyWheelView = (LuckyWheelView) findViewById(R.id.luckyWheel);


        // Item n uses drawable spin n. The colours cycle through three shades, so items 1, 4 and 7
        // share one shade.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "20 % Discount";
        luckyItem1.icon = R.drawable.spin1;
        luckyItem1.color = 0xfffff3e0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "20 % Discount";
        luckyItem2.icon = R.drawable.spin2;
        luckyItem2.color = 0xffffe0b2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "Rs 500";
        luckyItem3.icon = R.drawable.spin3;
        luckyItem3.color = 0xffffcc80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "40 % Discount";
        luckyItem4.icon = R.drawable.spin4;
        luckyItem4.color = 0xfffff3e0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "15% Discount";
        luckyItem5.icon = R.drawable.spin5;
        luckyItem5.color = 0xffffe0b2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "15 % Discount";
        luckyItem6.icon = R.drawable.spin6;
        luckyItem6.color = 0xffffcc80;
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "20 % Discount";
        luckyItem7.icon = R.drawable.spin7;
        luckyItem7.color = 0xfffff3e0;
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "25 % Discount";
        luckyItem8.icon = R.drawable.spin8;
        luckyItem8.color = 0xffffe0b2;
        data.add(luckyItem8);


        // The round count set here is a random value from 2 to 9, taken from getRandomRound.
        luckyWheelView.setData(data);
        luckyWheelView.setRound(getRandomRound());

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A target index from 0 to 7, drawn uniformly over the eight items.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {


                // Subtracts one to form the slot string. Index 1 becomes "0" and shows spin1, and
                // index 3 becomes "2", the Rs 500 prize. An index outside 1 to 8 matches no branch
                // in showPrize.
                showPrize(SpinActivity.this, Integer.toString(index - 1));
            }
        });
    }

    /**
     * Compares slot as a string against "0" through "7". Slot k shows drawable spin(k+1) with its
     * text, and saves voucher spin(k+1) with that same discount text. A slot that matches no
     * branch still shows the dialog with its layout's own image and text, and saves nothing.
     */
    public void showPrize(Context context, String slot) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_blast);
        dialog.show();
        ImageView voucher = (ImageView) dialog.findViewById(R.id.text);
        TextView congra = (TextView) dialog.findViewById(R.id.con);
        if (slot.equals("0")) {
            voucher.setBackgroundResource(R.drawable.spin1);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin1");
            ((AppController) getApplicationContext()).setPreferences("discount", "20 % Discount");
        } else if (slot.equals("1")) {
            voucher.setBackgroundResource(R.drawable.spin2);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin2");
            ((AppController) getApplicationContext()).setPreferences("discount", "20 % Discount");
        } else if (slot.equals("2")) {
            voucher.setBackgroundResource(R.drawable.spin3);
            congra.setText("Congragulation you win Rs 500");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin3");
            ((AppController) getApplicationContext()).setPreferences("discount", "Rs 500");
        } else if (slot.equals("3")) {
            voucher.setBackgroundResource(R.drawable.spin4);
            congra.setText("Congragulation you win 40 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin4");
            ((AppController) getApplicationContext()).setPreferences("discount", "40 % Discount");
        } else if (slot.equals("4")) {
            voucher.setBackgroundResource(R.drawable.spin5);
            congra.setText("Congragulation you win 15 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin5");
            ((AppController) getApplicationContext()).setPreferences("discount", "15 % Discount");
        } else if (slot.equals("5")) {
            voucher.setBackgroundResource(R.drawable.spin6);
            congra.setText("Congragulation you win 15 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin6");
            ((AppController) getApplicationContext()).setPreferences("discount", "15 % Discount");
        } else if (slot.equals("6")) {
            voucher.setBackgroundResource(R.drawable.spin7);
            congra.setText("Congragulation you win 20 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin7");
            ((AppController) getApplicationContext()).setPreferences("discount", "20 % Discount");
        } else if (slot.equals("7")) {
            voucher.setBackgroundResource(R.drawable.spin8);
            congra.setText("Congragulation you win 25 % Discount");
            ((AppController) getApplicationContext()).setPreferences("voucher", "spin8");
            ((AppController) getApplicationContext()).setPreferences("discount", "25 % Discount");
        }
        // The dialog's continue button finishes this activity in both branches. When the
        // "location" preference is empty it goes to location search with a fade; otherwise it goes
        // to the dashboard.
        Button logo = (Button) dialog.findViewById(R.id.login);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((AppController) getApplicationContext()).getPreferences("location").equals("")) {
                    Intent i = new Intent(SpinActivity.this, SearchLocationFragment.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                } else {
                    Intent intent = new Intent(SpinActivity.this, NewDashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }


    /**
     * Returns a value from 0 to data.size() - 1. With an empty list, nextInt throws
     * IllegalArgumentException.
     */
    private int getRandomIndex() {
        Random rand = new Random();
        return rand.nextInt(data.size());
    }

    /**
     * nextInt(8) gives 0 to 7, so the result runs from 2 to 9.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(8) + 2;
    }


    /**
     * Back skips the prize and goes straight to the dashboard, finishing this screen, even when no
     * location has been saved.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SpinActivity.this, NewDashboardActivity.class);
        startActivity(intent);
        finish();
    }
}
