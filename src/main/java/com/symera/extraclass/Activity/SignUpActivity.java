/*
 * Shows the form and reloads the state list each time the connectivity receiver reports the
 * network is up. It fills states and the spinner from the same list, so a spinner position indexes
 * states. The sign-up button checks the inputs, then calls sendCode, which shows the code dialog
 * and feeds the confirmed code to register. A successful reply goes to loggedIn. sendCode,
 * showCodeDialog and loggedIn are static so that LoginActivity runs the same code flow and stores
 * the user the same way. An SMS listener is bound only while a code dialog is open.
 */
package com.symera.extraclass.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.symera.extraclass.Common;
import com.symera.extraclass.Modelnew.GetState;
import com.symera.extraclass.Modelnew.GetState_Inner;
import com.symera.extraclass.Modelnew.Mobilenumberverify;
import com.symera.extraclass.Modelnew.Mobilenumberverify_Inner;
import com.symera.extraclass.Modelnew.UsermobileRegister;
import com.symera.extraclass.Modelnew.UsermobileRegister_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SMSListener;
import com.symera.extraclass.SavePref;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a new user by name, state and mobile number, confirmed with the one-time code the
 * server sends by SMS.
 */
public class SignUpActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {
    /**
     * Finds the first run of four digits anywhere in the SMS, e.g. "Your code is 4821." gives
     * "4821". A longer run such as "123456" gives "1234".
     */
    private static final Pattern CODE = Pattern.compile("\\d{4}");
    EditText etname, etphonenumber;
    Spinner statespinner;
    Button signupbutton;
    RelativeLayout ll;
    LinearLayout nointernet;
    RetrofitService retrofitService;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Entry i is the state shown at spinner position i, because both are filled from the same
     * response in the same order.
     */
    private final List<GetState_Inner> states = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_signup);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            etname = findViewById(R.id.etname);
            etphonenumber = findViewById(R.id.etphonenumber);
            statespinner = findViewById(R.id.statespinner);
            signupbutton = findViewById(R.id.signupbutton);
            ll = findViewById(R.id.ll);
            nointernet = findViewById(R.id.nointernet);
            findViewById(R.id.btn_retry).setOnClickListener(v ->
                    Toast.makeText(this, "Please check your internet connection!", Toast.LENGTH_SHORT).show());
            signupbutton.setOnClickListener(v -> {
                SplashActivity.disablefor1sec(signupbutton);
                final String name = etname.getText().toString().trim();
                final String phone = etphonenumber.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(this, "Enter Name", Toast.LENGTH_SHORT).show();
                } else if (phone.isEmpty()) {
                    Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (states.isEmpty()) {
                    Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
                } else {
                    final String state = states.get(statespinner.getSelectedItemPosition()).getStateId();
                    // Name, phone and state are captured at tap time. Edits made while the dialog
                    // is open do not reach register.
                    sendCode(this, retrofitService, phone, otp -> register(name, phone, state, otp));
                }
            });
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void networkAvailable() {
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        // Runs on every "available" callback, so the list is fetched again whenever the network
        // returns. A failed call or an error status keeps the previous list and spinner.
        retrofitService.get_state().enqueue(new Callback<GetState>() {
            @Override
            public void onResponse(Call<GetState> call, Response<GetState> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // Clearing first stops repeated loads from adding duplicates, which would also
                // break the position-to-state mapping.
                states.clear();
                states.addAll(response.body().getExtraClassApp());
                List<String> names = new ArrayList<>();
                for (GetState_Inner state : states) {
                    names.add(state.getStateName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SignUpActivity.this, android.R.layout.simple_spinner_item, names);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                statespinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<GetState> call, Throwable t) {
            }
        });
    }

    @Override
    public void networkUnavailable() {
        ll.setVisibility(View.GONE);
        nointernet.setVisibility(View.VISIBLE);
    }

    private void register(String name, String phone, String state, String otp) {
        retrofitService.usermobileRegister(name, phone, state, otp).enqueue(new Callback<UsermobileRegister>() {
            @Override
            public void onResponse(Call<UsermobileRegister> call, Response<UsermobileRegister> response) {
                if (response.isSuccessful()) {
                    // Only the first entry is passed on. loggedIn decides whether the code was
                    // accepted.
                    loggedIn(SignUpActivity.this, response.body().getExtraClassApp().get(0));
                }
            }

            @Override
            public void onFailure(Call<UsermobileRegister> call, Throwable t) {
                Toast.makeText(SignUpActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send a code to the phone, then shows the code dialog; an SMS carrying the
     * code fills it in through SMSListener. The code entered goes to onCode.
     */
    static void sendCode(final Activity activity, RetrofitService retrofitService, String phone, final Common.OTPListener onCode) {
        // Success "1" means the server sent a code, and the dialog opens. Any other value shows
        // the server's msg instead. An error status returns silently.
        retrofitService.mobilenumberverify(phone).enqueue(new Callback<Mobilenumberverify>() {
            @Override
            public void onResponse(Call<Mobilenumberverify> call, Response<Mobilenumberverify> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                Mobilenumberverify_Inner reply = response.body().getExtraClassApp().get(0);
                if ("1".equals(reply.getSuccess())) {
                    showCodeDialog(activity, onCode);
                } else {
                    Toast.makeText(activity, reply.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Mobilenumberverify> call, Throwable t) {
                Toast.makeText(activity, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new dialog on every call. It is not dismissed when the code is confirmed, so a
     * refused code leaves it open for another try.
     */
    private static void showCodeDialog(Activity activity, final Common.OTPListener onCode) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialogotp);
        final EditText[] digits = {dialog.findViewById(R.id.et1), dialog.findViewById(R.id.et2),
                dialog.findViewById(R.id.et3), dialog.findViewById(R.id.et4)};
        SMSListener.bindListener(message -> {
            Matcher m = CODE.matcher(message);
            if (m.find()) {
                // Puts one digit in each box, e.g. "4821" sets et1 to "4", et2 to "8", et3 to "2"
                // and et4 to "1". This relies on CODE always matching exactly four characters.
                for (int i = 0; i < digits.length; i++) {
                    digits[i].setText(m.group().substring(i, i + 1));
                }
            }
        });
        // Unbinding on dismiss stops later messages from writing into a closed dialog's boxes.
        dialog.setOnDismissListener(d -> SMSListener.unbindListener());
        dialog.findViewById(R.id.checkotp).setOnClickListener(v -> {
            StringBuilder otp = new StringBuilder();
            for (EditText digit : digits) {
                otp.append(digit.getText().toString().trim());
            }
            // Only the combined length is checked. Boxes holding "1", "2", "3", "4" give "1234"
            // and pass, while one empty box among single digits gives 3 and shows the toast.
            if (otp.length() < digits.length) {
                Toast.makeText(activity, "Enter OTP", Toast.LENGTH_SHORT).show();
            } else {
                onCode.onOTPReceived(otp.toString());
            }
        });
        dialog.show();
    }

    /**
     * Stores the user the server returned and goes on to the class choice, or home when the user
     * has a class; a refused code leaves the dialog open with the server's message.
     */
    static void loggedIn(Activity activity, UsermobileRegister_Inner user) {
        // Any success value other than "1", including null, shows the server's msg and changes
        // nothing stored.
        if (!"1".equals(user.getSuccess())) {
            Toast.makeText(activity, user.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        SavePref savePref = new SavePref(activity);
        savePref.setUserId(user.getUserId());
        savePref.setUserName(user.getName());
        savePref.setUserPhone(user.getPhoneNumber());
        savePref.setState(user.getState());
        savePref.setStateName(user.getStateName());
        savePref.setClasses(user.getStandardId());
        savePref.setClassesName(user.getStName());
        savePref.setStdTag(user.getStdtag());
        // The paid flag is taken from the server's reply here and kept locally.
        savePref.setPaymentverfy(user.getPaymentVerify());
        savePref.setLoggedIn(true);
        // Released here as well as on dismiss, so the SMS listener is gone before this screen is
        // left.
        SMSListener.unbindListener();
        // An empty standard id means no class has been chosen yet, so the user goes to
        // ChooseClassActivity1 first.
        Class<?> next = user.getStandardId().isEmpty() ? ChooseClassActivity1.class : BottomMainActivity1.class;
        activity.startActivity(new Intent(activity, next));
        // Finishing removes sign-up or login from the back stack, so back from the next screen
        // does not return here.
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            // If onCreate threw before the registration, unregistering throws, and the catch
            // absorbs it.
            unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
