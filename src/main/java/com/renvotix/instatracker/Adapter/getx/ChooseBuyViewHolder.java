/*
 * Holds the image and button of a buy row in ChooseAdapter and sends button taps to the adapter's
 * listener with the row's position.
 */
package com.renvotix.instatracker.Adapter.getx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.whoseries.profileviewer.R;

class ChooseBuyViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    final ChooseAdapter adapter;
    ImageView image;
    Button chooseButton;

    public ChooseBuyViewHolder(ChooseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        image = (ImageView) itemView.findViewById(R.id.buy_image);
        chooseButton = (Button) itemView.findViewById(R.id.buy_choose);
        chooseButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the button is tapped, so one set after binding still gets the
        // click; getPosition gives the holder's current position.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, getPosition());
        }
    }
}
