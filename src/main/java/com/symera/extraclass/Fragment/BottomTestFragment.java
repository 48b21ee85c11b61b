/*
 * Fills a screen with a horizontal category list, a horizontal list of recommended videos, the
 * user's name, and upgrade or premium controls. Loading is driven by a NetworkStateReceiver
 * registered for connectivity broadcasts in onCreateView and unregistered in onDestroyView. Each
 * networkAvailable callback shows the content and sends three Volley requests, for home videos,
 * categories and the user profile, through the shared MyApplication queue. networkUnavailable
 * swaps in the no-internet panel. The two list requests share the loader view, and the profile
 * reply saves values to SavePref and then picks the upgrade controls from the saved standard tag
 * and payment flag.
 */
package com.symera.extraclass.Fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Adapter.CategorytestAdapter;
import com.symera.extraclass.Adapter.RecommadedVideoAdapter;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.Modelnew.GetAllHomeVideo_Inner;
import com.symera.extraclass.MyApplication;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomTestFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {

    ImageView menuiv;
    RecyclerView main_recycler;
    CoordinatorLayout coordinatorLayout;
    CategorytestAdapter categoryAdapter;
    ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();
    CategoryModel categoryModel;
    LinearLayout ll_loader;
    TextView tv_name;
    SavePref savpref;
    String name;
    /**
     * Emptied at each home-video reply before parsing.
     */
    public ArrayList<String> arrayListyoutubeurl = new ArrayList<>();
    public ArrayList<String> arrayListyoutubeimage = new ArrayList<>();
    private Button ncertbtn;
    RecyclerView recyclerrecommanded;
    RecommadedVideoAdapter recommadedVideoAdapter;
    /**
     * Filled by Gson from each home-video element and handed by reference to
     * RecommadedVideoAdapter.
     */
    public ArrayList<GetAllHomeVideo_Inner> recommandedModelArrayList = new ArrayList<>();
    String email;
    String titleURL, currentVersion;
    String fortitleURL;
    ImageView iv_goldimg;
    LinearLayout ll_primium;
    Button upgradenow;
    /**
     * Created and registered once per view in onCreateView, with this fragment as its listener.
     */
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    RelativeLayout rl;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);
        try {
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // If the fragment has no activity yet, requireNonNull throws and the catch skips all
            // of the view setup below. No request is sent here; loading starts only when the
            // receiver calls networkAvailable.
            Objects.requireNonNull(getActivity()).registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            nointernet = view.findViewById(R.id.nointernet);
            rl = view.findViewById(R.id.rl);
            btn_retry = view.findViewById(R.id.btn_retry);
            // Retry only shows a toast; reloading waits for the next connectivity callback.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            ncertbtn = view.findViewById(R.id.ncertbtn);
            savpref = new SavePref(getActivity());
            ll_loader = view.findViewById(R.id.ll_loader);
            main_recycler = view.findViewById(R.id.main_recycler);
            tv_name = view.findViewById(R.id.tv_name);
            recyclerrecommanded = view.findViewById(R.id.recyclerrecommanded);
            iv_goldimg = view.findViewById(R.id.iv_goldimg);
            ll_primium = view.findViewById(R.id.ll_primium);
            upgradenow = view.findViewById(R.id.upgradenow);
            main_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            recyclerrecommanded.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // The loader starts visible and is hidden by a successful list parse, by a category
            // parse error, or by a category network error.
            ll_loader.setVisibility(View.VISIBLE);

            upgradenow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(upgradenow);
                        Intent in = new Intent(getActivity(), PaymentDetailTestActivity.class);
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Upgrade button and premium block start hidden until the profile reply decides which
            // to show; the gold image keeps whatever visibility the layout gives it until then.
            upgradenow.setVisibility(View.GONE);
            ll_primium.setVisibility(View.GONE);

            ncertbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(ncertbtn);
                        // Opens a fixed store link in whatever app handles ACTION_VIEW for it.
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.symera.extraclassncert&hl=en_IN"));
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    private void callcategoryMethod() {
        // POST with form field st_id set to the saved standard. Expects an object holding the
        // array "EXTRA_CLASS_APP", and every element needs all ten string keys. A missing key
        // throws JSONException partway through, leaving the list partly filled and no new adapter
        // set; the current adapter is told of the change.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "get_category_standard",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Cleared first so each reply replaces the list rather than appending
                            // to it.
                            categoryModelArrayList.clear();
                            JSONObject result = new JSONObject(response);
                            JSONArray jsonArray = result.getJSONArray("EXTRA_CLASS_APP");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                String cid = c.getString("cid");
                                String standard_id = c.getString("standard_id");
                                String standard_name = c.getString("standard_name");
                                String categoty_name = c.getString("categoty_name");
                                String category_image = c.getString("category_image");
                                String category_image_thumb = c.getString("category_image_thumb");
                                String image_note = c.getString("image_note");
                                String image_ebook = c.getString("image_ebook");
                                String desc_note = c.getString("desc_note");
                                String desc_ebook = c.getString("desc_ebook");

                                categoryModel = new CategoryModel(cid, standard_id, standard_name, categoty_name, category_image, category_image_thumb, image_note, image_ebook, desc_note, desc_ebook);
                                categoryModelArrayList.add(categoryModel);
                            }
                            ll_loader.setVisibility(View.GONE);
                            // A new adapter is built on each successful parse, so the recycler
                            // shows the list just parsed.
                            categoryAdapter = new CategorytestAdapter(getActivity(), categoryModelArrayList);
                            main_recycler.setAdapter(categoryAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ll_loader.setVisibility(View.GONE);
                            if (categoryAdapter != null) {
                                categoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server failure hides the loader and shows a toast, while
                        // the old list and adapter stay in place.
                        ll_loader.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // getParams runs when Volley builds the request body, so the class saved at that
                // moment is sent.
                params.put("st_id", savpref.getClasses());
                return params;
            }
        };
        // Queued on the app-wide queue; Volley delivers replies on the main thread, so the
        // handlers above can touch views directly.
        MyApplication.getAppInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void networkAvailable() {
        try {
            // rl holds the normal content; it and nointernet are toggled as a pair, here and in
            // networkUnavailable.
            rl.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
            name = savpref.getUserName();
            ll_loader.setVisibility(View.VISIBLE);
            // Joining with an empty string turns a null name into the text "null".
            tv_name.setText("" + name);
            // The standard id goes in the URL of a GET here, whereas the category request posts it
            // as a form field.
            loadHomeVideos(Constant.baseurl + "get_all_home_video&st_id=" + savpref.getClasses());
            // Each call re-sends all three requests; because the reply handlers clear their lists
            // first, repeated connectivity changes reload the data without doubling entries.
            callcategoryMethod();
            getUserProfile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try {
            // Only visibility changes; requests already queued still finish and update the hidden
            // views.
            rl.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //get homevideo from api
    private void loadHomeVideos(String urls) {
        // The error listener is empty, so a failed home-video load neither hides the loader nor
        // tells the user; only the category reply can hide the loader then.
        StringRequest homeVideosRequest = new StringRequest(Request.Method.GET, urls,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            arrayListyoutubeurl.clear();
                            arrayListyoutubeimage.clear();
                            showHomeVideos(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Timeout is 5000 ms with one retry. Volley adds the timeout times the backoff multiplier,
        // 1f by default, before retrying, so the first try waits 5 s and the retry waits 10 s.
        homeVideosRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getAppInstance().addToRequestQueue(homeVideosRequest);
    }

    /**
     * The three getString calls require those keys in each element: a missing one throws
     * JSONException and stops the loop with the list partly filled and no new adapter set.
     */
    private void showHomeVideos(String response) {
        try {
            JSONObject result = new JSONObject(response);
            recommandedModelArrayList.clear();
            JSONArray jsonArray = result.getJSONArray("EXTRA_CLASS_APP");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);
                String home_video_id = c.getString("home_video_id");
                String home_video_name = c.getString("home_video_name");
                String home_video_urls = c.getString("home_video_urls");
                // A new Gson instance for each element maps that element's JSON text onto
                // GetAllHomeVideo_Inner fields.
                recommandedModelArrayList.add(new com.google.gson.Gson().fromJson(c.toString(), GetAllHomeVideo_Inner.class));
            }
            // The loader is hidden only on success; on a parse error it stays as it was.
            ll_loader.setVisibility(View.GONE);
            recommadedVideoAdapter = new RecommadedVideoAdapter(getActivity(), recommandedModelArrayList);
            recyclerrecommanded.setAdapter(recommadedVideoAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            // The list was cleared before parsing, so the existing adapter now shows an empty or
            // partly refilled list.
            if (recommadedVideoAdapter != null) {
                recommadedVideoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Posts the saved user id and reads only the first element of EXTRA_CLASS_APP. An empty array,
     * or any of the six keys missing, throws JSONException before anything is saved, leaving
     * preferences and controls unchanged.
     */
    private void getUserProfile() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "getUserProfile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject result = new JSONObject(response);
                            JSONArray jsonArray = result.getJSONArray("EXTRA_CLASS_APP");
                            for (int i = 0; i < 1; i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                String msg = c.getString("msg");
                                String success = c.getString("success");
                                String st_name = c.getString("st_name");
                                String state_name = c.getString("state_name");
                                String stdtag = c.getString("stdtag");
                                String payment_verify = c.getString("payment_verify");

                                // Values are saved first, then read back from SavePref to choose
                                // the controls, so the choice always uses what was just stored.
                                savpref.setPaymentverfy(payment_verify);
                                savpref.setClassesName("" + st_name);
                                savpref.setStateName("" + state_name);
                                savpref.setStdTag("" + stdtag);
                                try {
                                    // Three cases, compared ignoring case: tag "1" with payment
                                    // "0" shows only the upgrade button; tag "1" with any other
                                    // payment value shows the premium block and gold image; any
                                    // other tag hides all three.
                                    if (savpref.getStdTag().equalsIgnoreCase("1")) {
                                        if (savpref.getPaymentverfy().equalsIgnoreCase("0")) {
                                            upgradenow.setVisibility(View.VISIBLE);
                                            ll_primium.setVisibility(View.GONE);
                                            iv_goldimg.setVisibility(View.GONE);
                                        } else {
                                            upgradenow.setVisibility(View.GONE);
                                            ll_primium.setVisibility(View.VISIBLE);
                                            iv_goldimg.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        upgradenow.setVisibility(View.GONE);
                                        ll_primium.setVisibility(View.GONE);
                                        iv_goldimg.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", savpref.getUserId());
                return params;
            }
        };
        MyApplication.getAppInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onDestroyView() {
        try {
            // Registered in onCreateView, so each view registers once and unregisters here.
            requireActivity().unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
