/*
 * Hosts a tabbed pager: onCreateView fills the pager from AdvancedInfoPagerAdapter, builds the
 * tabs from it, installs AdvancedInfoTabListener and keeps the first two tabs. The host activity
 * must implement SettingsMarker or attaching throws.
 */
package com.renvotix.instatracker.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SettingsMarker} interface
 * to handle interaction events.
 */
public class AdvancedInfoFragment extends Fragment {
    @Bind(R.id.advance_tabLayout)
    TabLayout advanceTabLayout;
    @Bind(R.id.advance_viewPager)
    ViewPager advanceViewPager;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    private SettingsMarker listener;
    /**
     * Read after setupWithViewPager; getTabAt returns null for an index past the tab count, so
     * either field is null when the pager has fewer pages.
     */
    TabLayout.Tab firstTab, secondTab;
    public AdvancedInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_advanced_info, container, false);
        ButterKnife.bind(this, rootView);
        Log.d("aaa", "advance info CreatView");
        // Uses the child fragment manager, so the page fragments belong to this fragment and are
        // torn down with it, not with the activity.
        advanceViewPager.setAdapter(new AdvancedInfoPagerAdapter(this , getChildFragmentManager()));
        // Builds one tab per adapter page, so the getTabAt calls below depend on this running
        // first.
        advanceTabLayout.setupWithViewPager(advanceViewPager);
        setupTabListener();
        firstTab = advanceTabLayout.getTabAt(0);
        secondTab = advanceTabLayout.getTabAt(1);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SettingsMarker) {
            // Throws at attach when the host activity does not implement SettingsMarker.
            listener = (SettingsMarker) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupTabListener() {
        // The listener receives both this fragment and the pager.
        advanceTabLayout.setOnTabSelectedListener(new AdvancedInfoTabListener(this, advanceViewPager));
    }
}
