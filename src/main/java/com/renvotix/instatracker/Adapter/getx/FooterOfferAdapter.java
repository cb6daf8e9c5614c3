/*
 * Shows offers and task ads on top of HeaderFooterAdapter; its content has one extra leading row,
 * so content position p shows items[p - 1]. createOfferViewHolder inflates a coin footer, an ad
 * row or an offer row according to the view type. It records the footer and ad views in fields
 * that FooterOfferViewHolder compares against to decide which child views to look up. bindItem
 * fills ad rows from a GxTask and offer rows from a GxOffer. Taps go to TaskLauncher through
 * FooterAdClickListener, or to the offer listener through FooterOfferClickListener.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.dialog.RoundedCornersTransformation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class FooterOfferAdapter extends HeaderFooterAdapter {
    /**
     * footerView and adView hold the footer and ad views inflated most recently; each new
     * inflation of that type replaces the stored view.
     */
    public View footerView;
    public View adView;
    /**
     * FooterOfferClickListener reads this together with media when a row is tapped, and it drops
     * the click unless both are set.
     */
    BuyClickListener offerListener;
    private ItemClickListener listener;
    Context context;
    private LayoutInflater inflater;
    /**
     * Set only by the constructor and passed to the offer listener on each tap on an offer.
     */
    Media media;

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return createOfferViewHolder(parent, viewType);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FooterOfferViewHolder) holder, position);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setOfferListener(BuyClickListener offerListener) {
        this.offerListener = offerListener;
    }

    public FooterOfferAdapter(Context context, ArrayList<GxModel> items, Media media) {
        super(context, items);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.media = media;
    }

    @Override
    public int getContentCount() {
        // One more than the number of items, to make room for the empty row at position 0; for
        // example, 4 items give 5 rows.
        return items.size() + 1;
    }

    public FooterOfferViewHolder createOfferViewHolder(ViewGroup parent, int viewType) {
        FooterOfferViewHolder viewHolder;
        if (viewType == 2) {
            // Each field must be assigned before its holder is built, because the
            // FooterOfferViewHolder constructor tells the layouts apart by comparing itemView with
            // footerView and adView.
            footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.getx_foot_coin_view, parent, false);
            viewHolder = new FooterOfferViewHolder(this, footerView);
        } else if (viewType == 3) {
            adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.getx_ad_item, parent, false);
            viewHolder = new FooterOfferViewHolder(this, adView);
        } else {
            viewHolder  = new FooterOfferViewHolder(this, inflater.inflate(R.layout.getx_buy_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * Reads items at position - 1 to skip the empty first row; for example, position 3 binds
     * items.get(2). A GxTask fills the ad views, and any other item is cast to GxOffer.
     */
    public void bindItem(FooterOfferViewHolder viewHolder, int position) {
        if (position == 0) {
            // the first row holds no item
        } else if (items.get(position - 1) instanceof GxTask) {
            GxTask gxTask = (GxTask)items.get(position - 1);
            colorFirstWord(gxTask.appName, viewHolder.adTitle);
            viewHolder.adDescription.setText(gxTask.appDesc);

            Glide.with(context)
                    .load(gxTask.appIcon)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 8)})
                    .into(viewHolder.adIcon);
            // The ad listener holds no item, so each ad row launches the same first task.
            viewHolder.adLayout.setOnClickListener(new FooterAdClickListener(this));
        } else {
            GxOffer model = (GxOffer) items.get(position - 1);
            viewHolder.confirmText.setText(String.valueOf(model.coins));
            // A discount of 100 shows the starter text and 0 hides the label; any other value is
            // the format argument. INVISIBLE keeps the label's space in the layout; a recycled
            // holder shows it again.
            viewHolder.salesText.setVisibility(View.VISIBLE);
            if (model.discount == 100) {
                viewHolder.salesText.setText(context.getString(R.string.getx_offer_starter));
            } else if (model.discount == 0){
                viewHolder.salesText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.salesText
                        .setText(String.format(context.getString(R.string.getx_offer_discount), model.discount));
            }

            // effect is turned into a string and its digits are grouped by formatThousands before
            // formatting; for example, 1500 gives "1,500".
            viewHolder.amountText
                    .setText(String.format(context.getString(R.string.getx_offer_effect),
                            formatThousands(model.effect + "")));

            viewHolder.itemImage.setImageResource(getPurchaseIcon(model));

            // Reset first, so a holder recycled from a best-deal row doesn't keep its badge or
            // its swing.
            if (viewHolder.bestDealAnim != null) {
                viewHolder.bestDealAnim.cancel();
            }
            viewHolder.bestDealBadge.setVisibility(View.GONE);
            if (model.isBestDeal) {
                viewHolder.bestDealBadge.setVisibility(View.VISIBLE);
                // Swings the badge between -6 and 6 degrees, 160 ms in each direction, back and
                // forth until it is cancelled. The animator is kept on the holder so that the next
                // bind can cancel it.
                ObjectAnimator anim = ObjectAnimator.ofFloat(viewHolder.bestDealBadge,
                        "rotation", -6f, 6f);
                anim.setDuration(160L);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.start();
                viewHolder.bestDealAnim = anim;
            }

            // The button background and the icon test the offer type in the same order, so they
            // match for any one offer.
            viewHolder.textLayout.setBackgroundResource(getButtonBackground(model));

            viewHolder.itemLayout.setOnClickListener(new FooterOfferClickListener(this, model));
        }
    }

    /**
     * Tests follow, then like, then view, and the first match wins; an offer that matches none of
     * these gets the golden icon.
     */
    private int getPurchaseIcon(GxOffer item) {
        int purchaseIconId;
        if (item.isFollow()) {
            purchaseIconId = R.mipmap.purchase_followers;
        } else if (item.isLike()) {
            purchaseIconId = R.mipmap.purchase_like;
        } else if (item.isView()) {
            purchaseIconId = R.mipmap.purchase_view;
        } else {
            purchaseIconId = R.mipmap.purchase_golden;
        }
        return purchaseIconId;
    }

    /**
     * Uses the same order as getPurchaseIcon, with the golden follower button as the fallback.
     */
    private int getButtonBackground(GxOffer item) {
        int buttonBackgroundId;
        if (item.isFollow()) {
            buttonBackgroundId = R.drawable.getx_buybutton_follower;
        } else if (item.isLike()) {
            buttonBackgroundId = R.drawable.getx_buybutton_likes;
        } else if (item.isView()) {
            buttonBackgroundId = R.drawable.getx_buybutton_views;
        } else {
            buttonBackgroundId = R.drawable.getx_buybutton_golden_follower;
        }
        return buttonBackgroundId;
    }

    /**
     * Groups the digits in threes by working on the reversed text: "1234567" reverses to
     * "7654321", is cut into "765,432,1" and is reversed back to "1,234,567". When the length is a
     * multiple of three, as with "123456", the last pass leaves "654,321," with a trailing comma,
     * which is removed. An empty string stays empty.
     */
    private static String formatThousands(String value) {
        StringBuilder tmpSb = new StringBuilder(value);
        tmpSb.reverse();
        String tmp = tmpSb.toString();
        value = "";
        for(int i = 0; i < tmp.length(); i++) {
            if(3 * i + 3 > tmp.length()) {
                value = value + tmp.substring(3 * i, tmp.length());
                break;
            }
            value += tmp.substring(3 * i, 3 * i + 3)+",";
        }
        if(value.endsWith(",")) {
            value = value.substring(0, value.length() - 1);
        }
        tmpSb = new StringBuilder(value);
        tmpSb.reverse();
        return tmpSb.toString();

    }

    /**
     * Colors the first word, up to the first space, or the whole text if it has no space; a null
     * view or empty text leaves the view unchanged.
     */
    private void colorFirstWord(String content, TextView textView) {
        if (textView != null && !TextUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            int end = content.indexOf(" ");
            if (end < 0) {
                end = content.length();
            }
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.getX_recommendationMajorText)), 0,
                    end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
