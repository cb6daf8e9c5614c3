/*
 * Shows the session user's picture and their post, follower and following counts, plus a three-row
 * list of stored relation counts. onAttach hands this fragment's handler to MainActivity.
 * onCreateView binds the views, fills the profile through refreshProfile and, when a user exists,
 * reads counts and flags from that user's preferences file into Relation rows for
 * FollowerChangeAdapter.
 */
package com.renvotix.instatracker.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.renvotix.instatracker.Activity.MainActivity;
import com.renvotix.instatracker.Adapter.FollowerChangeAdapter;
import com.renvotix.instatracker.Entity.Relation;
import com.renvotix.instatracker.dialog.DividerItemDecoration;
import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ActionMarker} interface
 * to handle interaction events.
 */
public class BasicInfoFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.iv_profile_image)
    CircleImageView ivProfileImage;
    @Bind(R.id.Posts_Tv)
    TextView PostsTv;
    @Bind(R.id.Followers_Tv)
    TextView FollowersTv;
    @Bind(R.id.Following_Tv)
    TextView FollowingTv;
    @Bind(R.id.profile_info_layout)
    LinearLayout profileInfoLayout;
    @Bind(R.id.change_Rv)
    RecyclerView changeRv;
    private String param1;
    private String param2;


    SharedPreferences userPrefs;
    SharedPreferences dataPrefs;
    /**
     * Loaded from the per-user preferences file in onCreateView; each defaults to 0 when its key
     * was never written.
     */
    long fansCount;
    long mutualCount;
    long nonFollowersCount;
    int fansFlag;
    int mutualFlag;
    int nonFollowersFlag;
    ArrayList<Relation> relations;
    /**
     * Set by refreshProfile; onCreateView reads it right after that call, so the preferences match
     * the user fetched at that moment.
     */
    User userInfo;

    public BasicInfoFragment() {
        // Required empty public constructor
    }

    private MainActivity mainActivity;

    /**
     * Created with the fragment and given to MainActivity in onAttach, so messages the activity
     * posts through it reach BasicInfoHandlerCallback, which wraps this fragment.
     */
    private Handler handler = new Handler(new BasicInfoHandlerCallback(this));


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }

    }

    FollowerChangeAdapter changeAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, since it writes into the bound views, and precede the
        // block below, which needs the userInfo it sets.
        refreshProfile();
        Log.d("aaa", "basic info CreatView");
        // Without a logged-in user this block is skipped, so the list gets no adapter and stays
        // empty.
        if (userInfo != null) {
            // The file name is the user ID as text, so each account keeps separate counts; user ID
            // 42, for example, reads the file named "42".
            userPrefs = getActivity().getSharedPreferences("" + userInfo.userId, Context.MODE_PRIVATE);
            dataPrefs = getActivity().getSharedPreferences("DATA", Context.MODE_PRIVATE);
            if (userPrefs != null && dataPrefs != null) {
                fansCount = userPrefs.getLong("Fans", 0);
                mutualCount = userPrefs.getLong("Mutual", 0);
                nonFollowersCount = userPrefs.getLong("Non", 0);
                fansFlag = userPrefs.getInt("fanFlag", 0);
                mutualFlag = userPrefs.getInt("MutualFlag", 0);
                nonFollowersFlag = userPrefs.getInt("NonFlag", 0);
                // Read from the shared "DATA" file, false when never stored, and passed to the
                // adapter with the rows.
                Boolean loadData = dataPrefs.getBoolean("loadData", false);

                // Rows go to the adapter in a fixed order: Fans, Mutual Friends, Non-Followers.
                relations = new ArrayList<>();
                relations.add(new Relation("Fans", fansCount, fansFlag));
                relations.add(new Relation("Mutual Friends", mutualCount, mutualFlag));
                relations.add(new Relation("Non-Followers", nonFollowersCount, nonFollowersFlag));
                changeAdapter = new FollowerChangeAdapter(getActivity(), relations, loadData);
                changeRv.setAdapter(changeAdapter);
                changeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                changeRv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
            }
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActionMarker) {
            listener = (ActionMarker) context;
            // The host must also be MainActivity for this cast; registering here gives the
            // activity the handler before any view exists.
            mainActivity = (MainActivity) context;
            mainActivity.setRefreshHandler(handler);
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


    private ActionMarker listener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }



    public void refreshProfile() {
        userInfo = SessionManager.getInstance().getCurrentUser();
        if (userInfo != null) {
            Log.d("aaa", "basic userinfo:" + userInfo.toString());
            // The image load is tied to this fragment's lifecycle; with no user, the views keep
            // their layout defaults.
            Glide.with(this)
                    .load(userInfo.getProfileUrl())
                    .into(ivProfileImage);
            // Concatenating with an empty string turns the number into text; an int passed
            // straight to setText would be looked up as a string resource.
            PostsTv.setText(userInfo.mediaCount + "");
            FollowersTv.setText(userInfo.followerCount + "");
            FollowingTv.setText(userInfo.followingCount + "");
        }
    }

    // 1 if the first count is greater, 0 if both are equal, 2 if it is smaller
     final int compareCounts(long count1,long count2){
        // Compares instead of subtracting, so extreme inputs such as Long.MAX_VALUE against -1
        // still give 1 without overflow.
        if(count1>count2) return 1;
        else if(count1==count2) return 0;
        else return 2;
    }
}
