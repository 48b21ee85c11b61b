/*
 * Shows the video chapter list for the chapter whose id and image come from static fields on
 * ChapActivity, and switches between that content and a no-internet panel as connectivity changes.
 * onCreateView finds views, creates a DatabaseHandler and the Retrofit service, and registers a
 * NetworkStateReceiver with this fragment as its listener, but fetches nothing. Each
 * networkAvailable call shows the content, queues the chapter request, loads the chapter image
 * with Glide and reads video chapter data from the database. The request's answer hides the loader
 * and sets a new ChpVideosAdapter, networkUnavailable hides the content, and onDestroyView
 * unregisters the receiver.
 */
package com.symera.extraclass.Fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChapActivity;
import com.symera.extraclass.Adapter.ChpVideosAdapter;
import com.symera.extraclass.DatabaseHandler;
import com.symera.extraclass.Modelnew.GetChapterCatWise;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideosFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {

    RecyclerView recyclerview;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    ImageView iv_back;

    RelativeLayout ll;

    ImageView chapterimageiv;

    RetrofitService retrofitService;

    LinearLayout loaderlayout;

    private NetworkStateReceiver networkStateReceiver;

    private LinearLayout nointernet;

    DatabaseHandler databaseHandler;

    private Button btn_retry;

    /**
     * This method only hides the loader; nothing in this class shows it, so its starting state
     * comes from the layout.
     */
    public void hideLoader() {
        try {
            loaderlayout.setVisibility(View.GONE);
            loaderlayout.setClickable(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_videos, container, false);

        try {

            loaderlayout=view.findViewById(R.id.loaderlayout);

            databaseHandler=new DatabaseHandler(getActivity());

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // requireNonNull throws when the fragment has no activity; the outer catch then skips
            // every lookup below, leaving those fields null.
            Objects.requireNonNull(getActivity()).registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            // getChapterList needs this service, and getChapterList only runs from
            // networkAvailable.
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            nointernet = view.findViewById(R.id.nointernet);
            ll = view.findViewById(R.id.ll);
            btn_retry=view.findViewById(R.id.btn_retry);

            // Retry only shows a toast; the list reloads when the receiver reports the network as
            // available.
            btn_retry.setOnClickListener(view1 -> Toast.makeText(getActivity(),"Please check your internet connection!",Toast.LENGTH_SHORT).show());

            chapterimageiv=view.findViewById(R.id.chapterimageiv);

            recyclerview=view.findViewById(R.id.recyclerview);
            layoutManager=new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);

            iv_back=view.findViewById(R.id.backic);
            // Starts BottomMainActivity1 with no flags and does not finish this screen.
            iv_back.setOnClickListener(v -> {
                try {
                    Intent intent=new Intent(getActivity(), BottomMainActivity1.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    private void getChapterList() {
        // ChapActivity.cid is read when the call is made, so each networkAvailable sends a fresh
        // request for whatever chapter it holds at that moment, and that request's answer replaces
        // the adapter.
        Call<GetChapterCatWise> call=retrofitService.get_chapter_cat_wise(ChapActivity.cid);
        call.enqueue(new Callback<GetChapterCatWise>() {
            @Override
            public void onResponse(Call<GetChapterCatWise> call, Response<GetChapterCatWise> response) {
                // A true result from failedWithoutBody returns early and leaves the loader as it
                // is.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                // The loader is hidden before the adapter is attached.
                hideLoader();
                adapter=new ChpVideosAdapter(getActivity(),response.body().getExtraClassApp());
                recyclerview.setAdapter(adapter);

            }

            @Override
            public void onFailure(Call<GetChapterCatWise> call, Throwable t) {
                try {
                    hideLoader();
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the superclass call; any exception from it is caught and printed.
        try {
            super.onResume();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void networkAvailable() {
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        try {
            // The request is queued first, and Retrofit delivers its callback later on the main
            // thread, after the image load has started and the database has been read here.
            getChapterList();
            Glide.with(getActivity())
                    .load(ChapActivity.cimage)
                    .placeholder(R.drawable.placeholder)
                    .into(chapterimageiv);
            databaseHandler.getAllVideoChapterData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try {
            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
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
