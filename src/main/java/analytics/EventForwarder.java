package analytics;

import android.os.Bundle;

import app.coroutines.EventNameTable;

import callbacks.EventSink;

import collect.NameSet;

import com.google.android.gms.internal.ads.ji1;

import measurement.EventListener;

import java.util.Set;

import relay.EventFilter;

import tracking.CountryManager;

/**
 * Kind 0 expects an EventFilter target and any other kind a CountryManager; a mismatch throws
 * ClassCastException on the first event.
 */
public final class EventForwarder implements EventListener {
    // Selects which of the two listener behaviours this instance has
    public final int kind;

    public final Object target;

    public EventForwarder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        switch (this.kind) {
            case 0:
                EventFilter filter = (EventFilter) this.target;
                if (((Set) filter.names).contains(name)) {
                    Bundle bundle2 = new Bundle();
                    NameSet reserved = ReservedEvents.names;
                    // A name with no entry in the table is sent unchanged.
                    String mapped = ji1.t(name, EventNameTable.sourceNames, EventNameTable.targetNames);
                    if (mapped != null) {
                        name = mapped;
                    }
                    bundle2.putString("events", name);
                    ((EventSink) filter.sink).send(2, bundle2);
                    break;
                }
                break;
            default:
                // Events without an origin or with a reserved name are dropped.
                if (origin != null && !ReservedEvents.names.contains(name)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", name);
                    bundle3.putLong("timestampInMillis", timestamp);
                    bundle3.putBundle("params", bundle);
                    ((EventSink) ((CountryManager) this.target).sink).send(3, bundle3);
                    return;
                }
                return;
        }
    }
}
