/*
 * Shows the notes for one chapter, taking the chapter id, title and image from static fields of
 * ChapNotesActivity. onCreateView binds views, sets the title and registers a
 * NetworkStateReceiver; the request itself starts in networkAvailable, which shows the loader,
 * fetches the notes by chapter id and loads the chapter image with Glide. A storage permission
 * flow asks for WRITE_EXTERNAL_STORAGE through check and requestStoragePermission, and
 * onRequestPermissionsResult records the outcome in SavePref. The receiver is unregistered in
 * onDestroyView.
 */
package com.symera.extraclass.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChapNotesActivity;
import com.symera.extraclass.Adapter.ChpNotesAdapter;
import com.symera.extraclass.Modelnew.GetNotesCatWise_Inner;
import com.symera.extraclass.Modelnew.GetNotesCatWise;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener, ChpNotesAdapter.NotesListener {

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    ArrayList<GetNotesCatWise_Inner> arrayList = new ArrayList<>();
    RecyclerView recyclerview;

    private SavePref savePref;

    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    private ImageView iv_back;
    RelativeLayout ll;

    RetrofitService retrofitService;

    ImageView chapterimageiv;
    LinearLayout loaderlayout;

    /**
     * Making the overlay clickable lets it consume touches, so the list beneath cannot be tapped
     * while loading.
     */
    public void showLoader() {
        try {
            loaderlayout.setVisibility(View.VISIBLE);
            loaderlayout.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also clears clickable so touches reach the list again; the try absorbs calls made before
     * loaderlayout is bound.
     */
    public void hideLoader() {
        try {
            loaderlayout.setVisibility(View.GONE);
            loaderlayout.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    TextView toolbartitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);

        try {

            savePref = new SavePref(getActivity());
            chapterimageiv = rootView.findViewById(R.id.chapterimageiv);
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            loaderlayout = rootView.findViewById(R.id.loaderlayout);


            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // Registered on the activity; onDestroyView unregisters the same instance through
            // requireActivity.
            getActivity().registerReceiver(networkStateReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));


            nointernet = rootView.findViewById(R.id.nointernet);
            ll = rootView.findViewById(R.id.ll);

            btn_retry = rootView.findViewById(R.id.btn_retry);



            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });


            recyclerview = rootView.findViewById(R.id.recyclerview);
            this.layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            iv_back = rootView.findViewById(R.id.iv_back);

            // Starts a new BottomMainActivity1 with no intent flags, so it is placed on top of the
            // task rather than returning to an earlier instance.
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(getActivity(), BottomMainActivity1.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            toolbartitle = rootView.findViewById(R.id.toolbartitle);
            // cname is static on ChapNotesActivity and must be set before this view is created.
            toolbartitle.setText(ChapNotesActivity.cname);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }


    private void setAdapter() {
    }


    /**
     * Requests the notes for ChapNotesActivity.cid and shows them in recyclerview.
     */
    private void getNotesList() {
        retrofitService.get_notes_cat_wise(ChapNotesActivity.cid).enqueue(new Callback<GetNotesCatWise>() {
            @Override
            public void onResponse(Call<GetNotesCatWise> call, Response<GetNotesCatWise> response) {
                // When failedWithoutBody returns true the callback stops here, before the loader
                // is hidden or the body is read.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                // A new adapter replaces the old one on each response, so a reconnect refreshes
                // the list instead of adding to it.
                hideLoader();
                adapter = new ChpNotesAdapter(getActivity(), response.body().getExtraClassApp());
                recyclerview.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<GetNotesCatWise> call, Throwable t) {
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
    public void networkAvailable() {

        try {
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);

            showLoader();
            getNotesList();

            // The placeholder shows until the image loads; Glide.with throws when there is no
            // activity, which the catch logs.
            Glide.with(getActivity())
                    .load(ChapNotesActivity.cimage)
                    .placeholder(R.drawable.placeholder)
                    .into(chapterimageiv);


        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public void networkUnavailable() {
        try {
            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onDownloadClicked() {
    }

    @Override
    public void onOpenFileClicked() {
    }


    /**
     * Both branches ask with request code 0, the code onRequestPermissionsResult matches; when a
     * rationale should be shown, a toast explaining the need is added.
     */
    private void requestStoragePermission() {

        try {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

                Toast.makeText(getActivity(), "Permission needed to save images and videos", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks only when the permission is not yet granted; if it is, nothing happens.
     */
    public void check() {
        try {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

            } else {
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            if (requestCode == 0) {
                // One permission was requested, so exactly one result is expected; an empty array,
                // as on a cancelled request, falls to the denied branch.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Storage Permission Granted", Toast.LENGTH_SHORT).show();

                    savePref.setPermission("granted");
                } else {
                    Toast.makeText(getActivity(), "Storage permission required\nto save images & videos", Toast.LENGTH_SHORT).show();

                    // A denial asks again immediately and stores "not granted".
                    requestStoragePermission();
                    savePref.setPermission("not granted");

                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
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
