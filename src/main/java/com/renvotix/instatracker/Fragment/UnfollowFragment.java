/*
 * A confirmation dialog for unfollowing one stored user, showing the user's name and profile
 * picture. Tapping the button row lets UnfollowButtonListener send the request. The two factories
 * choose how the caller learns of success, through a Handler or through an
 * UnfollowRefreshListener. UnfollowResponseCallback reads user, handler, listener and api straight
 * from these package fields.
 */
package com.renvotix.instatracker.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.prilanor.instagramPrivateApi.service.InstagramClient;
import com.tornedex.instatracklib.model.RealmUser;
import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnfollowFragment extends DialogFragment {

    @Bind(R.id.unfollow_title_Tv)
    TextView unfollowTitleTv;
    @Bind(R.id.iv_profile_unfollow)
    CircleImageView ivProfileUnfollow;
    @Bind(R.id.unfollow_name_Tv)
    TextView unfollowNameTv;
    @Bind(R.id.go_text_Tv)
    TextView goTextTv;
    @Bind(R.id.button_unfollow_layout)
    RelativeLayout buttonUnfollowLayout;

    /**
     * These are plain fields filled by the factories and are not saved in the arguments bundle.
     */
    RealmUser user;
    Handler handler;
    InstagramClient api;

    UnfollowRefreshListener listener;

    static public UnfollowFragment newInstance(RealmUser user, Handler handler)
    {
        UnfollowFragment fragment = new UnfollowFragment();
        fragment.user = user;
        fragment.handler = handler;
        // Each factory sets exactly one of handler and listener, and the response callback checks
        // both for null.
        fragment.listener = null;

        return fragment;
    }

    static public UnfollowFragment newInstance(RealmUser user, UnfollowRefreshListener listener)
    {
        UnfollowFragment fragment = new UnfollowFragment();
        fragment.user = user;
        fragment.handler = null;
        fragment.listener = listener;

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.unfollow_fragment, null);
        // Binding happens here because the content view comes from this method's own inflation,
        // not from onCreateView.
        ButterKnife.bind(this, view);

        // With no user the dialog still shows, but api stays null and the button row gets no
        // listener, so tapping it does nothing.
        if (user != null)
        {
            api = InstagramClient.getInstance();
            unfollowNameTv.setText(user.getUsername());
            Glide.with(getActivity()).load(user.getProfileUrl()).into(ivProfileUnfollow);
            buttonUnfollowLayout.setOnClickListener(new UnfollowButtonListener(this));
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates unchanged; the dialog's content is set in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
