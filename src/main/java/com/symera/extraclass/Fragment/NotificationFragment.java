/*
 * Fetches a list of notifications over HTTP and shows it in a scrolling list with swipe-to-refresh
 * and a no-connection panel. onCreateView binds the views, wires the refresh gesture and starts a
 * first load. The network listener callbacks switch between the content area and the no-connection
 * panel, and reload when the network returns. loadNotifications queues a Volley GET whose success
 * handler empties the shared list before parseNotifications refills it, stores the count in
 * SavePref and installs a fresh adapter. linearlaymain serves as a loading layout: it is shown
 * before each request and hidden when parsing ends or the request fails.
 */
package com.symera.extraclass.Fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.symera.extraclass.Adapter.NotificationAdapter;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Modelnew.Getnotification_Inner;
import com.symera.extraclass.MyApplication;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {

    /**
     * Shared by every load: each successful response clears it and refills it, and the same list
     * object is passed to each new adapter.
     */
    ArrayList<Getnotification_Inner> arrayListnotification = new ArrayList<>();
    RecyclerView recyclerView;
    NotificationAdapter notificationAdapter;
    Getnotification_Inner notificationModel;
    TextView tv_title;
    ImageView back;
    LinearLayout linearlaymain;
    private NetworkStateReceiver networkStateReceiver;
    RelativeLayout ll;
    private LinearLayout nointernet;
    private Button btn_retry;
    SavePref savePref;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void networkAvailable() {
        // Uses views bound in onCreateView, so this callback relies on onCreateView having run
        // first.
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        // Replaces the listener set in onCreateView with one that does the same. The swipe
        // indicator is stopped at once, and linearlaymain stays visible until the response
        // arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                linearlaymain.setVisibility(View.VISIBLE);
                loadNotifications(Constant.baseurl+"get_all_notification");
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        linearlaymain.setVisibility(View.VISIBLE);
        // Along with the load in onCreateView, this can put two requests in flight. Each response
        // clears the list before parsing, so the last one handled decides what is shown.
        loadNotifications(Constant.baseurl+"get_all_notification");
    }

    @Override
    public void networkUnavailable() {
        ll.setVisibility(View.GONE);
        nointernet.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_notification, container, false);
        savePref = new SavePref(getActivity());
        nointernet=view.findViewById(R.id.nointernet);
        ll=view.findViewById(R.id.ll);
        btn_retry=view.findViewById(R.id.btn_retry);
        // The retry button only shows a toast. A reload happens only through a swipe or
        // networkAvailable.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView= view.findViewById(R.id.recyclerview);

        linearlaymain=view.findViewById(R.id.linearlaymain);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                linearlaymain.setVisibility(View.VISIBLE);
                loadNotifications(Constant.baseurl+"get_all_notification");
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        linearlaymain.setVisibility(View.VISIBLE);
        loadNotifications(Constant.baseurl+"get_all_notification");

        return view;
    }

    private void loadNotifications(String url) {
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // Because clearing happens before parsing, a response that fails part-way
                    // leaves the list empty or partly filled, not as it was.
                    arrayListnotification.clear();

                    parseNotifications(response);

                } catch (Exception e) {
                    // A NumberFormatException from parsing count lands here and is only printed,
                    // so linearlaymain stays visible.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the current adapter and list are left untouched; only the loading
                // layout is hidden.
                linearlaymain.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        // Adding request to request queue

        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                1.0f));
        // With the policy above (5000 ms timeout, one retry, multiplier 1.0), an unreachable
        // server gets two 5-second attempts, about 10 seconds in all, before onErrorResponse runs.
        MyApplication.getAppInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Any JSONException, such as a missing field in one item, ends parsing there. The loading
     * layout is then hidden and the previous adapter stays in place, told that the list may now
     * hold only some items.
     */
    private void parseNotifications(String response) {
        JSONArray jsonarray = null;
        try {
            JSONObject jsonobject = new JSONObject(response);
            // count arrives as text and is parsed to an int. For example, "7" stores 7, while a
            // non-numeric value throws before the array is read.
            String count = jsonobject.getString("count");
            savePref.setNotiCount(Integer.parseInt(count));
            jsonarray = jsonobject.getJSONArray("EXTRA_CLASS_APP");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonobject1 = jsonarray.getJSONObject(i);

                // All six fields are required. getString also returns numeric values as text, so
                // an id of 12 becomes "12".
                String id = jsonobject1.getString("id");
                String date = jsonobject1.getString("date");
                String title = jsonobject1.getString("title");
                String msg = jsonobject1.getString("msg");
                String link = jsonobject1.getString("link");
                String image = jsonobject1.getString("image");

                notificationModel = new Getnotification_Inner(id,date,title,msg,link,image);
                arrayListnotification.add(notificationModel);
            }
            linearlaymain.setVisibility(View.GONE);
            // A new adapter is built on every successful load, not a notify on the old one.
            notificationAdapter=new NotificationAdapter(getContext(),arrayListnotification);
            recyclerView.setAdapter(notificationAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
            linearlaymain.setVisibility(View.GONE);
            // The adapter is null when the first load fails, so there is nothing to refresh then.
            if (notificationAdapter != null) {
                notificationAdapter.notifyDataSetChanged();
            }
        }
    }
}
