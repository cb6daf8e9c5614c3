/*
 * Ranks users from a live Realm collection in a RecyclerView. A header row sits at position 0 and
 * users start at position 1, so the adapter position equals the rank and the data index is the
 * position minus one. Which ranks are shown in full depends on unlock tiers, taken from the
 * current account's flags and from purchase info loaded in the constructor; locked ranks get a
 * placeholder row that offers unlocking. Rank also decides the row colors and, through
 * dividerPaint, thicker dividers at tier edges. At most 200 users are shown.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.instatracklib.model.RealmUser;
import com.renvotix.instatracker.OldWhoView.IapBuyInfo;
import com.renvotix.instatracker.OldWhoView.IapBuyInfoStore;
import com.renvotix.instatracker.callback.AccountManager;
import com.whoseries.profileviewer.R;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class WhoViewAdapter extends RealmRecyclerViewAdapter<RealmUser, RecyclerView.ViewHolder> implements FlexibleDividerDecoration.PaintProvider {
    final Context context;
    WhoViewActionListener listener;

    private IapBuyInfo buyInfo;
    /**
     * These stay false when no purchase info is stored, and they are set only in the constructor.
     */
    private boolean unlockedTop10 = false;
    private boolean unlockedTop20 = false;
    private boolean unlockedTop200 = false;

    public void setListener(WhoViewActionListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public WhoViewAdapter(Context context, OrderedRealmCollection<RealmUser> user) {
        // The true argument turns on auto-update, so changes to the Realm collection refresh the
        // list.
        super(context, user, true);
        this.context = context;

        // Read once here, while the account flags are checked again on every bind.
        buyInfo = IapBuyInfoStore.loadIapBuyInfo();
        if (buyInfo != null) {
            unlockedTop10 = buyInfo.isUnlockTop10();
            unlockedTop20 = buyInfo.isUnlockTop20();
            unlockedTop200 = buyInfo.isUnlockTop200();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        if (viewType == 0) {
            v = inflater.inflate(R.layout.who_view_head, parent, false);
            viewHolder = new WhoViewHeadViewHolder(this, v);
        } else {
            v = inflater.inflate(R.layout.who_view_item, parent, false);
            viewHolder = new WhoViewItemViewHolder(this, v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position == 0) {
            final WhoViewHeadViewHolder headViewHolder = (WhoViewHeadViewHolder)holder;
            // Made visible first because holders are recycled, then hidden when the top 200 is
            // unlocked by either source.
            headViewHolder.UnlockHeadBtn.setVisibility(View.VISIBLE);
            headViewHolder.UnlockHeadBtn.setOnClickListener(new WhoViewMoreClickListener(this));
            if (AccountManager.getCurrentUser().isWhoviewTop200 || unlockedTop200) {
                headViewHolder.UnlockHeadBtn.setVisibility(View.GONE);
            }
        } else {
            // Subtracts one for the header, so position 1 is the first user in the collection.
            RealmUser item = getData().get(position - 1);
            WhoViewItemViewHolder myViewHolder = (WhoViewItemViewHolder) holder;

            // Tiers are checked from widest to narrowest so the best unlock wins. Example with
            // only the top 10 unlocked: rank 7 is shown and rank 15 is locked.
            if (AccountManager.getCurrentUser().isWhoviewTop200 || unlockedTop200) {
                bindUser(item, myViewHolder);
            } else if (AccountManager.getCurrentUser().isWhoviewTop20 || unlockedTop20) {
                if (position <= 20) {
                    bindUser(item, myViewHolder);
                } else {
                    bindLockedUser(myViewHolder, position);
                }
            } else if (AccountManager.getCurrentUser().isWhoviewTop10 || unlockedTop10) {
                if (position <= 10) {
                    bindUser(item, myViewHolder);
                } else {
                    bindLockedUser(myViewHolder, position);
                }
            } else {
                // With nothing unlocked, only ranks 4 to 8 are shown; ranks 1 to 3 and 9 onward
                // get a locked row.
                if (position > 3 && position < 9) {
                    bindUser(item, myViewHolder);
                } else {
                    bindLockedUser(myViewHolder, position);
                }
            }


            // Colors depend only on rank, not on lock state. Ranks 1–3, 4–10, 11–20 and the rest
            // each get their own color, and above rank 20 the name uses the dark text color.
            if (position <= 3) {
                setRankColor(myViewHolder, context.getResources().getColor(R.color.top_3));
                myViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_3));
            } else if (position <= 10) {
                setRankColor(myViewHolder, context.getResources().getColor(R.color.top_10));
                myViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_10));
            } else if (position <= 20) {
                setRankColor(myViewHolder, context.getResources().getColor(R.color.top_20));
                myViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_20));
            } else {
                setRankColor(myViewHolder, context.getResources().getColor(R.color.top_200));
                myViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.text_dark_color));
            }

            myViewHolder.rankTv.setText("" + position);

        }
    }


    /**
     * Applies one color to both the rank number and the profile border so they match.
     */
    public void setRankColor(WhoViewItemViewHolder myViewHolder, int color) {
        myViewHolder.rankTv.setTextColor(color);
        myViewHolder.ivProfileWhoview.setBorderColor(color);
    }

    @Override
    public Paint dividerPaint(int position, RecyclerView parent) {

        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.default_gray));
        switch (position) {
            case 3:
                paint.setStrokeWidth(30);
                break;
            case 10:
                paint.setStrokeWidth(30);
                break;
            case 20:
                paint.setStrokeWidth(30);
                break;
            case 200:
                paint.setStrokeWidth(30);
                break;
            default:
                paint.setStrokeWidth(2);
                break;

        }
        return paint;
    }

    @Override
    public int getItemCount() {
        // Caps the list at 200 users plus the header: 350 users give 201 rows, 12 give 13, and an
        // empty collection still gives the header row.
        if (getData().size() > 200) return 201;
        return super.getItemCount() + 1;
    }

    /**
     * Sets every view that bindLockedUser also changes, so a recycled holder shows nothing left
     * over from a locked row.
     */
    public void bindUser(RealmUser item, WhoViewItemViewHolder myViewHolder) {
        myViewHolder.whoviewNameTv.setText(item.getUsername());
        myViewHolder.whoviewAccountTv.setText("" + item.getFullname());
        Glide.with(context).load(item.getProfileUrl()).into(myViewHolder.ivProfileWhoview);

        myViewHolder.viewLayout.setOnClickListener(new WhoViewDetailClickListener(this, item));
        myViewHolder.button.setBackgroundResource(R.drawable.unlock_shape);
        myViewHolder.goTextTv.setText(context.getResources().getString(R.string.Detail));
        myViewHolder.goTextTv.setTextColor(context.getResources().getColor(R.color.white));
    }

    public void bindLockedUser(WhoViewItemViewHolder myViewHolder, int position) {

        myViewHolder.whoviewNameTv.setText(context.getResources().getString(R.string.Hiden));
        myViewHolder.button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_btn));
        myViewHolder.goTextTv.setText(context.getResources().getString(R.string.Unlock));
        myViewHolder.goTextTv.setTextColor(context.getResources().getColor(R.color.press_color));
        myViewHolder.viewLayout.setOnClickListener(new WhoViewHeaderClickListener(this));
        myViewHolder.ivProfileWhoview.setImageResource(R.mipmap.placeholder);

        // The hint names the smallest tier that covers this rank: rank 5 gets unlock10, rank 15
        // gets unlock20 and rank 150 gets unlock200.
        if (position <= 10) {
            myViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock10));
        } else if (position <= 20) {
            myViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock20));
        } else {
            myViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock200));
        }

    }
}
