/*
 * Picks one of the served sizes by its position in candidates; all three getters need the list to
 * be non-null and non-empty.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The sizes a post's image is served in (JSON image_versions2). The list runs from the widest
 * candidate to the narrowest, as the API sends it.
 */
public class ImageVersions extends BaseEntity {

    @SerializedName("candidates")
    public ArrayList<Photo> candidates;

    public Photo getHighResolutionPhoto() {
        // A null candidates list or an empty one makes this throw, and the same holds for the
        // other two getters.
        return candidates.get(0);
    }

    public Photo getLowResolutionPhoto() {
        // Takes the middle entry: with 5 candidates size()/2 is 2, the third; with 1 candidate it
        // is 0, so all three getters return the same photo.
        return candidates.get(candidates.size() / 2);
    }

    public Photo getThumbnailResolutionPhoto() {
        return candidates.get(candidates.size() - 1);
    }
}
