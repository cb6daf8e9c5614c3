/*
 * Gives the getX fragments a common lifecycle. onCreateView inflates the layout named by
 * getLayoutId, binds its annotated views with ButterKnife, then calls initViews, and onDestroy
 * unbinds them. It also keeps the Context from onAttach and a progress dialog that same-package
 * callbacks update.
 */
package com.renvotix.instatracker.Fragment.getX;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

public abstract class BaseGetXFragment extends Fragment {

    protected Context context;
    protected View rootView;
    protected SweetAlertDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        // Stored here because Fragment.onAttach runs before onCreate, so subclasses can use
        // context in onCreate.
        this.context = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    // inflates the subclass layout, binds its views and lets it set them up
    private View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Runs after bind so that subclass view fields are already set when the hook runs.
        initViews();
        return rootView;
    }

    protected void initViews(){

    }

    protected abstract int getLayoutId();

    public void showProgress(String str) {
        // Each call builds a new non-cancelable dialog and replaces the field.
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText(str);
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void dismissProgress() {
        // Requires an earlier showProgress, because the field starts out null.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
