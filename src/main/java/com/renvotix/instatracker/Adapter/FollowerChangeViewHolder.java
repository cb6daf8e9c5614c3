/*
 * Row holder for a follower-change summary, with count and title texts, a tip image, the row
 * layout and a loading indicator. All of them are filled by id when the holder is built.
 */
package com.renvotix.instatracker.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.whoseries.profileviewer.R;

class FollowerChangeViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.Change_tip_Iv)
    ImageView ChangeTipIv;
    @Bind(R.id.count_Tv)
    TextView countTv;
    @Bind(R.id.change_title_Tv)
    TextView changeTitleTv;
    @Bind(R.id.Follower_change_layout)
    LinearLayout FollowerChangeLayout;
    /**
     * Loading indicator from the com.wang.avi library, bound in the same way as the plain views.
     */
    @Bind(R.id.change_loading)
    AVLoadingIndicatorView changeLoading;

    public FollowerChangeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
