/*
 * Shows the golden-follow layout as a dialog without a title bar or default background. The golden
 * button is the only control given a listener, and it dismisses the dialog through
 * GoldenFollowDismissListener.
 */
package com.renvotix.instatracker.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.whoseries.profileviewer.R;

public class GoldenFollowDialogFragment extends DialogFragment {

    private Button button;

    static public GoldenFollowDialogFragment newInstance()
    {
        GoldenFollowDialogFragment fragment = new GoldenFollowDialogFragment();
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // With a null parent, the view is inflated without layout params and is attached later by
        // setContentView.
        View view = inflater.inflate(R.layout.golden_follow, null);
        button = (Button)view.findViewById(R.id.golden_btn);
        button.setOnClickListener(new GoldenFollowDismissListener(this));
        Dialog dialog = new Dialog(getActivity());
        // This must run before setContentView, because requestWindowFeature has to be called
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the layout's own drawing visible instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        return dialog;
    }
}
