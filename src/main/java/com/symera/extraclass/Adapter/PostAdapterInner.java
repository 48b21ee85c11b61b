/*
 * Lists the comments of one PostModel, taken from its getArrayList, reusing the post row layout
 * with the like/comment block hidden. PostAdapter1 creates a new instance over the same model each
 * time its comment sheet opens or a comment is added. This adapter reads that list live, and its
 * row count is the list's size. Tapping a row's comment icon opens another bottom sheet with a new
 * adapter over the same post.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Model.PostModel;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostAdapterInner extends RecyclerView.Adapter<PostAdapterInner.ViewHolder> {
    Context mContext;
    /**
     * Kept as given, not copied, so comments that PostAdapter1 appends to its list show here on
     * the next bind.
     */
    PostModel postModel;
    ViewHolder viewHolder;
    private SavePref savePref;
    int countRemaining = 0;


    public PostAdapterInner(Context context, PostModel postModel) {
        try {
            this.mContext = context;
            this.postModel = postModel;
            savePref = new SavePref(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public PostAdapterInner.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            // Inflates single_post_item so comment rows look like posts; views this adapter never
            // sets, such as the like and comment counts, keep the layout's own values.
            View view = layoutInflater.inflate(R.layout.single_post_item, parent, false);
            viewHolder = new ViewHolder(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return viewHolder;
    }

    /**
     * Row pos maps to the pos-th comment entry: its message, date and name, and below that its
     * image.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        try {
            holder.tv_message.setText(postModel.getArrayList().get(pos).getCm_msg());
            holder.tv_date.setText(postModel.getArrayList().get(pos).getDate());
            holder.tv_name.setText(postModel.getArrayList().get(pos).getName1());

            // Hides the like/comment block on every comment row.
            holder.li_co.setVisibility(View.GONE);
            holder.im_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a sheet that lists the same post's comments again; no posting input is
                    // wired up in it.
                    RoundedBottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(mContext);
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View sheetView = inflater.inflate(R.layout.bottomsheetadapter, null, true);
                    mBottomSheetDialog.setContentView(sheetView);
                    RecyclerView recycler = sheetView.findViewById(R.id.recycler);
                    recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    recycler.setAdapter(new PostAdapterInner(mContext,postModel));
                    mBottomSheetDialog.show();
                }
            });

            holder.card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        SplashActivity.disablefor1sec(holder.card);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            });
            try {
                Glide.with(mContext).load(postModel.getArrayList().get(pos).getImage1())
                        .placeholder(mContext.getResources().getDrawable(R.drawable.notification_default))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .into(holder.image);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // An empty comment list yields zero rows; the list itself must not be null.
        return postModel.getArrayList().size();
    }


    /**
     * Resolves this row's views by the same IDs PostAdapter1 uses for this layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message, tv_date,tv_name;
        LinearLayout ll,li_co;
        CircleImageView image;
        ImageView im_comment;
        CardView card;


        ViewHolder(View v) {
            super(v);
            try {
                ll = v.findViewById(R.id.ll);
                li_co = v.findViewById(R.id.li_co);
                tv_message =  v.findViewById(R.id.tv_message);
                tv_date =  v.findViewById(R.id.tv_date);
                image = v.findViewById(R.id.image);
                tv_name =  v.findViewById(R.id.tv_name);
                im_comment =  v.findViewById(R.id.im_comment);
                card = v.findViewById(R.id.card);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
