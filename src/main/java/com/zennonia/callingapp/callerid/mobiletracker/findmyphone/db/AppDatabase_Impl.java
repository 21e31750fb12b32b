/*
 * Room's concrete database. It builds the open helper around RoomOpenHelper and OpenCallback,
 * tracks invalidation for the Blocking table, lazily creates a single BlockingDao_Impl and empties
 * the table on clearAllTables. The static helpers expose inherited protected state (callback list,
 * database handle, invalidation tracker setup) to code outside this subclass. No auto-migrations
 * or migration specs are declared.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import y8.OpenCallback;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so the unlocked read in blockingDao sees a fully built DAO published by another
     * thread.
     */
    public volatile BlockingDao_Impl blockingDaoImpl;

    /**
     * All three callback getters return the same mCallbacks list.
     */
    public static List getCallbacksOnDrop(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksOnCreate(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List getCallbacksOnOpen(AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase db) {
        impl.internalInitInvalidationTracker(db);
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Only "Blocking" is observed; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Blocking");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // On open, Room compares the stored identity hash with these values, so a schema change
        // needs new hashes and a new version or opening fails.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenCallback(this), "026bd9552f84013136ab31ca4d10f4e5", "8466b03b621f01da1f1d2e6794811b75");
        Context context = databaseConfiguration.context;
        // A null configuration name gives an in-memory database.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Registers the converter classes BlockingDao_Impl needs so Room can supply them.
        map.put(BlockingDao.class, BlockingDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.zennonia.callingapp.callerid.mobiletracker.findmyphone.db.AppDatabase
    public final BlockingDao blockingDao() {
        // This fast path skips the lock once the DAO exists; the second check inside the lock
        // stops two threads from both creating one.
        if (this.blockingDaoImpl != null) {
            return this.blockingDaoImpl;
        }
        synchronized (this) {
            if (this.blockingDaoImpl == null) {
                this.blockingDaoImpl = new BlockingDao_Impl(this);
            }
            return this.blockingDaoImpl;
        }
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete, checkpoint and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Blocking`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs in finally, so a failed DELETE rolls back. The WAL checkpoint
            // then flushes the log. VACUUM runs only outside a transaction, because SQLite rejects
            // it inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
