/*
 * Performs one write on the Blocking table inside a database transaction. Kind 10 inserts an array
 * of Blocking rows through the DAO's insertion adapter, and any other kind deletes by number with
 * the DAO's shared prepared statement. The argument must match the kind, a Blocking[] or a String,
 * or the cast throws.
 */
package transactions;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Runs one of the DAO's writes in a transaction: kind 10 inserts the given rows, kind 11 deletes a number. */
public final class TransactionCallable implements Callable<Unit> {
    public final BlockingDao_Impl dao;
    public final Object argument;
    public final int kind;

    public TransactionCallable(BlockingDao_Impl dao, Object argument, int kind) {
        this.dao = dao;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase db = BlockingDao_Impl.getDb(dao);
        if (kind == 10) {
            db.beginTransaction();
            try {
                BlockingDao_Impl.getInsertionAdapterOfBlocking(dao).insert((Blocking[]) argument);
                // Marking success before endTransaction commits the insert; if insert throws,
                // endTransaction runs without the mark and rolls the rows back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return Unit.INSTANCE;
        }
        SupportSQLiteStatement statement = BlockingDao_Impl.getPreparedStmtOfDelete(dao).acquire();
        statement.bindString(1, (String) argument);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Releasing hands the shared statement back so the next delete can reuse it.
            BlockingDao_Impl.getPreparedStmtOfDelete(dao).release(statement);
        }
        return Unit.INSTANCE;
    }
}
