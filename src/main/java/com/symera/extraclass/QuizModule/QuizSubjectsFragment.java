/*
 * Shows the quiz home screen for the class stored in SavePref and switches between its main layout
 * and a no-internet layout as connectivity changes. onCreateView binds the views, builds the
 * Retrofit service and registers a NetworkStateReceiver with this fragment as its listener. Each
 * networkAvailable call rebuilds a seven-day list for recyclerview1. It then fires four
 * independent asynchronous requests for book solutions, quiz categories, categories and home
 * videos, and each fills its own RecyclerView when its response arrives. ll_loader is shown before
 * the requests and hidden by either the quiz-category callbacks or the category callbacks.
 * onDestroyView unregisters the receiver.
 */
package com.symera.extraclass.QuizModule;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Adapter.BooksoluAdapter;
import com.symera.extraclass.Adapter.CategorytestAdapter;
import com.symera.extraclass.Adapter.RecommadedVideoAdapter;
import com.symera.extraclass.Model.CategoryModel;
import com.symera.extraclass.Model.DateModel;
import com.symera.extraclass.Model.get_booksolution;
import com.symera.extraclass.Modelnew.GetAllHomeVideo;
import com.symera.extraclass.Modelnew.GetAllHomeVideo_Inner;
import com.symera.extraclass.Modelnew.GetBooksolution;
import com.symera.extraclass.Modelnew.GetCategoryStandard;
import com.symera.extraclass.Modelnew.GetCategoryStandard_Inner;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizSubjectsFragment extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {
    LinearLayout ll_loader;
    SavePref savePref;
    CategoryModel categoryModel;
    /**
     * Reused across responses: callcategoryMethod clears it before refilling, so a repeated
     * networkAvailable replaces the categories instead of appending to them.
     */
    ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();
    ArrayList<get_booksolution> booksolArrayList = new ArrayList<>();
    public static final int PAGE_START = 1;
    ArrayList<GetQuizcategoryStandard_Inner> arrayList = new ArrayList<>();
    RecyclerView recyclerview, recyclerbook, main_recycler, recyclerrecommanded, recyclerview1;

    /**
     * adapter holds the quiz-category adapter of recyclerview and adapter1 the seven-day adapter
     * of recyclerview1; both are replaced on each networkAvailable.
     */
    RecyclerView.Adapter adapter, adapter1;

    QuizDatabaseHandler quizDatabaseHandler;
    SavePref savpref;
    RetrofitService retrofitService;
    DiscreteScrollView viewpager;
    /**
     * Filled by networkAvailable with seven entries, today first and the six earlier days after
     * it.
     */
    ArrayList<DateModel> daysofweek = new ArrayList<>();
    CircleIndicator2 dotsIndicator;
    private Button btn_retry;

    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    RelativeLayout rl;
    ImageView circular;

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_quiz_subjects, container, false);
        // All setup runs in one try, so a throw partway leaves the later fields null while the
        // view is still returned; the network callbacks wrap their own view access in try blocks.
        try {
            savePref = new SavePref(getActivity());
            quizDatabaseHandler = new QuizDatabaseHandler(getActivity());

            viewpager = view.findViewById(R.id.viewpager);
            dotsIndicator = view.findViewById(R.id.dots_indicator);

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the last
            // connectivity state right away and the receiver can report the current state without
            // waiting for a change.
            getActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            nointernet = view.findViewById(R.id.nointernet);
            rl = view.findViewById(R.id.rl);
            btn_retry = view.findViewById(R.id.btn_retry);
            circular = view.findViewById(R.id.circular);

            savpref = new SavePref(getActivity());
            // One service instance is built per view and shared by all four requests.
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);

            // The retry button only shows a toast; loading starts again only when networkAvailable
            // runs.
            btn_retry.setOnClickListener(v -> {
                Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            });

            recyclerview = view.findViewById(R.id.recyclerview);
            recyclerbook = view.findViewById(R.id.recyclerbook);
            main_recycler = view.findViewById(R.id.main_recycler);
            recyclerrecommanded = view.findViewById(R.id.recyclerrecommanded);
            recyclerview1 = view.findViewById(R.id.recyclerview1);

            // Three horizontal lists, while recyclerview1 keeps the default vertical orientation;
            // main_recycler gets its layout manager in the category callback instead.
            recyclerrecommanded.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerbook.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            recyclerview1.setLayoutManager(new LinearLayoutManager(getActivity()));

            ll_loader = view.findViewById(R.id.ll_loader);
            // Depends on the static mBottomSheetDialog of BottomMainActivity1 being set before the
            // first tap.
            circular.setOnClickListener(v -> BottomMainActivity1.mBottomSheetDialog.show());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Fetches quiz categories for the saved class into the horizontal paging list. A non-2xx
     * response has a null body and is handled like a failure: the loader is hidden.
     */
    private void getQuizSubjects() {
        // The saved class selects which quiz categories the server returns; the call is
        // asynchronous, so its callbacks run after networkAvailable has returned.
        Call<GetQuizcategoryStandard> call = retrofitService.get_quizcategory_standard(savePref.getClasses());
        call.enqueue(new Callback<GetQuizcategoryStandard>() {
            @Override
            public void onResponse(@NonNull Call<GetQuizcategoryStandard> call, @NonNull Response<GetQuizcategoryStandard> response) {
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                try {
                    adapter = new QuizSubAdapter(getContext(), response.body().getExtraClassApp());
                    recyclerview.setAdapter(adapter);
                    // A PagerSnapHelper makes each fling stop on a single item, and the indicator
                    // gets the same helper so its selected dot follows the snapped item.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerview);
                    dotsIndicator.attachToRecyclerView(recyclerview, snapHelper);
                    // Hidden last, so the loader stays visible if any step above throws, unless
                    // the category callback hides it.
                    ll_loader.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetQuizcategoryStandard> call, @NonNull Throwable t) {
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
     * Calendar.getInstance uses the default time zone, so the same Date can give a different day
     * of the month on devices in other zones.
     */
    public int getDay(Date date) { //returns the day of the month
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void networkAvailable() {
        // Cleared first so each call rebuilds exactly seven entries rather than adding to the
        // previous ones.
        daysofweek.clear();
        try {
            rl.setVisibility(View.VISIBLE); //setting main layout visible because net is connected
            nointernet.setVisibility(View.GONE); //setting no internet layout gone bcoz net is connected

            ll_loader.setVisibility(View.VISIBLE);

            // Both use the same pattern: df1 parses the built string and df formats it back, so
            // the stored text has two-digit day and month.
            SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy"); //time formatter
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy"); //time formatter

            for (int j = 0; j < 7; j++) { //this loop gets today and the six days before it
                Date date1; //this variable to store date value
                String dateInString1;
                Calendar cal = Calendar.getInstance(); //getting current date from calander
                cal.add(Calendar.DATE, -j); //getting previous dates after subtracting days from current date

                // The built string is not zero-padded, e.g. day 5 of month 3 gives "5/3/" plus the
                // year; the dd/MM parse still accepts single digits, df later writes them as
                // "05/03", and parsing drops the time of day so date1 is midnight of that day.
                date1 = df1.parse(cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR)); //getting previous date into string with comparing with specific format

                dateInString1 = df.format(date1); //getting previous date into string
                // EEEE yields the full weekday name in the default locale.
                String dayInString1 = new SimpleDateFormat("EEEE").format(date1); //getting the day name of that date

                daysofweek.add(new DateModel(dateInString1, dayInString1)); //adding value of all above variables into list

            }
            // Nested in the outer try, so a ParseException from the loop skips this adapter, while
            // the requests below still run from their own try.
            try {
                adapter1 = new QuizSubAnalyseAdapter(getActivity(), daysofweek);
                recyclerview1.setAdapter(adapter1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // The four requests run concurrently and may complete in any order; each writes only
            // its own RecyclerView, but getQuizSubjects and callcategoryMethod share ll_loader.
            loadBookSolutions();
            getQuizSubjects();
            callcategoryMethod();
            loadHomeVideos();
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
     * Each response sets a new horizontal layout manager on main_recycler before attaching the
     * adapter. Errors inside this callback are printed.
     */
    private void callcategoryMethod() {
        Call<GetCategoryStandard> getCategoryStandardCall = retrofitService.get_category_standard(savePref.getClasses());
        getCategoryStandardCall.enqueue(new Callback<GetCategoryStandard>() {
            @Override
            public void onResponse(@NonNull Call<GetCategoryStandard> call, @NonNull Response<GetCategoryStandard> response) {
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                try {
                    // The loader is hidden before the list is built, so it disappears even if the
                    // conversion below throws.
                    ll_loader.setVisibility(View.GONE);
                    categoryModelArrayList.clear();
                    // Each server item is copied into a CategoryModel, the type taken by the
                    // CategorytestAdapter from the Adapter package.
                    for (GetCategoryStandard_Inner c : response.body().getExtraClassApp()) {
                        categoryModelArrayList.add(new CategoryModel(c.getCid(), c.getStandardId(), c.getStandardName(), c.getCategotyName(),
                                c.getCategoryImage(), c.getCategoryImageThumb(), c.getImageNote(), c.getImageEbook(), c.getDescNote(), c.getDescEbook()));
                    }
                    main_recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    CategorytestAdapter categoryAdapter = new CategorytestAdapter(getActivity(), categoryModelArrayList);
                    main_recycler.setAdapter(categoryAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetCategoryStandard> call, @NonNull Throwable t) {
                try {
                    // Only the quiz-category and category failures show this toast;
                    // loadBookSolutions and loadHomeVideos fail silently.
                    ll_loader.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches home videos for the saved class into the horizontal recommended list; a null body
     * throws inside the callback's try and is printed.
     */
    private void loadHomeVideos() {
        Call<GetAllHomeVideo> getAllHomeVideoCall = retrofitService.get_all_home_video(savePref.getClasses());
        getAllHomeVideoCall.enqueue(new Callback<GetAllHomeVideo>() {
            @Override
            public void onResponse(@NonNull Call<GetAllHomeVideo> call, @NonNull Response<GetAllHomeVideo> response) {
                try {
                    showHomeVideos(response.body().getExtraClassApp());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // No failure handling: the recommended list keeps whatever adapter it had, and the
            // loader is left to the other callbacks.
            @Override
            public void onFailure(@NonNull Call<GetAllHomeVideo> call, @NonNull Throwable t) {
            }
        });
    }

    private void showHomeVideos(List<GetAllHomeVideo_Inner> response) {
        // The cast needs the parsed list to be an ArrayList, else a ClassCastException reaches the
        // try in loadHomeVideos' onResponse; the local adapter shadows the field, so the
        // quiz-category adapter stored there is unchanged.
        RecommadedVideoAdapter adapter = new RecommadedVideoAdapter(getActivity(), (ArrayList<GetAllHomeVideo_Inner>) response);
        recyclerrecommanded.setAdapter(adapter);
    }

    /**
     * Loads book solutions for the saved class into the horizontal recyclerbook list; a null body
     * is printed like the other requests.
     */
    private void loadBookSolutions() {
        Call<GetBooksolution> getBooksolutionCall = retrofitService.get_booksolution(savePref.getClasses());
        getBooksolutionCall.enqueue(new Callback<GetBooksolution>() {
            @Override
            public void onResponse(@NonNull Call<GetBooksolution> call, @NonNull Response<GetBooksolution> response) {
                try {
                    // A new adapter replaces the old one on every response, so a repeated
                    // networkAvailable does not duplicate items.
                    BooksoluAdapter booksoluAdapter = new BooksoluAdapter(getActivity(), response.body().getExtraClassApp());
                    recyclerbook.setAdapter(booksoluAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored: no toast, and the book list keeps its previous adapter.
            @Override
            public void onFailure(@NonNull Call<GetBooksolution> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // If onCreateView threw before registering, unregisterReceiver throws
        // IllegalArgumentException, and requireActivity throws IllegalStateException once
        // detached; both are caught so super.onDestroyView still runs.
        try {
            // Registered in onCreateView, so each view registers once and unregisters here.
            requireActivity().unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
