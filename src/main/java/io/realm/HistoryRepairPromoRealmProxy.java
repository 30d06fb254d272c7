/*
 * Binds the HistoryRepairPromo model to rows of the "class_HistoryRepairPromo" table, so that
 * every property read or write goes straight to the stored row instead of to Java fields. The
 * static side builds that table (initTable) and checks an existing one (validateTable).
 * validateTable returns the column indices that the constructor needs, and every accessor reads
 * those indices on the inherited realm and row fields. The remaining static methods create managed
 * objects from a JSONObject or a streaming JsonReader, copy a standalone object into a Realm, and
 * make detached copies down to a chosen depth. Work on the linked RealmProductId items is handed
 * to RealmProductIdRealmProxy at each step.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.sytelio.rephillips.dbhelper.HistoryRepairPromo;
import com.sytelio.rephillips.dbhelper.RealmProductId;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Each instance stands for one stored row. The row and Realm it uses come from inherited fields,
 * and the column positions come from the ColumnInfo given at construction, so that info must
 * describe the table the row lives in.
 */
public class HistoryRepairPromoRealmProxy extends HistoryRepairPromo
    implements RealmObjectProxy {

    /**
     * Looks up the position of each of the 15 columns by name in the given table once, so that
     * accessors index the row directly. Each position is kept both as a named field and in a
     * name-to-index map registered with the base class.
     */
    static final class HistoryRepairPromoColumnInfo extends ColumnInfo {
        public final long store_idIndex;
        public final long id_transaksiIndex;
        public final long promo_typeIndex;
        public final long informationIndex;
        public final long start_periodIndex;
        public final long end_periodIndex;
        public final long photoIndex;
        public final long datetimeIndex;
        public final long namaIndex;
        public final long tokoIndex;
        public final long dateIndex;
        public final long timeIndex;
        public final long storeIndex;
        public final long statusIndex;
        public final long listIndex;

        HistoryRepairPromoColumnInfo(String path, Table table) {
            // The initial capacity of 15 equals the number of columns put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.store_idIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "store_id");
            indicesMap.put("store_id", this.store_idIndex);
            this.id_transaksiIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "id_transaksi");
            indicesMap.put("id_transaksi", this.id_transaksiIndex);
            this.promo_typeIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "promo_type");
            indicesMap.put("promo_type", this.promo_typeIndex);
            this.informationIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "information");
            indicesMap.put("information", this.informationIndex);
            this.start_periodIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "start_period");
            indicesMap.put("start_period", this.start_periodIndex);
            this.end_periodIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "end_period");
            indicesMap.put("end_period", this.end_periodIndex);
            this.photoIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "photo");
            indicesMap.put("photo", this.photoIndex);
            this.datetimeIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "datetime");
            indicesMap.put("datetime", this.datetimeIndex);
            this.namaIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "nama");
            indicesMap.put("nama", this.namaIndex);
            this.tokoIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "toko");
            indicesMap.put("toko", this.tokoIndex);
            this.dateIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "date");
            indicesMap.put("date", this.dateIndex);
            this.timeIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "time");
            indicesMap.put("time", this.timeIndex);
            this.storeIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "store");
            indicesMap.put("store", this.storeIndex);
            this.statusIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "status");
            indicesMap.put("status", this.statusIndex);
            this.listIndex = getValidColumnIndex(path, table, "HistoryRepairPromo", "list");
            indicesMap.put("list", this.listIndex);

            // Registers the map only after all 15 entries are in it, so the base class sees the
            // complete name-to-index mapping.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Holds the positions every accessor uses. Because it is final, the layout is fixed for the
     * life of this proxy.
     */
    private final HistoryRepairPromoColumnInfo columnInfo;
    /**
     * Wrapper around the row's link list, built on the first getList call and returned unchanged
     * on later calls.
     */
    private RealmList<RealmProductId> listRealmList;
    /**
     * Property names in the same order as the columns are added in initTable and resolved in the
     * column info.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("store_id");
        fieldNames.add("id_transaksi");
        fieldNames.add("promo_type");
        fieldNames.add("information");
        fieldNames.add("start_period");
        fieldNames.add("end_period");
        fieldNames.add("photo");
        fieldNames.add("datetime");
        fieldNames.add("nama");
        fieldNames.add("toko");
        fieldNames.add("date");
        fieldNames.add("time");
        fieldNames.add("store");
        fieldNames.add("status");
        fieldNames.add("list");
        // The list is read-only, so callers of getFieldNames cannot change the shared instance.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the column info of this class. Passing any other ColumnInfo subclass fails
     * here with a ClassCastException.
     */
    HistoryRepairPromoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (HistoryRepairPromoColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public int getStore_id() {
        // Every accessor checks the Realm first, so a read or write on an instance that can no
        // longer be used fails before it touches the row.
        realm.checkIfValid();
        // The column holds a 64-bit value, and the cast keeps only its low 32 bits. For example, a
        // stored 4294967297 (2^32 + 1) is read back as 1.
        return (int) row.getLong(columnInfo.store_idIndex);
    }

    @Override
    public void setStore_id(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so whatever is written here reads back unchanged
        // through the getter.
        row.setLong(columnInfo.store_idIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getId_transaksi() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.id_transaksiIndex);
    }

    @Override
    public void setId_transaksi(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.id_transaksiIndex, (long) value);
    }

    @Override
    public String getPromo_type() {
        realm.checkIfValid();
        // promo_type is created as a nullable column, so this getter can return null.
        return (java.lang.String) row.getString(columnInfo.promo_typeIndex);
    }

    @Override
    public void setPromo_type(String value) {
        realm.checkIfValid();
        // A null argument is stored as an explicit null cell and setString is not called. The same
        // pattern is used by every String setter below.
        if (value == null) {
            row.setNull(columnInfo.promo_typeIndex);
            return;
        }
        row.setString(columnInfo.promo_typeIndex, (String) value);
    }

    @Override
    public String getInformation() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.informationIndex);
    }

    @Override
    public void setInformation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.informationIndex);
            return;
        }
        row.setString(columnInfo.informationIndex, (String) value);
    }

    @Override
    public String getStart_period() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.start_periodIndex);
    }

    @Override
    public void setStart_period(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.start_periodIndex);
            return;
        }
        row.setString(columnInfo.start_periodIndex, (String) value);
    }

    @Override
    public String getEnd_period() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.end_periodIndex);
    }

    @Override
    public void setEnd_period(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.end_periodIndex);
            return;
        }
        row.setString(columnInfo.end_periodIndex, (String) value);
    }

    @Override
    public String getPhoto() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.photoIndex);
    }

    @Override
    public void setPhoto(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.photoIndex);
            return;
        }
        row.setString(columnInfo.photoIndex, (String) value);
    }

    @Override
    public String getDatetime() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.datetimeIndex);
    }

    @Override
    public void setDatetime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.datetimeIndex);
            return;
        }
        row.setString(columnInfo.datetimeIndex, (String) value);
    }

    @Override
    public String getNama() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.namaIndex);
    }

    @Override
    public void setNama(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.namaIndex);
            return;
        }
        row.setString(columnInfo.namaIndex, (String) value);
    }

    @Override
    public String getToko() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tokoIndex);
    }

    @Override
    public void setToko(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tokoIndex);
            return;
        }
        row.setString(columnInfo.tokoIndex, (String) value);
    }

    @Override
    public String getDate() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dateIndex);
    }

    @Override
    public void setDate(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
            return;
        }
        row.setString(columnInfo.dateIndex, (String) value);
    }

    @Override
    public String getTime() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.timeIndex);
    }

    @Override
    public void setTime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.timeIndex);
            return;
        }
        row.setString(columnInfo.timeIndex, (String) value);
    }

    @Override
    public String getStore() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.storeIndex);
    }

    @Override
    public void setStore(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.storeIndex);
            return;
        }
        row.setString(columnInfo.storeIndex, (String) value);
    }

    @Override
    public boolean isStatus() {
        realm.checkIfValid();
        // status is created non-nullable, so a stored value is always true or false.
        return (boolean) row.getBoolean(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.statusIndex, (boolean) value);
    }

    @Override
    public RealmList<RealmProductId> getList() {
        realm.checkIfValid();
        // use the cached value if available
        if (listRealmList != null) {
            return listRealmList;
        } else {
            // Gets the link list stored for this row in the list column, which holds the linked
            // RealmProductId rows.
            LinkView linkView = row.getLinkList(columnInfo.listIndex);
            listRealmList = new RealmList<RealmProductId>(RealmProductId.class, linkView, realm);
            return listRealmList;
        }
    }

    /**
     * Replaces the stored links with the given elements, in order. Every element must be a valid
     * managed object from this same Realm. If an element fails those checks, the links added
     * before it stay in place and the rest are not added.
     */
    @Override
    public void setList(RealmList<RealmProductId> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.listIndex);
        // Clearing happens before the null check, so passing null leaves the list empty rather
        // than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link is recorded as the target row's index. That is why the element must already
            // be a stored row in this Realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table with its 15 columns only when it is absent, and otherwise returns the
     * existing table as it is. The order of columns here matches the field order used elsewhere in
     * this class.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HistoryRepairPromo")) {
            Table table = transaction.getTable("class_HistoryRepairPromo");
            // The int and boolean columns are created non-nullable and the String columns
            // nullable. validateTable later demands exactly this pattern.
            table.addColumn(RealmFieldType.INTEGER, "store_id", false);
            table.addColumn(RealmFieldType.INTEGER, "id_transaksi", false);
            table.addColumn(RealmFieldType.STRING, "promo_type", true);
            table.addColumn(RealmFieldType.STRING, "information", true);
            table.addColumn(RealmFieldType.STRING, "start_period", true);
            table.addColumn(RealmFieldType.STRING, "end_period", true);
            table.addColumn(RealmFieldType.STRING, "photo", true);
            table.addColumn(RealmFieldType.STRING, "datetime", true);
            table.addColumn(RealmFieldType.STRING, "nama", true);
            table.addColumn(RealmFieldType.STRING, "toko", true);
            table.addColumn(RealmFieldType.STRING, "date", true);
            table.addColumn(RealmFieldType.STRING, "time", true);
            table.addColumn(RealmFieldType.STRING, "store", true);
            table.addColumn(RealmFieldType.BOOLEAN, "status", false);
            // A link column needs its target table to exist, so the RealmProductId table is
            // created first when it is missing.
            if (!transaction.hasTable("class_RealmProductId")) {
                RealmProductIdRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "list", transaction.getTable("class_RealmProductId"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any checks. Checking its layout is left to
        // validateTable.
        return transaction.getTable("class_HistoryRepairPromo");
    }

    /**
     * Checks that the stored table matches this model: exactly 15 columns, each expected name
     * present with the right type, and the right nullability. Any mismatch throws
     * RealmMigrationNeededException carrying the Realm path. On success it returns the column info
     * used to construct proxies.
     */
    public static HistoryRepairPromoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_HistoryRepairPromo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The HistoryRepairPromo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_HistoryRepairPromo");
        // The count must match exactly. A table with 16 columns fails here even if all 15 expected
        // columns are present.
        if (table.getColumnCount() != 15) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 15 but was " + table.getColumnCount());
        }
        // Maps each column name to its type, so the checks below can test presence and type by
        // name in any order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 15; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below read column
        // positions from it.
        final HistoryRepairPromoColumnInfo columnInfo = new HistoryRepairPromoColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("store_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'store_id' in existing Realm file.");
        }
        // A Java int cannot hold null, so the store_id column must not accept nulls.
        if (table.isColumnNullable(columnInfo.store_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'store_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("id_transaksi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id_transaksi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id_transaksi") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'id_transaksi' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.id_transaksiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id_transaksi' does support null values in the existing Realm file. Use corresponding boxed type for field 'id_transaksi' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("promo_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'promo_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("promo_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'promo_type' in existing Realm file.");
        }
        // The String properties need nullable columns, so a column that does not accept nulls is
        // rejected.
        if (!table.isColumnNullable(columnInfo.promo_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'promo_type' is required. Either set @Required to field 'promo_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("information")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'information' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("information") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'information' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.informationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'information' is required. Either set @Required to field 'information' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("start_period")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'start_period' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_period") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'start_period' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.start_periodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'start_period' is required. Either set @Required to field 'start_period' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("end_period")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'end_period' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_period") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'end_period' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_periodIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'end_period' is required. Either set @Required to field 'end_period' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("photo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'photo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.photoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'photo' is required. Either set @Required to field 'photo' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("datetime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'datetime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("datetime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'datetime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.datetimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'datetime' is required. Either set @Required to field 'datetime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("nama")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'nama' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nama") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'nama' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.namaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'nama' is required. Either set @Required to field 'nama' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("toko")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'toko' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toko") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'toko' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tokoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'toko' is required. Either set @Required to field 'toko' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' is required. Either set @Required to field 'time' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("store")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'store' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("store") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'store' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'store' is required. Either set @Required to field 'store' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'status' in existing Realm file.");
        }
        // Like the int columns, the boolean status column must not accept nulls.
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("list")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'list'");
        }
        if (columnTypes.get("list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmProductId' for field 'list'");
        }
        // The link target must exist as its own table before its schema can be compared.
        if (!transaction.hasTable("class_RealmProductId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmProductId' for field 'list'");
        }
        Table table_5 = transaction.getTable("class_RealmProductId");
        // Compares the schema of the table the list column actually links to with the
        // RealmProductId table, so a link column pointing at some other class fails.
        if (!table.getLinkTarget(columnInfo.listIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(columnInfo.listIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list of property names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row. The update flag is only passed on to the nested RealmProductId
     * items. Keys missing from the JSON leave that property at its default. An explicit null for
     * store_id, id_transaksi or status throws IllegalArgumentException, and the row created at the
     * start is not removed here.
     */
    public static HistoryRepairPromo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Creating the object uses realm.createObject, so the caller must already be in a write
        // transaction.
        final HistoryRepairPromo obj = realm.createObject(HistoryRepairPromo.class);
        if (json.has("store_id")) {
            if (json.isNull("store_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field store_id to null.");
            } else {
                // getInt coerces the value. A numeric string "12" gives 12, 12.9 gives 12, and a
                // value that cannot be read as a number throws JSONException.
                obj.setStore_id((int) json.getInt("store_id"));
            }
        }
        if (json.has("id_transaksi")) {
            if (json.isNull("id_transaksi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field id_transaksi to null.");
            } else {
                obj.setId_transaksi((int) json.getInt("id_transaksi"));
            }
        }
        if (json.has("promo_type")) {
            if (json.isNull("promo_type")) {
                obj.setPromo_type(null);
            } else {
                // getString turns non-string values into their text form. For example, a JSON
                // number 5 is stored as "5".
                obj.setPromo_type((String) json.getString("promo_type"));
            }
        }
        if (json.has("information")) {
            if (json.isNull("information")) {
                obj.setInformation(null);
            } else {
                obj.setInformation((String) json.getString("information"));
            }
        }
        if (json.has("start_period")) {
            if (json.isNull("start_period")) {
                obj.setStart_period(null);
            } else {
                obj.setStart_period((String) json.getString("start_period"));
            }
        }
        if (json.has("end_period")) {
            if (json.isNull("end_period")) {
                obj.setEnd_period(null);
            } else {
                obj.setEnd_period((String) json.getString("end_period"));
            }
        }
        if (json.has("photo")) {
            if (json.isNull("photo")) {
                obj.setPhoto(null);
            } else {
                obj.setPhoto((String) json.getString("photo"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                obj.setDatetime(null);
            } else {
                obj.setDatetime((String) json.getString("datetime"));
            }
        }
        if (json.has("nama")) {
            if (json.isNull("nama")) {
                obj.setNama(null);
            } else {
                obj.setNama((String) json.getString("nama"));
            }
        }
        if (json.has("toko")) {
            if (json.isNull("toko")) {
                obj.setToko(null);
            } else {
                obj.setToko((String) json.getString("toko"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                obj.setDate((String) json.getString("date"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                obj.setTime(null);
            } else {
                obj.setTime((String) json.getString("time"));
            }
        }
        if (json.has("store")) {
            if (json.isNull("store")) {
                obj.setStore(null);
            } else {
                obj.setStore((String) json.getString("store"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                obj.setStatus((boolean) json.getBoolean("status"));
            }
        }
        if (json.has("list")) {
            if (json.isNull("list")) {
                // JSON null for list empties the link list through setList(null).
                obj.setList(null);
            } else {
                // Clears any existing links before appending, so the stored list matches the JSON
                // array in order and length.
                obj.getList().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object. Each one becomes a new
                    // RealmProductId row through its own proxy, with the same update flag.
                    RealmProductId item = RealmProductIdRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream and fills a newly created row, with the same rules for
     * nulls and missing keys as the JSONObject variant. Keys may come in any order. The reader
     * must be positioned at the start of an object and is left just after its end.
     */
    public static HistoryRepairPromo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final HistoryRepairPromo obj = realm.createObject(HistoryRepairPromo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("store_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader has moved past the
                    // value that caused the error.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field store_id to null.");
                } else {
                    // nextInt also accepts a string holding an int. A value such as 1.5 throws
                    // NumberFormatException instead of being truncated.
                    obj.setStore_id((int) reader.nextInt());
                }
            } else if (name.equals("id_transaksi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id_transaksi to null.");
                } else {
                    obj.setId_transaksi((int) reader.nextInt());
                }
            } else if (name.equals("promo_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPromo_type(null);
                } else {
                    obj.setPromo_type((String) reader.nextString());
                }
            } else if (name.equals("information")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setInformation(null);
                } else {
                    obj.setInformation((String) reader.nextString());
                }
            } else if (name.equals("start_period")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStart_period(null);
                } else {
                    obj.setStart_period((String) reader.nextString());
                }
            } else if (name.equals("end_period")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEnd_period(null);
                } else {
                    obj.setEnd_period((String) reader.nextString());
                }
            } else if (name.equals("photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPhoto(null);
                } else {
                    obj.setPhoto((String) reader.nextString());
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDatetime(null);
                } else {
                    obj.setDatetime((String) reader.nextString());
                }
            } else if (name.equals("nama")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNama(null);
                } else {
                    obj.setNama((String) reader.nextString());
                }
            } else if (name.equals("toko")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setToko(null);
                } else {
                    obj.setToko((String) reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else {
                    obj.setDate((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTime(null);
                } else {
                    obj.setTime((String) reader.nextString());
                }
            } else if (name.equals("store")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStore(null);
                } else {
                    obj.setStore((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    obj.setStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setList(null);
                } else {
                    // The object was just created, so its list starts empty, and items are
                    // appended in array order without clearing first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is read by the RealmProductId stream parser, which
                        // consumes exactly that element before the loop checks for the next one.
                        RealmProductId item = RealmProductIdRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys that are not properties of this model are skipped, including any nested
                // objects or arrays under them.
                reader.skipValue();
            }
        }
        // Closes the object only after every name in it has been consumed by the loop above.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when it already belongs to a Realm at the same path. Otherwise it
     * copies the object into this Realm. Matching is done by file path, so two Realm instances
     * opened on the same file count as the same Realm.
     */
    public static HistoryRepairPromo copyOrUpdate(Realm realm, HistoryRepairPromo object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Always creates a new row and copies every property from newObject into it. The cache maps
     * each source object already copied during this operation to its stored copy.
     */
    public static HistoryRepairPromo copy(Realm realm, HistoryRepairPromo newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        HistoryRepairPromo realmObject = realm.createObject(HistoryRepairPromo.class);
        // The mapping is recorded before the list is copied, so a later reference to this same
        // source object during the copy can find its new row in the cache.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setStore_id(((int) newObject.getStore_id()));
        realmObject.setId_transaksi(((int) newObject.getId_transaksi()));
        realmObject.setPromo_type(((String) newObject.getPromo_type()));
        realmObject.setInformation(((String) newObject.getInformation()));
        realmObject.setStart_period(((String) newObject.getStart_period()));
        realmObject.setEnd_period(((String) newObject.getEnd_period()));
        realmObject.setPhoto(((String) newObject.getPhoto()));
        realmObject.setDatetime(((String) newObject.getDatetime()));
        realmObject.setNama(((String) newObject.getNama()));
        realmObject.setToko(((String) newObject.getToko()));
        realmObject.setDate(((String) newObject.getDate()));
        realmObject.setTime(((String) newObject.getTime()));
        realmObject.setStore(((String) newObject.getStore()));
        realmObject.setStatus(((boolean) newObject.isStatus()));
        RealmList<RealmProductId> listList = newObject.getList();
        // A null source list is skipped, which leaves the new row's list empty.
        if (listList != null) {
            RealmList<RealmProductId> listRealmList = realmObject.getList();
            for (int i = 0; i < listList.size(); i++) {
                RealmProductId listItem = listList.get(i);
                RealmProductId cachelist = (RealmProductId) cache.get(listItem);
                // An item already in the cache is linked to its existing copy and is not copied
                // again.
                if (cachelist != null) {
                    listRealmList.add(cachelist);
                }
                else {
                    listRealmList.add(RealmProductIdRealmProxy.copyOrUpdate(realm, listList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a standalone HistoryRepairPromo holding the row's values, following list links down
     * to maxDepth. It returns null past that depth or for a null input. The cache maps each
     * managed object to its copy and the shallowest depth at which that copy was filled.
     */
    public static HistoryRepairPromo createDetachedCopy(HistoryRepairPromo realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmObject> cachedObject = cache.get(realmObject);
        HistoryRepairPromo standaloneObject;
        if (cachedObject != null) {
            // A copy already filled at this depth or a shallower one is reused as it is. For
            // example, a copy made at depth 1 is returned unchanged when the object is reached
            // again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (HistoryRepairPromo)cachedObject.object;
            }
            // Reached at a shallower depth than before, the same standalone object is filled again
            // from here, so its list can reach further. With maxDepth 2, a copy first made at
            // depth 2 has a null list. Reached later at depth 1, its minDepth becomes 1 and its
            // list is rebuilt with items at depth 2.
            standaloneObject = (HistoryRepairPromo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new HistoryRepairPromo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        standaloneObject.setStore_id(((int) realmObject.getStore_id()));
        standaloneObject.setId_transaksi(((int) realmObject.getId_transaksi()));
        standaloneObject.setPromo_type(((String) realmObject.getPromo_type()));
        standaloneObject.setInformation(((String) realmObject.getInformation()));
        standaloneObject.setStart_period(((String) realmObject.getStart_period()));
        standaloneObject.setEnd_period(((String) realmObject.getEnd_period()));
        standaloneObject.setPhoto(((String) realmObject.getPhoto()));
        standaloneObject.setDatetime(((String) realmObject.getDatetime()));
        standaloneObject.setNama(((String) realmObject.getNama()));
        standaloneObject.setToko(((String) realmObject.getToko()));
        standaloneObject.setDate(((String) realmObject.getDate()));
        standaloneObject.setTime(((String) realmObject.getTime()));
        standaloneObject.setStore(((String) realmObject.getStore()));
        standaloneObject.setStatus(((boolean) realmObject.isStatus()));

        // Deep copy of list
        if (currentDepth == maxDepth) {
            standaloneObject.setList(null);
        } else {
            RealmList<RealmProductId> managedlistList = realmObject.getList();
            RealmList<RealmProductId> standalonelistList = new RealmList<RealmProductId>();
            standaloneObject.setList(standalonelistList);
            // Nested items are copied one level deeper, so recursion stops once maxDepth is
            // passed.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                RealmProductId item = RealmProductIdRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                standalonelistList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Builds a single-line summary of all properties. For example: HistoryRepairPromo =
     * [{store_id:3},{id_transaksi:7},{promo_type:null},...,{status:true},{list:RealmList<RealmProductId>[2]}].
     * Null strings print as "null", and the list shows only its size.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text without reading the row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HistoryRepairPromo = [");
        stringBuilder.append("{store_id:");
        stringBuilder.append(getStore_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id_transaksi:");
        stringBuilder.append(getId_transaksi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{promo_type:");
        stringBuilder.append(getPromo_type() != null ? getPromo_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{information:");
        stringBuilder.append(getInformation() != null ? getInformation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_period:");
        stringBuilder.append(getStart_period() != null ? getStart_period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_period:");
        stringBuilder.append(getEnd_period() != null ? getEnd_period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photo:");
        stringBuilder.append(getPhoto() != null ? getPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(getDatetime() != null ? getDatetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nama:");
        stringBuilder.append(getNama() != null ? getNama() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toko:");
        stringBuilder.append(getToko() != null ? getToko() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime() != null ? getTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? getStore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(isStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<RealmProductId>[").append(getList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, table name and row index with the usual 17/31 scheme, using the
     * same three values as equals, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For row index
        // 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from the same Realm path, the same table and the same
     * row index, so two proxy instances for one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check means a standalone HistoryRepairPromo is never equal to a proxy, even
        // when their property values match.
        if (o == null || getClass() != o.getClass()) return false;

        HistoryRepairPromoRealmProxy aHistoryRepairPromo = (HistoryRepairPromoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aHistoryRepairPromo.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aHistoryRepairPromo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aHistoryRepairPromo.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_HistoryRepairPromo";
    }
}
