/*
 * Maps a RealmMedia model onto one row of the "class_RealmMedia" table, with five columns: three
 * nullable strings and two link lists to comment and like rows. RealmMediaColumnInfo resolves the
 * column indices once per table, and every field getter and setter reads or writes the row through
 * proxyState. The static methods build the table schema, check an existing schema, create objects
 * from a JSONObject or a JsonReader, copy unmanaged objects into a Realm, and make unmanaged
 * copies limited by depth. A proxy built with the constructor has no Realm or row until a caller
 * sets both through realmGet$proxyState(), and its accessors need them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmMediaRealmProxy extends com.tornedex.instatracklib.model.RealmMedia
    implements RealmObjectProxy, RealmMediaRealmProxyInterface {

    /**
     * Holds the index of each of the five columns in a given table, resolved by name once so that
     * accessors never look a column up by name per call.
     */
    static final class RealmMediaColumnInfo extends ColumnInfo {

        public final long mediaIdIndex;
        public final long thumbUrlIndex;
        public final long commentListIndex;
        public final long likeListIndex;
        public final long ownerUserIdIndex;

        RealmMediaColumnInfo(String path, Table table) {
            // Sized for exactly the five fields registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.mediaIdIndex = getValidColumnIndex(path, table, "RealmMedia", 
            "mediaId");
            indicesMap.put("mediaId", this.mediaIdIndex);
            this.thumbUrlIndex = getValidColumnIndex(path, table, "RealmMedia", 
            "thumbUrl");
            indicesMap.put("thumbUrl", this.thumbUrlIndex);
            this.commentListIndex = getValidColumnIndex(path, table, "RealmMedia", 
            "commentList");
            indicesMap.put("commentList", this.commentListIndex);
            this.likeListIndex = getValidColumnIndex(path, table, "RealmMedia", 
            "likeList");
            indicesMap.put("likeList", this.likeListIndex);
            this.ownerUserIdIndex = getValidColumnIndex(path, table, "RealmMedia", 
            "ownerUserId");
            indicesMap.put("ownerUserId", this.ownerUserIdIndex);

            // Passes the completed name-to-index map to the ColumnInfo base class only after all
            // five entries have been put.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast in the constructor, so passing any other ColumnInfo subclass fails there with a
     * ClassCastException rather than in a later accessor.
     */
    private final RealmMediaColumnInfo columnInfo;
    /**
     * Carries the Realm and the row this proxy reads from; the constructor creates it empty, and
     * copyOrUpdate and createOrUpdateUsingJsonObject fill it through setRealm$realm and
     * setRow$realm before any accessor is used.
     */
    private final ProxyState proxyState;
    /**
     * Built on the first realmGet$commentList call and reused by every later call on this
     * instance.
     */
    private RealmList<com.tornedex.instatracklib.model.RealmComment> commentListRealmList;
    private RealmList<com.tornedex.instatracklib.model.RealmLike> likeListRealmList;

    /**
     * Same order as the columns added in initTable; wrapped as unmodifiable, so callers of
     * getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("mediaId");
        fieldNames.add("thumbUrl");
        fieldNames.add("commentList");
        fieldNames.add("likeList");
        fieldNames.add("ownerUserId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves proxyState without a Realm or row; a caller must set both before any getter or setter
     * runs.
     */
    RealmMediaRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmMediaColumnInfo) columnInfo;
        proxyState = new ProxyState<com.tornedex.instatracklib.model.RealmMedia>(com.tornedex.instatracklib.model.RealmMedia.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mediaId() {
        // Every field getter and setter calls checkIfValid on the owning Realm before it touches
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaIdIndex);
    }

    @Override
    public void realmSet$mediaId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null is written as a column null rather than as a string; initTable creates this
        // column as nullable, which makes this possible.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaIdIndex, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbUrlIndex);
    }

    @Override
    public void realmSet$thumbUrl(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbUrlIndex, (String) value);
    }

    @Override
    public RealmList<com.tornedex.instatracklib.model.RealmComment> realmGet$commentList() {
        // The first call wraps the row's link list in a RealmList and stores it; later calls
        // return that same RealmList without reading the row again.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (commentListRealmList != null) {
            return commentListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.commentListIndex);
            commentListRealmList = new RealmList<com.tornedex.instatracklib.model.RealmComment>(com.tornedex.instatracklib.model.RealmComment.class, linkView, proxyState.getRealm$realm());
            return commentListRealmList;
        }
    }

    @Override
    public void realmSet$commentList(RealmList<com.tornedex.instatracklib.model.RealmComment> value) {
        // The existing links are cleared before validation, so a null value leaves the list empty.
        // If an element fails a check, the earlier contents are already gone and any elements
        // before the bad one stay linked.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.commentListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element must be a valid managed object. The Realm test below compares
            // references, so an object held by a different Realm instance is rejected even when
            // that instance opens the same file.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the linked object's row index is stored in the link list; the Java objects in
            // value are not kept.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public RealmList<com.tornedex.instatracklib.model.RealmLike> realmGet$likeList() {
        // Lazily caches the like list in the same way as realmGet$commentList.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (likeListRealmList != null) {
            return likeListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.likeListIndex);
            likeListRealmList = new RealmList<com.tornedex.instatracklib.model.RealmLike>(com.tornedex.instatracklib.model.RealmLike.class, linkView, proxyState.getRealm$realm());
            return likeListRealmList;
        }
    }

    @Override
    public void realmSet$likeList(RealmList<com.tornedex.instatracklib.model.RealmLike> value) {
        // Clears the existing like links first and then applies the same per-element checks as
        // realmSet$commentList, with the same effect on null or on a failing element.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.likeListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ownerUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ownerUserIdIndex);
    }

    @Override
    public void realmSet$ownerUserId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ownerUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ownerUserIdIndex, (String) value);
    }

    /**
     * Creates the table only when it does not exist yet, adding the columns in FIELD_NAMES order.
     * If the table already exists, it is returned as it is, without any column check;
     * validateTable does that work.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmMedia")) {
            Table table = transaction.getTable("class_RealmMedia");
            table.addColumn(RealmFieldType.STRING, "mediaId", true);
            table.addColumn(RealmFieldType.STRING, "thumbUrl", true);
            // A link column needs its target table to exist first, so the comment table is set up
            // before commentList is added, and the like table before likeList.
            if (!transaction.hasTable("class_RealmComment")) {
                RealmCommentRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "commentList", transaction.getTable("class_RealmComment"));
            if (!transaction.hasTable("class_RealmLike")) {
                RealmLikeRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "likeList", transaction.getTable("class_RealmLike"));
            table.addColumn(RealmFieldType.STRING, "ownerUserId", true);
            // mediaId gets a search index and becomes the primary key, which is what the lookups
            // in createOrUpdateUsingJsonObject and copyOrUpdate search on.
            table.addSearchIndex(table.getColumnIndex("mediaId"));
            table.setPrimaryKey("mediaId");
            return table;
        }
        return transaction.getTable("class_RealmMedia");
    }

    /**
     * Checks an existing table against this model: the exact column count, each field's presence,
     * type and nullability, the mediaId primary key and search index, and the schema of each link
     * target. It throws RealmMigrationNeededException at the first mismatch; on success it returns
     * the resolved column indices used to build proxies.
     */
    public static RealmMediaColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmMedia")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmMedia class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmMedia");
        // The count must match exactly, so extra columns are rejected too; for example, a table
        // with 6 columns fails with "expected 5 but was 6".
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Because the count is already known to be 5, reading columns 0 to 4 puts every column's
        // name and type into the map.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks below
        // use its indices.
        final RealmMediaColumnInfo columnInfo = new RealmMediaColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("mediaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mediaId' in existing Realm file.");
        }
        // mediaId must be nullable, which matches the nullable column that initTable creates.
        if (!table.isColumnNullable(columnInfo.mediaIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'mediaId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares column indices: the table's primary key column must be the column named
        // mediaId.
        if (table.getPrimaryKey() != table.getColumnIndex("mediaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'mediaId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("mediaId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'mediaId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("thumbUrl")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thumbUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'thumbUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.thumbUrlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'thumbUrl' is required. Either set @Required to field 'thumbUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("commentList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commentList'");
        }
        if (columnTypes.get("commentList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmComment' for field 'commentList'");
        }
        // The link target must exist as its own table, and the link column's target must then have
        // the same schema as that table.
        if (!transaction.hasTable("class_RealmComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmComment' for field 'commentList'");
        }
        Table table_1 = transaction.getTable("class_RealmComment");
        if (!table.getLinkTarget(columnInfo.commentListIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'commentList': '" + table.getLinkTarget(columnInfo.commentListIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("likeList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'likeList'");
        }
        if (columnTypes.get("likeList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmLike' for field 'likeList'");
        }
        // The like list gets the same target-table and schema checks as the comment list.
        if (!transaction.hasTable("class_RealmLike")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmLike' for field 'likeList'");
        }
        Table table_2 = transaction.getTable("class_RealmLike");
        if (!table.getLinkTarget(columnInfo.likeListIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'likeList': '" + table.getLinkTarget(columnInfo.likeListIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("ownerUserId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ownerUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ownerUserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ownerUserId' in existing Realm file.");
        }
        // ownerUserId, like thumbUrl, must be a nullable column.
        if (!table.isColumnNullable(columnInfo.ownerUserIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ownerUserId' is required. Either set @Required to field 'ownerUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmMedia";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, first looks for an existing row by the mediaId primary key and wraps it.
     * Otherwise, or when no row matches, it creates a new row. It then writes every field present
     * in the JSON, so fields absent from the JSON keep their stored values on an update.
     */
    @SuppressWarnings("cast")
    public static com.tornedex.instatracklib.model.RealmMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.tornedex.instatracklib.model.RealmMedia obj = null;
        if (update) {
            Table table = realm.getTable(com.tornedex.instatracklib.model.RealmMedia.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 marks "no row found" for both lookup calls below.
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without mediaId searches for the row whose key is null.
            if (json.isNull("mediaId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("mediaId"));
            }
            if (rowIndex != -1L) {
                // Wraps the found row in a new proxy by setting the Realm and row on its
                // proxyState, the order the constructor requires.
                obj = new RealmMediaRealmProxy(realm.schema.getColumnInfo(com.tornedex.instatracklib.model.RealmMedia.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched. The key is passed to createObject only
        // when the JSON has mediaId; an explicit null is passed as a null key.
        if (obj == null) {
            if (json.has("mediaId")) {
                if (json.isNull("mediaId")) {
                    obj = (io.realm.RealmMediaRealmProxy) realm.createObject(com.tornedex.instatracklib.model.RealmMedia.class, null);
                } else {
                    obj = (io.realm.RealmMediaRealmProxy) realm.createObject(com.tornedex.instatracklib.model.RealmMedia.class, json.getString("mediaId"));
                }
            } else {
                obj = (io.realm.RealmMediaRealmProxy) realm.createObject(com.tornedex.instatracklib.model.RealmMedia.class);
            }
        }
        // mediaId is written again even though the row was created or found with it; a missing key
        // leaves it untouched.
        if (json.has("mediaId")) {
            if (json.isNull("mediaId")) {
                ((RealmMediaRealmProxyInterface) obj).realmSet$mediaId(null);
            } else {
                ((RealmMediaRealmProxyInterface) obj).realmSet$mediaId((String) json.getString("mediaId"));
            }
        }
        if (json.has("thumbUrl")) {
            if (json.isNull("thumbUrl")) {
                ((RealmMediaRealmProxyInterface) obj).realmSet$thumbUrl(null);
            } else {
                ((RealmMediaRealmProxyInterface) obj).realmSet$thumbUrl((String) json.getString("thumbUrl"));
            }
        }
        // A JSON null empties the list through the setter. An array clears the list and appends
        // one element per entry, each built or updated recursively with the same update flag; an
        // entry that is not a JSON object makes getJSONObject throw JSONException.
        if (json.has("commentList")) {
            if (json.isNull("commentList")) {
                ((RealmMediaRealmProxyInterface) obj).realmSet$commentList(null);
            } else {
                ((RealmMediaRealmProxyInterface) obj).realmGet$commentList().clear();
                JSONArray array = json.getJSONArray("commentList");
                for (int i = 0; i < array.length(); i++) {
                    com.tornedex.instatracklib.model.RealmComment item = RealmCommentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmMediaRealmProxyInterface) obj).realmGet$commentList().add(item);
                }
            }
        }
        // Handled the same way as commentList, with like elements.
        if (json.has("likeList")) {
            if (json.isNull("likeList")) {
                ((RealmMediaRealmProxyInterface) obj).realmSet$likeList(null);
            } else {
                ((RealmMediaRealmProxyInterface) obj).realmGet$likeList().clear();
                JSONArray array = json.getJSONArray("likeList");
                for (int i = 0; i < array.length(); i++) {
                    com.tornedex.instatracklib.model.RealmLike item = RealmLikeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmMediaRealmProxyInterface) obj).realmGet$likeList().add(item);
                }
            }
        }
        // Same null and missing-key rules as thumbUrl.
        if (json.has("ownerUserId")) {
            if (json.isNull("ownerUserId")) {
                ((RealmMediaRealmProxyInterface) obj).realmSet$ownerUserId(null);
            } else {
                ((RealmMediaRealmProxyInterface) obj).realmSet$ownerUserId((String) json.getString("ownerUserId"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object without a key lookup, then fills fields in the order they appear
     * in the stream. Names that match no field are skipped along with their values.
     */
    @SuppressWarnings("cast")
    public static com.tornedex.instatracklib.model.RealmMedia createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.tornedex.instatracklib.model.RealmMedia obj = realm.createObject(com.tornedex.instatracklib.model.RealmMedia.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("mediaId")) {
                // skipValue consumes the null token; without it, the next nextName call would find
                // a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmMediaRealmProxyInterface) obj).realmSet$mediaId(null);
                } else {
                    ((RealmMediaRealmProxyInterface) obj).realmSet$mediaId((String) reader.nextString());
                }
            } else if (name.equals("thumbUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmMediaRealmProxyInterface) obj).realmSet$thumbUrl(null);
                } else {
                    ((RealmMediaRealmProxyInterface) obj).realmSet$thumbUrl((String) reader.nextString());
                }
            } else if (name.equals("commentList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmMediaRealmProxyInterface) obj).realmSet$commentList(null);
                } else {
                    // Each nested createUsingJsonStream call consumes exactly one object from the
                    // array, so the loop ends at the array's closing bracket, which endArray then
                    // consumes.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.tornedex.instatracklib.model.RealmComment item = RealmCommentRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmMediaRealmProxyInterface) obj).realmGet$commentList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("likeList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmMediaRealmProxyInterface) obj).realmSet$likeList(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.tornedex.instatracklib.model.RealmLike item = RealmLikeRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmMediaRealmProxyInterface) obj).realmGet$likeList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ownerUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmMediaRealmProxyInterface) obj).realmSet$ownerUserId(null);
                } else {
                    ((RealmMediaRealmProxyInterface) obj).realmSet$ownerUserId((String) reader.nextString());
                }
            } else {
                // Unknown names have their value consumed, which keeps the reader aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed RealmMedia for object. It rejects an object from a Realm on another
     * thread. An object already managed by a Realm with the same path is returned unchanged. With
     * update set and a row matching the object's mediaId, that row is overwritten through update;
     * otherwise a new row is made through copy.
     */
    public static com.tornedex.instatracklib.model.RealmMedia copyOrUpdate(Realm realm, com.tornedex.instatracklib.model.RealmMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs before the path check, so an object from another thread throws
        // even when its Realm opens the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new java.lang.IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Compares file paths, not Realm instances, so an object managed by another instance of
        // the same file on this thread is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        com.tornedex.instatracklib.model.RealmMedia realmObject = null;
        // whether an existing row with the same primary key was found to update
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(com.tornedex.instatracklib.model.RealmMedia.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // A null mediaId on the source looks for the row whose key column is null.
            String value = ((RealmMediaRealmProxyInterface) object).realmGet$mediaId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                realmObject = new RealmMediaRealmProxy(realm.schema.getColumnInfo(com.tornedex.instatracklib.model.RealmMedia.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Recorded before update runs, so a nested reference back to this source object
                // resolves to the same row instead of starting another copy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row: copy is used instead, but copy still receives the original
                // update flag, so linked children still try to match their own existing rows.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's mediaId and fills it from the source. Linked items are
     * reused from the cache when already copied, or copied recursively through copyOrUpdate. A
     * null source list leaves the new row's list as it was when the row was created.
     */
    public static com.tornedex.instatracklib.model.RealmMedia copy(Realm realm, com.tornedex.instatracklib.model.RealmMedia newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        com.tornedex.instatracklib.model.RealmMedia realmObject = realm.createObject(com.tornedex.instatracklib.model.RealmMedia.class, ((RealmMediaRealmProxyInterface) newObject).realmGet$mediaId());
        // Cached before the lists are walked, so a cycle that leads back to newObject reuses this
        // row and the recursion ends.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RealmMediaRealmProxyInterface) realmObject).realmSet$mediaId(((RealmMediaRealmProxyInterface) newObject).realmGet$mediaId());
        ((RealmMediaRealmProxyInterface) realmObject).realmSet$thumbUrl(((RealmMediaRealmProxyInterface) newObject).realmGet$thumbUrl());

        RealmList<com.tornedex.instatracklib.model.RealmComment> commentListList = ((RealmMediaRealmProxyInterface) newObject).realmGet$commentList();
        if (commentListList != null) {
            RealmList<com.tornedex.instatracklib.model.RealmComment> commentListRealmList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$commentList();
            for (int i = 0; i < commentListList.size(); i++) {
                com.tornedex.instatracklib.model.RealmComment commentListItem = commentListList.get(i);
                // The cache is keyed by the source object; if the same comment appears twice in
                // the list, the second occurrence adds the managed copy made for the first.
                com.tornedex.instatracklib.model.RealmComment cacheRealmComment = (com.tornedex.instatracklib.model.RealmComment) cache.get(commentListItem);
                if (cacheRealmComment != null) {
                    commentListRealmList.add(cacheRealmComment);
                } else {
                    // Passes the caller's update flag on, so each comment is matched by its own
                    // key when update is true.
                    commentListRealmList.add(RealmCommentRealmProxy.copyOrUpdate(realm, commentListList.get(i), update, cache));
                }
            }
        }

        RealmList<com.tornedex.instatracklib.model.RealmLike> likeListList = ((RealmMediaRealmProxyInterface) newObject).realmGet$likeList();
        if (likeListList != null) {
            RealmList<com.tornedex.instatracklib.model.RealmLike> likeListRealmList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$likeList();
            for (int i = 0; i < likeListList.size(); i++) {
                com.tornedex.instatracklib.model.RealmLike likeListItem = likeListList.get(i);
                com.tornedex.instatracklib.model.RealmLike cacheRealmLike = (com.tornedex.instatracklib.model.RealmLike) cache.get(likeListItem);
                if (cacheRealmLike != null) {
                    likeListRealmList.add(cacheRealmLike);
                } else {
                    // Same reuse-or-copy step as for comments, with the like proxy.
                    likeListRealmList.add(RealmLikeRealmProxy.copyOrUpdate(realm, likeListList.get(i), update, cache));
                }
            }
        }

        ((RealmMediaRealmProxyInterface) realmObject).realmSet$ownerUserId(((RealmMediaRealmProxyInterface) newObject).realmGet$ownerUserId());
        return realmObject;
    }

    /**
     * Builds an unmanaged RealmMedia that holds the scalar values and copies of the lists down to
     * maxDepth. It returns null when the depth is already past maxDepth or the input is null. The
     * cache stores each managed object's unmanaged copy with the smallest depth at which it has
     * been filled.
     */
    public static com.tornedex.instatracklib.model.RealmMedia createDetachedCopy(com.tornedex.instatracklib.model.RealmMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.tornedex.instatracklib.model.RealmMedia standaloneObject;
        if (cachedObject != null) {
            // A copy already filled at this depth or a shallower one is returned as it is. If the
            // object is now reached at a shallower depth, the same copy is filled again so its
            // lists can go deeper. For example, with maxDepth 2, a copy first made at depth 2 has
            // null lists; reaching it again at depth 0 lowers minDepth to 0 and fills its lists.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.tornedex.instatracklib.model.RealmMedia)cachedObject.object;
            } else {
                standaloneObject = (com.tornedex.instatracklib.model.RealmMedia)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new com.tornedex.instatracklib.model.RealmMedia();
            // Cached before the lists are walked, so a reference back to this object at a deeper
            // level returns this copy and the recursion stops.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$mediaId(((RealmMediaRealmProxyInterface) realmObject).realmGet$mediaId());
        ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$thumbUrl(((RealmMediaRealmProxyInterface) realmObject).realmGet$thumbUrl());

        // Deep copy of commentList
        if (currentDepth == maxDepth) {
            ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$commentList(null);
        } else {
            // At maxDepth the list is set to null rather than to an empty list; below it, each
            // child is copied at currentDepth + 1.
            RealmList<com.tornedex.instatracklib.model.RealmComment> managedcommentListList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$commentList();
            // The same list instance handed to the setter is then filled item by item.
            RealmList<com.tornedex.instatracklib.model.RealmComment> standalonecommentListList = new RealmList<com.tornedex.instatracklib.model.RealmComment>();
            ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$commentList(standalonecommentListList);
            int nextDepth = currentDepth + 1;
            int size = managedcommentListList.size();
            for (int i = 0; i < size; i++) {
                // A null result, from a null element or a depth past maxDepth, is added to the
                // list as it is.
                com.tornedex.instatracklib.model.RealmComment item = RealmCommentRealmProxy.createDetachedCopy(managedcommentListList.get(i), nextDepth, maxDepth, cache);
                standalonecommentListList.add(item);
            }
        }

        // Deep copy of likeList
        if (currentDepth == maxDepth) {
            ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$likeList(null);
        } else {
            // Copied under the same depth rule as commentList.
            RealmList<com.tornedex.instatracklib.model.RealmLike> managedlikeListList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$likeList();
            RealmList<com.tornedex.instatracklib.model.RealmLike> standalonelikeListList = new RealmList<com.tornedex.instatracklib.model.RealmLike>();
            ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$likeList(standalonelikeListList);
            int nextDepth = currentDepth + 1;
            int size = managedlikeListList.size();
            for (int i = 0; i < size; i++) {
                com.tornedex.instatracklib.model.RealmLike item = RealmLikeRealmProxy.createDetachedCopy(managedlikeListList.get(i), nextDepth, maxDepth, cache);
                standalonelikeListList.add(item);
            }
        }
        ((RealmMediaRealmProxyInterface) standaloneObject).realmSet$ownerUserId(((RealmMediaRealmProxyInterface) realmObject).realmGet$ownerUserId());
        return standaloneObject;
    }

    /**
     * Overwrites an existing row with the source's values, except mediaId, which already matches
     * because the row was found by it. Both lists are cleared and rebuilt; children are matched
     * with update forced to true. A null source list therefore leaves the managed list empty,
     * unlike copy.
     */
    static com.tornedex.instatracklib.model.RealmMedia update(Realm realm, com.tornedex.instatracklib.model.RealmMedia realmObject, com.tornedex.instatracklib.model.RealmMedia newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmMediaRealmProxyInterface) realmObject).realmSet$thumbUrl(((RealmMediaRealmProxyInterface) newObject).realmGet$thumbUrl());
        RealmList<com.tornedex.instatracklib.model.RealmComment> commentListList = ((RealmMediaRealmProxyInterface) newObject).realmGet$commentList();
        RealmList<com.tornedex.instatracklib.model.RealmComment> commentListRealmList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$commentList();
        commentListRealmList.clear();
        if (commentListList != null) {
            for (int i = 0; i < commentListList.size(); i++) {
                com.tornedex.instatracklib.model.RealmComment commentListItem = commentListList.get(i);
                com.tornedex.instatracklib.model.RealmComment cacheRealmComment = (com.tornedex.instatracklib.model.RealmComment) cache.get(commentListItem);
                if (cacheRealmComment != null) {
                    commentListRealmList.add(cacheRealmComment);
                } else {
                    // A comment already handled in this operation is taken from the cache; any
                    // other is matched by its key or copied.
                    commentListRealmList.add(RealmCommentRealmProxy.copyOrUpdate(realm, commentListList.get(i), true, cache));
                }
            }
        }
        RealmList<com.tornedex.instatracklib.model.RealmLike> likeListList = ((RealmMediaRealmProxyInterface) newObject).realmGet$likeList();
        RealmList<com.tornedex.instatracklib.model.RealmLike> likeListRealmList = ((RealmMediaRealmProxyInterface) realmObject).realmGet$likeList();
        // Clearing first means the rebuilt list holds only the source's items, in the source's
        // order.
        likeListRealmList.clear();
        if (likeListList != null) {
            for (int i = 0; i < likeListList.size(); i++) {
                com.tornedex.instatracklib.model.RealmLike likeListItem = likeListList.get(i);
                com.tornedex.instatracklib.model.RealmLike cacheRealmLike = (com.tornedex.instatracklib.model.RealmLike) cache.get(likeListItem);
                if (cacheRealmLike != null) {
                    likeListRealmList.add(cacheRealmLike);
                } else {
                    likeListRealmList.add(RealmLikeRealmProxy.copyOrUpdate(realm, likeListList.get(i), true, cache));
                }
            }
        }
        ((RealmMediaRealmProxyInterface) realmObject).realmSet$ownerUserId(((RealmMediaRealmProxyInterface) newObject).realmGet$ownerUserId());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" before any accessor runs, because the accessors call
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmMedia = [");
        stringBuilder.append("{mediaId:");
        stringBuilder.append(realmGet$mediaId() != null ? realmGet$mediaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbUrl:");
        stringBuilder.append(realmGet$thumbUrl() != null ? realmGet$thumbUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentList:");
        // Lists show only their size, for example "RealmList<RealmComment>[3]" for three comments.
        stringBuilder.append("RealmList<RealmComment>[").append(realmGet$commentList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{likeList:");
        stringBuilder.append("RealmList<RealmLike>[").append(realmGet$likeList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerUserId:");
        stringBuilder.append(realmGet$ownerUserId() != null ? realmGet$ownerUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values equals compares: the Realm path, the table name and the
        // row index. Two proxies for the same row therefore get the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves; a row index of 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an unmanaged RealmMedia never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmMediaRealmProxy aRealmMedia = (RealmMediaRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmMedia.proxyState.getRealm$realm().getPath();
        // Two separate proxy instances are equal when they point at the same row of the same table
        // in Realms with the same path; field values are not compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmMedia.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRealmMedia.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
