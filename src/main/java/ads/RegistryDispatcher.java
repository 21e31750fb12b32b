/*
 * Implements many single-method callback interfaces and lets the kind fixed at construction decide
 * every switch it enters. create builds components for kinds 0 to 6, and any other kind goes to
 * the sessions registrar. apply handles database cursors, lock timeouts and crash reports.
 * onNativeAdLoaded ignores kind and works on the shared AdCache state.
 */
package ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.appcompat.widget.l4_2;

import c3.EncodingSpec;
import c3.EventTransformer;
import c3.ScheduleCallback;
import c4.NativeAdLoadedListener;
import c4.NativeAdResult;
import e.ContextBuilder;
import f3.EventContext;
import f7.CrashReport;
import g7.ReportEncoders;
import i7.ReportTransform;
import k6.FailureListener;
import k8.PermissionScope;
import ka.PendingAd;
import l3.EventStore;
import l3.StoreFunction;
import m3.SyncException;
import o3.Priorities;
import p5.JsonEncoder;
import t7.DeferredHandler;
import t7.DeferredProvider;
import va.NullChecks;
import x6.ComponentFactory;
import x6.LazyValue;
import x6.RegistrarProcessor;
import y4.AdLogger;
import y6.MainThreadExecutor;
import y7.AgentPublisher;
import y7.LibraryInfo;
import y7.VersionCallback;
import y7.VersionRegistrar;

import com.google.android.gms.internal.ads.nn;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class RegistryDispatcher implements NativeAdLoadedListener, ScheduleCallback, StoreFunction, FailureListener, VersionCallback, RegistrarProcessor, DeferredHandler, EventTransformer, ComponentFactory {
    /**
     * Nothing checks this against a range, so an unknown value takes each switch's default branch.
     */
    public final int kind;

    public RegistryDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Requires a non-null scope, then asks the scope's builder to show a reason dialog for the
     * given permission list with the fixed core-features message.
     */
    public static void addCorePermissions(PermissionScope scope, List list) {
        va.NullChecks.checkNotNullParameter("scope", scope);
        scope.builder.showReasonDialog(scope.task, true, list, "Core fundamental are based on these permissions");
    }

    /**
     * Failures passed here are dropped.
     */
    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void handle(DeferredProvider provider) {
    }

    @Override
    public final void onNativeAdLoaded(nn ad) {
        AdCache.loadStatus = -1;
        Iterator it = AdCache.pendingListeners.iterator();
        while (it.hasNext()) {
            PendingAd pendingAd = (PendingAd) it.next();
            // The first listener seen while nothing is cached stores the new ad and receives it,
            // and later listeners get the cached ad. With no cached ad and two listeners, both
            // receive the new ad; with an older ad cached, both receive the older one and the new
            // ad is not kept. Listeners are not removed from the list.
            if (AdCache.storedAd == null) {
                String tag = AdCache.tag;
                AdLogger.log(tag, "loadNativeAdvancedAd: new live Ad -> " + ad.b());
                AdCache.storedAd = ad;
                ((AdCallback) pendingAd.value).onNativeAdLoaded(ad);
            } else {
                String tag = AdCache.tag;
                AdLogger.log(tag, "loadNativeAdvancedAd: new live Ad -> old stored Ad");
                NativeAdResult nativeAdResult = AdCache.storedAd;
                ((AdCallback) pendingAd.value).onNativeAdLoaded(nativeAdResult);
            }
        }
    }

    @Override
    public final Object create(l4_2 container) {
        // Kinds 0, 1 and 2 return the executor held by ExecutorsRegistrar's lazy values a, c and b
        // respectively.
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                LazyValue lazy = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                Set versions = container.j(LibraryInfo.class);
                VersionRegistrar registrar = VersionRegistrar.instance;
                // This is double-checked locking: the second read inside the lock stops two
                // threads that both saw null from creating separate registrars.
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new AgentPublisher(versions, registrar);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public final Object apply(Object obj) {
        int i;
        int i2 = this.kind;
        boolean hasRows = true;
        Long id = null;
        switch (i2) {
            case 3:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                EncodingSpec encoding = EventStore.DEFAULT_ENCODING;
                // The join picks each transport context with at least one event, and distinct
                // lists it once even when it has many events. A kind-7 dispatcher then turns the
                // rows into EventContext objects.
                return (List) EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new RegistryDispatcher(7));
            case 4:
                EncodingSpec encoding2 = EventStore.DEFAULT_ENCODING;
                // Cases 4 and 6 never return: each wraps the given throwable in a SyncException
                // that names which timeout occurred.
                throw new SyncException("Timed out while trying to open db.", (Throwable) obj);
            case 5:
                Cursor cursor = (Cursor) obj;
                EncodingSpec encoding3 = EventStore.DEFAULT_ENCODING;
                // Reads column 0 of the next row, or 0 when there is none, so a missing row and a
                // stored zero look the same.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 6:
                EncodingSpec encoding4 = EventStore.DEFAULT_ENCODING;
                throw new SyncException("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 7:
                Cursor cursor2 = (Cursor) obj;
                EncodingSpec encoding5 = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                // Columns follow case 3's select order: 1 is the backend name, 2 the priority and
                // 3 the extras; column 0, the id, is not read.
                while (cursor2.moveToNext()) {
                    ContextBuilder builder = EventContext.newBuilder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    byte[] extras;
                    // A null extras column stays null rather than becoming an empty array;
                    // otherwise the Base64 text is decoded.
                    if (string == null) {
                        extras = null;
                    } else {
                        extras = Base64.decode(string, Base64.DEFAULT);
                    }
                    builder.extras = extras;
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 8:
                Cursor cursor3 = (Cursor) obj;
                EncodingSpec encoding6 = EventStore.DEFAULT_ENCODING;
                // getCount counts every row whatever the cursor position, so this reports whether
                // the query matched anything.
                if (cursor3.getCount() <= 0) {
                    hasRows = false;
                }
                return Boolean.valueOf(hasRows);
            case 9:
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 10:
                Cursor cursor4 = (Cursor) obj;
                EncodingSpec encoding7 = EventStore.DEFAULT_ENCODING;
                // Returns the first row's column 0 as a Long, or null when there is no row.
                if (cursor4.moveToNext()) {
                    id = Long.valueOf(cursor4.getLong(0));
                }
                return id;
            case 11:
                Cursor cursor5 = (Cursor) obj;
                EncodingSpec encoding8 = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList2 = new ArrayList();
                int totalLength = 0;
                // Works in two passes: it first collects every blob and sums their lengths, then
                // copies the blobs into one array in row order. Blobs of 3 and 5 bytes give an
                // 8-byte array, with the second blob starting at offset 3.
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                byte[] merged = new byte[totalLength];
                int offset = 0;
                for (i = 0; i < arrayList2.size(); i = i + 1) {
                    byte[] chunk = (byte[]) arrayList2.get(i);
                    System.arraycopy(chunk, 0, merged, offset, chunk.length);
                    offset += chunk.length;
                }
                return merged;
            default:
                // Any other kind, including 0 to 2, treats the input as a CrashReport and
                // serialises it to JSON as UTF-8 bytes.
                CrashReport report = (CrashReport) obj;
                ReportTransform transform = ReportTransform.INSTANCE;
                JsonEncoder encoder = ReportEncoders.JSON_ENCODER;
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException is swallowed, so whatever was written before it is returned,
                    // which may be empty.
                    encoder.encode(stringWriter, report);
                } catch (IOException unused) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
