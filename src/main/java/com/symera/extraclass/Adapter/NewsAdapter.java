/*
 * Shows news items as an image plus a name. The image URL is built from the Constant.imgurl prefix
 * and the item's image name, then loaded by Glide with a placeholder. Tapping the image hands the
 * item's link to whichever app handles an ACTION_VIEW intent for it.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Modelnew.GetNews_Inner;
import com.symera.extraclass.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    Context mContext;
    NewsAdapter.ViewHolder viewHolder;
    ArrayList<GetNews_Inner> newsModelArrayList;

    public NewsAdapter(Context context, List<GetNews_Inner> arrayList) {
        try {
            mContext = context;
            // The caller must pass an ArrayList; any other List makes this cast throw, which is
            // caught here and leaves the field null.
            newsModelArrayList = (ArrayList<GetNews_Inner>) arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_news_item, parent, false);
            viewHolder = new NewsAdapter.ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder holder, final int position) {
        try {

            // Plain concatenation with no separator added, so the prefix must end in whatever
            // separator the image names need.
            String url = Constant.imgurl + newsModelArrayList.get(position).getnImage();
            // Glide shows the placeholder until the load finishes and handles cancelling an
            // earlier request when the holder is rebound.
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imageiv);
            holder.tv_name.setText(newsModelArrayList.get(position).getnName());

            holder.imageiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(holder.imageiv);
                        // If no installed app accepts the parsed link, startActivity throws
                        // ActivityNotFoundException, which the catch below logs.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(newsModelArrayList.get(position).getnLink()));
                        mContext.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return newsModelArrayList.size();
    }

    /**
     * Holds the two views of single_news_item; only the image, not the name, takes the click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imageiv;

        ViewHolder(View view) {
            super(view);
            imageiv = view.findViewById(R.id.imageiv);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
