/*
 * Header holder for SecretAdapter. It keeps the adapter that built it and its single button, which
 * is bound by id in the constructor.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

/**
 * Header row holding only the unlock button. onBindViewHolder sets its text, listener and
 * visibility.
 */
class SecretHeadViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.Unlock_head_Btn)
    Button UnlockHeadBtn;

    public SecretHeadViewHolder(SecretAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    /**
     * Set once in the constructor, giving the holder a path back to its SecretAdapter.
     */
    final SecretAdapter adapter;
}
