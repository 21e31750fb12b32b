/*
 * Room data access interface for the Blocking table. It can insert rows, observe all rows as
 * LiveData, check whether a phone number is stored, and delete by phone. The methods that take a
 * Continuation are suspend functions seen from Java.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Blocking;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface BlockingDao {

    @Insert
    Object insertUser(Blocking[] users, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM Blocking")
    LiveData<List<Blocking>> blockedUsers();

    @Query("SELECT EXISTS(SELECT * FROM Blocking WHERE phone = :id)")
    Object isBlocked(String id, Continuation<? super Boolean> continuation);

    /**
     * Blocking twin of isBlocked that returns the EXISTS result directly instead of suspending.
     */
    @Query("SELECT EXISTS(SELECT * FROM Blocking WHERE phone = :id)")
    boolean isNumberBlocked(String id);

    /**
     * Matches with LIKE rather than =, so a % or _ in the argument acts as a wildcard and may
     * delete several rows.
     */
    @Query("DELETE FROM Blocking WHERE phone LIKE :user")
    Object delete(String user, Continuation<? super Unit> continuation);

}
