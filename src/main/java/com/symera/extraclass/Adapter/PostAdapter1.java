/*
 * Lists posts with message, date, like and comment counts, author name and image, and lets the
 * user read and add comments in a bottom sheet. Tapping the comment icon opens a
 * RoundedBottomSheetDialog whose RecyclerView uses PostAdapterInner over the same PostModel, so it
 * shows that post's comments. Posting sends a Volley POST to add_comment with the user id from
 * SavePref, the post's d_id and the typed text. On success the new comment is appended to the
 * model locally and the counts are refreshed without refetching. Requests go through the
 * application-wide queue from MyApplication.
 */
package com.symera.extraclass.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.POstDetailModel;
import com.symera.extraclass.Model.PostModel;
import com.symera.extraclass.MyApplication;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostAdapter1 extends RecyclerView.Adapter<PostAdapter1.ViewHolder> {
    Context mContext;
    /**
     * Shared with the caller; comment posting changes its entries in place, both the comment list
     * and the comment count.
     */
    ArrayList<PostModel> postModelArrayList;
    ViewHolder viewHolder;
    private SavePref savePref;
    int countRemaining = 0;


    public PostAdapter1(Context context, ArrayList<PostModel> postModelArrayList) {
        try {
            this.mContext = context;
            this.postModelArrayList = postModelArrayList;
            savePref = new SavePref(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Uses single_post_item, the same layout PostAdapterInner inflates for comment rows.
     */
    @Override
    public PostAdapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            View view = layoutInflater.inflate(R.layout.single_post_item, parent, false);
            viewHolder = new ViewHolder(view);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return viewHolder;
    }

    /**
     * Binds row pos; the like and comment counts are set as text straight from the model strings,
     * so they must already be in display form.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int pos) {
        try {
            holder.tv_message.setText(postModelArrayList.get(pos).getD_msg());
            holder.tv_date.setText(postModelArrayList.get(pos).getD_date());
            holder.tx_like.setText(postModelArrayList.get(pos).getD_like());
            holder.tx_comment.setText(postModelArrayList.get(pos).getD_comment());
            holder.tv_name.setText(postModelArrayList.get(pos).getName());
            // Shows the like/comment block, which PostAdapterInner hides for the comment rows that
            // share this layout.
            holder.li_co.setVisibility(View.VISIBLE);
            holder.im_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new sheet and a new inner adapter are built on every tap, so the sheet
                    // reflects the model as it is at that moment.
                    RoundedBottomSheetDialog mBottomSheetDialog = new RoundedBottomSheetDialog(mContext);
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View sheetView = inflater.inflate(R.layout.bottomsheetadapter, null, true);
                    mBottomSheetDialog.setContentView(sheetView);
                    // These are final because the network callbacks below read the typed text and
                    // swap the adapter after the request returns.
                    final RecyclerView recycler = sheetView.findViewById(R.id.recycler);
                    final TextView t_post = sheetView.findViewById(R.id.t_post1);
                    final EditText et_text = sheetView.findViewById(R.id.et_text1);
                    recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    recycler.setAdapter(new PostAdapterInner(mContext,postModelArrayList.get(pos)));

                    t_post.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Volley runs the response and error listeners on the main thread, so
                            // they can touch the sheet's views directly.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "add_comment",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {

                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // Expects an object with an EXTRA_CLASS_APP array
                                                // whose first element carries msg and success; a
                                                // missing key or an empty array throws
                                                // JSONException, which is only logged, leaving the
                                                // sheet unchanged.
                                                JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                                String msg = jsonObject1.getString("msg");
                                                String success = jsonObject1.getString("success");
                                                {
                                                    // Only a success of "1", in any case, adds the
                                                    // comment to the post model, clears the input and
                                                    // rebuilds the comment list from that model.
                                                    if (success.equalsIgnoreCase("1")) {
                                                        // The comment text is read from et_text before the
                                                        // field is cleared below; swapping those steps would
                                                        // store an empty comment.
                                                        PostModel post = postModelArrayList.get(pos);
                                                        // Only the user id, user name and typed text are
                                                        // filled in; every other field of the local entry is
                                                        // an empty string.
                                                        post.getArrayList().add(new POstDetailModel("", savePref.getUserId(), savePref.getUserName(), "", et_text.getText().toString(), "", ""));
                                                        // The count is kept as a decimal string, so it is
                                                        // parsed, incremented and stored back; for example
                                                        // "4" becomes "5".
                                                        post.setD_comment(String.valueOf(Integer.parseInt(post.getD_comment()) + 1));
                                                        et_text.setText("");
                                                        // A fresh PostAdapterInner makes the sheet show the
                                                        // appended comment, and notifyDataSetChanged then
                                                        // rebinds the outer list so its row shows the new
                                                        // count.
                                                        recycler.setAdapter(new PostAdapterInner(mContext,postModelArrayList.get(pos)));
                                                        notifyDataSetChanged();
                                                    } else {
                                                        // On failure the server's msg text is shown as it
                                                        // came.
                                                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                                    }

                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Any Volley error, including a server error status, gets the
                                    // same connection message.
                                    Toast.makeText(mContext, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                // Volley calls getParams when it builds the request body, so it
                                // reads et_text at that moment; the form fields are u_id, d_id and
                                // cm_msg.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("u_id", savePref.getUserId());
                                    params.put("d_id", postModelArrayList.get(pos).getD_id());
                                    params.put("cm_msg", et_text.getText().toString());
                                    return params;
                                }
                            };
                            MyApplication.getAppInstance().addToRequestQueue(stringRequest);

                        }
                    });

                    mBottomSheetDialog.show();
                }
            });

            // A card tap only calls disablefor1sec; it opens nothing.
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
                // Same Glide setup as the comment rows: the default drawable while loading, full
                // disk caching, fit-center.
                Glide.with(mContext).load(postModelArrayList.get(pos).getImage())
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
        return postModelArrayList.size();
    }


    /**
     * Holds one single_post_item row's views; an ID missing from that layout leaves its field
     * null, and the bind then fails at its first use, caught by the outer try, skipping the rest
     * of that bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message, tv_date,tx_comment,tx_like,tv_name;
        LinearLayout ll,li_co;
        CircleImageView image;
        ImageView im_comment;
        CardView card;


        ViewHolder(View v) {
            super(v);
            try {
                ll = v.findViewById(R.id.ll);
                li_co = v.findViewById(R.id.li_co);
                tv_name = v.findViewById(R.id.tv_name);
                tx_comment = v.findViewById(R.id.tx_comment);
                tx_like =  v.findViewById(R.id.tx_like);
                tv_message =  v.findViewById(R.id.tv_message);
                tv_date =  v.findViewById(R.id.tv_date);
                image = v.findViewById(R.id.image);
                im_comment =  v.findViewById(R.id.im_comment);
                card = v.findViewById(R.id.card);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void addDoubt (){

    }
}
