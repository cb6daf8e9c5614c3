/*
 * Shows a ranked list of Realm users under one fixed header row, hiding some ranks behind unlock
 * tiers. Row 0 is the header, and row n shows data item n-1 with rank n, up to rank 200. Whether a
 * row shows real details depends on purchase flags read once in the constructor, each OR-ed with
 * the matching flag on AccountManager's current user at bind time. onBindViewHolder picks
 * bindUnlockedItem or bindLockedItem for each row and then colors it by rank, while dividerPaint
 * draws thicker dividers at the tier edges.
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

public class SecretAdapter extends RealmRecyclerViewAdapter<RealmUser, RecyclerView.ViewHolder> implements FlexibleDividerDecoration.PaintProvider {

    SecretActionListener listener;
    /**
     * Purchase flags, filled in the constructor; they stay false when no stored purchase info is
     * found.
     */
    private boolean unlockedTop10 = false;
    private boolean unlockedTop20 = false;
    private boolean unlockedTop200 = false;


    final Context context;
    private IapBuyInfo buyInfo;

    public SecretAdapter(Context context, OrderedRealmCollection<RealmUser> results) {
        super(context, results, true);
        this.context = context;
        buyInfo = IapBuyInfoStore.loadIapBuyInfo();
        if (buyInfo != null) {
            unlockedTop10 = buyInfo.isSaUnlockTop10();
            unlockedTop20 = buyInfo.isSaUnlockTop20();
            unlockedTop200 = buyInfo.isSaUnlockTop200();
        }
    }

    public void setListener(SecretActionListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header at row 0, and every other row is type 1, which onCreateViewHolder
        // maps to the item layout.
        return position == 0 ? 0 : 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.secret_head, parent, false);
            return new SecretHeadViewHolder(this, view);
        } else {
            View view = inflater.inflate(R.layout.who_view_item, parent, false);
            return new SecretItemViewHolder(this, view);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {


        if (position == 0) {

            final SecretHeadViewHolder headViewHolder = (SecretHeadViewHolder) viewHolder;

            headViewHolder.UnlockHeadBtn.setText(R.string.unlock_button_secret_text);
            // Made visible before the check, so a header that is bound again shows the button
            // unless the Top 200 tier is unlocked.
            headViewHolder.UnlockHeadBtn.setVisibility(View.VISIBLE);
            headViewHolder.UnlockHeadBtn.setOnClickListener(new SecretMoreClickListener(this));
            if (AccountManager.getCurrentUser().isAdmirerTop200 || unlockedTop200) {
                headViewHolder.UnlockHeadBtn.setVisibility(View.GONE);
            }
        } else {

            final RealmUser realmUser = getData().get(position - 1);
            // Tiers are checked widest first, so Top 200 wins over Top 20 and Top 10. For example,
            // with only Top 10 unlocked, rank 7 is shown and rank 15 is locked; with no unlock,
            // rank 5 is shown and ranks 1 to 3 stay locked.
            final SecretItemViewHolder itemViewHolder = (SecretItemViewHolder) viewHolder;

            // Position 0 is the header, so the item at position n has rank n
            if (AccountManager.getCurrentUser().isAdmirerTop200 || unlockedTop200) {
                bindUnlockedItem(realmUser, itemViewHolder);
            } else if (AccountManager.getCurrentUser().isAdmirerTop20 || unlockedTop20) {
                if (position <= 20) {
                    bindUnlockedItem(realmUser, itemViewHolder);
                } else {
                    bindLockedItem(itemViewHolder, position);
                }
            } else if (AccountManager.getCurrentUser().isAdmirerTop10 || unlockedTop10) {
                if (position <= 10) {
                    bindUnlockedItem(realmUser, itemViewHolder);
                } else {
                    bindLockedItem(itemViewHolder, position);
                }
            } else {
                // Without any unlock only ranks 4 to 8 are shown
                if (position > 3 && position < 9) {
                    bindUnlockedItem(realmUser, itemViewHolder);
                } else {
                    bindLockedItem(itemViewHolder, position);
                }
            }

            // Colors follow rank whatever the lock state: ranks 1 to 3, 4 to 10, 11 to 20 and the
            // rest each get their own color. Past rank 20 the name returns to the dark text color,
            // while the rank and border use top_200.
            if (position <= 3) {
                applyRankColor(itemViewHolder, context.getResources().getColor(R.color.top_3));
                itemViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_3));
            } else if (position <= 10) {
                applyRankColor(itemViewHolder, context.getResources().getColor(R.color.top_10));
                itemViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_10));
            } else if (position <= 20) {
                applyRankColor(itemViewHolder, context.getResources().getColor(R.color.top_20));
                itemViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.top_20));
            } else {
                applyRankColor(itemViewHolder, context.getResources().getColor(R.color.top_200));
                itemViewHolder.whoviewNameTv.setTextColor(context.getResources().getColor(R.color.text_dark_color));
            }
            itemViewHolder.rankTv.setText("" + position);

        }
    }


    /**
     * One color goes to both the rank number and the avatar border, so the two always match.
     */
    public void applyRankColor(SecretItemViewHolder holder, int color) {
        holder.rankTv.setTextColor(color);
        holder.ivProfileWhoview.setBorderColor(color);
    }


    /**
     * This method and bindLockedItem set the same views: name, account line, avatar, row click,
     * button background, and button text and color. Because of that, a recycled holder keeps
     * nothing from its previous state.
     */
    public void bindUnlockedItem(final RealmUser realmUser, final SecretItemViewHolder itemViewHolder) {
        itemViewHolder.whoviewNameTv.setText(realmUser.getUsername());
        // Concatenating with an empty string turns a null full name into the text "null" instead
        // of passing null.
        itemViewHolder.whoviewAccountTv.setText("" + realmUser.getFullname());

        Glide.with(context).
                load(realmUser.getProfileUrl())
                .into(itemViewHolder.ivProfileWhoview);

        itemViewHolder.viewLayout.setOnClickListener(new SecretDetailClickListener(this, realmUser));
        itemViewHolder.button.setBackgroundResource(R.drawable.unlock_shape);
        itemViewHolder.goTextTv.setText(context.getResources().getString(R.string.Detail));
        itemViewHolder.goTextTv.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * The account line names the smallest tier that would reveal the row: a locked rank 2 gets
     * unlock10, rank 15 gets unlock20 and rank 150 gets unlock200. No user data is read here.
     */
    public void bindLockedItem(final SecretItemViewHolder itemViewHolder, int position) {

        itemViewHolder.whoviewNameTv.setText(context.getResources().getString(R.string.Hiden));
        itemViewHolder.button.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.detail_btn));
        itemViewHolder.goTextTv.setText(context.getResources().getString(R.string.Unlock));
        itemViewHolder.goTextTv.setTextColor(context.getResources().getColor(R.color.press_color));
        itemViewHolder.viewLayout.setOnClickListener(new SecretActionClickListener(this));
        itemViewHolder.ivProfileWhoview.setImageResource(R.mipmap.placeholder);
        if (position <= 10) {
            itemViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock10));
        } else if (position <= 20) {
            itemViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock20));
        } else {
            itemViewHolder.whoviewAccountTv.setText(context.getResources().getString(R.string.unlock200));
        }
    }


    /**
     * Ranks equal positions, so the paint is 30 wide at positions 3, 10, 20 and 200, where the
     * tiers end, and 2 wide elsewhere. A new Paint is made on each call.
     */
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
        // One row is added for the header, and the total is capped at 201 rows. For example, 5
        // users give 6 rows, while 350 users give 201, so users past rank 200 are never bound.
        return getData().size() > 200 ? 201 : super.getItemCount() + 1;
    }
}
