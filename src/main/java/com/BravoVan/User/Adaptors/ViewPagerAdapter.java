/*
 * Builds the intro pages of a ViewPager from custom_layout, with one page per entry of images. For
 * each page, instantiateItem inflates the layout and sets the drawable for that position. It then
 * starts the enter_from_left animation on the content text through flow, and sets the step label
 * and text. Finally it adds the page to the container, and destroyItem later removes that same
 * view.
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

//ViewPagerAdapter
public class ViewPagerAdapter extends PagerAdapter {
    // Declare Variables
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The page count comes from this array, so its length of 4 decides how many pages exist and
     * which positions instantiateItem must handle.
     */
    private Integer[] images = {R.drawable.backgrounddiscount,R.drawable.backgroundcash,R.drawable.backgroundrefer,R.drawable.backgroundtakaful};
    private Integer[] ICONS = {R.drawable.sdiscount,R.drawable.scash,R.drawable.sreffer,R.drawable.stakaful};

    private String[] flow={"Registration","Verification","Job Category","Video Profile"};
    public ViewPagerAdapter(Context context) {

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
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent and added by hand below, so layout params on
        // custom_layout's root are not applied.
        View view = layoutInflater.inflate(R.layout.custom_layout, null);

        ImageView gif = (ImageView)view.findViewById(R.id.gif);

        gif.setImageDrawable(context.getResources().getDrawable(images[position]));

        TextView step=(TextView)view.findViewById(R.id.step);
        TextView content=(TextView)view.findViewById(R.id.content);


        // The animation starts before the text is set, so the text assigned below is what shows
        // inside the animating view.
        flow(content);

        // Positions 0 to 3 match the four images, and each sets its own step number; for example,
        // position 2 shows "Feature : 3".
        if(position==0){
            step.setText("Feature : 1");
            content.setText("With your BravoVan card you can avail unlimited discounts and offers Avail Discount on topmost brands. ");
        }
        else if(position==1){
            step.setText("Feature : 2");
            content.setText("With your BravoVan card you can avail unlimited discounts and offers Avail Discount on topmost brands. ");
        }
        else if(position==2){
            step.setText("Feature : 3");
            content.setText("With your BravoVan card you can avail unlimited discounts and offers Avail Discount on topmost brands. ");
        }
        else if(position==3){
            step.setText("Feature : 4");
            content.setText("With your BravoVan card you can avail unlimited discounts and offers Avail Discount on topmost brands. ");
        }


        ((ViewPager) container).addView(view, 0);

        // The returned view is the page key: isViewFromObject compares against it by identity, and
        // destroyItem removes it.
        return view;
    }

    public void flow(TextView imageView){
        // load the animation
        Animation pulse;
        pulse = AnimationUtils.loadAnimation(context,
                R.anim.enter_from_left);
        // start the animation
        imageView.startAnimation(pulse);
    }

    /**
     * Works like flow but takes an ImageView and plays enter_from_right; instantiateItem does not
     * call it.
     */
    public void mainicon(ImageView imageView){
        // load the animation
        Animation pulse;
        pulse = AnimationUtils.loadAnimation(context,
                R.anim.enter_from_right);
        // start the animation
        imageView.startAnimation(pulse);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

    }
}
