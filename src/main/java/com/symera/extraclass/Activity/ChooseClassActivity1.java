/*
 * Lists class standards in two two-column grids, junior and senior, loaded from the server each
 * time connectivity returns. A NetworkStateReceiver registered in onCreate calls networkAvailable
 * or networkUnavailable, which switch between the content layout and the no-internet panel.
 * networkAvailable also starts loadClasses, and showClasses sorts its response into the two grids.
 * The receiver is unregistered in onDestroy.
 */
package com.symera.extraclass.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Adapter.StandardAdapter;
import com.symera.extraclass.Model.StandardModel;
import com.symera.extraclass.Modelnew.GetStandard;
import com.symera.extraclass.Modelnew.GetStandard_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseClassActivity1 extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    ImageView backic;
    ArrayList<StandardModel> juniorArraylist = new ArrayList<>();
    ArrayList<StandardModel> seniorArraylist = new ArrayList<>();
    StandardAdapter standardAdapter;
    RecyclerView recyclerviewjunior;
    RecyclerView recyclerviewsenior;
    private String name;
    /**
     * Intent extra handed unchanged to each StandardAdapter.
     */
    String check_pager;
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    public static LinearLayout loaderlayout;
    RetrofitService retrofitService;
    RelativeLayout ll;

    /**
     * Each time connectivity returns, the standards are fetched again; showClasses clears the old
     * lists first, so entries don't repeat.
     */
    @Override
    public void networkAvailable() {
        try {
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
            loadClasses();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            check_pager = getIntent().getStringExtra("check_pager");
            setContentView(R.layout.activity_chooseclass1);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            loaderlayout = findViewById(R.id.loaderlayout);
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // The receiver stays registered until onDestroy unregisters it.
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            nointernet = findViewById(R.id.nointernet);
            ll = findViewById(R.id.ll);
            backic = findViewById(R.id.backic);
            btn_retry = findViewById(R.id.btn_retry);
            // Retry only shows a toast; the reload itself waits for networkAvailable.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(ChooseClassActivity1.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });
            recyclerviewjunior = findViewById(R.id.recyclerviewjunior);
            recyclerviewsenior = findViewById(R.id.recyclerviewsenior);
            recyclerviewjunior.setLayoutManager(new GridLayoutManager(this, 2));
            recyclerviewsenior.setLayoutManager(new GridLayoutManager(this, 2));
            backic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadClasses() {
        Call<GetStandard> call = retrofitService.get_standard();
        call.enqueue(new Callback<GetStandard>() {
            @Override
            public void onResponse(Call<GetStandard> call, Response<GetStandard> response) {
                // When ApiBaseUrl.failedWithoutBody returns true for this call, response and
                // callback, nothing is shown and both grids keep their previous contents.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                showClasses(response.body().getExtraClassApp());
            }

            @Override
            public void onFailure(Call<GetStandard> call, Throwable t) {
                // A network failure leaves both grids as they were and only shows a toast.
                try {
                    Toast.makeText(ChooseClassActivity1.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showClasses(List<GetStandard_Inner> body) {
        try {
            // Clearing first stops a repeated load from appending to the previous results.
            juniorArraylist.clear();
            seniorArraylist.clear();
            for (int i = 0; i < body.size(); i++) {
                String sid = body.get(i).getStandardId();
                String sname = body.get(i).getStandardName();
                String sstatus = body.get(i).getStandardStatus();
                // Wing "1", in any letter case, puts a standard in the junior grid; any other
                // value, including an empty string, puts it in the senior grid, and a null wing
                // throws. Wings 1, 1 and 2, for example, give two juniors and one senior.
                String swing = body.get(i).getStandardWing();
                //Filtered juniors and seniors wing
                if (swing.equalsIgnoreCase("1")) {
                    juniorArraylist.add(new StandardModel(sid, sname, sstatus, swing));
                    // A new adapter is set after each added item, so once the loop ends each
                    // grid's adapter holds its complete list.
                    standardAdapter = new StandardAdapter(this, juniorArraylist, check_pager);
                    recyclerviewjunior.setAdapter(standardAdapter);
                } else{
                    seniorArraylist.add(new StandardModel(sid, sname, sstatus, swing));
                    standardAdapter = new StandardAdapter(this, seniorArraylist, check_pager);
                    recyclerviewsenior.setAdapter(standardAdapter);
                }
            }
        } catch (Exception e) {
            // The error is rethrown as unchecked, so it escapes onResponse instead of being
            // logged.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // Pairs with registerReceiver in onCreate; if the receiver was never registered
            // because onCreate failed earlier, the resulting exception is only logged.
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
