/*
 * Saves one fetched media as a RealmMedia, synchronously on the calling thread, inserting it or
 * replacing the row with the same media id.
 */
package com.tornedex.instatracklib.model;

import com.prilanor.instagramPrivateApi.Module.entity.Media;

import io.realm.Realm;

public class RealmMediaFactory {

    public static void createRealmMediaFromInsta(final Media media, Realm realm) {

        if (media == null)
            return;

        // Synchronous, so a comment or like batch saved afterwards can find this media and link to
        // it.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmMedia realmMedia = new RealmMedia();
                realmMedia.setMediaId(media.pk);
                // Only the thumbnail-resolution photo URL is stored.
                realmMedia.setThumbUrl(media.imageVersions2.getThumbnailResolutionPhoto().url);
                realmMedia.setOwnerUserId(String.valueOf(media.user.userId));
                realm.copyToRealmOrUpdate(realmMedia);
            }
        });

    }

}
