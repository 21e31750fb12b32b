/*
 * Maps an input to an asynchronous result in one of two ways chosen by kind. With kind 0 it reads
 * a settings response JSON, stores changed app settings in memory and shared preferences, runs
 * listeners, and reports the outcome to a signal and a tracker. Any other kind treats the input as
 * a request, picks how to produce a pending result, then adds a timeout, a fallback for any
 * Throwable and a final mapping step. What the executor and target fields hold depends on kind.
 */
package app.ads2;

import android.content.SharedPreferences;
import android.os.Binder;

import com.google.android.gms.internal.ads.c21;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.g21;
import com.google.android.gms.internal.ads.io0;
import com.google.android.gms.internal.ads.je0;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.n21;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.u11;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.wd0;
import com.google.android.gms.internal.ads.yr;

import mapping.ResultMapper;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import flags.FlagRegistry;

import async.AsyncResult;
import coroutines.FutureUtils;
import util.AppSettingsStore;
import util.StoreState;

public final class AsyncResponseMapper implements u11 {
    /**
     * 0 selects the settings branch; every other value selects the request branch.
     */
    public final int kind;
    /**
     * For kind 0 this holds the tracker rather than an executor; for every other kind it is the
     * Executor the final mapping runs on.
     */
    public final Object executor;

    public final Object target;
    public AsyncResponseMapper(Object executor, int kind, Object target) {
        this.kind = kind;
        this.executor = executor;
        this.target = target;
    }

    @Override
    public final AsyncResult d(Object obj) throws JSONException {
        switch (kind) {
            case 0:
                JSONObject response = (JSONObject) obj;
                com.google.android.gms.internal.ads.et0 tracker = (com.google.android.gms.internal.ads.et0) executor;
                com.google.android.gms.internal.ads.at0 signal = (com.google.android.gms.internal.ads.at0) target;
                // A missing key counts as failure, so the signal still gets false and no settings
                // are touched.
                boolean successful = response.optBoolean("isSuccessful", false);
                if (successful) {
                    // getString throws JSONException when the key is absent, and that exception
                    // leaves d to its caller.
                    String appSettingsJson = response.getString("appSettingsJson");
                    AdsRuntime ads = AdsRuntime.instance;
                    AppSettingsStore settings = ads.settingsSource.getSettings();
                    // Waits for loading before taking the lock, so the comparison below runs
                    // against loaded settings.
                    settings.awaitLoaded();
                    synchronized (settings.lock) {
                        ads.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only changed JSON is stored and broadcast; identical JSON only refreshes
                        // the timestamp in f, so repeats neither rewrite preferences nor rerun
                        // listeners.
                        if (appSettingsJson != null && !appSettingsJson.equals(settings.appSettings.e)) {
                            settings.appSettings = new yr(appSettingsJson, currentTimeMillis);
                            SharedPreferences.Editor editor = settings.editor;
                            if (editor != null) {
                                editor.putString("app_settings_json", appSettingsJson);
                                settings.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                                settings.editor.apply();
                            }
                            settings.onSettingsChanged();
                            Iterator it = settings.listeners.iterator();
                            while (it.hasNext()) {
                                ((Runnable) it.next()).run();
                            }
                        } else {
                            settings.appSettings.f = currentTimeMillis;
                        }
                    }
                }
                // Reached on success and failure alike, so the signal and tracker are told the
                // outcome either way.
                signal.o0(successful);
                tracker.b(signal.q());
                return FutureUtils.immediate(null);
            default:
                io0 requestHandler = (io0) target;
                fp currentInput = (fp) obj;
                requestHandler.getClass();
                String str = currentInput.B;
                StoreState store = AdsRuntime.instance.storeState;
                AsyncResult pending;
                // Flagged inputs skip both request paths; flag F6 then chooses between the k11
                // path and the wd0 path.
                if (StoreState.isFlagged(str)) {
                    pending = new g21(new je0(1));
                } else if ((Boolean) FlagRegistry.instance.flags.get(ve.F6)) {
                    pending = ((k11) requestHandler.B).b(new t9_2(requestHandler, 7, currentInput));
                } else {
                    pending = ((wd0) requestHandler.C).c(currentInput);
                }
                // Read here on the calling thread, because the fallback runs later on another
                // executor where the calling uid would no longer reflect this call.
                int callingUid = Binder.getCallingUid();
                c21 future = c21.q(pending);
                // H4 holds the timeout in seconds; on timeout or any Throwable the ld0 fallback on
                // executor A supplies the result, and ResultMapper then maps whichever result
                // arrives.
                long timeoutSeconds = ((Integer) FlagRegistry.instance.flags.get(ve.H4)).intValue();
                return FutureUtils.transform(FutureUtils.catching((c21) FutureUtils.withTimeout(future, timeoutSeconds, TimeUnit.SECONDS, (ScheduledExecutorService) requestHandler.z), Throwable.class, new ld0(requestHandler, currentInput, callingUid, 1), (n21) requestHandler.A), new ResultMapper(currentInput, 2), (Executor) executor);
        }
    }
}
