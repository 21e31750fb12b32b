/*
 * Holds three unrelated roles in one class, chosen by the constructor and recorded in kind. The
 * Context/Looper/iv0 constructor (kind 1) keeps a request in items and an mv0 in state, built with
 * this passed for both listener arguments; onConnected sends the request once, then disconnect
 * runs under the context lock. Kind 2 keeps chips in items and checked ids in state, and
 * selectChip, deselectChip and getCheckedId keep these in step. The string constructors (kind 3)
 * chain ValueHolders for toString. Any other int kind holds a ScreenStateReceiver, which register
 * attaches for screen broadcasts. Each method casts the shared fields to its own role's types, so
 * calling it on another role throws ClassCastException.
 */
package app.ui3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.iv0;
import com.google.android.gms.internal.ads.ka_2;
import com.google.android.gms.internal.ads.lv0;
import com.google.android.gms.internal.ads.mv0;
import com.google.android.gms.internal.ads.qv0;
import com.google.android.gms.internal.ads.ve;
import com.google.android.material.chip.ChipGroup;

import base.OptionalValue;
import client.ClientConnectionListener;
import client.ClientFailureListener;
import common.ChipGroupListener;
import common.ScreenStateReceiver;
import common.ValueHolder;
import compat.ContextHelper;
import config.FlagRegistry;
import connection.ConnectionStatus;
import selection.CheckedChangeListener;
import widget.CheckableChip;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ChipSelectionController implements ClientConnectionListener, ClientFailureListener {
    // Selects which of the roles below this instance plays (1: client, 2: chip selection, 3: string builder).
    public int kind;
    /**
     * Its meaning depends on the role: in the chip role it turns on single selection for
     * getCheckedId, in the string role it drops null values, and in the receiver role it marks
     * that register has already run.
     */
    public boolean registered;
    public final Object items;
    public final Object state;
    /**
     * Holds the lock object for kind 1, the stored context after register, a ChipGroupListener in
     * the chip role, or the head ValueHolder in the string role.
     */
    public Object context;
    /**
     * Holds the flag read in register for the receiver role, the one-shot sent marker in
     * onConnected, and the empty-value filter in toStringHelper.
     */
    public boolean enabled;

    public ChipSelectionController(int kind) {
        this.kind = kind;
        // Only exactly 2 builds the chip role; every other int, including 1 and 3, gets the
        // receiver fields.
        if (kind != 2) {
            this.registered = false;
            this.items = new WeakHashMap<>();
            this.state = new ScreenStateReceiver(this, 3);
            return;
        }
        this.items = new HashMap<>();
        this.state = new HashSet<>();
    }

    public ChipSelectionController(String name) {
        this.kind = 3;
        this.items = new ValueHolder();
        // The head holder is a sentinel: toStringHelper starts at its next link, so its own name
        // and value never print.
        this.context = this.items;
        this.registered = false;
        this.enabled = false;
        this.state = name;
    }

    // Builds "name{key=value, ...}" from the chained value holders.
    private String toStringHelper() {
        boolean omitNullValuesSnapshot = this.registered;
        boolean omitEmptyValuesSnapshot = this.enabled;
        StringBuilder sb = new StringBuilder(32);
        sb.append((String) this.state);
        sb.append('{');
        ValueHolder holder = (ValueHolder) this.items;
        ValueHolder helper = (ValueHolder) holder.next;
        String separator = "";
        for (; helper != null; helper = (ValueHolder) helper.next) {
            Object obj = helper.value;

            if (obj == null) {
                if (omitNullValuesSnapshot) {
                    continue;
                }
            } else if (omitEmptyValuesSnapshot) {
                boolean isEmpty;
                if (obj instanceof CharSequence) {
                    isEmpty = ((CharSequence) obj).length() == 0;
                } else if (obj instanceof Collection) {
                    isEmpty = ((Collection) obj).isEmpty();
                } else if (obj instanceof Map) {
                    isEmpty = ((Map) obj).isEmpty();
                } else if (obj instanceof OptionalValue) {
                    isEmpty = !((OptionalValue) obj).isPresent();
                } else {
                    // Any other value counts as empty only if it is a zero-length array, so values
                    // such as 0 or false still print.
                    isEmpty = obj.getClass().isArray() && Array.getLength(obj) == 0;
                }
                if (isEmpty) {
                    continue;
                }
            }
            sb.append(separator);
            String name = (String) helper.name;
            if (name != null) {
                sb.append(name);
                sb.append('=');
            }
            if (obj == null || !obj.getClass().isArray()) {
                sb.append(obj);
            } else {
                // Wrapping the array lets deepToString handle primitive and nested arrays alike;
                // for int[]{1, 2} it yields "[[1, 2]]", and cutting the outer brackets appends
                // "[1, 2]".
                String deepToString = Arrays.deepToString(new Object[]{obj});
                sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
            }
            // This is set only after the first appended entry, so skipped entries never cause a
            // leading or doubled separator.
            separator = ", ";
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns false if the id is already checked; otherwise it deselects the chip found under
     * getCheckedId, adds the id and checks the chip. Example: with registered true and state {5},
     * selecting chip 7 unchecks chip 5, leaves {7} and returns true. With registered false the
     * lookup key is -1.
     */
    public final boolean selectChip(CheckableChip chip) {
        int id = chip.getId();
        if (((Set) this.state).contains(id)) {
            return false;
        }
        CheckableChip checked = (CheckableChip) ((Map) this.items).get(getCheckedId());
        if (checked != null) {
            deselectChip(checked, false);
        }
        boolean changed = ((Set) this.state).add(id);
        // setChecked is called only when the chip's state differs, so an already-checked chip is
        // not set again.
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }

        return changed;
    }

    /**
     * Result order follows the group's child order, not the set; ids without a matching
     * CheckableChip child are left out.
     */
    public final ArrayList getCheckedIds(ViewGroup viewGroup) {
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet((Set) this.state);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof CheckableChip) && hashSet.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int getCheckedId() {
        // Returns -1 when single selection is off or nothing is checked; with several ids, the one
        // returned depends on HashSet iteration order.
        return this.registered && !((Set) this.state).isEmpty() ? ((Integer) ((Set) this.state).iterator().next()).intValue() : -1;
    }

    /**
     * Does nothing until a ChipGroupListener is set in context; otherwise it passes the group's E
     * listener the ids that its F controller reports through getCheckedIds.
     */
    public final void dispatchChange() {
        ChipGroupListener listener = (ChipGroupListener) this.context;
        if (listener == null) {
            return;
        }

        HashSet hashSet = new HashSet((Set) this.state);
        ChipGroup chip = (ChipGroup) listener.group;
        CheckedChangeListener changeListener = chip.E;
        if (changeListener != null) {
            changeListener.onCheckedChanged(chip, chip.F.getCheckedIds(chip));
        }

    }

    public final boolean deselectChip(CheckableChip chip, boolean keepSelection) {
        int id = chip.getId();
        if (!((Set) this.state).contains(id)) {
            return false;
        }
        // With keepSelection, the last remaining checked chip is forced back on and stays in the
        // set. Example: with state {4}, deselectChip(chip4, true) re-checks chip 4 and returns
        // false.
        if (keepSelection && ((Set) this.state).size() == 1 && ((Set) this.state).contains(id)) {
            chip.setChecked(true);
            return false;
        }
        boolean removed = ((Set) this.state).remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return removed;
    }

    /**
     * Synchronized and guarded by registered, so repeated calls attach the receiver once; the
     * application context is kept when available, with a fallback to the passed context when it is
     * null.
     */
    public final synchronized void register(Context context) {
        if (this.registered) {
            return;
        }

        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }

        ve.a((Context) this.context);
        // While this flag is true, unregister only drops the receiver from items and does not call
        // unregisterReceiver.
        this.enabled = ((Boolean) FlagRegistry.instance.flags.get(ve.l3)).booleanValue();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // The ContextHelper path needs both the flag and API 33 or later; otherwise the plain
        // Context.registerReceiver is used.
        if (((Boolean) FlagRegistry.instance.flags.get(ve.g9)).booleanValue() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context context2 = (Context) this.context;
            BroadcastReceiver broadcastReceiver = (BroadcastReceiver) this.state;
            ContextHelper.registerReceiver(context2, broadcastReceiver, intentFilter);
        } else {
            ((Context) this.context).registerReceiver((BroadcastReceiver) this.state, intentFilter);
        }

        // This is set last, so if registration throws, a later call tries again.
        this.registered = true;
    }

    public final void disconnect() {
        // Java monitors are reentrant, so the call from onConnected's finally block, which already
        // holds this lock, does not block.
        synchronized (this.context) {
            if (((mv0) this.state).t() || ((mv0) this.state).u()) {
                ((mv0) this.state).f();
            }
            Binder.flushPendingCommands();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    public final synchronized void unregister(Context context, BroadcastReceiver receiver) {
        if (this.enabled) {
            ((Map) this.items).remove(receiver);
            return;
        }
        // On either path it is the passed receiver, not state, that is removed.
        context.unregisterReceiver(receiver);
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus status) {
    }

    @Override
    public final void onConnected() {
        synchronized (this.context) {
            // enabled is set before the call, so the request is sent at most once, even if sending
            // throws.
            if (this.enabled) {
                return;
            }
            this.enabled = true;
            try {
                ia_2 service = (qv0) ((mv0) this.state).p();
                lv0 request = new lv0(1, ((iv0) this.items).e());
                Parcel parcel = service.O1();
                ka_2.c(parcel, request);
                service.z3(parcel, 2);
            } catch (Exception e) {
            } finally {
                // Any exception is dropped, and this still disconnects after both success and
                // failure.
                disconnect();
            }
        }
    }

    @Override
    public final String toString() {
        // Only the string role prints its fields; other kinds use Object's default class-and-hash
        // form.
        switch (this.kind) {
            case 3:
                return toStringHelper();
            default:
                return super.toString();
        }
    }

    public ChipSelectionController(Context context, Looper looper, iv0 request) {
        this.kind = 1;
        // A fresh object gives disconnect and onConnected a shared monitor of their own.
        this.context = new Object();
        this.registered = false;
        this.enabled = false;
        this.items = request;
        this.state = new mv0(context, looper, this, this, 12800000);
    }

    public ChipSelectionController(String name, int ignored) {
        // The int argument is unused; this builds the same object as the name-only constructor.
        this(name);
    }
}
