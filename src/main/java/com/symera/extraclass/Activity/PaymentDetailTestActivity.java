/*
 * Fills the offer from BottomMainActivity1's static prices, shows the original price struck
 * through, and starts checkout on upgrade. Razorpay answers through onPaymentSuccess or
 * onPaymentError. Those forward to the static recordPayment and paymentFailed, which
 * BottomMainActivity1 shares. recordPayment posts the user id and the payment id, then opens
 * CongratulationScreen or FailedScreen from the server's status.
 */
package com.symera.extraclass.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.symera.extraclass.Modelnew.GetPaymentTransection;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import org.json.JSONObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The upgrade offer that locked rows and "upgrade now" open: the prices from the home's price
 * list and a button that starts Razorpay checkout. The result is recorded on the server, which
 * alone marks the user paid.
 */
public class PaymentDetailTestActivity extends AppCompatActivity implements PaymentResultListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_payementdetail);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            TextView tv_oldrupees = findViewById(R.id.tv_oldrupees);
            ((TextView) findViewById(R.id.tv_newrupees)).setText("₹ " + BottomMainActivity1.android_price_dis);
            tv_oldrupees.setText("₹ " + BottomMainActivity1.android_price_ori);
            // ORs the strike-through bit into the existing flags so the other paint flags are
            // kept.
            tv_oldrupees.setPaintFlags(tv_oldrupees.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) findViewById(R.id.tv_discount)).setText("" + BottomMainActivity1.android_discount);
            findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
            final Button btnupgrade = findViewById(R.id.btnupgrade);
            btnupgrade.setOnClickListener(v -> {
                SplashActivity.disablefor1sec(btnupgrade);
                startPayment();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens Razorpay checkout for the discounted price, in paise.
     */
    private void startPayment() {
        SavePref savePref = new SavePref(this);
        try {
            JSONObject object = new JSONObject();
            object.put("name", savePref.getUserName());
            object.put("description", "ExtraClass");
            object.put("currency", "INR");
            // Turns rupees into paise, e.g. "499" gives 49900. For "99.99", 99.99 × 100 is
            // 9998.999…, and round gives 9999. A null or non-numeric price throws here, the catch
            // shows the error toast, and checkout does not open.
            object.put("amount", Math.round(Double.parseDouble(BottomMainActivity1.android_price_dis) * 100));
            JSONObject prefill = new JSONObject();
            prefill.put("contact", savePref.getUserPhone());
            object.put("prefill", prefill);
            // The activity passed here is the one Razorpay reports back to through
            // PaymentResultListener.
            new Checkout().open(this, object);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports the payment to the server: status "1" opens CongratulationScreen, any other
     * FailedScreen.
     */
    static void recordPayment(final Activity activity, String razorpayPaymentID) {
        // The indeterminate dialog cannot be cancelled and blocks input until the server answers.
        // Both callbacks dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(activity, "Loading", "Please wait...", true);
        progressDialog.setCancelable(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", new SavePref(activity).getUserId());
        params.put("payment_id", razorpayPaymentID);
        ApiBaseUrl.getClient().create(RetrofitService.class)
                .payment_transection1(params).enqueue(new Callback<GetPaymentTransection>() {
            @Override
            public void onResponse(Call<GetPaymentTransection> call, Response<GetPaymentTransection> response) {
                if (response.isSuccessful()) {
                    // Only the first entry's status is read, compared with "1" ignoring case, so
                    // "0" or any other value leads to FailedScreen. An error status opens neither
                    // screen.
                    boolean paid = response.body().getExtraClassApp().get(0).getStatus().equalsIgnoreCase("1");
                    activity.startActivity(new Intent(activity, paid ? CongratulationScreen.class : FailedScreen.class));
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<GetPaymentTransection> call, Throwable t) {
                // A network failure only closes the dialog, and no result screen opens.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows Razorpay's error code and description as they are, in a short toast.
     */
    static void paymentFailed(Activity activity, int code, String description) {
        Toast.makeText(activity, "Payment failed: " + code + " " + description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        recordPayment(this, razorpayPaymentID);
    }

    @Override
    public void onPaymentError(int i, String s) {
        paymentFailed(this, i, s);
    }
}
