/*
 * Builds pager pages from custom_package_layout, loading each page's image through Glide and
 * setting a step label and content text by position. The page count is the length of images, which
 * is declared empty, so getCount returns 0 while it stays that way. The four position branches in
 * instantiateItem expect positions 0 to 3. Each page is keyed by its own view: instantiateItem
 * adds and returns it, destroyItem removes it, and isViewFromObject compares by identity.
 */
package com.BravoVan.User.Adaptors;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.BravoVan.User.R;
import com.bumptech.glide.Glide;

//ViewPagerAdapter
public class ViewPagerPackageAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds drawable resource ids that Glide loads by position, so every position the pager asks
     * for needs an entry here.
     */
    private Integer[] images = {};
    private String[] flow={};
    public ViewPagerPackageAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again on every call and stored in the field, so the field always
        // holds the most recently fetched one.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_package_layout, null);

        ImageView gif = (ImageView)view.findViewById(R.id.gif);


        // Glide shows the white colour resource as a placeholder until images[position] loads; a
        // position at or past the array's length throws ArrayIndexOutOfBoundsException before
        // Glide is reached.
        Glide.with(context)
                .load(images[position])
                .placeholder(R.color.white)
                .into(gif);


        final TextView step=(TextView)view.findViewById(R.id.step);
        final TextView content=(TextView)view.findViewById(R.id.content);


        // Each position from 0 to 3 sets its own fixed label and text, written as Unicode escapes;
        // any other position leaves both views as the layout defines them.
        if(position==0){
            step.setText("\u0633\u0679\u06cc\u067e \u0661:  \u0631\u062c\u0633\u0679\u0631\u06cc\u0634\u0646");
            content.setText("\u0645\u0644\u0627\u0632\u0645\u062a \u06a9\u06d2 \u0631\u062c\u0633\u0679\u0631\u0688 \u0645\u0645\u0628\u0631 \u0628\u0646\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2 \u0627\u067e\u0646\u0627 \u0645\u0648\u0628\u0627\u0626\u0644 \u0646\u0645\u0628\u0631 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba");
        }
        else if(position==1){
            step.setText("\u0633\u0679\u06cc\u067e \u0662:  \u062a\u0635\u062f\u06cc\u0642\u06cc \u06a9\u0648\u0688 /  \u0646\u0645\u0628\u0631");
            content.setText("\u0631\u062c\u0633\u0679\u0631\u06cc\u0634\u0646 \u06a9\u06cc \u062a\u0635\u062f\u06cc\u0642 \u06a9\u06d2 \u0644\u0626\u06d2 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u06a9\u06d2 \u0630\u0631\u06cc\u0639\u06d2 \u0645\u0648\u0635\u0648\u0644 \u06c1\u0648\u0646\u06d2 \u0648\u0627\u0644\u0627 \u062e\u0641\u06cc\u06c1 \u0646\u0645\u0628\u0631 \u06a9\u0627 \u0627\u0646\u062f\u0631\u0627\u062c \u06a9\u06cc\u062c\u06cc\u06d2");
        }
        else if(position==2){
            step.setText("\u0633\u0679\u06cc\u067e \u0663: \u062a\u0644\u0627\u0634 \u0627\u06d2 \u0645\u0644\u0627\u0632\u0645\u062a ");
            content.setText("\u0645\u0644\u0627\u0632\u0645\u062a \u0641\u06c1\u0631\u0633\u062a \u0633\u06d2 \u0627\u067e\u0646\u06cc \u0645\u0637\u0644\u0648\u0628\u06c1 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u062a\u0644\u0627\u0634 \u06a9\u0631\u06cc\u06ba");
        }
        else if(position==3){
            step.setText("\u0633\u0679\u06cc\u067e \u0664:  \u0648\u06cc\u0688\u06cc\u0648 \u0631\u06cc\u06a9\u0627\u0631\u0688\u0646\u06af \u0628\u0631\u0627\u06d3 \u0645\u0644\u0627\u0632\u0645\u062a");
            content.setText("\u0627\u067e\u0646\u06cc \u0663\u0660 \u0633\u06cc\u06a9\u0646\u0688 \u06a9\u06cc \u0648\u06cc\u0688\u06cc\u0648 \u067e\u0631\u0648\u0641\u0627\u0626\u0644 \u0631\u06cc\u06a9\u0627\u0631\u0688 \u06a9\u0631\u06cc\u06ba \u062c\u0633 \u0645\u06cc\u06ba \u0627\u067e\u06a9\u0627 \u0646\u0627\u0645 \u060c \u067e\u062a\u06c1 \u060c \u0645\u0648\u062c\u0648\u062f\u06c1 \u0645\u0644\u0627\u0632\u0645\u062a \u060c \u06c1\u0646\u0631 \u060c \u06a9\u0627\u0628\u0644\u06cc\u062a \u0627\u0648\u0631 \u062a\u0646\u062e\u0648\u0627\u06c1 \u06a9\u06cc \u0645\u062e\u062a\u0635\u0631 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0645\u0648\u062c\u0648\u062f \u06c1\u0648");
        }


        ((ViewPager) container).addView(view, 0);

        return view;
    }

    /**
     * Plays lv_push_left_in on the given image view; instantiateItem does not call it, so pages
     * appear without it unless it is started from elsewhere.
     */
    public void mainAnimation(ImageView imageView){
        // load the animation
        Animation pulse;
        pulse = AnimationUtils.loadAnimation(context,
                R.anim.lv_push_left_in);
        // start the animation
        imageView.startAnimation(pulse);
    }
    /**
     * Plays lv_push_left_out on the given text view; instantiateItem here does not call it.
     */
    public void flow(TextView imageView){
        // load the animation
        Animation pulse;
        pulse = AnimationUtils.loadAnimation(context,
                R.anim.lv_push_left_out);
        // start the animation
        imageView.startAnimation(pulse);
    }

    /**
     * Removes the same view object that instantiateItem returned, which keeps the container's
     * children in step with the pager's pages.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }
}
