/*
 * Shows a list of GetBooksolution_Inner entries in a RecyclerView. Each row is inflated from
 * booksol_item and shows a name and an image loaded by Glide. The adapter keeps the caller's list
 * and reads it by position when binding and counting, so the caller must notify the adapter after
 * changing it. Tapping a row's image opens that entry's link through an ACTION_VIEW intent started
 * from the stored context.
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
import com.symera.extraclass.Modelnew.GetBooksolution_Inner;
import com.symera.extraclass.R;

import java.util.List;

public class BooksoluAdapter extends RecyclerView.Adapter<BooksoluAdapter.ViewHolder>  {
    /**
     * Holds the holder made by the latest onCreateViewHolder call, which overwrites it and returns
     * it.
     */
    ViewHolder viewHolder;
    Context mContext;
    List<GetBooksolution_Inner> booksolArrayList;

    /**
     * Keeps the context used for inflating, Glide loads and starting activities, and keeps the
     * list reference as given.
     */
    public BooksoluAdapter(Context mContext,List<GetBooksolution_Inner> booksolArrayList) {
        try{
            this.mContext=mContext;
            this.booksolArrayList=booksolArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try{
            View v = LayoutInflater.from(mContext).inflate(R.layout.booksol_item, parent, false);
            viewHolder=new ViewHolder(v);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try{
            final String image = booksolArrayList.get(position).getBsImage();

            holder.txt.setText(booksolArrayList.get(position).getBsName());

            // The URL string from getBsImage goes straight to Glide, which fetches it off the main
            // thread and sets it on the row's ImageView.
            Glide.with(mContext).load(image).into(holder.imageiv);
            holder.imageiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Hands the tapped image to SplashActivity.disablefor1sec before the link
                        // is opened.
                        SplashActivity.disablefor1sec(holder.imageiv);
                        // The link is parsed into a Uri so the system picks an app that can view
                        // it. If no app can handle it, startActivity throws and the catch below
                        // logs the error.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(booksolArrayList.get(position).getBsLink()));
                        mContext.startActivity(intent);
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
        // This method has no try/catch, so the list must be non-null while the adapter is
        // attached.
        return booksolArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt;
        ImageView imageiv;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in booksol_item.
            imageiv=itemView.findViewById(R.id.imageiv);
            txt=itemView.findViewById(R.id.txt);
        }
    }
}
