/*
 * Declares the Room database at schema version 1 with one table, Blocking, reached through
 * blockingDao. exportSchema false writes no schema file.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao;

@Database(entities = {Blocking.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract BlockingDao blockingDao();
}
