/*
 * Sends the entered number to SignUpActivity.sendCode once it is non-empty. When the server
 * agrees, that call shows the code dialog, and the code the user confirms comes back into login. A
 * successful login reply goes to SignUpActivity.loggedIn, which stores the user and leaves this
 * screen. A connectivity receiver, registered in onCreate and unregistered in onDestroy, switches
 * between the form and the no-internet panel.
 */
package com.symera.extraclass.Activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.Modelnew.PostUsermobileLogin;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a registered user in by mobile number and the one-time code the server sends by SMS.
 */
public class LoginActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    EditText etphonenumber;
    Button f_login;
    RelativeLayout ll;
    LinearLayout nointernet;
    RetrofitService retrofitService;
    private NetworkStateReceiver networkStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_signin);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            etphonenumber = findViewById(R.id.etphonenumber);
            f_login = findViewById(R.id.f_login);
            ll = findViewById(R.id.ll);
            nointernet = findViewById(R.id.nointernet);
            // Retry only shows a toast. The form comes back only when the receiver reports
            // connectivity.
            findViewById(R.id.btn_retry).setOnClickListener(v ->
                    Toast.makeText(this, "Please check your internet connection!", Toast.LENGTH_SHORT).show());
            f_login.setOnClickListener(v -> {
                SplashActivity.disablefor1sec(f_login);
                // Trimmed, so a number made only of spaces counts as empty. No other format check
                // is made here, so the server decides.
                final String phone = etphonenumber.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else {
                    // The lambda runs only after the user confirms a code in the dialog, with the
                    // phone as it was at tap time.
                    SignUpActivity.sendCode(this, retrofitService, phone, otp -> login(phone, otp));
                }
            });
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // The receiver calls networkAvailable and networkUnavailable, which touch ll and
            // nointernet. Those views must be found before this registration.
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkAvailable() {
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
    }

    @Override
    public void networkUnavailable() {
        ll.setVisibility(View.GONE);
        nointernet.setVisibility(View.VISIBLE);
    }

    private void login(String phone, String otp) {
        retrofitService.postUsermobileLogin(phone, otp).enqueue(new Callback<PostUsermobileLogin>() {
            @Override
            public void onResponse(Call<PostUsermobileLogin> call, Response<PostUsermobileLogin> response) {
                // An error status does nothing. A refused code arrives inside the body and is
                // handled by loggedIn.
                if (response.isSuccessful()) {
                    SignUpActivity.loggedIn(LoginActivity.this, response.body().getExtraClassApp().get(0));
                }
            }

            @Override
            public void onFailure(Call<PostUsermobileLogin> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        try {
            // If onCreate threw before the registration, unregistering throws, and the catch
            // absorbs it.
            super.onDestroy();
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
