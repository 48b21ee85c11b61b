/*
 * Read-only profile screen that fetches the signed-in user's name, phone number and picture from
 * the server and shows them, with a letter placeholder when there is no picture. onCreate disables
 * the three text fields and registers a NetworkStateReceiver. Each networkAvailable callback shows
 * the form and calls getUserProfile, which enqueues a Retrofit request keyed by the saved user id
 * and fills the fields in its callback. onActivityResult swaps in a picked gallery image, and the
 * submit button only navigates back. SavePref supplies the user id, user name and state name that
 * the request and the placeholder use.
 */
package com.symera.extraclass.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Modelnew.Getuserprofile;
import com.symera.extraclass.Modelnew.Getuserprofile_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends Activity implements NetworkStateReceiver.NetworkStateReceiverListener {

    ProgressDialog dialog;
    EditText firstnameet, phonenumberet,state;
    Button submitchanges;
    ImageView addimage;
    RetrofitService retrofitService;
    SavePref savePref;
    CircleImageView profile_image;
    TextView tv_letter,tv_letter1;
    private String name,userName;
    private String androidDeviceId;
    private RelativeLayout rl;
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    TextView tv_title;
    ImageView iv_back;

    /**
     * FilePath, bitmap and imgselected hold the last picked image as set by onActivityResult; once
     * imgselected is true, nothing here resets it.
     */
    Uri FilePath;
    /**
     * Request code that onActivityResult compares against to recognise the image picker's result.
     */
    int PICK_IMAGE_REQUEST = 111;
    Bitmap bitmap = null;
    Boolean imgselected = false;

    @Override
    public void networkAvailable() {

        try{
            rl.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);

            // Every reconnect runs a fresh profile request, so the form is refilled each time
            // connectivity returns.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_editprofile);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

            tv_title = findViewById(R.id.toolbartitle);
            tv_letter1=findViewById(R.id.tv_letter1);
            iv_back=findViewById(R.id.iv_back);
            state=findViewById(R.id.state);
            tv_letter=findViewById(R.id.tv_letter);
            // The Retrofit service is built once here and reused by every getUserProfile call.
            retrofitService = ApiBaseUrl.getClient().create(RetrofitService.class);
            savePref = new SavePref(EditProfileActivity.this);

            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        onBackPressed();
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });

            tv_title.setText("Edit Profile");

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            this.registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            rl = findViewById(R.id.rl);
            nointernet = findViewById(R.id.nointernet);
            btn_retry = findViewById(R.id.btn_retry);

            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(EditProfileActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });

            // Read once here; the placeholder letter in getUserProfile comes from this saved name,
            // not from the fetched name.
            userName=savePref.getUserName();


            dialog = new ProgressDialog(this);
            dialog.setMessage("Please Wait...");
            dialog.setCancelable(false);
            submitchanges = findViewById(R.id.btn_submit);
            addimage = findViewById(R.id.addimage);
            profile_image = findViewById(R.id.profile_image);

            firstnameet = findViewById(R.id.firstnameet);
            phonenumberet = findViewById(R.id.phonenumberet);
            // All three fields are disabled, so the screen only displays data; getUserProfile
            // keeps the phone field disabled after filling it.
            phonenumberet.setEnabled(false);
            firstnameet.setEnabled(false);
            state.setEnabled(false);


            try{
                 if (dialog.isShowing()) {
                try {

                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Submit sends nothing to the server: after the disablefor1sec call it only navigates
            // back.
            submitchanges.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        SplashActivity.disablefor1sec(submitchanges);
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with RESULT_OK and a non-null data URI goes on; a
        // cancelled pick leaves the current image in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            FilePath = data.getData();
            try {
                // If decoding throws, the catch logs it, and bitmap, imgselected and the shown
                // image keep their previous state.
                bitmap = MediaStore.Images.Media
                        .getBitmap(getContentResolver(), FilePath);
                imgselected = true;
                profile_image.setImageBitmap(bitmap);
                profile_image.setVisibility(View.VISIBLE);
                tv_letter.setVisibility(View.GONE);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false with a toast at the first failing field, checking the phone first. The phone
     * fails only when it is exactly one space. The name fails when it is one space, empty or has
     * no ASCII letter, so "123" fails and "Al1" passes. An exception while reading the fields
     * falls through to true.
     */
    private boolean validation() {
        try{
            if (phonenumberet.getText().toString().equalsIgnoreCase(" ")) {
                Toast.makeText(EditProfileActivity.this, "Please Enter Valid Mobile Number", Toast.LENGTH_LONG).show();
                return false;
            } else if (firstnameet.getText().toString().equals(" ") || firstnameet.getText().toString().equals("") || !firstnameet.getText().toString().matches(".*[a-zA-Z]+.*")) {
                Toast.makeText(EditProfileActivity.this, "Please Enter Valid First Name", Toast.LENGTH_LONG).show();
                return false;
            } else {
                return true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
      return true;
    }

    /**
     * matches() needs the whole string to fit Android's EMAIL_ADDRESS pattern, so a leading or
     * trailing space makes it fail.
     */
    private boolean isValidMail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Re-encodes the image at uri as JPEG at quality 70 of 0 to 100. Returns null when the URI
     * cannot be opened or is no image.
     */
    public byte[] convertImageToByte(Uri uri) {
        Bitmap bmp = null;
        ByteArrayOutputStream stream = null;
        byte[] byteArray = null;
        // try-with-resources closes the stream even when decoding fails; after an IOException the
        // method returns null because byteArray was never set.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bmp = BitmapFactory.decodeStream(in);
            if (bmp == null) {
                return null;
            }
            stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            byteArray = stream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }
    @Override
    protected void onDestroy() {
        try {
            // super.onDestroy runs first; an unregisterReceiver call for a receiver that was never
            // registered throws, and the catch logs it.
            super.onDestroy();
            unregisterReceiver(networkStateReceiver);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    private void getUserProfile() {
        retrofitService.getUserProfile(savePref.getUserId()).enqueue(new Callback<Getuserprofile>() {
            @Override
            public void onResponse(Call<Getuserprofile> call, Response<Getuserprofile> response) {
                // An error status has no body, and an unknown user an empty list: the form stays
                // as it is.
                if (response.body() == null || response.body().getExtraClassApp().isEmpty()) {
                    return;
                }
                List<Getuserprofile_Inner> user_innerList = response.body().getExtraClassApp();

                // Only the first entry of the returned list is used.
                Getuserprofile_Inner userInner = user_innerList.get(0);
                name = userInner.getName();
                String phone_number = userInner.getPhoneNumber();
                String image = userInner.getImage();
                try {

                    // The state text comes from saved preferences, not from the response.
                    state.setText(savePref.getStateName());
                    phonenumberet.setText(phone_number);
                    firstnameet.setText(name);
                    phonenumberet.setEnabled(false);
                    // A null image throws here and lands in the outer catch, leaving the fields
                    // already set. An empty image shows the first character of the saved user name
                    // instead, e.g. "abc" shows "a". A null or empty saved name throws inside the
                    // inner try and leaves the letter view unchanged.
                    if (image.equalsIgnoreCase("")) {
                        profile_image.setVisibility(View.GONE);
                        tv_letter.setVisibility(View.VISIBLE);
                        try{
                            char l=userName.charAt(0);
                            tv_letter.setText(l+"");
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            profile_image.setVisibility(View.VISIBLE);
                            tv_letter.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The picture URL is Constant.imgurl with the returned image value
                            // appended.
                            Glide.with(EditProfileActivity.this).load(Constant.imgurl + image).into(profile_image);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Transport failures are ignored, so the form keeps whatever it showed before.
            @Override
            public void onFailure(Call<Getuserprofile> call, Throwable t) {

            }
        });
    }
}
