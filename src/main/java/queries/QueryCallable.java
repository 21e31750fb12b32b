package queries;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Runs one of the DAO's read queries: kind 0 answers whether a number is blocked, kind 1 lists the block list. */
public final class QueryCallable implements Callable {
    public final BlockingDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryCallable(BlockingDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        Cursor cursor = DBUtil.query(BlockingDao_Impl.getDb(dao), query, false, null);
        try {
            if (kind == 0) {
                // Kind 0 reads the first column of the first row as a flag; an empty result means
                // false.
                return cursor.moveToFirst() && cursor.getInt(0) != 0;
            }
            // Columns are found by name, so their order in the query does not matter; a missing
            // one throws.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int phone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            List<Blocking> rows = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext reads row one.
            while (cursor.moveToNext()) {
                rows.add(new Blocking(cursor.getInt(id), cursor.getString(name), cursor.getString(phone)));
            }
            return rows;
        } finally {
            cursor.close();
            // The LiveData query is run again on every change, so only the one-shot query is released.
            if (kind == 0) {
                query.release();
            }
        }
    }
}
