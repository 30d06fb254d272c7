/*
 * Wraps one Realm instance to save, list and delete the app's offline records: promo and
 * competitor histories, attendance rows, groups, products, stores and queued transactions. Each
 * add method copies its objects into Realm inside a write transaction of its own. Each show method
 * queries one class and either returns the live RealmResults or copies the rows into a new
 * ArrayList. Each delete method builds its query first and then clears the results inside a
 * transaction, while getMaxId and getMaxIdCompetitor give the next id to use before a row is
 * added.
 */
package com.sytelio.rephillips.dbhelper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmHistoryRepair {
    /**
     * Opened once in the constructor and used by every method; a Realm instance is bound to its
     * thread, so calls belong on the thread that built this object.
     */
    private Realm realm;
    /**
     * Used only by showToast.
     */
    Context context;
    /**
     * Points to a new ArrayList on each showHistoryPromo call, so a list returned earlier is not
     * changed by later calls.
     */
    List<HistoryRepairPromo> modelHistoryRepairPromo;
    /**
     * Shared by showHistoryCompetitors, which stores a new ArrayList here, and showCompetitor,
     * which stores live RealmResults here; the last of them to run sets its contents.
     */
    List<HistoryCompetitor> modelRealmHistoryCompetitor;
    private RealmResults<HistoryRepairPromo> realmModelPromo;
    private RealmResults<HistoryCompetitor> competitor;
    private RealmResults<OfflineHadir> realmModelHadir;
    private RealmResults<OfflineTidakHadir> realmModelTidakHadir;
    private RealmResults<OfflineGroup> realmGroup;
    private RealmResults<OfflineProduct> realmProduct;
    private RealmResults<OfflineStore> realmStore;
    private RealmResults<OfflineTransaction> realmsellin;
    private RealmResults<OfflineTransaction> realmstock;
    /**
     * Written from inside the anonymous Transaction in getMaxId, because an inner class cannot
     * assign a local variable of the enclosing method; maxIdCompt works the same way for
     * getMaxIdCompetitor.
     */
    private int maxId = 0;

    private int maxIdCompt = 0;

    public RealmHistoryRepair(Context context) {
        this.context = context;
        realm = Realm.getInstance(context);

        modelHistoryRepairPromo = new ArrayList<>();
        modelRealmHistoryCompetitor = new ArrayList<>();
    }

    public void addHistoryPromo(List<HistoryRepairPromo> datas) {
        realm.beginTransaction();
        // copyToRealm saves copies of the given objects, so edits made afterwards to the objects
        // in datas are not saved.
        realm.copyToRealm(datas);
        realm.commitTransaction();

        Log.e("check realm add promo", datas.toString());
    }

    /**
     * Returns the largest stored OfflineTransaction id plus one, or 1 when max gives null because
     * no rows exist. With ids 3, 4 and 9 stored it returns 10. The value goes into maxId inside
     * the transaction and is read from there once executeTransaction returns.
     */
    public int getMaxId() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Number max = realm.where(OfflineTransaction.class).max("id");
                if (max == null) {
                    maxId = 1;
                } else {
                    maxId = max.intValue() + 1;
                }

            }
        });

        return maxId;
    }

    /**
     * Uses the same scheme over HistoryCompetitor ids: no rows gives 1, a largest id of 5 gives 6.
     * changestatusById sets a row's id to 0, which lowers this result only if that row held the
     * largest id.
     */
    public int getMaxIdCompetitor() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Number max = realm.where(HistoryCompetitor.class).max("id");
                if (max == null) {
                    maxIdCompt = 1;
                } else {
                    maxIdCompt = max.intValue() + 1;
                }

            }
        });

        return maxIdCompt;
    }

    /**
     * Every transaction in datas goes into one write, keeping the ids already set on the objects,
     * which getMaxId is there to supply.
     */
    public void addOfflineTransaction(List<OfflineTransaction> datas) {
        realm.beginTransaction();
        realm.copyToRealm(datas);
        realm.commitTransaction();

        Log.e("check realm add promo", datas.toString());
    }

    public void addHadir(OfflineHadir o) {
        realm.beginTransaction();
        realm.copyToRealm(o);
        realm.commitTransaction();
    }

    public void addTidakHadir(OfflineTidakHadir o) {
        realm.beginTransaction();
        realm.copyToRealm(o);
        realm.commitTransaction();
    }

    public void addGroup(OfflineGroup o) {
        realm.beginTransaction();
        realm.copyToRealm(o);
        realm.commitTransaction();
    }

    public void addProduct(OfflineProduct o) {
        realm.beginTransaction();
        realm.copyToRealm(o);
        realm.commitTransaction();
    }

    public void addStore(OfflineStore o) {
        realm.beginTransaction();
        realm.copyToRealm(o);
        realm.commitTransaction();
    }

    public void addHistoryCompetitor(HistoryCompetitor datas) {
        realm.beginTransaction();
        realm.copyToRealm(datas);
        realm.commitTransaction();

        Log.e("check realm", datas.toString());
    }


    /**
     * Rebuilds each stored promo as a new HistoryRepairPromo from its getters, so the returned
     * list holds separate objects rather than live Realm rows; the value from getList() is passed
     * on as returned. An empty table logs, shows a long toast and returns an empty list, never
     * null.
     */
    public List<HistoryRepairPromo> showHistoryPromo() {
        realmModelPromo = realm.where(HistoryRepairPromo.class).findAll();
        modelHistoryRepairPromo = new ArrayList<>();
        if(realmModelPromo.size() > 0) {
            onSuccess("Size : " + realmModelPromo.size());
            for(int i = 0; i < realmModelPromo.size(); i++) {
                Log.e("checking errors", String.valueOf(realmModelPromo.get(i).getList().size()));

                modelHistoryRepairPromo.add(
                    new HistoryRepairPromo(
                            realmModelPromo.get(i).getStore_id(),
                            realmModelPromo.get(i).getId_transaksi(),
                            realmModelPromo.get(i).getPromo_type(),
                            realmModelPromo.get(i).getInformation(),
                            realmModelPromo.get(i).getStart_period(),
                            realmModelPromo.get(i).getEnd_period(),
                            realmModelPromo.get(i).getPhoto(),
                            realmModelPromo.get(i).getNama(),
                            realmModelPromo.get(i).getToko(),
                            realmModelPromo.get(i).getDate(),
                            realmModelPromo.get(i).getTime(),
                            realmModelPromo.get(i).getStore(),
                            realmModelPromo.get(i).getList())
                );

            }
        } else {
            onFailure("Size : 0");
            showToast("Database Kosong!");
        }

        return modelHistoryRepairPromo;
    }

    /**
     * Copies the rows the same way as showHistoryPromo, carrying over id, status, the date parts
     * and idcompetitor; an empty table only logs and returns an empty list, with no toast.
     */
    public List<HistoryCompetitor> showHistoryCompetitors() {
        competitor = realm.where(HistoryCompetitor.class).findAll();
        modelRealmHistoryCompetitor = new ArrayList<>();

        if(competitor.size() > 0) {
            onSuccess("Size : " + competitor.size());
            for(int i = 0; i < competitor.size(); i++) {
                modelRealmHistoryCompetitor.add(
                    new HistoryCompetitor(
                            competitor.get(i).getId(),
                            competitor.get(i).getStore_id(),
                            competitor.get(i).getId_transaksi(),
                            competitor.get(i).getProduct_competitor(),
                            competitor.get(i).getSku(),
                            competitor.get(i).getPromo_type(),
                            competitor.get(i).getInformation(),
                            competitor.get(i).getStart_period(),
                            competitor.get(i).getEnd_period(),
                            competitor.get(i).getPhoto(),
                            competitor.get(i).getDate(),
                            competitor.get(i).getTime(),
                            competitor.get(i).getNama(),
                            competitor.get(i).getToko(),
                            competitor.get(i).isStatus(),
                            competitor.get(i).getYear(),
                            competitor.get(i).getMonth(),
                            competitor.get(i).getDay(),
                            competitor.get(i).getIdcompetitor()
                    )
                );
            }
        } else {
            onFailure("Size : 0");
        }

        return modelRealmHistoryCompetitor;
    }
    /**
     * This method and the show methods below it return the RealmResults itself rather than a copy,
     * so the list stays bound to this Realm and its thread and can show later writes.
     */
    public List<OfflineHadir> showHadir() {
        realmModelHadir = realm.where(OfflineHadir.class).findAll();

        return realmModelHadir;
    }

    public List<OfflineTidakHadir> showTidakHadir() {
        realmModelTidakHadir = realm.where(OfflineTidakHadir.class).findAll();

        return realmModelTidakHadir;
    }

    public List<OfflineGroup> showGroup() {
        realmGroup = realm.where(OfflineGroup.class).findAll();

        return realmGroup;
    }

    /**
     * Returns only products whose group field equals the argument exactly; a group with no
     * products gives an empty list.
     */
    public List<OfflineProduct> showProduct(String group) {
        realmProduct = realm.where(OfflineProduct.class).equalTo("group", group).findAll();

        return realmProduct;
    }

    public List<OfflineStore> showStore() {
        realmStore = realm.where(OfflineStore.class).findAll();

        return realmStore;
    }

    /**
     * Uses the same mode 1 filter that deleteSellin clears.
     */
    public List<OfflineTransaction> showSellin() {
        realmsellin = realm.where(OfflineTransaction.class).equalTo("mode", 1).findAll();

        return realmsellin;
    }

    public List<OfflineTransaction> showStock() {
        realmstock = realm.where(OfflineTransaction.class).equalTo("mode", 7).findAll();

        return realmstock;
    }

    /**
     * Returns only competitors whose status is still false; once changestatusById sets a row to
     * true, that row leaves this list. The live results also replace whatever
     * showHistoryCompetitors left in the shared field.
     */
    public List<HistoryCompetitor> showCompetitor() {
        modelRealmHistoryCompetitor = realm.where(HistoryCompetitor.class).equalTo("status", false).findAll();

        return modelRealmHistoryCompetitor;
    }

    /**
     * All seven queries run before the write begins, and clear() then deletes every matched object
     * inside one transaction, so all seven classes are emptied in a single commit.
     * OfflineTransaction rows are left in place; deleteSellin, deleteStock and
     * deleteTransactionById remove those.
     */
    public void deleteAll() {
        final RealmResults<HistoryRepairPromo> results = realm.where(HistoryRepairPromo.class).findAll();
        final RealmResults<HistoryCompetitor> results2 = realm.where(HistoryCompetitor.class).findAll();
        final RealmResults<OfflineHadir> results4 = realm.where(OfflineHadir.class).findAll();
        final RealmResults<OfflineTidakHadir> results5 = realm.where(OfflineTidakHadir.class).findAll();
        final RealmResults<OfflineGroup> results6 = realm.where(OfflineGroup.class).findAll();
        final RealmResults<OfflineProduct> results7 = realm.where(OfflineProduct.class).findAll();
        final RealmResults<OfflineStore> results8 = realm.where(OfflineStore.class).findAll();
        realm.beginTransaction();
        results.clear();
        results2.clear();
        results4.clear();
        results5.clear();
        results6.clear();
        results7.clear();
        results8.clear();
        realm.commitTransaction();
    }

    public void deleteSellin() {
        final RealmResults<OfflineTransaction> results = realm.where(OfflineTransaction.class).equalTo("mode", 1).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();

    }

    /**
     * Deletes every transaction with this id; an id with no match changes nothing, though an empty
     * transaction is still opened and committed.
     */
    public void deleteTransactionById(int id) {
        final RealmResults<OfflineTransaction> results = realm.where(OfflineTransaction.class).equalTo("id", id).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();

    }

    /**
     * Takes the first competitor with this id and, in one transaction, sets its status to true,
     * which drops it from showCompetitor, and sets its id to 0.
     */
    public void changestatusById(int id) {
        final HistoryCompetitor historyCompetitor = realm.where(HistoryCompetitor.class).equalTo("id", id).findFirst();
        realm.beginTransaction();
        historyCompetitor.setStatus(true);
        historyCompetitor.setId(0);
        realm.commitTransaction();

    }

    public void deleteStock() {
        // Clears only stock rows (mode 7, as showStock reads them).
        final RealmResults<OfflineTransaction> results = realm.where(OfflineTransaction.class).equalTo("mode", 7).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();

    }

    /**
     * Clears all promo history and leaves every other class in place, unlike deleteAll.
     */
    public void deletePromo() {
        final RealmResults<HistoryRepairPromo> results = realm.where(HistoryRepairPromo.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();

    }

    public void deleteCompetitor() {
        final RealmResults<HistoryCompetitor> results = realm.where(HistoryCompetitor.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }

    public void deleteHadir() {
        final RealmResults<OfflineHadir> results = realm.where(OfflineHadir.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }
    public void deleteTidakHadir() {
        final RealmResults<OfflineTidakHadir> results = realm.where(OfflineTidakHadir.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }

    public void deleteGroup() {
        final RealmResults<OfflineGroup> results = realm.where(OfflineGroup.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }


    public void deleteProduct(String group) {
        realm.beginTransaction();
        realm.where(OfflineProduct.class).findAll().clear();
        realm.commitTransaction();
    }

    public void deleteStore() {
        final RealmResults<OfflineStore> results = realm.where(OfflineStore.class).findAll();
        realm.beginTransaction();
        results.clear();
        realm.commitTransaction();
    }

    /**
     * onSuccess and onFailure both write to the error log under the tag "status"; only their names
     * differ.
     */
    private void onSuccess(String str) {
        Log.e("status", str);
    }

    private void onFailure(String str) {
        Log.e("status", str);
    }

    /**
     * Uses the Context passed to the constructor; a Toast has to be shown from a thread with a
     * Looper, normally the UI thread.
     */
    private void showToast(String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }
}
