/*
 * Builds a chapter screen that shows the chapter name and image from static fields on
 * ChaptestActivity and a pager with Papers and Solution tabs. onCreateView finds views, sets the
 * title, wires the back, retry and pull-to-refresh handlers, and registers a NetworkStateReceiver
 * with this fragment as its listener. The pager is filled in networkAvailable or on pull to
 * refresh. networkAvailable also shows the content layout, loads the image with Glide and ties the
 * tabs to the pager, while networkUnavailable hides the content and shows the no-internet panel
 * instead. onDestroyView unregisters the receiver.
 */
package com.symera.extraclass.Fragment;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.symera.extraclass.Activity.BottomMainActivity1;
import com.symera.extraclass.Activity.ChaptestActivity;
import com.symera.extraclass.NetworkStateReceiver;
import com.symera.extraclass.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the connectivity listener so that the receiver created in onCreateView decides which
 * of the two panels is visible.
 */
public class PracticesFragment1 extends Fragment implements NetworkStateReceiver.NetworkStateReceiverListener {

    public static TextView tv_balance;
    String userid;

    Adapter adapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout ll;
    TabItem tabtransaction,tabredeem;
    private Button btn_retry;
    Button btn_cashout;
    TextView toolbartitle;

    private NetworkStateReceiver networkStateReceiver;

    private LinearLayout nointernet;

    SwipeRefreshLayout mSwipeRefreshLayout;

    ImageView chapterimageiv;

    private ImageView iv_back;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos1, container, false);

        try {
            chapterimageiv=view.findViewById(R.id.chapterimageiv);

            // The receiver is registered on the host activity rather than the fragment, so the
            // activity holds it until onDestroyView removes it.
            networkStateReceiver = new NetworkStateReceiver();
            networkStateReceiver.addListener(this);
            getActivity().registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

            nointernet = view.findViewById(R.id.nointernet);
            ll = view.findViewById(R.id.ll);
            btn_retry=view.findViewById(R.id.btn_retry);

            // Retry only shows a toast; the content comes back when the receiver next reports the
            // network as available and networkAvailable runs.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getActivity(),"Please check your internet connection!",Toast.LENGTH_SHORT).show();
                }
            });

            tabtransaction=view.findViewById(R.id.tabtransaction);
            tabredeem=view.findViewById(R.id.tabredeem);

            mSwipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

            viewPager = view.findViewById(R.id.viewPager1);

            // Refresh rebuilds the pager adapter synchronously and fetches nothing itself, so the
            // spinner can be stopped straight after.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        setupViewPager(viewPager);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            iv_back=view.findViewById(R.id.iv_back);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // No flags are set and this screen is not finished, so BottomMainActivity1
                        // is simply started over it.
                        Intent intent=new Intent(getActivity(), BottomMainActivity1.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            toolbartitle=view.findViewById(R.id.toolbartitle);
            // The title is read from the static field once, when the view is built, and does not
            // follow later changes to it.
            toolbartitle.setText(ChaptestActivity.cname);

            tabLayout = view.findViewById(R.id.tablayout);

        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void networkAvailable() {
        ll.setVisibility(View.VISIBLE);
        nointernet.setVisibility(View.GONE);
        try {
            Glide.with(getActivity())
                    .load(ChaptestActivity.cimage)
                    .placeholder(R.drawable.placeholder)
                    .into(chapterimageiv);
            // The adapter must be on the pager before setupWithViewPager so the tabs are built
            // from its page titles; each call here builds a new adapter.
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void networkUnavailable() {
        try {
            ll.setVisibility(View.GONE);
            nointernet.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-page adapter, Papers at position 0 and Solution at 1, on the child fragment
     * manager so the pages are nested under this fragment, then sets it on the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new Adapter(getChildFragmentManager());
            adapter.addFragment(new PapersFragment(), "Papers");
            adapter.addFragment(new SolutionFragment(), "Solution");
            viewPager.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends to together, so
     * index i in one matches index i in the other and getItem and getPageTitle at the same
     * position give a page and its tab label. A position outside 0 to size minus 1 throws from the
     * list.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public Adapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException;
        // catching it means super.onDestroyView is still reached.
        try {
            // Registered in onCreateView, so each view registers once and unregisters here.
            requireActivity().unregisterReceiver(networkStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
