/*
 * Lists the practice papers for the chapter whose id is ChaptestActivity.cid. Unlike the other
 * fragments it has no network receiver: onCreateView binds the views, shows the loader overlay and
 * starts a single request, and the response or failure hides the overlay again.
 */
package com.symera.extraclass.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.Adapter.ChpPracticeAdapter;
import com.symera.extraclass.Modelnew.GetPracticeCatWise_Inner;
import com.symera.extraclass.Modelnew.GetPracticeCatWise;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PapersFragment extends Fragment {

    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    ArrayList<GetPracticeCatWise_Inner> arrayList = new ArrayList<>();
    RecyclerView recyclerview;
    
    RetrofitService retrofitService;
    ImageView chapterimageiv;
    LinearLayout loaderlayout;

    /**
     * The clickable overlay consumes touches so the list cannot be used while loading.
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
     * Clears clickable so touches reach the list again; the try absorbs calls made before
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_papers, container, false);

        try{
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            loaderlayout = rootView.findViewById(R.id.loaderlayout);
            // Shown before the request is queued and hidden when it is answered or fails.
            showLoader();

            recyclerview = rootView.findViewById(R.id.recyclerview);
            this.layoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);

            // Runs once per created view; a new view is the only thing that fetches the papers
            // again.
            getPapersList();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return rootView;
    }

    private void getPapersList() {
        // The chapter id comes from a static field of ChaptestActivity, which must be set before
        // this fragment's view is created.
        retrofitService.get_practice_cat_wise(ChaptestActivity.cid).enqueue(new Callback<GetPracticeCatWise>() {
            @Override
            public void onResponse(Call<GetPracticeCatWise> call, Response<GetPracticeCatWise> response) {
                // When failedWithoutBody returns true the callback stops here, before the body is
                // read or the loader is hidden.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                // The list is attached before the loader is hidden, so the overlay only disappears
                // once the papers are in place.
                adapter = new ChpPracticeAdapter(getActivity(), response.body().getExtraClassApp());
                recyclerview.setAdapter(adapter);

                hideLoader();
            }

            @Override
            public void onFailure(Call<GetPracticeCatWise> call, Throwable t) {
                try {
                    hideLoader();
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
