/*
 * Supplies the pages of a two-tab detail screen: position 1 gives a new DetailCommentFragment and
 * any other position gives a new DetailLikeFragment. getTabView builds each tab's view, pairing
 * its label with the like or comment count passed to the constructor. Those counts are fixed for
 * the adapter's life.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renvotix.instatracker.Fragment.DetailCommentFragment;
import com.renvotix.instatracker.Fragment.DetailLikeFragment;
import com.whoseries.profileviewer.R;

public class DetailPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private String[] labels = new String[]{"Like", "Comment"};
    private int likeCount;
    private int commentCount;

    public DetailPagerAdapter(FragmentManager fm, Context context, int likeCount, int commentCount) {
        super(fm);
        this.context = context;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no stored fragment for the position, so
        // returning a new instance each time is expected.
        return position == 1 ? new DetailCommentFragment() : new DetailLikeFragment();
    }

    @Override
    public int getCount() {
        // Always 2, one page per label.
        return labels == null ? 0 : labels.length;
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_tab, null);

        TextView countTv = (TextView) view.findViewById(R.id.detail_count_Tv);
        TextView titleTv = (TextView) view.findViewById(R.id.detail_title_Tv);

        titleTv.setText(labels[position]);
        if (position==1){
            countTv.setText("" + commentCount);
        }else {
            countTv.setText(""+likeCount);
        }

        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labels[position];
    }
}
