/*
 * Routes Realm's schema and object operations to the proxy class of each of four model types:
 * media, comment, like and user. Each method that takes a class calls checkClass first, then
 * compares the class against the models in turn and delegates to the matching proxy's static
 * method. If no model matches, it throws getMissingProxyClassException. The two copy methods work
 * out the model class from the object itself instead. MODEL_CLASSES is the fixed set of models the
 * mediator reports.
 */
package io.realm;

import android.util.JsonReader;

import com.tornedex.instatracklib.model.RealmComment;
import com.tornedex.instatracklib.model.RealmLike;
import com.tornedex.instatracklib.model.RealmMedia;
import com.tornedex.instatracklib.model.RealmUser;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dispatch method here uses the same four-branch chain, so adding a model means adding a
 * branch to each method and an entry to MODEL_CLASSES.
 */
@io.realm.annotations.RealmModule
class TrackModuleMediator extends RealmProxyMediator {

    /**
     * Built once in the static block and wrapped unmodifiable, so every caller of getModelClasses
     * shares one instance and can't add or remove models; HashSet gives it no fixed iteration
     * order.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>();
        modelClasses.add(com.tornedex.instatracklib.model.RealmMedia.class);
        modelClasses.add(com.tornedex.instatracklib.model.RealmComment.class);
        modelClasses.add(com.tornedex.instatracklib.model.RealmLike.class);
        modelClasses.add(com.tornedex.instatracklib.model.RealmUser.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Table createTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        // checkClass from the base mediator runs before any comparison; the final else throws for
        // a class that gets past it without a branch here.
        checkClass(clazz);

        // equals matches the exact class only, so a subclass of a model falls through to the else
        // branch and throws.
        if (clazz.equals(RealmMedia.class)) {
            return RealmMediaRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmComment.class)) {
            return RealmCommentRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmLike.class)) {
            return RealmLikeRealmProxy.initTable(transaction);
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.initTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, ImplicitTransaction transaction) {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            // The ColumnInfo returned here is the same kind of value newInstance takes as its
            // argument.
            return RealmMediaRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmComment.class)) {
            return RealmCommentRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmLike.class)) {
            return RealmLikeRealmProxy.validateTable(transaction);
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.validateTable(transaction);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            return RealmMediaRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmComment.class)) {
            return RealmCommentRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmLike.class)) {
            return RealmLikeRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            return RealmMediaRealmProxy.getTableName();
        } else if (clazz.equals(RealmComment.class)) {
            return RealmCommentRealmProxy.getTableName();
        } else if (clazz.equals(RealmLike.class)) {
            return RealmLikeRealmProxy.getTableName();
        } else if (clazz.equals(RealmUser.class)) {
            return RealmUserRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, ColumnInfo columnInfo) {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            // clazz.cast checks at runtime that the new proxy is an instance of the requested
            // model class.
            return clazz.cast(new RealmMediaRealmProxy(columnInfo));
        } else if (clazz.equals(RealmComment.class)) {
            return clazz.cast(new RealmCommentRealmProxy(columnInfo));
        } else if (clazz.equals(RealmLike.class)) {
            return clazz.cast(new RealmLikeRealmProxy(columnInfo));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(new RealmUserRealmProxy(columnInfo));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // There is no checkClass call here, because the class comes from obj. A RealmUser proxy
        // resolves through getSuperclass to RealmUser, and a plain RealmUser resolves to its own
        // class, so both reach the same branch. The update flag and the cache map go to the
        // matching proxy unchanged.
        if (clazz.equals(RealmMedia.class)) {
            return (E) clazz.cast(RealmMediaRealmProxy.copyOrUpdate(realm, (RealmMedia) obj, update, cache));
        } else if (clazz.equals(RealmComment.class)) {
            return (E) clazz.cast(RealmCommentRealmProxy.copyOrUpdate(realm, (RealmComment) obj, update, cache));
        } else if (clazz.equals(RealmLike.class)) {
            return (E) clazz.cast(RealmLikeRealmProxy.copyOrUpdate(realm, (RealmLike) obj, update, cache));
        } else if (clazz.equals(RealmUser.class)) {
            return (E) clazz.cast(RealmUserRealmProxy.copyOrUpdate(realm, (RealmUser) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            // update is forwarded as given, and a JSONException from the proxy reaches the caller
            // unchanged.
            return clazz.cast(RealmMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmComment.class)) {
            return clazz.cast(RealmCommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmLike.class)) {
            return clazz.cast(RealmLikeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(RealmMedia.class)) {
            // The stream variant takes no update flag, and any IOException from reading the
            // JsonReader propagates.
            return clazz.cast(RealmMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmComment.class)) {
            return clazz.cast(RealmCommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmLike.class)) {
            return clazz.cast(RealmLikeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Always takes the superclass, so realmObject must be a proxy. For a plain model instance
        // the superclass matches no branch, and the call throws.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RealmMedia.class)) {
            // Each top-level copy starts at depth 0, and maxDepth and the CacheData map go to the
            // proxy unchanged.
            return clazz.cast(RealmMediaRealmProxy.createDetachedCopy((RealmMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmComment.class)) {
            return clazz.cast(RealmCommentRealmProxy.createDetachedCopy((RealmComment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmLike.class)) {
            return clazz.cast(RealmLikeRealmProxy.createDetachedCopy((RealmLike) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmUser.class)) {
            return clazz.cast(RealmUserRealmProxy.createDetachedCopy((RealmUser) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public boolean transformerApplied() {
        // Returns true in every case.
        return true;
    }
}
