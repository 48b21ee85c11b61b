/*
 * Shows a vertical list of categories for the class stored in SavePref, where a tap on a row opens
 * ChaptestActivity, and swaps between the main and no-internet layouts as connectivity changes.
 * onCreateView binds the views, builds the Retrofit service and registers a NetworkStateReceiver
 * with this fragment as its listener. networkAvailable rebuilds the seven-day daysofweek list and
 * requests the categories, while networkUnavailable hides the main layout. The category response
 * goes straight into the inner CategorytestAdapter, which binds each item's name, ebook
 * description and ebook image. onDestroyView unregisters the receiver.
 */
package com.symera.extraclass.QuizModule;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.Model.DateModel;
import com.symera.extraclass.Model.RecommandedModel;
import com.symera.extraclass.Modelnew.GetCategoryStandard;
import com.symera.extraclass.Modelnew.GetCategoryStandard_Inner;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizSubjectsTestFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {
    LinearLayout ll_loader;
    SavePref savePref;
    CategoryModel categoryModel;
    ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();

    public ArrayList<RecommandedModel> recommandedModelArrayList = new ArrayList<>();
    ArrayList<GetQuizcategoryStandard_Inner> arrayList = new ArrayList<>();
    /**
     * Resolves to the inner CategorytestAdapter below, not the one in the Adapter package, since
     * this file does not import that one.
     */
    CategorytestAdapter categoryAdapter;
    QuizDatabaseHandler quizDatabaseHandler;
    SavePref savpref;
    RetrofitService retrofitService;
    /**
     * Seven entries, today first, cleared and rebuilt by each networkAvailable.
     */
    ArrayList<DateModel> daysofweek = new ArrayList<>();

    RecyclerView main_recycler;


    private Button btn_retry;

    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    RelativeLayout rl;
    ImageView circular;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quiz_subjectstest, container, false);
        // One try covers all setup; a throw partway leaves the later fields null and the view is
        // still returned.
        try {
            savePref = new SavePref(getActivity());
            quizDatabaseHandler = new QuizDatabaseHandler(getActivity());

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // CONNECTIVITY_ACTION is sticky, so registration delivers the current connectivity
            // state right away.
            getActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            nointernet = view.findViewById(R.id.nointernet);
            rl = view.findViewById(R.id.rl);
            btn_retry = view.findViewById(R.id.btn_retry);
            circular = view.findViewById(R.id.circular);

            savpref = new SavePref(getActivity());
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);


            // Shows a toast only; the categories load again only when networkAvailable runs.
            btn_retry.setOnClickListener(v -> {
                Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            });

            // Needs the static mBottomSheetDialog of BottomMainActivity1 to exist before the tap.
            circular.setOnClickListener(v -> BottomMainActivity1.mBottomSheetDialog.show());

            // Its layout manager is set in the category callback, just before the adapter is
            // attached.
            main_recycler = view.findViewById(R.id.main_recycler);

            ll_loader = view.findViewById(R.id.ll_loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Calendar.getInstance uses the default time zone, so the day of the month depends on the
     * device's zone.
     */
    public int getDay(Date date) { //returns the day of the month
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void networkAvailable() {
        // Cleared first so repeated calls keep exactly seven entries.
        daysofweek.clear();
        try {
            rl.setVisibility(View.VISIBLE); //setting main layout visible because net is connected
            nointernet.setVisibility(View.GONE); //setting no internet layout gone bcoz net is connected

            ll_loader.setVisibility(View.VISIBLE);

            SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy"); //time formatter
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy"); //time formatter

            for (int j = 0; j < 7; j++) { //this loop gets today and the six days before it
                Date date1; //this variable to store date value
                String dateInString1;
                Calendar cal = Calendar.getInstance(); //getting current date from calander
                cal.add(Calendar.DATE, -j); //getting previous dates after subtracting days from current date

                // The string is not zero-padded, e.g. day 5 of month 3; the dd/MM parse accepts
                // single digits, df re-formats them as "05/03", and the parse drops the time of
                // day.
                date1 = df1.parse(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR)); //getting previous date into string with comparing with specific format

                dateInString1 = df.format(date1); //getting previous date into string
                String dayInString1 = new SimpleDateFormat("EEEE").format(date1); //getting the day name of that date

                daysofweek.add(new DateModel(dateInString1, dayInString1)); //adding value of all above variables into list

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Separate try, so a ParseException above, which leaves daysofweek partly filled, does not
        // stop the category request.
        try {
            callcategoryMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try {
            rl.setVisibility(View.GONE); //setting main layout gone bcoz no net is connected
            nointernet.setVisibility(View.VISIBLE); //setting no internet layout visible bcoz no net is connected
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrofit runs this callback on the main thread, so views are touched directly. Retrofit
     * leaves the body null for non-2xx responses, which are handled as failures.
     */
    private void callcategoryMethod() {
        // Each networkAvailable sends a new request; if two are in flight, whichever response
        // arrives last sets the adapter that stays.
        Call<GetCategoryStandard> getCategoryStandardCall = retrofitService.get_category_standard(savePref.getClasses());
        getCategoryStandardCall.enqueue(new Callback<GetCategoryStandard>() {
            @Override
            public void onResponse(@NonNull Call<GetCategoryStandard> call, @NonNull Response<GetCategoryStandard> response) {
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                ll_loader.setVisibility(View.GONE);
                main_recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                // The response list is passed as it is, without copying into CategoryModel, and
                // the adapter keeps that reference.
                CategorytestAdapter categoryAdapter = new CategorytestAdapter(getActivity(), response.body().getExtraClassApp());
                main_recycler.setAdapter(categoryAdapter);
            }

            @Override
            public void onFailure(@NonNull Call<GetCategoryStandard> call, @NonNull Throwable t) {
                try {
                    ll_loader.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing fragment; it
     * reads its list by position both on bind and on click.
     */
    public class CategorytestAdapter extends RecyclerView.Adapter<CategorytestAdapter.ViewHolder> {
        ViewHolder viewHolder;
        Context mContext;
        List<GetCategoryStandard_Inner> categoryTypeModelArrayList;

        public CategorytestAdapter(Context context, List<GetCategoryStandard_Inner> categoryModelArrayList) {
            try {
                mContext = context;
                categoryTypeModelArrayList = categoryModelArrayList;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @NonNull
        @Override
        public CategorytestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false so RecyclerView adds the row itself; the holder is
            // stored in the viewHolder field and returned from there.
            try {
                View v = LayoutInflater.from(mContext).inflate(R.layout.single_categorytest_item, viewGroup, false);
                viewHolder = new CategorytestAdapter.ViewHolder(v);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CategorytestAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            try {
                // Each row uses the ebook description and ebook image, not the note fields of the
                // item.
                viewHolder.tv_name.setText(categoryTypeModelArrayList.get(i).getCategotyName());
                viewHolder.tv_des.setText(categoryTypeModelArrayList.get(i).getDescEbook());
                // Glide shows R.drawable.placeholder until the ebook image has loaded.
                Glide.with(mContext).load(categoryTypeModelArrayList.get(i).getImageEbook()).placeholder(R.drawable.placeholder).into(viewHolder.iv_catimg);

                // The listener captures i from this bind and is replaced whenever the row is
                // rebound; the list is not changed after the adapter is made, so i keeps matching
                // the shown item.
                viewHolder.relativelayout.setOnClickListener(view -> {
                    try {
                        SplashActivity.disablefor1sec(viewHolder.relativelayout);
                        // mContext is the fragment's activity, so startActivity needs no new-task
                        // flag.
                        Intent intent = new Intent(mContext, ChaptestActivity.class);
                        // ChaptestActivity receives the category id, its name and the same ebook
                        // image shown in the row.
                        intent.putExtra("cid", categoryTypeModelArrayList.get(i).getCid());
                        intent.putExtra("cname", categoryTypeModelArrayList.get(i).getCategotyName());
                        intent.putExtra("cimage", categoryTypeModelArrayList.get(i).getImageEbook());
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });

            } catch (Exception e) {
                e.printStackTrace();

            }


        }

        @Override
        public int getItemCount() {
            // Counts the response list directly, so a null list from the server throws here.
            return categoryTypeModelArrayList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout relativelayout;
            TextView tv_name, tv_des;
            ImageView iv_catimg;

            ViewHolder(View itemView) {
                super(itemView);
                try {
                    tv_name = itemView.findViewById(R.id.tv_name);
                    tv_des = itemView.findViewById(R.id.tv_des);
                    iv_catimg = itemView.findViewById(R.id.iv_catimg);
                    // R.id.relativelayout is assigned to a LinearLayout field, so the item layout
                    // must put that id on a LinearLayout, or the assignment throws
                    // ClassCastException, which the catch below prints.
                    relativelayout = itemView.findViewById(R.id.relativelayout);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering throws IllegalArgumentException if onCreateView failed before registering;
        // the catch lets super.onDestroyView run in every case.
        try {
            // Registered in onCreateView, so each view registers once and unregisters here.
            requireActivity().unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
