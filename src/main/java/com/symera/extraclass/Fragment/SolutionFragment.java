/*
 * Lists the solutions for the chapter whose id is held in ChaptestActivity.cid, serving as the
 * Solution page of the chapter pager and inflating the fragment_papers layout. onCreateView
 * creates the Retrofit service, shows the loader overlay, gives the list a vertical linear layout
 * manager and then sends the request asynchronously. A successful answer becomes a new
 * ChpSolutionAdapter on the list and hides the loader. A failed call hides the loader and shows a
 * toast.
 */
package com.symera.extraclass.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.Adapter.ChpSolutionAdapter;
import com.symera.extraclass.Modelnew.GetPracticeCatWise_Inner;
import com.symera.extraclass.Modelnew.GetPracticeCatWise;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolutionFragment extends Fragment {

    ArrayList<GetPracticeCatWise_Inner> arrayList=new ArrayList<>();
    RecyclerView recyclerview;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    RetrofitService retrofitService;

    LinearLayout loaderlayout;

    /**
     * Making the overlay clickable lets it take taps on itself while the request runs; hideLoader
     * reverses both settings.
     */
    public void showLoader() {
        try {
            loaderlayout.setVisibility(View.VISIBLE);
            loaderlayout.setClickable(true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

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
        View view = inflater.inflate(R.layout.fragment_papers, container, false);

        try {

            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            loaderlayout=view.findViewById(R.id.loaderlayout);
            // The loader goes up before the request is sent and is taken down when it is answered or fails.
            showLoader();

            recyclerview=view.findViewById(R.id.recyclerview);
            layoutManager=new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(layoutManager);
            // This is the last step because the request needs retrofitService and its callback
            // sets the adapter on recyclerview, and both are set above.
            getSolutionsList();

        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    private void getSolutionsList() {
        Call<GetPracticeCatWise> call=retrofitService.get_solution_cat_wise(ChaptestActivity.cid);
        call.enqueue(new Callback<GetPracticeCatWise>() {
            @Override
            public void onResponse(Call<GetPracticeCatWise> call, Response<GetPracticeCatWise> response) {
                // When failedWithoutBody reports true, the callback returns early and leaves the
                // loader and the list as they are.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                // The body is used without a null check, relying on the check above; the new
                // adapter replaces any earlier one.
                adapter=new ChpSolutionAdapter(getActivity(),response.body().getExtraClassApp());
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
