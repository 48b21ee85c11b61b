/*
 * Shows the signed-in learner's account and plan screen: name, phone and avatar, the chosen class,
 * a notification badge, pricing with a pay button or a purchased panel, an FAQ list and links for
 * contact, rating and updates. onCreateView binds the views, wires every click handler, builds the
 * class dialog once and registers a connectivity receiver. That receiver's networkAvailable
 * callback starts four Retrofit requests in parallel (profile, notification count, class list,
 * FAQ), and each response fills its own part of the screen. Choosing a class writes it to
 * SavePref, posts it to the server and, on success, restarts the main activity. onDestroyView
 * unregisters the receiver.
 */
package com.symera.extraclass.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.razorpay.Checkout;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.CreateAccountActivity;
import com.symera.extraclass.Activity.EditProfileActivity;
import com.symera.extraclass.Activity.NotificationActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.Adapter.FAQAdapter;
import com.symera.extraclass.Constant;
import com.symera.extraclass.Model.FAQModel;
import com.symera.extraclass.Model.StandardModel;
import com.symera.extraclass.Modelnew.GetFaq;
import com.symera.extraclass.Modelnew.GetFaq_Inner;
import com.symera.extraclass.Modelnew.GetStandard;
import com.symera.extraclass.Modelnew.GetStandard_Inner;
import com.symera.extraclass.Modelnew.Getnotification;
import com.symera.extraclass.Modelnew.Getnotification_Inner;
import com.symera.extraclass.Modelnew.Getuserprofile;
import com.symera.extraclass.Modelnew.Getuserprofile_Inner;
import com.symera.extraclass.Modelnew.PostUserstdUpdate;
import com.symera.extraclass.Modelnew.PostUserstdUpdate_Inner;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;
import com.symera.extraclass.RetrofitUtils.ApiBaseUrl;
import com.symera.extraclass.RetrofitUtils.RetrofitService;
import com.symera.extraclass.SavePref;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the NetworkStateReceiver listener, so connectivity changes toggle between the content
 * layout and the no-internet panel and trigger reloads.
 */
public class DoubtsFragmentRazorpay extends  Fragment implements  NetworkStateReceiver.NetworkStateReceiverListener
{

    Button btn_paynow;
    TextView tv_startlerning;
    ImageView appbar,addimage;
    TextView b_edit;
    LinearLayout ll_changestd;
    private LinearLayout ll_logout;
    TextView classstd,l_text;
    LinearLayout ll_afterpurchase,ll_beforepurchase;
    Dialog dialog;
    Button submit;
    Spinner sp;
    /**
     * Scratch holder reused by showClasses; each loop pass replaces it with a new StandardModel
     * before adding it to the list.
     */
    StandardModel standardModel;
    public LinearLayout loaderlayout;
    SharedPreferences prefs;
    TextView txt_class;
    TextView notificatiotv;
    SavePref savePref;
    /**
     * Set by the spinner's selection callback and read by the dialog's submit button, so the
     * submit reflects whatever row the spinner last reported.
     */
    private String standardid;
    private String standardname;
    CircleImageView circular;
    private TextView tv_newrupees, tv_oldrupees,tv_discount,tv_free;
    TextView tv_name,tv_mobnum,tv_letter,tv_unlimitedtxt;
    /**
     * Kept index-aligned with standardnamelist: the spinner shows names from that list, and the
     * selected position indexes this list for the id and name.
     */
    ArrayList<StandardModel> standardModelArrayList = new ArrayList<>();
    ArrayList<String> standardnamelist = new ArrayList<>();

    private String userid;
    private String email;
    private String phone_number;
    private String userName;
    private LinearLayout ll_notifi,ll_updateapp,ll_contactus,ll_rateus;
    ImageView iv_back;
    LinearLayout ll_faq;
    RecyclerView recyclerviewfaq;
    private FAQModel faqModel;
    private ArrayList<FAQModel> arrayListfaq = new ArrayList<>();
    private FAQAdapter faqAdapter;
    RetrofitService retrofitService;
    /**
     * Created and registered in onCreateView, released in onDestroyView; the field lets the two
     * calls refer to the same instance.
     */
    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    RelativeLayout ll;
    private Button btn_retry;
    String MID,ORDERID,TXNAMOUNT,CURRENCY,TXNDATE,STATUS,RESPCODE,RESPMSG,GATEWAYNAME,BANKNAME,PAYMENTMODE,BANKTXNID,CHECKSUMHASH,TXNID;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Everything after inflation runs inside one try, so an exception part-way skips the
        // remaining setup but still returns the inflated view.
        View view = inflater.inflate(R.layout.fragment_doubts1, container, false);

        try {
            savePref = new SavePref(getActivity());


            btn_paynow = view.findViewById(R.id.paynow);
            l_text = view.findViewById(R.id.l_text);
            // The validity message is read from a static field on SplashActivity, so it must
            // already be filled before this fragment is created.
            l_text.setText(SplashActivity.validity_msg);
            tv_startlerning = view.findViewById(R.id.tv_startlerning);
            appbar = view.findViewById(R.id.appbar);
            addimage = view.findViewById(R.id.addimage);
            b_edit = view.findViewById(R.id.b_edit);
            ll_changestd = view.findViewById(R.id.ll_changestd);
            ll_logout = view.findViewById(R.id.ll_logout);
            classstd = view.findViewById(R.id.classstd);
            ll_afterpurchase = view.findViewById(R.id.ll_afterpurchase);
            ll_beforepurchase = view.findViewById(R.id.ll_beforepurchase);
            circular = view.findViewById(R.id.circular);
            tv_newrupees = view.findViewById(R.id.tv_newrupees);
            tv_oldrupees = view.findViewById(R.id.tv_oldrupees);
            tv_discount = view.findViewById(R.id.tv_discount);
            tv_free = view.findViewById(R.id.tv_free);
            tv_name = view.findViewById(R.id.tv_name);
            tv_mobnum = view.findViewById(R.id.tv_mobnum);
            tv_letter = view.findViewById(R.id.tv_letter);
            tv_unlimitedtxt = view.findViewById(R.id.tv_unlimitedtxt);
            ll_notifi = view.findViewById(R.id.ll_notifi);
            ll_updateapp = view.findViewById(R.id.ll_updateapp);
            ll_contactus = view.findViewById(R.id.ll_contactus);
            ll_rateus = view.findViewById(R.id.ll_rateus);
            notificatiotv = view.findViewById(R.id.notificatiotv);

            recyclerviewfaq = view.findViewById(R.id.recyclerviewfaq);
            ll_faq = view.findViewById(R.id.ll_faq);

            tv_unlimitedtxt.setText(SplashActivity.validity_msg);
            userName = savePref.getUserName();
            // The avatar fallback shows the first character of the saved user name; getUserProfile
            // may later replace it with a loaded image.
            char ch = userName.charAt(0);
            tv_letter.setText(ch+"");

            recyclerviewfaq.setLayoutManager(new LinearLayoutManager(getActivity()));

            // One Retrofit service instance is shared by every load method below.
            retrofitService= ApiBaseUrl.getClient().create(RetrofitService.class);

            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            // Registering for CONNECTIVITY_ACTION is what drives networkAvailable and
            // networkUnavailable, which perform every data load on this screen.
            this.getActivity().registerReceiver(networkStateReceiver, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));

            nointernet = view.findViewById(R.id.nointernet);
            ll = view.findViewById(R.id.ll);

            btn_retry = view.findViewById(R.id.btn_retry);
            // Retry does not reload anything itself; it only shows a toast, and the reload happens
            // when the receiver next reports the network as available.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();

                }
            });

            txt_class = view.findViewById(R.id.txt_class);
            loaderlayout = view.findViewById(R.id.loaderlayout);

            tv_startlerning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://www.learning-site.example/"));
                    startActivity(intent);
                }
            });


            btn_paynow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SplashActivity.disablefor1sec(btn_paynow);
                        // startPayment builds the checkout options from the current discounted
                        // price and the profile fields loaded so far; any exception it throws
                        // outside its own try, such as a non-numeric price, lands in this catch.
                        startPayment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            //--------------------------------class selection---------------------------------------------------
            dialog = new Dialog(getActivity());
            // Not cancelable, so the dialog closes only through the submit button, which dismisses
            // it after starting the class update.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialogclass);
            // The dialog is built once here and reused; showClassDialog only attaches listeners
            // and shows it.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            submit = dialog.findViewById(R.id.submit);
            sp = dialog.findViewById(R.id.spinner);

            ll_changestd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SplashActivity.disablefor1sec(ll_changestd);

                    // The spinner's contents come from loadClasses, which runs on network
                    // availability, so before that response the dialog opens with an empty
                    // spinner.
                    showClassDialog();
                }
            });

            ll_logout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    try {

                        // Logout overwrites each saved session value with a reset value (user id
                        // becomes "0", text fields become empty), then opens account creation.
                        savePref.setLoggedIn(false);
                        savePref.setUserId("0");
                        savePref.setUserName("");
                        savePref.setUserPhone("");
                        savePref.setState("");
                        savePref.setClasses("");
                        savePref.setdeviceid("");
                        Intent intent = new Intent(getContext(), CreateAccountActivity.class);
                        startActivity(intent);
                        // finishAffinity closes this activity and the others below it in the same
                        // task, so back navigation cannot return to the signed-in screens.
                        getActivity().finishAffinity();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The add-image button, avatar image, edit label and initial letter all open the same
            // profile editor.
            addimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                }
            });

            circular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                }
            });

            b_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                }
            });

            tv_letter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                }
            });

            ll_notifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes 4 to the static check_pager on BottomMainActivity1 before leaving, so
                    // it is already set when that activity is next shown.
                    BottomMainActivity1.check_pager = 4;
                    Intent intent = new Intent(getActivity(), NotificationActivity.class);
                    startActivity(intent);
                }
            });


            ll_updateapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Builds the store listing address from this app's own package name, so it
                    // points to whichever package is installed.
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                    startActivity(i);
                }
            });

            ll_contactus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        String url = "";
                        // The contact link depends on the saved class id: ids "1" or "2" select
                        // the first link and "3" or "4" the second, compared case-insensitively.
                        if (savePref.getClasses().equalsIgnoreCase("1") || savePref.getClasses().equalsIgnoreCase("2")) {
                            url = "https://www.instagram.com/sample_account/";
                        } else if (savePref.getClasses().equalsIgnoreCase("3") || savePref.getClasses().equalsIgnoreCase("4")) {
                            url = "https://wa.me/910000000000?text=";
                        }
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            ll_rateus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wrapped in a chooser so the user picks which app opens the store listing;
                    // FLAG_ACTIVITY_NEW_TASK is set on the chooser intent.
                    Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())), "Share via");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

//---------------------------after purchase and before purchase---------------------------------------

            if(savePref.getStdTag().equalsIgnoreCase("1"))
            {
                ll_beforepurchase.setVisibility(View.GONE);
                tv_free.setVisibility(View.GONE);
                tv_unlimitedtxt.setVisibility(View.VISIBLE);
                tv_oldrupees.setPaintFlags(tv_oldrupees.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                tv_newrupees.setVisibility(View.VISIBLE);
                tv_oldrupees.setVisibility(View.VISIBLE);
                tv_discount.setVisibility(View.VISIBLE);
                // Prices and discount come from static fields on BottomMainActivity1, so they
                // reflect whatever that activity loaded before this fragment was created.
                tv_newrupees.setText("₹ "+ BottomMainActivity1.android_price_dis);
                tv_oldrupees.setText("₹ "+BottomMainActivity1.android_price_ori);
                tv_discount.setText(""+ BottomMainActivity1.android_discount);


                // A payment flag of "0" means not yet paid: the before-purchase panel, pay button
                // and FAQ show; any other value shows the after-purchase panel instead.
                if(savePref.getPaymentverfy().equalsIgnoreCase("0"))
                {
                    ll_beforepurchase.setVisibility(View.VISIBLE);
                    ll_afterpurchase.setVisibility(View.GONE);
                    btn_paynow.setVisibility(View.VISIBLE);
                    ll_faq.setVisibility(View.VISIBLE);
                }else {

                    ll_beforepurchase.setVisibility(View.GONE);
                    ll_afterpurchase.setVisibility(View.VISIBLE);
                    btn_paynow.setVisibility(View.GONE);
                    ll_faq.setVisibility(View.GONE);

                }

            }
            else{

                // For any other tag, pricing, the pay button and the FAQ are hidden, and both the
                // before-purchase panel and the free label stay hidden.
                ll_beforepurchase.setVisibility(View.GONE);
                tv_newrupees.setVisibility(View.GONE);
                tv_oldrupees.setVisibility(View.GONE);
                tv_discount.setVisibility(View.GONE);
                tv_free.setVisibility(View.GONE);
                tv_unlimitedtxt.setVisibility(View.GONE);
                btn_paynow.setVisibility(View.GONE);
                ll_faq.setVisibility(View.GONE);
            }

            userid = savePref.getUserId();

            // Both class labels show the saved class name; they change only after a successful
            // update restarts the main activity.
            txt_class.setText(savePref.getClassesName() + "");
            classstd.setText(savePref.getClassesName() + "");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Converts the discounted price to currency subunits and opens Razorpay checkout on the host
     * activity with the name, description, logo, currency, amount and prefill details.
     */
    public void startPayment() {
        /**
         * You need to pass current activity in order to let Razorpay create CheckoutActivity
         */

        // amount in currency subunits
        double amount =  Double.parseDouble(BottomMainActivity1.android_price_dis) * 100;

        final Checkout checkout = new Checkout();
        try {

            JSONObject object = new JSONObject();
            object.put("name", userName);
            object.put("description", "ExtraClass");
            object.put("image", "https://media.example/images/app_logo.png");
            object.put("currency", "INR");
            object.put("amount", amount);

            JSONObject prefill = new JSONObject();
            // Prefill values are read from fields set by the profile response, so paying before
            // getUserProfile completes sends them as null.
            prefill.put("email", email);
            prefill.put("contact",phone_number);

            object.put("prefill",prefill);
            // Checkout needs an Activity; the fragment's context is its host activity, and
            // requireContext throws IllegalStateException if the fragment is detached.
            checkout.open((Activity) requireContext(), object);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Sets the spinner and submit listeners, then shows the reused dialog; the listeners are
     * replaced on every open, so only one of each is active.
     */
    private void showClassDialog() {

        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(@NonNull AdapterView<?> parent, @NonNull View view, int position, long id) {


                // The spinner positions match standardModelArrayList because showClasses fills
                // both lists in the same loop.
                standardid = standardModelArrayList.get(position).getStandard_id();
                standardname = standardModelArrayList.get(position).getStandard_name();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try {

                    SplashActivity.disablefor1sec(submit);
                    // The class is saved locally before the server call, so the saved class
                    // changes even if the update request later fails.
                    savePref.setClasses(standardid);
                    savePref.setClassesName(standardname);
                    // This loader stays visible until callUpdateclassMethod's response or failure
                    // hides it.
                    loaderlayout.setVisibility(View.VISIBLE);
                    callUpdateclassMethod(savePref.getUserId(), standardid);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Showing the class dialog
        dialog.show();

    }

    /**
     * Fetches the class list asynchronously; a successful body goes to showClasses, while a
     * failure only shows a connectivity toast.
     */
    private void loadClasses() {
        Call<GetStandard> call = retrofitService.get_standard();
        call.enqueue(new Callback<GetStandard>() {
            @Override
            public void onResponse(@NonNull Call<GetStandard> call, @NonNull retrofit2.Response<GetStandard> response) {
                // When ApiBaseUrl.failedWithoutBody returns true the callback stops here, so
                // showClasses never receives a missing body.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                List<GetStandard_Inner> standards = response.body().getExtraClassApp();
                showClasses(standards);
            }

            @Override
            public void onFailure(@NonNull Call<GetStandard> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Rebuilds both parallel lists from the response, then binds a new spinner adapter and
     * preselects the saved class.
     */
    private void showClasses(List<GetStandard_Inner> model) {
        // A reconnect fetches the list again, so it replaces the earlier one.
        standardnamelist.clear();
        standardModelArrayList.clear();
        for (int i = 0; i < model.size(); i++) {
            String standard_id = model.get(i).getStandardId();
            String standard_name = model.get(i).getStandardName();
            String standard_status = model.get(i).getStandardStatus();
            String standard_wing = model.get(i).getStandardWing();

            // Each response row becomes one StandardModel with id, name, status and wing, added at
            // the same index as its name.
            standardModel = new StandardModel(standard_id, standard_name, standard_status, standard_wing);

            standardnamelist.add(standard_name);
            standardModelArrayList.add(standardModel);
        }

        try {

            // The adapter wraps standardnamelist, which this method has just refilled, so the
            // spinner reflects the latest response.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, standardnamelist);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);

            //set default spinners value which is already Fill earlier.

            sp.setSelection(adapter.getPosition(savePref.getClassesName()));

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts the user's new class to the server; on the response it hides the loader, toasts the
     * server message, and on success "1" restarts the main activity.
     */
    private void callUpdateclassMethod(String user_id, String class_id) {
        Log.i("callUpdateclassMethod", "callUpdateclassMethod: " + user_id + " " + class_id);

        Call<PostUserstdUpdate> call = retrofitService.postUserstdUpdate(user_id, class_id);
        call.enqueue(new Callback<PostUserstdUpdate>() {
            @Override
            public void onResponse(@NonNull Call<PostUserstdUpdate> call, @NonNull retrofit2.Response<PostUserstdUpdate> response) {
                // An early return here leaves the loader visible, since the hide call comes after
                // this check.
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                loaderlayout.setVisibility(View.GONE);
                List<PostUserstdUpdate_Inner> resultList = response.body().getExtraClassApp();

                // The first result row carries both the message and the success flag; the toast
                // shows the message whatever the outcome.
                Toast.makeText(getActivity(), "" + resultList.get(0).getMsg(), Toast.LENGTH_SHORT).show();
                if (response.isSuccessful()) {
                    if (resultList.get(0).getSuccess().equalsIgnoreCase("1")) {
                        //on Success
                        //redirect to next Activity
                        Intent intent = new Intent(getActivity(), BottomMainActivity1.class);
                        startActivity(intent);
                        // Finishing after starting BottomMainActivity1 replaces the current
                        // screen, so the new class is read fresh from preferences.
                        requireActivity().finish();

                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PostUserstdUpdate> call, Throwable t) {
                try {
                    loaderlayout.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the profile for the saved user id, fills the name and phone, and chooses between a
     * remote avatar and the initial-letter fallback.
     */
    private void getUserProfile()
    {
        Call<Getuserprofile> call = retrofitService.getUserProfile(savePref.getUserId());
        call.enqueue(new Callback<Getuserprofile>()
        {
            @Override
            public void onResponse(@NonNull Call<Getuserprofile> call, @NonNull Response<Getuserprofile> response) {
                if (response.isSuccessful()) {
                    // Stored in a field as well as shown, because startPayment reads it for the
                    // checkout prefill.
                    phone_number = response.body().getExtraClassApp().get(0).getPhoneNumber();
                    tv_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    // The name passes through getCapsSentences, so "john DOE" displays as "John
                    // Doe".
                    tv_name.setText(getCapsSentences(response.body().getExtraClassApp().get(0).getName()));
                    tv_mobnum.setText(phone_number+"");
                    // An empty image name means no photo: the initial letter stays; otherwise
                    // Glide loads the image by appending the name to Constant.imgurl.
                    if(!response.body().getExtraClassApp().get(0).getImage().equalsIgnoreCase(""))
                    {

                        try {

                            circular.setVisibility(View.VISIBLE);
                            tv_letter.setVisibility(View.GONE);
                            Glide.with(getActivity()).
                                    load(Constant.imgurl + response.body().getExtraClassApp().get(0).getImage())
                                    .into(circular);

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                    }else {

                        try {

                            circular.setVisibility(View.GONE);
                            tv_letter.setVisibility(View.VISIBLE);
                            try {

                                // Uses the name saved at login rather than the name in the
                                // response.
                                char ch = userName.charAt(0);
                                tv_letter.setText(ch + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // A failed profile request is ignored, leaving whatever onCreateView showed.
            @Override
            public void onFailure(@NonNull Call<Getuserprofile> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Fetches FAQ entries; only a successful response calls showFaq, which also hides the loader
     * shown in networkAvailable.
     */
    private void loadFaq() {
        Call<GetFaq> call = retrofitService.get_faq();
        call.enqueue(new Callback<GetFaq>() {
            @Override
            public void onResponse(Call<GetFaq> call, Response<GetFaq> response) {
                if (ApiBaseUrl.failedWithoutBody(call, response, this)) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<GetFaq_Inner> faqs = response.body().getExtraClassApp();
                    showFaq(faqs);
                }
            }

            @Override
            public void onFailure(Call<GetFaq> call, Throwable t) {
                try {
                    // Failure hides the shared loader too, so a failed FAQ load does not leave the
                    // screen covered.
                    loaderlayout.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * A new adapter is built for each response, so repeated loads replace the list rather than
     * appending to it.
     */
    private void showFaq(List<GetFaq_Inner> model) {
        try {

            loaderlayout.setVisibility(View.GONE);
            faqAdapter = new FAQAdapter(getActivity(), model);
            recyclerviewfaq.setAdapter(faqAdapter);
        } catch (Exception e) {
            // Unlike the other handlers, an error here is rethrown as a RuntimeException instead
            // of being logged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the total notification count; showNotificationCount turns it into the badge.
     */
    private void loadNotificationCount() {
        Call<Getnotification> call = retrofitService.get_all_notification();
        call.enqueue(new Callback<Getnotification>() {
            @Override
            public void onResponse(Call<Getnotification> call, Response<Getnotification> response)
            {

                try {

                    // The count arrives as a string; a missing body or non-numeric count throws,
                    // and the catch leaves the badge as it was.
                    showNotificationCount(response.body().getCount());


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Getnotification> call, Throwable t) {
            }
        });
    }

    // Badge shows the total count minus the notifications already saved locally
    private void showNotificationCount(String body) {

        // Integer.parseInt accepts only a base-ten integer string such as "7".
        int count = Integer.parseInt(body);
        int savevaldata = 0;

        // The saved favourites list is counted as the notifications already seen; a null or empty
        // list counts as zero.
        ArrayList<Getnotification_Inner> notification_list = savePref.getFavorites();
        if (notification_list != null) {
            if (notification_list.size() != 0) {
                savevaldata = notification_list.size();


                // Example: a count of 7 with 3 saved gives a badge of 3; with 9 saved the result
                // is -2 and the badge hides, as it does for exactly 0.
                int showdata = count - savevaldata;
                if (showdata != 0 && showdata >= 0) {
                    notificatiotv.setText(showdata + "");
                    notificatiotv.setVisibility(View.VISIBLE);
                } else {
                    notificatiotv.setVisibility(View.GONE);
                }
            } else {
                // Same rule as above with zero saved, so the badge equals the server count
                // whenever that count is positive.
                int showdata = count - savevaldata;
                if (showdata != 0 && showdata >= 0) {
                    notificatiotv.setText(showdata + "");
                    notificatiotv.setVisibility(View.VISIBLE);
                } else {
                    notificatiotv.setVisibility(View.GONE);
                }

            }
        } else {
            // With no saved list, the badge shows the raw count when it is positive and hides
            // otherwise.
            int showdata = count - savevaldata;
            if (showdata != 0 && showdata >= 0) {
                notificatiotv.setText(showdata + "");
                notificatiotv.setVisibility(View.VISIBLE);
            } else {
                notificatiotv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Called through the listener registered in onCreateView; each call reloads all four data
     * sets, so repeated reconnects repeat the requests.
     */
    @Override
    public void networkAvailable() {
        try {


            // Shows the content layout and hides the no-internet panel before the requests start.
            ll.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);
            try {

                getUserProfile();
                loadNotificationCount();
                loadClasses();
                // The loader shown here is hidden by the FAQ response in showFaq. The
                // same loader is also shown and hidden around the class update.
                loaderlayout.setVisibility(View.VISIBLE);
                loadFaq();

            }catch(Exception e)
            {
                e.printStackTrace();
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Hides the content layout and shows the no-internet panel; data already loaded stays in the
     * hidden views.
     */
    @Override
    public void networkUnavailable() {

        try {

            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Lower-cases the text, splits it on single spaces and capitalises the first letter of each
     * piece, rejoining non-empty pieces with one space.
     */
    private String getCapsSentences(String tagName) {
        // split(" ") keeps empty pieces between doubled spaces, so "a  b" splits into "a", "" and
        // "b".
        String[] splits = tagName.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < splits.length; i++) {
            String eachWord = splits[i];

            // No separator is added before an empty piece, so "a  b" becomes "A B" with one space;
            // a leading space still survives, since the empty first piece adds nothing and the
            // next one adds its space.
            if (i > 0 && eachWord.length() > 0) {
                sb.append(" ");
            }

            // The empty check prevents substring from failing on an empty piece.
            String cap = eachWord.isEmpty() ? eachWord : eachWord.substring(0, 1).toUpperCase() + eachWord.substring(1);
            sb.append(cap);
            Log.i("getCapsSentences", "getCapsSentences: " + cap);
        }

        return sb.toString();
    }

    @Override
    public void onDestroyView() {
        try {
            if (networkStateReceiver != null) {
                // Registered in onCreateView, so each view unregisters its own receiver here.
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which the empty catch absorbs so onDestroyView still reaches super.
                getContext().unregisterReceiver(networkStateReceiver);
            }
        }catch (Exception e)
        {

        }
        // super.onDestroyView runs after the unregister attempt whether or not it threw.
        super.onDestroyView();
    }
}
