/*
 * Builds a dialog with no title and a transparent background that lists the admirer offers from
 * the coin policy, above an underlined "free coins" link that opens the store tab. Picking an
 * offer hands it to the host activity's purchase flow and closes the dialog. Three seconds later a
 * posted runnable calls the PurchaseCallback given to setListener. All content is built in
 * onCreateDialog, so onCreateView contributes no view.
 */
package com.renvotix.instatracker.Fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.models.GxOffer;
import com.renvotix.instatracker.Activity.BaseActivity;
import com.renvotix.instatracker.Adapter.BuySercretFragmentAdapter;
import com.renvotix.instatracker.callback.BuyClickListener;
import com.renvotix.instatracker.dialog.TextHighlighter;
import com.whoseries.profileviewer.R;

import java.util.ArrayList;

public class BuySecretDialogFragment extends DialogFragment implements BuyClickListener {
    TextView coinText;
    RecyclerView recycler;
    ImageView fingerImage;
    TextView titleView;


    /**
     * BuySecretDismissRunnable reads this three seconds after onBuyClick, so set it before the
     * dialog can be used.
     */
    PurchaseCallback listener;
    /**
     * Stays null when the coin policy returns no offers.
     */
    private BuySercretFragmentAdapter adapter;


    public static BuySecretDialogFragment newInstance() {
        return new BuySecretDialogFragment();
    }

    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because setContentView below attaches the view to the dialog.
        View v = getActivity().getLayoutInflater().inflate(R.layout.buy_top_fragment, null);
        coinText = (TextView) v.findViewById(R.id.get_coin_Tv);
        fingerImage = (ImageView) v.findViewById(R.id.finger_IV);
        String text = getActivity().getString(R.string.get_coins);
        // Shows the phrase "free coins" inside the get_coins text in bold, in the orange colour.
        TextHighlighter spanner = new TextHighlighter(getActivity() , text, "free coins" ,R.color.orange).boldMatch();

        coinText.setText(spanner.getSpannable());
        coinText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        coinText.setOnClickListener(new BuySecretClickListener(this));

        // Nudge the finger icon back and forth to draw attention to the link
        Animation mAnimation = new TranslateAnimation(0f, -5f, 0f, 0f);
        // Moves 5 pixels left over 200 ms, and REVERSE plays it back. One full out-and-back cycle
        // therefore takes 400 ms and repeats without end. The overshoot briefly carries the icon
        // past -5 before it settles.
        mAnimation.setInterpolator(new OvershootInterpolator());
        mAnimation.setDuration(200);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        fingerImage.startAnimation(mAnimation);

        // Fixed labels passed to the adapter alongside the offers. The adapter decides how they
        // line up with rows.
        ArrayList<String> price = new ArrayList<>();
        price.add("10");
        price.add("20");
        price.add("200");

        recycler = (RecyclerView) v.findViewById(R.id.Buy_top_recycler);
        titleView = (TextView) v.findViewById(R.id.buy_title_Tv);
        // BuyTopDialogFragment shares this layout and leaves the title alone; here it is replaced
        // by secret_unlock.
        titleView.setText(R.string.secret_unlock);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setHasFixedSize(true);

        // When the list is null, the recycler never gets an adapter and the dialog shows only the
        // header and link.
        ArrayList<GxOffer> offers = CoinPolicy.getInstance(getActivity()).getAdmirerOffers();

        if (offers != null) {
            adapter = new BuySercretFragmentAdapter(getActivity(),price , offers);
            // Routes row taps back to onBuyClick on this fragment.
            adapter.setListener(this);
            recycler.setAdapter(adapter);
        }




        Dialog dialog = new Dialog(getActivity());

        // Must come before setContentView, since Android rejects feature requests once content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the default dialog frame so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(v);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns no view here, which leaves the Dialog from onCreateDialog as
        // the whole UI.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onBuyClick(String platform, GxOffer offer, Media media, boolean didTrack) {
        ((BaseActivity)getActivity()).purchaseOffer(platform , offer ,media, didTrack);

        // Notify the listener once the purchase flow has had time to start
        Handler handler = new Handler();
        // The Handler uses the looper of the thread that calls onBuyClick. The runnable keeps a
        // reference to this fragment, so it can still reach listener after dismiss() below has
        // closed the dialog.
        handler.postDelayed(new BuySecretDismissRunnable(this), 3000);

        // Closes at once; the callback posted above still fires 3000 ms later.
        dismiss();
    }


}
