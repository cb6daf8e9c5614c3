/*
 * Opens RelationActivity for one relation row, passing that relation's type under the "Type"
 * extra.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Intent;
import android.view.View;

import com.renvotix.instatracker.Activity.RelationActivity;

class FollowerChangeClickListener implements View.OnClickListener {
    final FollowerChangeAdapter adapter;
    final int position;

    FollowerChangeClickListener(FollowerChangeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, RelationActivity.class);
        // position is fixed when the listener is built, so this reads whatever relation sits at
        // that index of adapter.relations when the click happens.
        i.putExtra("Type", adapter.relations.get(position).getType());
        adapter.context.startActivity(i);
    }
}
