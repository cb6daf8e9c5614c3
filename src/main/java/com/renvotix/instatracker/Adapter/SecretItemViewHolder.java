/*
 * Ranked row holder for SecretAdapter. It keeps the adapter, binds eight views by id in the
 * constructor and consumes long presses on the whole row. Its views match WhoViewItemViewHolder's,
 * field for field.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.whoseries.profileviewer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for one ranked row, used for locked and unlocked ranks alike. Binding must therefore
 * overwrite every view it changes.
 */
class SecretItemViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        @Bind(R.id.rank_Tv)
        TextView rankTv;
        @Bind(R.id.iv_profile_whoview)
        CircleImageView ivProfileWhoview;
        @Bind(R.id.whoview_name_Tv)
        TextView whoviewNameTv;
        @Bind(R.id.whoview_account_Tv)
        TextView whoviewAccountTv;
        @Bind(R.id.go_text_Tv)
        TextView goTextTv;
        @Bind(R.id.go_arrow_Iv)
        ImageView goArrowIv;
        @Bind(R.id.view_layout)
        LinearLayout viewLayout;
        /**
         * Named button but typed RelativeLayout, so code using it gets a layout and must set
         * listeners or state on that layout.
         */
        @Bind(R.id.button_layout)
        RelativeLayout button;

        public SecretItemViewHolder(SecretAdapter adapter, View v) {
            super(v);
            this.adapter = adapter;
            ButterKnife.bind(this, v);
            // Set after binding, so the holder is fully set up before it can receive long presses.
            v.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no further long-click handling runs.
            return true;
        }

    /**
     * Owning SecretAdapter, set once in the constructor.
     */
    final SecretAdapter adapter;
}
