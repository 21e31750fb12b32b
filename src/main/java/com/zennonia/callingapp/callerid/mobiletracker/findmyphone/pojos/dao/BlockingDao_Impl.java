/*
 * Implements BlockingDao on a RoomDatabase. Inserts, deletes and the suspending lookup run through
 * CoroutinesRoom.execute with callable objects. blockedUsers becomes LiveData tied to the Blocking
 * table, and isNumberBlocked queries on the calling thread. The insertion adapter and delete
 * statement are built once in the constructor, and static getters expose them, together with the
 * database, to code holding an instance.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao;

import adapters.InsertionAdapter;
import adapters.SharedStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import queries.QueryCallable;

import transactions.TransactionCallable;

public final class BlockingDao_Impl implements BlockingDao {

    private final RoomDatabase db;

    private final EntityInsertionAdapter<Blocking> insertionAdapterOfBlocking;

    private final SharedSQLiteStatement preparedStmtOfDelete;

    public BlockingDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        insertionAdapterOfBlocking = new InsertionAdapter(this, roomDatabase, 7);
        preparedStmtOfDelete = new SharedStatement(this, roomDatabase, 1);
    }

    /**
     * Static accessors let code outside this class that holds an instance reach the private
     * database and prepared helpers.
     */
    public static RoomDatabase getDb(BlockingDao_Impl daoImpl) {
        return daoImpl.db;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfBlocking(BlockingDao_Impl daoImpl) {
        return daoImpl.insertionAdapterOfBlocking;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDelete(BlockingDao_Impl daoImpl) {
        return daoImpl.preparedStmtOfDelete;
    }

    /**
     * Returns an empty list because none of these queries needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData<List<Blocking>> blockedUsers() {
        // The query has no bind arguments. Room's invalidation tracker re-runs it whenever the
        // Blocking table changes, and false means the query is not wrapped in a transaction.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Blocking", 0);
        return this.db.getInvalidationTracker().createLiveData(new String[]{"Blocking"}, false, new QueryCallable(this, acquire, 1));
    }

    @Override
    public Object delete(final String phone, final Continuation<? super Unit> continuation) {
        // Passing true runs the work in a transaction. CoroutinesRoom executes it away from the
        // caller and resumes the continuation once it finishes.
        return CoroutinesRoom.execute(this.db, true, new TransactionCallable(this, phone, 11), continuation);
    }

    @Override
    public Object insertUser(final Blocking[] blockedUserArr, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new TransactionCallable(this, blockedUserArr, 10), continuation);
    }

    @Override
    public Object isBlocked(final String id, final Continuation<? super Boolean> continuation) {
        // Index 1 binds the single ? placeholder. The cancellation signal lets the query stop if
        // the coroutine is cancelled, and false means no transaction.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Blocking WHERE phone = ?)", 1);
        acquire.bindString(1, id);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new QueryCallable(this, acquire, 0), continuation);
    }

    @Override
    public boolean isNumberBlocked(final String phone) {
        final boolean defaultResult = false;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Blocking WHERE phone = ?)", 1);
        acquire.bindString(1, phone);
        // Room throws here if a suspending transaction is open, because this query blocks the
        // calling thread.
        this.db.assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            boolean blocked = defaultResult;
            // EXISTS yields one row holding 0 or 1, so a 1 gives true. If no row comes back, the
            // default of false stands.
            if (query.moveToFirst()) {
                blocked = (query.getInt(0) != 0);
            }
            return blocked;
        }
        finally {
            // The cursor is closed and the query released back to Room even if reading it throws.
            query.close();
            acquire.release();
        }
    }
}
