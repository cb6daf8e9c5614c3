package com.renvotix.instatracker.Adapter;

import android.content.Intent;
import android.view.View;

import com.renvotix.instatracker.Activity.RelationActivity;
import com.renvotix.instatracker.Entity.Relation;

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
        // The cast assumes every entry in relations is a Relation.
        i.putExtra("Type", ((Relation) adapter.relations.get(position)).getType());
        adapter.context.startActivity(i);
    }
}
