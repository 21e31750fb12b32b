/*
 * Tells Room how to write a Blocking entity into the Blocking table: createQuery gives the SQL
 * once, and bind fills in its three parameters from each entity being inserted.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao_Impl;

/** Inserts Blocking rows; an id of 0 lets the database pick the next one. */
public final class InsertionAdapter extends EntityInsertionAdapter<Blocking> {
    public final BlockingDao_Impl dao;
    public final int kind;

    public InsertionAdapter(BlockingDao_Impl dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a row that breaks a constraint fail the insert with an error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `Blocking` (`id`,`name`,`phone`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Blocking entity) {
        // Parameters are numbered from 1 and follow the column order in createQuery: id, name,
        // phone.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getPhone());
    }
}
