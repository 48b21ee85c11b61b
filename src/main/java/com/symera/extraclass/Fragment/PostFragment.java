/*
 * Fetches the list of doubts from the server, shows them with their like and comment counts, and
 * lets the user post a doubt, like one, or comment in a fullscreen dialog. onCreateView wires the
 * views, then starts loadDoubts and getUserProfile. loadDoubts hands the response to parseDoubts,
 * which refills the shared arrayListpostlist and installs a new PostAdapter. The adapter's click
 * handlers call back into the fragment's loadDoubts, makelikecount and makecommentcount.
 * linearlaymain is shown before a load or post and hidden when it ends, and every request goes
 * through MyApplication's request queue.
 */
package com.symera.extraclass.Fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Adapter.PostAdapterInner;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.POstDetailModel;
import com.symera.extraclass.Model.PostModel;
import com.symera.extraclass.MyApplication;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostFragment extends Fragment {
    RecyclerView recyclerView;
    private LinearLayout nointernet;
    /**
     * Shared by reference with each PostAdapter, so clearing or filling it changes what the
     * current adapter shows.
     */
    ArrayList<PostModel> arrayListpostlist = new ArrayList<>();
    /**
     * Stays null until the first successful parse, and is replaced by a new adapter on every later
     * one.
     */
    PostAdapter postAdapter;
    /**
     * Busy panel: set VISIBLE before loading or posting, and GONE once a response, a parse failure
     * or an error arrives.
     */
    LinearLayout linearlaymain;
    /**
     * Target of the profile picture that getUserProfile loads.
     */
    ImageView image1, back;
    RelativeLayout ll;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView t_post, tv_title;
    EditText et_text;
    SavePref savePref;
    private Button btn_retry;
    private NetworkStateReceiver networkStateReceiver;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_postnotification, container, false);
        // Supplies the user id that addDoubt, getUserProfile, makelikecount and the adapter's
        // requests send.
        savePref = new SavePref(getActivity());
        nointernet = view.findViewById(R.id.nointernet);
        ll = view.findViewById(R.id.ll);
        t_post = view.findViewById(R.id.t_post);
        et_text = view.findViewById(R.id.et_text);
        image1 = view.findViewById(R.id.image);
        btn_retry = view.findViewById(R.id.btn_retry);
        // The retry button only shows a toast; it does not start a new load.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView = view.findViewById(R.id.recyclerview);
        linearlaymain = view.findViewById(R.id.linearlaymain);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        t_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; text made only of spaces still goes to addDoubt.
                if (et_text.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getContext(), "Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    addDoubt();
                }
            }
        });
        // Pull-to-refresh reloads the full list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                linearlaymain.setVisibility(View.VISIBLE);
                loadDoubts(Constant.baseurl + "get_all_doubt");
                // The spinner is stopped right after the request is queued, not when it finishes,
                // so linearlaymain is the only progress sign during the reload.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The list load and the profile request run side by side; neither waits for the other, and
        // their responses may arrive in either order.
        linearlaymain.setVisibility(View.VISIBLE);
        loadDoubts(Constant.baseurl + "get_all_doubt");
        getUserProfile();
        return view;
    }


    /**
     * Issues a GET for the whole doubt list and passes the raw text to parseDoubts; the URL is
     * passed in but every caller here uses get_all_doubt.
     */
    private void loadDoubts(String urlJsonObj) {

        StringRequest jsonObjReq = new StringRequest(Request.Method.GET,
                urlJsonObj, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // Clearing first keeps repeated loads from appending duplicate rows. Because
                    // the list is shared, the current adapter also loses its data until
                    // parseDoubts refills it.
                    arrayListpostlist.clear();
                    parseDoubts(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, only the busy panel is hidden; the list and adapter keep
                // whatever they held.
                linearlaymain.setVisibility(View.GONE);

            }
        });
        // Initial timeout of 5000 ms, with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getAppInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Expects {"EXTRA_CLASS_APP":[{doubt fields..., "comment_details":[{comment fields...}]}]}.
     * Every key read here must be present, because getString and getJSONArray throw JSONException
     * on a missing key. When that happens, no new adapter is set, doubts added before the bad
     * entry stay in arrayListpostlist and the current adapter is told of the change.
     */
    private void parseDoubts(String response) {
        try {
            // If the response is not a JSON object this throws at once. The catch then notifies an
            // adapter whose list loadDoubts already emptied, so the screen shows no rows.
            JSONObject jsonObject = new JSONObject(response);
            linearlaymain.setVisibility(View.GONE);
            JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String d_id = jsonObject1.getString("d_id");
                String u_id = jsonObject1.getString("u_id");
                String name = jsonObject1.getString("name");
                String image = jsonObject1.getString("image");
                String d_msg = jsonObject1.getString("d_msg");
                String d_date = jsonObject1.getString("d_date");
                String d_like = jsonObject1.getString("d_like");
                String d_comment = jsonObject1.getString("d_comment");
                String date = jsonObject1.getString("date");
                // Each doubt gets its own fresh comment list, filled from its comment_details
                // array.
                ArrayList<POstDetailModel> post = new ArrayList<>();
                JSONArray jsonArray1 = jsonObject1.getJSONArray("comment_details");
                for (int j = 0; j < jsonArray1.length(); j++) {
                    JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                    String cm_id = jsonObject2.getString("cm_id");
                    String u_id1 = jsonObject2.getString("u_id");
                    String name1 = jsonObject2.getString("name");
                    String image1 = jsonObject2.getString("image");
                    String cm_msg = jsonObject2.getString("cm_msg");
                    String date1 = jsonObject2.getString("date");
                    String cm_date = jsonObject2.getString("cm_date");
                    // The model receives cm_date before date, the reverse of the order in which
                    // they are read above.
                    post.add(new POstDetailModel(cm_id, u_id1, name1, image1, cm_msg, cm_date, date1));

                }
                // The comment list goes in before date, matching PostModel's constructor order.
                arrayListpostlist.add(new PostModel(d_id, u_id, name, image, d_msg, d_date, d_like, d_comment, post, date));
            }
            linearlaymain.setVisibility(View.GONE);
            // A new adapter is built on each success rather than notifying the old one, so no
            // adapter-level state carries over between loads.
            postAdapter = new PostAdapter(getContext(), arrayListpostlist);
            recyclerView.setAdapter(postAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            linearlaymain.setVisibility(View.GONE);
            if (postAdapter != null) {
                postAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Non-static inner class, so its click handlers can call the fragment's loadDoubts,
     * makelikecount and makecommentcount directly.
     */
    public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
        /**
         * Holds the most recently created holder; onCreateViewHolder returns it.
         */
        ViewHolder viewHolder;
        int countRemaining = 0;
        Context mContext;
        ArrayList<PostModel> postModelArrayList;
        private SavePref savePref;


        /**
         * The list is kept by reference, not copied, so rows always reflect the fragment's
         * arrayListpostlist.
         */
        public PostAdapter(Context context, ArrayList<PostModel> postModelArrayList) {
            try {
                this.mContext = context;
                this.postModelArrayList = postModelArrayList;
                this.savePref = new SavePref(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Inflates one row with attachToRoot false, because RecyclerView attaches rows itself.
         */
        @Override
        public PostAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            try {
                View v = LayoutInflater.from(mContext).inflate(R.layout.single_post_item, parent, false);
                viewHolder = new ViewHolder(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return viewHolder;
        }

        /**
         * Fills a row's texts and like icon from the model at this position, then sets the like,
         * comment and card click handlers. The handlers capture this position and holder.
         */
        @Override
        public void onBindViewHolder(@NonNull PostAdapter.ViewHolder holder, int position) {
            try {
                holder.tv_message.setText(postModelArrayList.get(position).getD_msg());
                holder.tv_date.setText(postModelArrayList.get(position).getDate());
                holder.tx_like.setText(postModelArrayList.get(position).getD_like());
                holder.tx_comment.setText(postModelArrayList.get(position).getD_comment());
                holder.tv_name.setText(postModelArrayList.get(position).getName());
                // The icon follows the likes saved locally through SavePref, not any flag from the
                // server.
                if (savePref.checkFavoriteItemlike(mContext, postModelArrayList.get(position))) {
                    holder.im_like.setImageResource(R.drawable.like);
                } else {
                    holder.im_like.setImageResource(R.drawable.unlike);

                }
                // The like count is raised on screen only, e.g. a d_like of "4" shows "5". The
                // model keeps "4", so a rebind shows "4" again until a reload. d_like must be
                // integer text for parseInt. Each tap repeats these steps whatever the saved
                // state.
                holder.im_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int like_count;
                        like_count = Integer.parseInt(postModelArrayList.get(position).getD_like()) + 1;
                        holder.tx_like.setText(String.valueOf(like_count));
                        savePref.addFavoritelike(mContext, postModelArrayList.get(position));
                        holder.im_like.setImageResource(R.drawable.like);
                        // The server call's result is not used; the screen was already updated
                        // above.
                        makelikecount(postModelArrayList.get(position).getD_id());
                    }
                });
                // Set on every bind, so a recycled row always has this section visible.
                holder.li_co.setVisibility(View.VISIBLE);


                // Opens a fullscreen dialog listing this doubt's comments, with a field to add
                // one.
                holder.im_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog mBottomSheetDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // A null parent is used because the view is handed to the Dialog via
                        // setContentView; the lint warning is suppressed for that reason.
                        @SuppressLint("InflateParams") View sheetView = inflater.inflate(R.layout.bottomsheetadapter, null, false);
                        // This local shadows the fragment's recyclerView; here it is the dialog's
                        // comment list.
                        final RecyclerView recyclerView = sheetView.findViewById(R.id.recycler);
                        final TextView t_post1 = sheetView.findViewById(R.id.t_post1);
                        final EditText et_text1 = sheetView.findViewById(R.id.et_text1);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        recyclerView.setLayoutManager(layoutManager);
                        // The inner adapter is given the whole PostModel for this row, not a
                        // comment list.
                        PostAdapterInner postAdapterInner = new PostAdapterInner(mContext, postModelArrayList.get(position));
                        recyclerView.setAdapter(postAdapterInner);
                        mBottomSheetDialog.setContentView(sheetView);
                        t_post1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the typed comment. Nothing checks for empty text here,
                                // unlike the fragment's doubt field.
                                StringRequest jsonRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "add_comment", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(response);
                                            JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                            String msg = jsonObject1.getString("msg");
                                            String success = jsonObject1.getString("success");
                                            // Only a success of "1" acts; msg and any other value
                                            // are ignored, and the dialog stays open with its
                                            // text.
                                            if (success.equalsIgnoreCase("1")) {
                                                // The reload is asynchronous, so the lines below
                                                // still see the old list. For a d_comment of "2",
                                                // the row shows "3" until the reload replaces the
                                                // adapter.
                                                loadDoubts(Constant.baseurl + "get_all_doubt");
                                                makecommentcount(postModelArrayList.get(position).getD_id());
                                                int comment_count = Integer.parseInt(postModelArrayList.get(position).getD_comment()) + 1;
                                                holder.tx_comment.setText(String.valueOf(comment_count));
                                                et_text1.setText("");
                                                // Rebuilt on the same old model, which does not yet
                                                // include the new comment; the dialog is dismissed
                                                // right after anyway.
                                                PostAdapterInner postAdapterInner = new PostAdapterInner(mContext, postModelArrayList.get(position));
                                                recyclerView.setAdapter(postAdapterInner);
                                                // Rebinds the visible rows from the current models;
                                                // the counts shown then come from the models until
                                                // the reload arrives.
                                                notifyDataSetChanged();
                                                mBottomSheetDialog.dismiss();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();
                                        params.put("u_id", savePref.getUserId());
                                        params.put("d_id", postModelArrayList.get(position).getD_id());
                                        params.put("cm_msg", et_text1.getText().toString());
                                        return params;
                                    }
                                };
                                MyApplication.getAppInstance().addToRequestQueue(jsonRequest);


                            }
                        });
                        mBottomSheetDialog.show();
                    }
                });
                // Tapping the card only calls SplashActivity.disablefor1sec on it; any exception
                // is printed.
                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            SplashActivity.disablefor1sec(holder.card);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                try {
                    // Loads the poster's image from Constant.imgurl plus the stored file name,
                    // with a placeholder until it arrives. DiskCacheStrategy.ALL caches both the
                    // original and the resized image.
                    Glide.with(mContext)
                            .load(Constant.imgurl + postModelArrayList.get(position).getImage())
                            .placeholder(mContext.getResources().getDrawable(R.drawable.notification_default))
                            .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                            .into(holder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {

                e.printStackTrace();
            }


        }


        @Override
        public int getItemCount() {
            // Size of the shared list; it drops to zero while loadDoubts has cleared it and
            // parseDoubts has not refilled it.
            return postModelArrayList.size();

        }

        /**
         * Caches the row's views once per holder; each lookup returns null if the layout lacks
         * that id.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_message, tv_date, tx_like, tx_comment;
            CircleImageView image;
            LinearLayout ll, li_co;
            CardView card;
            ImageView im_like, im_comment;

            ViewHolder(View view) {
                super(view);
                try {
                    ll = view.findViewById(R.id.ll);

                    li_co = view.findViewById(R.id.li_co);
                    tv_name = view.findViewById(R.id.tv_name);
                    tx_comment = view.findViewById(R.id.tx_comment);
                    tx_like = view.findViewById(R.id.tx_like);
                    tv_message = view.findViewById(R.id.tv_message);
                    tv_date = view.findViewById(R.id.tv_date);
                    image = view.findViewById(R.id.image);
                    im_like = view.findViewById(R.id.im_like);
                    im_comment = view.findViewById(R.id.im_comment);
                    card = view.findViewById(R.id.card);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        private void addDoubt() {


        }
    }

    /**
     * Posts the stored user id and loads the returned profile image into image1.
     */
    private void getUserProfile() {
        StringRequest strReq = new StringRequest(Request.Method.POST, Constant.baseurl + "getUserProfile", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    // Every key here must be present, or the JSONException skips the image load,
                    // even though only image is used.
                    String msg = jsonObject1.getString("msg");
                    String success = jsonObject1.getString("success");
                    String user_id = jsonObject1.getString("user_id");
                    String name = jsonObject1.getString("name");
                    String phone_number = jsonObject1.getString("phone_number");
                    String image = jsonObject1.getString("image");
                    String state = jsonObject1.getString("state");
                    try {
                        // The image loads whatever success says; getResources needs the fragment
                        // to still be attached.
                        Glide.with(getContext())
                                .load(Constant.imgurl + image)
                                .placeholder(getResources().getDrawable(R.drawable.user))
                                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                                .into(image1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", savePref.getUserId());
                return params;
            }
        };
        MyApplication.getAppInstance().addToRequestQueue(strReq);
    }

    /**
     * Posts the typed doubt with the user id. On success it reloads the list and clears the field.
     */
    private void addDoubt() {
        linearlaymain.setVisibility(View.VISIBLE);
        StringRequest jsonRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "add_doubt", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                    String msg = jsonObject1.getString("msg");
                    String success = jsonObject1.getString("success");
                    // On "1" the list is reloaded and the field cleared; any other value keeps the
                    // text so the user can retry.
                    if (success.equalsIgnoreCase("1")) {
                        loadDoubts(Constant.baseurl + "get_all_doubt");
                        et_text.setText("");
                    }
                    // The panel is hidden in every path, including JSON failure and network error.
                    // After a success the reload's own response hides it again.
                    linearlaymain.setVisibility(View.GONE);
                } catch (JSONException e) {
                    linearlaymain.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                linearlaymain.setVisibility(View.GONE);
            }
        }) {
            // No retry policy is set on this request, so Volley's default applies rather than the
            // 5000 ms timeout used for loads.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("u_id", savePref.getUserId());
                params.put("d_msg", et_text.getText().toString());
                return params;
            }
        };
        MyApplication.getAppInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Reports one like for doubt d_id by the stored user. The caller has already updated the
     * screen and the saved like.
     */
    private void makelikecount(final String d_id) {
        // The ids go into the query string as they are, with no URL encoding.
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, Constant.baseurl + "doubt_like&doubt_id_like=" + d_id + "&user_id=" + savePref.getUserId(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                    // The response is parsed only to check its shape; its content is discarded and
                    // errors are ignored.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getAppInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * Reports one new comment on doubt d_id. Unlike makelikecount, no user id is sent.
     */
    private void makecommentcount(final String d_id) {
        // d_id is appended as is, with no URL encoding.
        StringRequest jsonRequest = new StringRequest(Request.Method.GET, Constant.baseurl + "doubt_comment&doubt_id_comment=" + d_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("EXTRA_CLASS_APP");
                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Same 5000 ms initial timeout and default retries as loadDoubts and makelikecount.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getAppInstance().addToRequestQueue(jsonRequest);
    }
}
