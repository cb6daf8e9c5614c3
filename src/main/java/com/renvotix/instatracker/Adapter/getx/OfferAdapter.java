/*
 * Shows a list of offers and task ads: each GxTask becomes an ad row, and any other item is
 * treated as a GxOffer offer row. getItemViewType gives 0 for rate tasks, 2 for other tasks and 1
 * for offers. onCreateViewHolder and onBindViewHolder then choose the layout and how to fill it by
 * that type and by the holder's class. Taps on offers go through OfferClickListener, with media,
 * to the listener set by setOfferListener; taps on ads launch the first task through
 * OfferAdClickListener.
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

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * OfferClickListener reads this when an offer is tapped; while it is null, taps on offers do
     * nothing.
     */
    BuyClickListener offerListener;
    private ArrayList<GxModel> items;
    Context context;
    private LayoutInflater inflater;
    /**
     * Passed to the offer listener with each tap on an offer.
     */
    Media media;

    public void setOfferListener(BuyClickListener offerListener) {
        this.offerListener = offerListener;
    }

    public OfferAdapter(Context context, ArrayList<GxModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tasks, types 0 and 2, get the ad layout; only type 1 gets the offer layout.
        RecyclerView.ViewHolder holder = viewType != 1 ?
                new OfferAdViewHolder(this, inflater.inflate(R.layout.getx_ad_item, parent, false)) :
                new OfferViewHolder(this, inflater.inflate(R.layout.getx_buy_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OfferViewHolder) {
            OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
            // Only offers, type 1, get the offer layout, so the item is a GxOffer.
            GxOffer model = (GxOffer) items.get(position);
            offerViewHolder.confirmText.setText(String.valueOf(model.coins));
            // A discount of 100 shows the starter text and 0 hides the label; any other value is
            // the format argument. INVISIBLE keeps the label's space; a recycled holder shows it again.
            offerViewHolder.salesText.setVisibility(View.VISIBLE);
            if (model.discount == 100) {
                offerViewHolder.salesText.setText(context.getString(R.string.getx_offer_starter));
            } else if (model.discount == 0){
                offerViewHolder.salesText.setVisibility(View.INVISIBLE);
            } else {
                offerViewHolder.salesText
                        .setText(String.format(context.getString(R.string.getx_offer_discount), model.discount));
            }

            // For example, an effect of 25000 becomes "25000", is grouped to "25,000" and is
            // passed as the format argument.
            offerViewHolder.amountText
                    .setText(String.format(context.getString(R.string.getx_offer_effect),
                            formatThousands(model.effect + "")));

            offerViewHolder.itemImage.setImageResource(getPurchaseIcon(model));

            // Reset first, so a holder recycled from a best-deal row doesn't keep its badge or
            // its swing.
            if (offerViewHolder.bestDealAnim != null) {
                offerViewHolder.bestDealAnim.cancel();
            }
            offerViewHolder.bestDealBadge.setVisibility(View.GONE);
            if (model.isBestDeal) {
                offerViewHolder.bestDealBadge.setVisibility(View.VISIBLE);
                // Swings the badge between -6 and 6 degrees, 160 ms in each direction, back and
                // forth until it is cancelled. The animator is kept on the holder so that the next
                // bind can cancel it.
                ObjectAnimator anim = ObjectAnimator.ofFloat(offerViewHolder.bestDealBadge,
                        "rotation", -6f, 6f);
                anim.setDuration(160L);
                anim.setRepeatCount(ValueAnimator.INFINITE);
                anim.setRepeatMode(ValueAnimator.REVERSE);
                anim.start();
                offerViewHolder.bestDealAnim = anim;
            }

            // The button background and the icon test the offer type in the same order, so they
            // match for any one offer.
            offerViewHolder.textLayout.setBackgroundResource(getButtonBackground(model));

            // A new listener is set on each bind and holds the offer bound here.
            offerViewHolder.itemLayout.setOnClickListener(new OfferClickListener(this, model));
        } else if (holder instanceof OfferAdViewHolder) {
            // Both task view types, 0 and 2, reach this branch, so rate tasks and other tasks are
            // bound the same way.
            GxTask model = (GxTask)items.get(position);
            OfferAdViewHolder adHolder = (OfferAdViewHolder) holder;
            colorFirstWord(model.appName, adHolder.title);
            adHolder.description.setText(model.appDesc);

            Glide.with(context)
                    .load(model.appIcon)
                    .transform(new BitmapTransformation[]{new RoundedCornersTransformation(context, 8)})
                    .into(adHolder.icon);
            // The ad listener holds no item, so each ad row launches the same first task.
            adHolder.layout.setOnClickListener(new OfferAdClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Tasks are split by isRate into 0 or 2, and any other item gets 1; for example, a list of
        // an offer, a rate task and another task gives 1, 0, 2.
        return items.get(position) instanceof GxTask ? ((GxTask)items.get(position)).isRate() ? 0 : 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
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
     * Groups the digits in threes by working on the reversed text: "25000" reverses to "00052", is
     * cut into "000,52" and is reversed back to "25,000". When the length is a multiple of three,
     * the last pass leaves a trailing comma, which is removed. An empty string stays empty.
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
