/*
 * Runs one of five deferred actions, chosen by kind, against target, with flag as the boolean each
 * action needs. Kind 0 builds an o8_2 call from a lookup's ad unit, flag and options and runs m,
 * kind 1 passes flag into a controller call, kind 2 updates a player's flag and queues an event,
 * and kind 3 tells an owner it is ready. Any other kind sets the default data collection state of
 * a measurement service and reconciles it with the actual status.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.al1;
import com.google.android.gms.internal.ads.ii1;
import com.google.android.gms.internal.ads.ni1;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.rt0;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.ve0;

import measurement.DataCollectionHandler;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.ServiceHandle;

public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run; target must be the type that case casts to.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DeferredTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int switchingValue = this.kind;
        boolean enabled = this.flag;
        Object obj = this.target;
        switch (switchingValue) {
            case 0:
                PhoneLookupCoroutine lookup = (PhoneLookupCoroutine) obj;
                lookup.getClass();
                // Start time, so a failure can report how long the attempt took.
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    String adUnit = lookup.adConfig.adUnitId;
                    Context context = lookup.context;
                    // Falls back to the given context when it has no application context.
                    Context applicationContext = context.getApplicationContext();
                    o8_2.i(applicationContext != null ? applicationContext : context, adUnit, enabled, lookup.options).m();
                    return;
                } catch (NullPointerException e) {
                    long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
                    // A NullPointerException is reported with code 2027 and the elapsed
                    // milliseconds instead of propagating.
                    lookup.errorReporter.report(2027, elapsedMillis, e);
                    return;
                }
            case 1:
                t70 adController = (t70) obj;
                adController.k.g(null, adController.t.e(), adController.t.q(), adController.t.u(), enabled, adController.p(), 0);
                return;
            case 2:
                ve0 playerWrapper = (ve0) obj;
                playerWrapper.getClass();
                int staticValue = rt0.a;
                ni1 player = ((ii1) ((al1) playerWrapper.A)).y;
                // Only a real change of M queues event 23, so repeated calls with the same flag do
                // nothing.
                if (player.M != enabled) {
                    player.M = enabled;
                    playback.FlagChangedEvent changedEvent = new playback.FlagChangedEvent(5, enabled);
                    events.EventQueue eventQueue = player.k;
                    eventQueue.enqueue(23, changedEvent);
                    eventQueue.flush();
                    return;
                }
                return;
            case 3:
                ServiceHandle serviceHandle = (ServiceHandle) obj;
                serviceHandle.owner.onReady();
                return;
            default:
                DataCollectionHandler handler = (DataCollectionHandler) obj;
                // Actual status is captured before the default is replaced, so a flip caused by
                // the new default can be detected.
                boolean wasEnabled = ((MeasurementService) handler.service).isDataCollectionEnabled();
                Boolean storedDefault = ((MeasurementService) handler.service).defaultDataCollection;
                // A null stored default counts as false.
                boolean previousDefault = storedDefault != null && ((MeasurementService) handler.service).defaultDataCollection.booleanValue();
                ((MeasurementService) handler.service).defaultDataCollection = Boolean.valueOf(enabled);
                // Setting the same default again only adds a verbose log; the status checks below
                // still run.
                if (previousDefault == enabled) {
                    MeasurementLogger logger = ((MeasurementService) handler.service).logger;
                    MeasurementService.checkReady(logger);
                    Boolean valueOf = Boolean.valueOf(enabled);
                    logger.verbose.log("Default data collection state already set to", valueOf);
                }
                // If the status flipped and now equals the new default, the state is updated
                // without a warning. Example: stored default null, enabled true, status false
                // before and true after, so it returns early.
                if (((MeasurementService) handler.service).isDataCollectionEnabled() != wasEnabled) {
                    boolean nowEnabled = ((MeasurementService) handler.service).isDataCollectionEnabled();
                    MeasurementService service = (MeasurementService) handler.service;
                    boolean defaultEnabled = service.defaultDataCollection != null && service.defaultDataCollection.booleanValue();
                    if (nowEnabled == defaultEnabled) {
                        handler.updateCollectionState();
                        return;
                    }
                }
                // Reached when the status did not flip or flipped away from the new default; it
                // logs a warning with both values and still updates the state.
                MeasurementLogger statusLogger = ((MeasurementService) handler.service).logger;
                MeasurementService.checkReady(statusLogger);
                statusLogger.warning.log("Default data collection is different than actual status", Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled));
                handler.updateCollectionState();
                return;
        }
    }
}
