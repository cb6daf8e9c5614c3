/*
 * Turns a media's likers into RealmLike rows and saves them, linking each one to the stored
 * RealmMedia when it exists. createRealmLikeFromInsta builds one unmanaged like. addLikerToRealm
 * copies each liker's like into Realm in a background transaction, then sets the batch as the
 * media's like list. The media has to be saved first for the link to form.
 */
package com.tornedex.instatracklib.model;

import com.prilanor.instagramPrivateApi.Module.entity.Media;
import com.prilanor.instagramPrivateApi.Module.entity.User;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RealmLikeFactory {

    /**
     * Returns null when media or user is null; otherwise an unmanaged RealmLike with no media
     * link. For media pk "123" and userId 456 the id is "123_456".
     */
    public static RealmLike createRealmLikeFromInsta(Realm realm, Media media, User user) {

        if (media == null || user == null)
            return null;

        RealmLike realmLike = new RealmLike();
        realmLike.setOwnerUser(RealmUserFactory.createRealmUserFromInsta(realm, user));
        // Like id combines media id and liker id
        realmLike.setId(media.pk + "_" + user.userId);
        // The like's date is the media's takenAt value.
        realmLike.setCreateDate(media.takenAt);
        return realmLike;
    }

    public static void addLikerToRealm(Realm realm, final Media media, final ArrayList<User> likers) {

        // No transaction starts for null media or for a null or empty liker list.
        if (likers == null || likers.isEmpty() || media == null)
            return;

        // Asynchronous, so the method returns before the likes are written.
        realm.executeTransactionAsync(new Realm.Transaction() {

            RealmLike realmLike;

            @Override
            public void execute(Realm realm) {

                RealmList<RealmLike> likerListState = new RealmList<>();

                // Link likes to the stored media, if it exists
                RealmMedia ownerMedia = null;
                // media.pk is compared against the mediaId primary key, so at most one row
                // matches.
                RealmResults<RealmMedia> mediaResults = realm.where(RealmMedia.class).equalTo("mediaId", media.pk).findAll();
                if (!mediaResults.isEmpty()) {
                    ownerMedia = mediaResults.first();
                }

                for (User liker : likers) {
                    // Because the id is mediaPk_userId, saving a liker again updates the existing
                    // row instead of adding another.
                    realmLike = realm.copyToRealmOrUpdate(createRealmLikeFromInsta(realm, media, liker));
                    if (ownerMedia != null) {
                        realmLike.setOwnerMedia(ownerMedia);
                    }
                    likerListState.add(realmLike);
                }

                if (ownerMedia != null) {
                    // Replaces the like list with only this batch, so likers missing from it drop
                    // from the list, though their RealmLike rows remain.
                    ownerMedia.setLikeList(likerListState);
                }
            }
        });
    }
}
