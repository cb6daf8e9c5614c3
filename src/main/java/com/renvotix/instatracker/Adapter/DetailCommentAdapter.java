/*
 * Shows a list of stored comments that updates itself, one row per comment. Each row holds the
 * thumbnail of the commented media, a line made of the username, a localized phrase and the
 * comment text, and a relative time. The row views come from the base class's inflater, and the
 * rows come from the collection passed to the constructor.
 */
package com.renvotix.instatracker.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.tornedex.instatracklib.model.RealmComment;
import com.renvotix.instatracker.dialog.TextHighlighter;
import com.renvotix.instatracker.dialog.TimeFormatter;
import com.whoseries.profileviewer.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DetailCommentAdapter extends RealmRecyclerViewAdapter<RealmComment, DetailCommentViewHolder> {
    private final Context context;

    public DetailCommentAdapter(Context context, OrderedRealmCollection<RealmComment> data) {
        // The third argument turns on automatic updates, so changes to the collection refresh the
        // list without manual notify calls.
        super(context, data, true);
        this.context = context;
    }

    @Override
    public DetailCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.detail_comment_item, parent, false);
        return new DetailCommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DetailCommentViewHolder holder, int position) {
        // getData() is the collection given to the constructor, indexed in its own order.
        RealmComment realmComment = getData().get(position);
        Glide.with(context).load(realmComment.getOwnerMedia().getThumbUrl()).into(holder.mediaIv);
        String username = realmComment.getOwnerUser().getUsername();
        // The phrase is joined to the comment text with no separator, so any spacing between them
        // must come from the comment_photo string.
        String commentStr = username + " " + context.getString(R.string.comment_photo) + realmComment.getText();
        // The highlighter is given the full line plus the username as the text to match, so that
        // part can be styled apart from the rest.
        TextHighlighter textHighlighter = new TextHighlighter(context, commentStr, username).boldMatch();
        holder.usernameCommentTv.setText(textHighlighter.getSpannable());
        holder.timeTv.setText(TimeFormatter.timeAgo(realmComment.getCreateDate()));

    }
}
