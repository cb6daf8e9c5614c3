/*
 * Turns fetched comments into RealmComment rows and saves them, linking them to a stored
 * RealmMedia when one exists. createRealmCommentFromInsta builds one unmanaged object.
 * addCommentListToRealm copies each one into Realm inside a background transaction, then makes the
 * batch the media's comment list. The media must already be saved, for example through
 * RealmMediaFactory, or the comments are stored with no media link.
 */
package com.tornedex.instatracklib.model;

import com.prilanor.instagramPrivateApi.Module.entity.Comment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RealmCommentFactory {

    /**
     * Returns an unmanaged RealmComment that the caller must copy into Realm; the media fields
     * stay empty here, and the user comes from RealmUserFactory with the same Realm.
     */
    public static RealmComment createRealmCommentFromInsta(Realm realm, Comment comment) {
        RealmComment realmComment = new RealmComment();
        // String concatenation turns pk into the text that becomes the primary key.
        realmComment.setCommentId(comment.pk + "");
        realmComment.setCreateDate(comment.createdAt);
        realmComment.setOwnerUser(RealmUserFactory.createRealmUserFromInsta(realm, comment.user));
        realmComment.setOwnerUserId(String.valueOf(comment.userId));
        realmComment.setText(comment.text);
        return realmComment;
    }

    public static void addCommentListToRealm(Realm realm, final String ownerMediaId, final ArrayList<Comment> comments) {

        // Null or empty input returns early and starts no transaction.
        if (comments == null || comments.isEmpty())
            return;

        // Runs on a background thread, so this method returns before anything is written; execute
        // gets its own Realm, which shadows the outer parameter.
        realm.executeTransactionAsync(new Realm.Transaction() {

            RealmComment realmComment;

            @Override
            public void execute(Realm realm) {

                RealmList<RealmComment> commentListState = new RealmList<>();

                // Link comments to the stored media, if it exists
                RealmMedia ownerMedia = null;
                // mediaId is RealmMedia's primary key, so at most one row matches.
                RealmResults<RealmMedia> mediaResults = realm.where(RealmMedia.class).equalTo("mediaId", ownerMediaId).findAll();
                if (!mediaResults.isEmpty()) {
                    ownerMedia = mediaResults.first();
                }

                for (Comment comment : comments) {
                    // copyToRealmOrUpdate returns the managed copy, and the link setters below
                    // must act on that copy, not on the unmanaged object.
                    realmComment = realm.copyToRealmOrUpdate(createRealmCommentFromInsta(realm, comment));
                    if (ownerMedia != null) {
                        realmComment.setOwnerMedia(ownerMedia);
                        realmComment.setOwnerMediaId(ownerMedia.getMediaId());
                    }
                    commentListState.add(realmComment);
                }

                if (ownerMedia != null) {
                    // Replaces the media's comment list with only this batch; comments from
                    // earlier calls that are missing here leave the list, but their rows stay
                    // stored.
                    ownerMedia.setCommentList(commentListState);
                }
            }
        });
    }

}
