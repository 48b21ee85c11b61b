/*
 * Builds the notes home tab: a horizontal strip of recommended videos, a vertical list of note
 * categories, the user's name, and upgrade and NCERT buttons. onCreateView only binds views, wires
 * click handlers and registers a NetworkStateReceiver; the data loads start in networkAvailable,
 * which the receiver calls back. That callback fires three independent Retrofit requests keyed by
 * the class and user id held in SavePref, and the video and category responses each hide the
 * shared loader. The profile response writes payment and class fields back into SavePref and then
 * reads them to decide whether the upgrade button shows. The receiver is unregistered in
 * onDestroyView.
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

import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Adapter.CategorynotesAdapter;
import com.symera.extraclass.Adapter.RecommadedVideoAdapter;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.Model.RecommandedModel;
import com.symera.extraclass.Modelnew.GetAllHomeVideo;
import com.symera.extraclass.Modelnew.GetAllHomeVideo_Inner;
import com.symera.extraclass.Modelnew.GetCategoryStandard;
import com.symera.extraclass.Modelnew.Getuserprofile;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own network listener; the receiver may call back any number of times, and each
 * networkAvailable call re-runs all three requests and rebuilds both adapters.
 */
public class BottomNotesFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {


    RetrofitService retrofitService;
    SavePref savpref;

    private LinearLayout nointernet;
    private Button btn_retry;
    TextView tv_name;

    ImageView circular;

    public ArrayList<String> arrayListyoutubeurl;
    public ArrayList<String> arrayListyoutubeimage;
    public ArrayList<RecommandedModel> recommandedModelArrayList;
    private String userName;

    Button upgradenow,ncertbtn;

    private NetworkStateReceiver networkStateReceiver;

    CoordinatorLayout coordinatorLayout;

    RelativeLayout rl,lay;

    RecyclerView recyclerrecommanded;
    RecommadedVideoAdapter recommadedVideoAdapter;

    CategoryModel categoryModel;

    CategorynotesAdapter categoryAdapter;

    RecyclerView  main_recycler;

    String name,email;

    String fortitleURL,titleURL,currentVersion;

LinearLayout ll_loader,ll_primium;

ImageView iv_goldimg;
ImageView menuiv;

TextView tv_letter;


    /**
     * The framework recreates fragments through a public no-argument constructor, so this one
     * takes nothing and only allocates the three lists.
     */
    public BottomNotesFragment() {

        arrayListyoutubeurl = new ArrayList<String>();
        arrayListyoutubeimage = new ArrayList<String>();
        recommandedModelArrayList = new ArrayList<RecommandedModel>();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_mainnotes, container, false);

        try{
            // The receiver is created per view and registered on the hosting activity;
            // onDestroyView must unregister this same instance, which is why it is kept in a
            // field.
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            requireActivity().registerReceiver(networkStateReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));

            nointernet = rootView.findViewById(R.id.nointernet);
            rl = rootView.findViewById(R.id.rl);

            circular=rootView.findViewById(R.id.circular);
            tv_letter=rootView.findViewById(R.id.tv_letter);


            btn_retry = rootView.findViewById(R.id.btn_retry);


            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            // Retry only shows a toast; the content comes back when the receiver next reports the
            // network as available.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(),"Please check your internet connection!",Toast.LENGTH_SHORT).show();
                }
            });
            ncertbtn = rootView.findViewById(R.id.ncertbtn);

            savpref = new SavePref(getActivity());

             // Read once here; networkAvailable reads the name again into name for the greeting.
             userName = savpref.getUserName();

            ll_loader = rootView.findViewById(R.id.ll_loader);


            main_recycler = rootView.findViewById(R.id.main_recycler);
            tv_name=rootView.findViewById(R.id.tv_name);
            recyclerrecommanded=rootView.findViewById(R.id.recyclerrecommanded);
            iv_goldimg=rootView.findViewById(R.id.iv_goldimg);
            ll_primium=rootView.findViewById(R.id.ll_primium);
            upgradenow=rootView.findViewById(R.id.upgradenow);

            main_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));


            // Horizontal and not reversed, so the recommended videos scroll sideways from the
            // first item.
            recyclerrecommanded.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));

            // Stays up until the first of the video or category responses hides it.
            ll_loader.setVisibility(View.VISIBLE);


            circular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mBottomSheetDialog is a static field of BottomMainActivity1 and is called
                    // outside any try here, so that activity must have created the dialog before
                    // the avatar is tapped.
                    BottomMainActivity1.mBottomSheetDialog.show();
                }
            });


            upgradenow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        SplashActivity.disablefor1sec(upgradenow);
                        Intent intent = new Intent(getActivity(), PaymentDetailTestActivity.class);
                        startActivity(intent);
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });



            // Both start hidden; among the code shown, only the profile response in getUserProfile
            // can make upgradenow visible again.
            upgradenow.setVisibility(View.GONE);
            ll_primium.setVisibility(View.GONE);


            ncertbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{

                        SplashActivity.disablefor1sec(ncertbtn);
                        Intent in=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.symera.extraclassncert&hl=en_IN"));
                        startActivity(in);
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });


        }catch (Exception e)
        {
            // Any failure above is only logged, and the partly bound view is still returned.
            e.printStackTrace();
        }

        return rootView;
    }


    /**
     * Loads the note categories for the stored class and shows them in main_recycler.
     */
    private void callcategoryMethod()
    {
        // The categories are keyed by the class saved in preferences. onFailure hides the loader
        // and leaves the list as it was.
        retrofitService.get_category_standard(savpref.getClasses()).enqueue(new Callback<GetCategoryStandard>() {
            @Override
            public void onResponse(Call<GetCategoryStandard> call, Response<GetCategoryStandard> response) {
                // When failedWithoutBody returns true the callback stops here, before the loader
                // is hidden or the body is read.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                ll_loader.setVisibility(View.GONE);
                // A new adapter replaces the old one on every response, so repeated reconnects
                // show the latest list instead of appending to it.
                categoryAdapter = new CategorynotesAdapter(getActivity(), response.body().getExtraClassApp());
                main_recycler.setAdapter(categoryAdapter);
            }

            @Override
            public void onFailure(Call<GetCategoryStandard> call, Throwable t) {
                try {
                    ll_loader.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void networkAvailable() {
        try{
            rl.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
            name = savpref.getUserName();
            ll_loader.setVisibility(View.VISIBLE);
            // String concatenation turns a null name into the text "null" instead of throwing.
            tv_name.setText(""+name);

            loadHomeVideos();
            callcategoryMethod();
            getUserProfile();

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try{
            rl.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Fetches the recommended videos for the stored class; a null body makes showHomeVideos'
     * caller throw, which is caught and logged, leaving the loader for the category response to
     * hide.
     */
    private void loadHomeVideos()  {

        retrofitService.get_all_home_video(savpref.getClasses()).enqueue(new Callback<GetAllHomeVideo>() {
            @Override
            public void onResponse(Call<GetAllHomeVideo> call, Response<GetAllHomeVideo> response) {

                try {
                    showHomeVideos(response.body().getExtraClassApp());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetAllHomeVideo> call, Throwable t) {

            }
        });

    }
    private void showHomeVideos(List<GetAllHomeVideo_Inner> body) {

        ll_loader.setVisibility(View.GONE);
        // The cast needs the model's list to be an ArrayList; a ClassCastException would be caught
        // in loadHomeVideos' onResponse.
        recommadedVideoAdapter = new RecommadedVideoAdapter(getActivity(), (ArrayList<GetAllHomeVideo_Inner>) body);
        recyclerrecommanded.setAdapter(recommadedVideoAdapter);
    }




    /**
     * Refreshes the stored profile fields from the server, then sets the upgrade button from them.
     */
    private void getUserProfile()
    {
        retrofitService.getUserProfile(savpref.getUserId()).enqueue(new Callback<Getuserprofile>() {
            @Override
            public void onResponse(Call<Getuserprofile> call, Response<Getuserprofile> response) {
                try {
                    // Only element 0 is read; an empty list throws, is caught, and leaves SavePref
                    // and the buttons as they were. The ""+ prefix stores a null field as the text
                    // "null".
                    savpref.setPaymentverfy(response.body().getExtraClassApp().get(0).getPaymentVerify());
                    savpref.setClassesName(""+response.body().getExtraClassApp().get(0).getStName());
                    savpref.setStateName(""+response.body().getExtraClassApp().get(0).getStateName());
                    savpref.setStdTag(""+response.body().getExtraClassApp().get(0).getStdtag());



                    // Only a paid class whose payment flag is "0" shows the upgrade button. Only a
                    // stdTag of "1" with a payment flag other than "0" leaves the premium strip and
                    // gold image unchanged.
                    if (savpref.getStdTag().equalsIgnoreCase("1")){
                        if(savpref.getPaymentverfy().equalsIgnoreCase("0")){

                            upgradenow.setVisibility(View.VISIBLE);

                            ll_primium.setVisibility(View.GONE);
                            iv_goldimg.setVisibility(View.GONE);


                        }else{
                            // Example: stdTag "1" with payment flag "1" hides only upgradenow;
                            // ll_primium stays GONE as set in onCreateView.
                            upgradenow.setVisibility(View.GONE);
                        }
                    }else{
                        // Any other stdTag, including "null" from a missing field, hides all three
                        // views.
                        upgradenow.setVisibility(View.GONE);

                        ll_primium.setVisibility(View.GONE);
                        iv_goldimg.setVisibility(View.GONE);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Getuserprofile> call, Throwable t) {

            }
        });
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
