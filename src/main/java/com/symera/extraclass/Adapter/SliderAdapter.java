/*
 * Supplies ViewPager pages, one per QuizSubjects entry, each showing the subject name and image
 * and opening QuizChapterActivity with that entry on tap. instantiateItem inflates a page, adds it
 * to the container and returns the page view itself as its key object. isViewFromObject compares
 * that key by identity, and destroyItem removes it.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.symera.extraclass.QuizModule.QuizChapterActivity;
import com.symera.extraclass.QuizModule.QuizSubjects;
import com.symera.extraclass.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SliderAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    String currentDateandTime;
    /**
     * These fields hold only the most recently created page's views, since each instantiateItem
     * call overwrites them; the listeners use position, not these fields.
     */
    TextView nametv;
    ImageView imageiv;
    ArrayList<QuizSubjects> bannerModelArrayList;

    public SliderAdapter(Context context, ArrayList<QuizSubjects> bannerModelArrayList) {
        this.context = context;
        this.bannerModelArrayList=bannerModelArrayList;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bannerModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view returned by instantiateItem, so an identity check is
        // enough; the cast requires the root of single_item_quizsub to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.single_item_quizsub, container, false);
        imageiv = itemView.findViewById(R.id.imageiv);
        nametv = itemView.findViewById(R.id.nametv);
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        currentDateandTime = sdf.format(new Date());
        try {

            nametv.setText(bannerModelArrayList.get(position).getCategoty_name());
            Glide.with(context).load(bannerModelArrayList.get(position).getCategory_image()).into(imageiv);
            imageiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent=new Intent(context,QuizChapterActivity.class);
                        // The whole QuizSubjects entry goes as an extra under the key
                        // QuizSubjects, so the type must be Serializable or Parcelable.
                        intent.putExtra("QuizSubjects",bannerModelArrayList.get(position));
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        // The page is added even if binding failed, so the pager still gets a view for every
        // position.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added; this cast also needs the LinearLayout root.
        container.removeView((LinearLayout) object);
    }

}
