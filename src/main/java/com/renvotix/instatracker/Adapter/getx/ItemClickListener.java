package com.renvotix.instatracker.Adapter.getx;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
