/*
 * Shows an auto-updating list of stored likes. Each row shows the liked media's thumbnail and a
 * line made of the username followed by a localized phrase. The row layout is inflated with the
 * base class's inflater.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.instatracklib.model.RealmLike;
import com.renvotix.instatracker.dialog.TextHighlighter;
import com.whoseries.profileviewer.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DetailLikeAdapter extends RealmRecyclerViewAdapter<RealmLike,
        DetailLikeViewHolder> {
    private final Context context;

    public DetailLikeAdapter(Context context, OrderedRealmCollection<RealmLike> data) {
        // True enables auto-update, so changes to the collection refresh the rows by themselves.
        super(context, data, true);
        this.context = context;
    }

    @Override
    public DetailLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.detail_like_item, parent, false);
        return new DetailLikeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DetailLikeViewHolder holder, int position) {
        // The row reads straight from the live collection, so it reflects the data as it stands
        // when bound.
        RealmLike realmLike = getData().get(position);
        Glide.with(context).load(realmLike.getOwnerMedia().getThumbUrl()).into(holder.mediaIv);
        String username = realmLike.getOwnerUser().getUsername();
        String like = username + " " + context.getString(R.string.like_photo);
        // The username is passed as the part to match inside the full line, so only that part is
        // styled.
        TextHighlighter textHighlighter = new TextHighlighter(context, like, username).boldMatch();
        holder.usernameLikeTv.setText(textHighlighter.getSpannable());
    }

}
