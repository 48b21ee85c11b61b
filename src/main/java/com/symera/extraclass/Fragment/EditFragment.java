/*
 * Hosts DoubtsFragmentRazorpay inside the fg1 container while the network is up and swaps fg1 for
 * a no-internet panel while it is down. onCreateView binds the views and registers a
 * NetworkStateReceiver with this fragment as listener; the two callbacks flip visibility, and each
 * availability callback puts a new child fragment into fg1. The receiver is unregistered in
 * onDestroyView.
 */
package com.symera.extraclass.Fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;

public class EditFragment  extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener{

    private NetworkStateReceiver networkStateReceiver;
    private LinearLayout nointernet;
    private Button btn_retry;
    FrameLayout fg1;



    /**
     * Each call builds a new child fragment, so its state is not kept across reconnects.
     */
    @Override
    public void networkAvailable() {
        try{
            fg1.setVisibility(View.VISIBLE);
            nointernet.setVisibility(View.GONE);

            FragmentManager fm1 = getChildFragmentManager();
            FragmentTransaction ft = fm1.beginTransaction();
            // replace, not add, so each reconnect swaps in a fresh instance instead of stacking
            // another one. fg1 lies in this fragment's view, so its own child manager holds it.
            ft.replace(R.id.fg1, new DoubtsFragmentRazorpay());
            // commit is applied asynchronously; a commit after the state has been saved throws
            // IllegalStateException, which the catch logs.
            ft.commit();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Hides the container but keeps the child fragment in place; the next availability callback
     * replaces it.
     */
    @Override
    public void networkUnavailable() {
        try{
            fg1.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_analytics, container, false);

        try{
            // Registered on the hosting activity; onDestroyView unregisters this same instance.
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            requireActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


            nointernet = rootView.findViewById(R.id.nointernet);
            fg1 = rootView.findViewById(R.id.fg1);
            btn_retry = rootView.findViewById(R.id.btn_retry);

            // Retry only shows a toast; the receiver's next callback restores the content.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(),"Please check your internet connection!",Toast.LENGTH_SHORT).show();
                }
            });




        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        try {
            // Registered in onCreateView, so each view registers once and unregisters here.
            requireActivity().unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
