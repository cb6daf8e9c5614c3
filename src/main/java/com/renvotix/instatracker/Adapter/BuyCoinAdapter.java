/*
 * Shows a mixed list of GxModel items in a RecyclerView: GxTask items appear as ad rows, and every
 * other item is cast to GxOffer and shown as an offer row. getItemViewType picks the row kind for
 * each position, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it
 * from the same list entry. Offer taps go through OfferBuyClickListener to the listener given to
 * setListener, and ad taps go through AdClickListener; both read this adapter's package-private
 * listener and context fields.
 */
package com.renvotix.instatracker.Adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tornedex.getxapi.models.GxIap;
import com.tornedex.getxapi.models.GxModel;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxTask;
import com.renvotix.instatracker.dialog.RoundedCornersTransformation;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class BuyCoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Any entry that is not a GxTask is treated as a GxOffer and cast to it when bound.
	 */
	private ArrayList<GxModel> offers;
	Context context;
	private LayoutInflater inflater;
	/**
	 * Null until setListener is called; OfferBuyClickListener checks for null before reporting a
	 * tap.
	 */
	com.renvotix.instatracker.callback.BuyClickListener listener;

	public void setListener(com.renvotix.instatracker.callback.BuyClickListener onClickListener) {
		this.listener = onClickListener;
	}


	public BuyCoinAdapter(Context context, ArrayList<GxModel> offers) {
		this.offers = offers;
		this.context = context;
		this.inflater = LayoutInflater.from(context);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Tasks, types 0 and 2, get the ad layout. Only type 1 gets the offer layout.
		if (viewType != 1) {
			return new AdViewHolder(this, inflater.inflate(R.layout.getx_ad_item, parent, false));
		}
		return new BuyCoinViewHolder(this, inflater.inflate(R.layout.buy_coin_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BuyCoinViewHolder) {
			final BuyCoinViewHolder viewHolder = (BuyCoinViewHolder) holder;
			// Only offers, type 1, are bound with the offer holder.
			final GxOffer gxOffer = (GxOffer) offers.get(position);
			// When iap is null the price text is not set here.
			GxIap buy = gxOffer.iap;
			if (buy != null) {
				viewHolder.confirmText.setText(String.valueOf(buy.price));
			}

			// A discount of 100 shows the starter label and 0 hides the label. Any other value,
			// such as 30, is formatted into the discount string. INVISIBLE keeps the label's space
			// in the layout; holders are recycled, so the label is shown again otherwise.
			viewHolder.salesText.setVisibility(View.VISIBLE);
			if (gxOffer.discount == 100) {
				viewHolder.salesText.setText(context.getString(R.string.getx_offer_starter));
			} else if (gxOffer.discount == 0) {
				viewHolder.salesText.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.salesText.setText(String.format(context.getString(R.string.getx_offer_discount), gxOffer.discount));
			}

			// effect is turned into a string and grouped in threes, e.g. 25000 becomes "25,000",
			// before it is placed into the getx_offer_effect format.
			viewHolder.amountText.setText(String.format(context.getString(R.string.getx_offer_effect), formatWithCommas(gxOffer.effect + "")));
			viewHolder.image.setImageResource(getOfferIconRes(gxOffer));
			// The badge and its swing are reset first because holders are recycled. Best-deal rows
			// then swing between -6 and 6 degrees, 160 ms each way, until the holder is bound again.
			if (viewHolder.bestDealAnim != null) {
				viewHolder.bestDealAnim.cancel();
			}
			viewHolder.bestDealBadge.setVisibility(View.GONE);
			if (gxOffer.isBestDeal) {
				viewHolder.bestDealBadge.setVisibility(View.VISIBLE);
				ValueAnimator anim = ObjectAnimator.ofFloat(viewHolder.bestDealBadge, "rotation", -6, 6);
				anim.setDuration(160);
				anim.setRepeatMode(ValueAnimator.REVERSE);
				anim.setRepeatCount(ValueAnimator.INFINITE);
				anim.start();
				viewHolder.bestDealAnim = anim;
			}
			viewHolder.textLayout.setBackgroundResource(getBuyButtonBackground(gxOffer));
			// A new listener is attached on each bind so a recycled holder reports the offer and
			// iap of its current position.
			viewHolder.itemLayout.setOnClickListener(new OfferBuyClickListener(this, buy, gxOffer));

		} else if (holder instanceof AdViewHolder) {
			// Rows of type 0 and 2 both reach here and are bound the same way.
			GxTask task = (GxTask)offers.get(position);
			final AdViewHolder viewHolder = (AdViewHolder) holder;

			setHighlightedText(task.appName, viewHolder.titleText);
			viewHolder.descriptionText.setText(task.appDesc);
			// Glide loads the icon asynchronously; calling into on a recycled view replaces any
			// earlier request for that view.
			Glide.with(context).load(task.appIcon).transform(new RoundedCornersTransformation(context, 8)).into(viewHolder.icon);
			// The listener holds only the adapter, so what a click does does not depend on which
			// task is in the row.
			viewHolder.layout.setOnClickListener(new AdClickListener(this));

		}
	}

	@Override
	public int getItemViewType(int position) {
		// Example: a GxTask whose isRate() is true gives 0, any other GxTask gives 2, and anything
		// else gives 1.
		if (offers.get(position) instanceof GxTask) {
			GxTask task = (GxTask)offers.get(position);
			return task.isRate() ? 0 : 2;
		} else {
			return 1;
		}
	}

	@Override
	public int getItemCount() {
		// A null list reports zero rows, so no position is ever bound.
		return offers == null ? 0 : offers.size();
	}

	/**
	 * Checks run in a fixed order (follow, like, view, golden follow) and the first match wins; an
	 * offer matching none keeps the coins icon.
	 */
	private int getOfferIconRes(GxOffer offer) {
		int res = R.mipmap.getx_coins_btn;
		if (offer.isFollow()) {
			res = R.mipmap.purchase_followers;
		} else if (offer.isLike()) {
			res = R.mipmap.purchase_like;
		} else if (offer.isView()) {
			res = R.mipmap.purchase_view;
		} else if (offer.isGoldenFollow()) {
			res = R.mipmap.purchase_golden;
		} else if (offer.isCoin()) {

		}
		return res;
	}

	private int getBuyButtonBackground(GxOffer offer) {
		// Uses the same order as the icon choice, but any offer that is not follow, like or view
		// gets the golden follower background.
		return offer.isFollow() ? R.drawable.getx_buybutton_follower : offer.isLike() ? R.drawable.getx_buybutton_likes : offer.isView() ? R.drawable.getx_buybutton_views : R.drawable.getx_buybutton_golden_follower;
	}


	/**
	 * Groups digits by reversing the string, cutting it into chunks of three separated by commas,
	 * then reversing back. Example: "1234567" reversed is "7654321", which gives "765,", then
	 * "432,", then the short tail "1", so the result is "1,234,567". An empty input skips the loop
	 * and returns an empty string.
	 */
	private static String formatWithCommas(String price) {
		String temp = "";
		for (int i = 0; i < new StringBuilder(price).reverse().toString().length(); i++) {
			if (i * 3 + 3 > new StringBuilder(price).reverse().toString().length()) {
				temp += new StringBuilder(price).reverse().toString().substring(i * 3, new StringBuilder(price).reverse().toString().length());
				break;
			}
			temp += new StringBuilder(price).reverse().toString().substring(i * 3, i * 3 + 3) + ",";
		}
		// When the length is a multiple of three, e.g. "123456", the last full chunk also adds a
		// comma ("654,321,"), and that comma is dropped here before reversing.
		if (temp.endsWith(",")) {
			temp = temp.substring(0, temp.length() - 1);
		}
		return (new StringBuilder(temp).reverse().toString());
	}

	/**
	 * Does nothing when the view is null or the text is null or empty, so the view keeps whatever
	 * text it already had.
	 */
	private void setHighlightedText(String str, TextView view) {
		if (view != null && !TextUtils.isEmpty(str)) {
			SpannableString spannableString = new SpannableString(str);
			// highlight the first word, or the whole text when it has no space
			int end = str.indexOf(" ");
			if (end < 0) {
				end = str.length();
			}
			// Example: "Photo Editor" gives end 5, so only "Photo" takes the color.
			spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.getX_recommendationMajorText)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.setText(spannableString);
		}
	}

}
