/*
 * Lists users from the viewed-users queries, read from the current session's Realm database, and
 * opens a purchase dialog when a row reports an action. onCreateView binds the view, chooses the
 * query and sets the adapter as both the action source and the divider painter. onAction shows
 * BuyTopDialogFragment with this fragment as its listener, and onUnlockFinished redraws all rows.
 * The host must implement ListMarker or attaching throws.
 */
package com.renvotix.instatracker.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilanor.instagramPrivateApi.Module.entity.User;
import com.prilanor.instagramPrivateApi.service.SessionManager;
import com.tornedex.instatracklib.a.RealmUserQuery;
import com.tornedex.instatracklib.realm.RealmProvider;
import com.renvotix.instatracker.Adapter.WhoViewActionListener;
import com.renvotix.instatracker.Adapter.WhoViewAdapter;
import com.whoseries.profileviewer.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.realm.Realm;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ListMarker} interface
 * to handle interaction events.
 */
public class AdvanceViewFragment extends Fragment implements WhoViewActionListener, BuyTopCallback {

    @Bind(R.id.whoview_Rv)
    RecyclerView whoviewRv;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Exists only after onCreateView; onUnlockFinished dereferences it without a check.
     */
    private WhoViewAdapter whoViewAdapter;

    private String param1;
    private String param2;

    private ListMarker listener;

    public AdvanceViewFragment() {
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
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_advance_view, container, false);
        ButterKnife.bind(this, rootView);

        // Keyed by the current user key, so the list comes from that account's own database.
        Realm realm = RealmProvider.getRealm(SessionManager.getInstance().getCurrentUserKey());
        whoviewRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item updates are declared not to resize the list, letting it skip measuring itself again
        // on each change.
        whoviewRv.setHasFixedSize(true);
        User user = SessionManager.getInstance().getCurrentUser();
        // A logged-in user's own ID is filtered out of the results; without a user, the unfiltered
        // query is used.
        if(user != null) {
            whoViewAdapter = new WhoViewAdapter(getActivity(), RealmUserQuery.findViewedUsersExcept(realm, String.valueOf(user.userId)));
        }
        else
        whoViewAdapter = new WhoViewAdapter(getActivity(), RealmUserQuery.findViewedUsers(realm));
        whoViewAdapter.setListener(this);
        whoviewRv.setAdapter(whoViewAdapter);
        // Divider paint comes from the adapter per position, which is why the adapter is passed as
        // paintProvider.
        whoviewRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).paintProvider(whoViewAdapter).build());

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach when the host lacks ListMarker, so the problem surfaces before any view
        // exists.
        if (context instanceof ListMarker) {
            listener = (ListMarker) context;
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
        // Clears whoviewRv through the view binder; the field stays null until the view is created
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAction() {
        BuyTopDialogFragment dialog = BuyTopDialogFragment.newInstance();
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "Buy top");
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass; the query is not rerun on resume.
        super.onResume();
    }

    @Override
    public void onUnlockFinished() {
        whoViewAdapter.notifyDataSetChanged();
        Log.d("aaa", " view adapter.notifyDataSetChanged");
    }
}
