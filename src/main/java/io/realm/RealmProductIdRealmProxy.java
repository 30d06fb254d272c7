/*
 * Maps the RealmProductId model onto a Realm table named class_RealmProductId, which has a
 * nullable string column nama and a non-null integer column id_product. initTable creates that
 * table when it is absent. validateTable checks an existing table's column count, names, types and
 * nullability, and returns a RealmProductIdColumnInfo; the proxy's accessors then use its column
 * indices to read and write through the inherited row. Objects enter the Realm through the JSON
 * factories or through copyOrUpdate and copy, each of which calls realm.createObject first and
 * then fills fields through the setters. createDetachedCopy goes the other way, building plain
 * RealmProductId instances, while equals and hashCode identify a proxy by Realm path, table name
 * and row index rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.sytelio.rephillips.dbhelper.RealmProductId;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmProductIdRealmProxy extends RealmProductId
    implements RealmObjectProxy {

    /**
     * Resolves each field's column index by name once for a table, so accessors need not search
     * names on every call; the same name-to-index pairs are handed to the parent through
     * setIndicesMap.
     */
    static final class RealmProductIdColumnInfo extends ColumnInfo {

        public final long namaIndex;
        public final long id_productIndex;

        RealmProductIdColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.namaIndex = getValidColumnIndex(path, table, "RealmProductId", "nama");
            indicesMap.put("nama", this.namaIndex);
            this.id_productIndex = getValidColumnIndex(path, table, "RealmProductId", "id_product");
            indicesMap.put("id_product", this.id_productIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor from the object validateTable returned; the cast requires it to
     * be a RealmProductIdColumnInfo.
     */
    private final RealmProductIdColumnInfo columnInfo;

    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("nama");
        fieldNames.add("id_product");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RealmProductIdRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmProductIdColumnInfo) columnInfo;
    }

    @Override
    public String getNama() {
        // Every accessor calls realm.checkIfValid before touching row, so use after the Realm
        // becomes invalid fails here rather than inside the row.
        realm.checkIfValid();
        return row.getString(columnInfo.namaIndex);
    }

    @Override
    public void setNama(String value) {
        realm.checkIfValid();
        // A null name is stored as a column null instead of being passed to setString; initTable
        // creates the column nullable and validateTable requires it to stay so.
        if (value == null) {
            row.setNull(columnInfo.namaIndex);
            return;
        }
        row.setString(columnInfo.namaIndex, value);
    }

    @Override
    public int getId_product() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, which round-trips
        // exactly for values written by setId_product, since those come from an int.
        return (int) row.getLong(columnInfo.id_productIndex);
    }

    @Override
    public void setId_product(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.id_productIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // Idempotent: a later call finds the table and returns it unchanged, without adding
        // columns again.
        if (!transaction.hasTable("class_RealmProductId")) {
            Table table = transaction.getTable("class_RealmProductId");
            table.addColumn(RealmFieldType.STRING, "nama", true);
            table.addColumn(RealmFieldType.INTEGER, "id_product", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RealmProductId");
    }

    /**
     * Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException
     * carrying the Realm path; the column count is checked first, so a table with a third column
     * fails before any per-field check.
     */
    public static RealmProductIdColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmProductId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmProductId class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmProductId");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
        }
        // A name-to-type map lets the per-field checks below find columns by name whatever their
        // position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RealmProductIdColumnInfo columnInfo = new RealmProductIdColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("nama")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nama' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nama") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nama' in existing Realm file.");
        }
        // nama must be nullable, matching initTable; id_product below is the opposite case and
        // must not be nullable, because its Java type is a primitive int.
        if (!table.isColumnNullable(columnInfo.namaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nama' is required. Either set @Required to field 'nama' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("id_product")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id_product' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id_product") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id_product' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.id_productIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id_product' does support null values in the existing Realm file. Use corresponding boxed type for field 'id_product' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is created with createObject before the JSON is read. A key absent from the JSON
     * leaves that column at the row's initial value, and an explicit null for nama stores null. An
     * explicit null for id_product throws IllegalArgumentException after the row has been created.
     */
    public static RealmProductId createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final RealmProductId obj = realm.createObject(RealmProductId.class);
        if (json.has("nama")) {
            if (json.isNull("nama")) {
                obj.setNama(null);
            } else {
                obj.setNama(json.getString("nama"));
            }
        }
        if (json.has("id_product")) {
            if (json.isNull("id_product")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id_product to null.");
            } else {
                obj.setId_product(json.getInt("id_product"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token, and unknown keys are skipped so the reader stays
     * aligned on the next name. For a null id_product, the null token is consumed before the
     * exception is thrown.
     */
    public static RealmProductId createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmProductId obj = realm.createObject(RealmProductId.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("nama")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNama(null);
                } else {
                    obj.setNama(reader.nextString());
                }
            } else if (name.equals("id_product")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id_product to null.");
                } else {
                    obj.setId_product(reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static RealmProductId copyOrUpdate(Realm realm, RealmProductId object, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is; a standalone
        // object, or one from another Realm file, is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static RealmProductId copy(Realm realm, RealmProductId newObject, boolean update, Map<RealmObject,
            RealmObjectProxy> cache) {
        RealmProductId realmObject = realm.createObject(RealmProductId.class);
        // The source is mapped to its new managed counterpart in the cache before any field is
        // copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setNama(newObject.getNama());
        realmObject.setId_product(newObject.getId_product());
        return realmObject;
    }

    /**
     * Produces an unmanaged RealmProductId. The cache maps each managed object to the copy made
     * for it and to the smallest depth at which it was reached. Example: with maxDepth 2, an
     * object first copied at depth 2 and met again at depth 1 is refilled and its minDepth lowered
     * to 1. Met at depth 3, it yields null because 3 exceeds 2.
     */
    public static RealmProductId createDetachedCopy(RealmProductId realmObject, int currentDepth, int maxDepth,
                                                    Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        RealmProductId standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return ((RealmProductId)cachedObject.object);
            } else {
                standaloneObject = (RealmProductId)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new RealmProductId();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Fields are written on both paths, so a reused copy taken from the cache is refreshed
        // from the managed object.
        standaloneObject.setNama(realmObject.getNama());
        standaloneObject.setId_product(realmObject.getId_product());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmProductId = [");
        stringBuilder.append("{nama:");
        // A null name is printed as the text null.
        stringBuilder.append(getNama() != null ? getNama() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_product:");
        stringBuilder.append(getId_product());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
    @Override
    public int hashCode() {
        // Uses the 17 and 31 scheme over path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike. The 64-bit index is folded by XOR of its
        // halves; for row index 5 the upper half is zero, so the last step adds 5.
        int result = 17;
        final String realmName = realm.getPath();
        final String tableName = row.getTable().getName();
        final long rowIndex = row.getIndex();
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another proxy of exactly this class can be equal; two
        // distinct proxy instances of the same row compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        RealmProductIdRealmProxy aRealmProductId = (RealmProductIdRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmProductId.realm.getPath();
        // Paths are compared null-safely: two null paths match, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmProductId.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Once path and table agree, the row index alone decides equality.
        if (row.getIndex() != aRealmProductId.row.getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The same table name that initTable and validateTable use.
        return "class_RealmProductId";
    }

}
