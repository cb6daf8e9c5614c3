/*
 * Shows a custom dialog with a top image, title, message and up to three buttons. The texts and
 * image id are passed through newInstance as fragment arguments and read back in onCreate.
 * onCreateDialog inflates and binds the layout, hides each button whose text is empty, and wraps
 * the view in a title-less dialog with a transparent window background. A click dismisses the
 * dialog and then calls the confirm, neutral or cancel listener for that button, if one is set.
 */
package com.renvotix.instatracker.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

public class DialogNotCoinFragment extends DialogFragment implements View.OnClickListener {

    @Bind(R.id.btn_confirm)
    Button btn_confirm;

    @Bind(R.id.btn_neutral)
    Button btn_neutral;

    @Bind(R.id.btn_cancel)
    Button btn_cancel;

    @Bind(R.id.iv_topImage)
    ImageView iv_topImage;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_contentText)
    TextView tv_contentText;

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_CONTENT_TEXT = "ARG_CONTENT_TEXT";
    private static final String ARG_CONFIRM_TEXT = "ARG_CONFIRM_TEXT";
    private static final String ARG_NEUTRAL_TEXT = "ARG_NEUTRAL_TEXT";
    private static final String ARG_CANCELL_TEXT = "ARG_CANCELL_TEXT";
    private static final String ARG_TOP_IMAGE_ID = "ARG_TOP_IMAGE_ID";

    private String title;
    private String contentText;
    private String confirmText;
    private String neutralText;
    private String cancelText;
    private int topImageId;

    /**
     * Listeners live only in fields, not in the arguments, so a dialog rebuilt by the system after
     * recreation has none, and its buttons only dismiss.
     */
    private RefreshListener confirmListener;
    private RefreshListener neutralListener;
    private RefreshListener cancelListener;

    public void setConfirmListener(RefreshListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setNeutralListener(RefreshListener neutralListener) {
        this.neutralListener = neutralListener;
    }

    /**
     * Create dialogs through this method: onCreate reads getArguments without a null check, so a
     * dialog made with the bare constructor fails there. A null or empty text hides the matching
     * button; for example, newInstance(t, m, "OK", null, "", img) shows only the confirm button.
     */
    public static DialogNotCoinFragment newInstance(String title, String contentText, String confirmText, String neutralText, String cancelText, int topImageId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT_TEXT, contentText);
        args.putString(ARG_CONFIRM_TEXT, confirmText);
        args.putString(ARG_NEUTRAL_TEXT, neutralText);
        args.putString(ARG_CANCELL_TEXT, cancelText);
        args.putInt(ARG_TOP_IMAGE_ID, topImageId);

        DialogNotCoinFragment fragment = new DialogNotCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getString(ARG_TITLE);
        contentText = args.getString(ARG_CONTENT_TEXT);
        confirmText = args.getString(ARG_CONFIRM_TEXT);
        neutralText = args.getString(ARG_NEUTRAL_TEXT);
        cancelText = args.getString(ARG_CANCELL_TEXT);
        // A missing image id reads as 0.
        topImageId = args.getInt(ARG_TOP_IMAGE_ID);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the Dialog created below becomes its container.
        View view = inflater.inflate(R.layout.dialog_not_enough_coin, null);
        ButterKnife.bind(this, view);
        btn_confirm.setOnClickListener(this);
        btn_neutral.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);

        btn_confirm.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        btn_neutral.setVisibility(TextUtils.isEmpty(neutralText) ? View.GONE : View.VISIBLE);
        btn_cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);

        // TextUtils.isEmpty is true for null, so a null argument becomes an empty string rather
        // than being passed on.
        btn_cancel.setText(TextUtils.isEmpty(cancelText) ? "" : cancelText);
        btn_neutral.setText(TextUtils.isEmpty(neutralText) ? "" : neutralText);
        btn_confirm.setText(TextUtils.isEmpty(confirmText) ? "" : confirmText);
        tv_contentText.setText(TextUtils.isEmpty(contentText) ? "" : contentText);
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);

        iv_topImage.setImageResource(topImageId);

        Dialog dialog = new Dialog(getActivity());
        // The no-title feature must be requested before setContentView, since Android rejects
        // feature requests after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);

        return dialog;
    }

    private void notifyCancel(){
        if(cancelListener!=null){
            cancelListener.onRefresh();
        }
    }

    private void notifyNeutral() {
        if (neutralListener != null) {
            neutralListener.onRefresh();
        }
    }

    private void notifyConfirm() {
        if (confirmListener != null) {
            confirmListener.onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dismisses first, allowing state loss so that a click after the activity has saved its state
     * does not throw, then routes by button id; any other id only dismisses.
     */
    @Override
    public void onClick(View view) {
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.btn_cancel:
                notifyCancel();
                break;
            case R.id.btn_confirm:
                notifyConfirm();
                break;
            case R.id.btn_neutral:
                notifyNeutral();
                break;
        }
    }
}
