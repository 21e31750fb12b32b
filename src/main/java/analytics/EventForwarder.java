/*
 * Forwards measurement events to an EventSink, with the behaviour chosen by kind. With kind 0,
 * only events whose name is in the EventFilter's name set pass; they are renamed through
 * EventNameTable when a mapping exists and sent with code 2 under "events". Any other kind sends
 * name, timestamp and params with code 3 to the CountryManager's sink, skipping events with no
 * origin or a reserved name.
 */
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

public final class EventForwarder implements EventListener {
    // Selects which of the two listener behaviours this instance has
    public final int kind;

    /**
     * Cast to EventFilter when kind is 0 and to CountryManager otherwise, so a target of the wrong
     * type fails with ClassCastException in onEvent.
     */
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        switch (this.kind) {
            case 0:
                EventFilter filter = (EventFilter) this.target;
                if (((Set) filter.names).contains(name)) {
                    Bundle forwarded = new Bundle();
                    NameSet reserved = ReservedEvents.names;
                    String mapped = ji1.t(name, EventNameTable.sourceNames, EventNameTable.targetNames);
                    // A null lookup result keeps the incoming name unchanged.
                    if (mapped != null) {
                        name = mapped;
                    }
                    forwarded.putString("events", name);
                    ((EventSink) filter.sink).send(2, forwarded);
                    break;
                }
                break;
            default:
                // A null origin drops the event, as does any name in ReservedEvents.names.
                if (origin != null && !ReservedEvents.names.contains(name)) {
                    Bundle event = new Bundle();
                    event.putString("name", name);
                    event.putLong("timestampInMillis", timestamp);
                    event.putBundle("params", bundle);
                    ((EventSink) ((CountryManager) this.target).sink).send(3, event);
                    return;
                }
                return;
        }
    }
}
