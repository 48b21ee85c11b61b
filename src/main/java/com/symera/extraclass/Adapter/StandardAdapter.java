/*
 * Shows a list of standards in a RecyclerView and lets the user pick one. Tapping a card saves the
 * chosen id and name to SavePref, shows the loader held in a static field of ChooseClassActivity1,
 * and POSTs the user id and standard id to the server through the app-wide Volley queue. If the
 * reply reports success, the adapter opens BottomMainActivity1 and finishes the host activity;
 * otherwise it shows the server's message.
 */
package com.symera.extraclass.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChooseClassActivity1;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.StandardModel;
import com.symera.extraclass.MyApplication;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.ViewHolder> {
    Context mContext;
    /**
     * Holds the most recently created holder, so if inflation throws, onCreateViewHolder returns
     * the previous holder, or null on the first call.
     */
    ViewHolder viewHolder;
    ArrayList<StandardModel> categoryTypeModelArrayList;
    String check_pager;
    /**
     * Overwritten from SavePref on every tap, just before the request is sent.
     */
    private String userid;

    private SavePref savpref;

    /**
     * The activity becomes mContext, which callUpdateclassMethod later casts to Activity so it can
     * finish it. Any exception here is only printed, so some fields may be left null.
     */
    public StandardAdapter(Activity activity,ArrayList<StandardModel> list,String check_pager)
    {
        try {
            this.mContext = activity;
            this.check_pager=check_pager;
            this.categoryTypeModelArrayList = list;
            this.savpref = new SavePref(mContext);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public StandardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_standard_item, parent, false);
            viewHolder = new ViewHolder(view);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(StandardAdapter.ViewHolder holder, int position) {
        try {
            holder.tv_name.setText(categoryTypeModelArrayList.get(position).getStandard_name());

            // The lambda captures the position at bind time, so the list must not change while
            // this row is still showing.
            holder.card.setOnClickListener(v -> {
                try {

                    SplashActivity.disablefor1sec(holder.card);
                    // Id and name are saved before the server call, so they stay in SavePref even
                    // if the request later fails or is rejected.
                    savpref.setClasses(categoryTypeModelArrayList.get(position).getStandard_id());
                    savpref.setClassesName(categoryTypeModelArrayList.get(position).getStandard_name());

                    userid =savpref.getUserId();
                    // The loader lives in a static field of ChooseClassActivity1, so that activity
                    // must have set it before any tap. The response and error paths hide it again.
                    ChooseClassActivity1.loaderlayout.setVisibility(View.VISIBLE);

                    callUpdateclassMethod(userid,categoryTypeModelArrayList.get(position).getStandard_id());

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds a form-style POST to Constant.baseurl plus "postUserstdUpdate". The body is filled in
     * lazily by getParams, and the response is handled in the listeners below.
     */
    private void callUpdateclassMethod(String userid, String standard_id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constant.baseurl + "postUserstdUpdate",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            // The reply must hold an EXTRA_CLASS_APP array whose first element has
                            // msg, success, stdtag and payment_verify. A missing key or an empty
                            // array throws a JSONException, which hides the loader below.
                            JSONArray jsonArray = jsonObject1.getJSONArray("EXTRA_CLASS_APP");
                            JSONObject object = jsonArray.getJSONObject(0);

                            String msg = object.getString("msg");
                            String success = object.getString("success");
                            String stdtag = object.getString("stdtag");
                            String payment_verify = object.getString("payment_verify");

                            // stdtag and payment_verify are stored whatever the success value is,
                            // so a rejected update still overwrites them.
                            savpref.setStdTag(stdtag);
                            savpref.setPaymentverfy(payment_verify);

                            // The loader is hidden before branching, so both outcomes leave it
                            // hidden.
                            ChooseClassActivity1.loaderlayout.setVisibility(View.GONE);
                            // success is compared as a string, case-insensitively, so only the
                            // text "1" counts; "true" or "01" would fall through to the toast.
                            if(success.equalsIgnoreCase("1"))
                            {
                                try {
                                    // Opening BottomMainActivity1 and finishing the chooser
                                    // removes it from the back stack, so Back will not return to
                                    // it.
                                    Intent intent= new Intent(mContext, BottomMainActivity1.class);
                                    mContext.startActivity(intent);
                                    ((Activity)mContext).finish();

                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }

                            }else
                            {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ChooseClassActivity1.loaderlayout.setVisibility(View.GONE);
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, including an HTTP error status from the server, gets the
                // same connectivity message.
                ChooseClassActivity1.loaderlayout.setVisibility(View.GONE);
                Toast.makeText(mContext, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }

        }
        ) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",userid);
                params.put("std",standard_id);

                return params;

            }
        };
        // The request runs on the shared queue from MyApplication. Volley delivers the listener
        // callbacks on the main thread, so they can touch views directly.
        MyApplication.getAppInstance().addToRequestQueue(stringRequest);
    }


    @Override
    public int getItemCount() {
        // Reads the list passed in at construction, so a null list throws here.
        return categoryTypeModelArrayList.size();
    }

    /**
     * Caches the name text view and the clickable card from single_standard_item, so binding a row
     * needs no further view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        CardView card;

        ViewHolder(View itemView) {
            super(itemView);
            try {

                tv_name = itemView.findViewById(R.id.tv_name);
                card = itemView.findViewById(R.id.card);
            }catch (Exception e)

            {
                e.printStackTrace();
            }




        }


    }
}
