/*
 * Supplies ViewPager pages, one per string in the array. Each page is inflated from a layout,
 * styled with the asset font and with the colors and size from the "NavnathPref" preferences, and
 * shows its string parsed as HTML. Returning POSITION_NONE makes the pager recreate every page on
 * notifyDataSetChanged, which rereads the preferences.
 */
package com.dorvolin.navnathbhaktisar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

public class ViewPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Overwritten by each instantiateItem call, so it refers to the last page built, not
     * necessarily the visible one.
     */
    TextView txtNavnath;
    String[] navnathTextDet;
    LayoutInflater inflater;
    RelativeLayout mScreen;

    public ViewPagerAdapter(Context context, String[] navnathTextDet) {
        this.context = context;
        this.navnathTextDet = navnathTextDet;
    }

    @Override
    public int getCount() {
        return navnathTextDet.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, which is what instantiateItem returns.
        return view == object;
    }

    public TextView getTextView1() {
        return this.txtNavnath;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
        txtNavnath = itemView.findViewById(R.id.TextPuja);
        mScreen = itemView.findViewById(R.id.myScreen2);
        //Assigning font for the content text
        Typeface myfonts = Typeface.createFromAsset(context.getAssets(), "fonts/Sanskrit2003.ttf");
        txtNavnath.setTypeface(myfonts, Typeface.BOLD);
        //slider color
        SharedPreferences spref = context.getSharedPreferences("NavnathPref", Context.MODE_PRIVATE);
        String TXColor1 = spref.getString("TXColor1", "#000000");
        // parseColor throws IllegalArgumentException if the stored string is not a color like
        // "#000000".
        txtNavnath.setTextColor(Color.parseColor(TXColor1));
        //slider font size
        String FTSize1 = spref.getString("FTSize1", "20");
        // The size is stored as text, so "20" gives 20sp; non-numeric text throws
        // NumberFormatException.
        txtNavnath.setTextSize(Float.valueOf(FTSize1));
        //Background color
        String BGColor1 = spref.getString("BGColor1", "#19B3B1");
        mScreen.setBackgroundColor(Color.parseColor(BGColor1));
        txtNavnath.setText(Html.fromHtml(navnathTextDet[position]));
        // The pager needs the view in the container; destroyItem later removes this same view.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
