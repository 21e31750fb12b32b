/*
 * Deletes Blocking rows whose phone matches a LIKE pattern. SharedSQLiteStatement compiles the
 * statement once and reuses it across calls.
 */
package adapters;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao_Impl;

/** The DAO's delete statement, compiled once and reused. */
public final class SharedStatement extends SharedSQLiteStatement {
    public final BlockingDao_Impl dao;
    public final int kind;

    public SharedStatement(BlockingDao_Impl dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Because this uses LIKE rather than =, a bound value containing % or _ matches more than
        // one phone.
        return "DELETE FROM Blocking WHERE phone LIKE ?";
    }
}
