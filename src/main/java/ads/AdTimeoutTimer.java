/*
 * Countdown that runs a timeout callback once, about three seconds after start() is called, unless
 * it is cancelled first.
 */
package ads;

import android.os.CountDownTimer;

import wa.Function0;

import y0.TimeoutAction;

public final class AdTimeoutTimer extends CountDownTimer {
    public final Function0 onTimeout;

    public AdTimeoutTimer(TimeoutAction action) {
        // The timer runs 3000 ms in total with a tick every 1000 ms, and the ticks are ignored.
        super(3000L, 1000L);
        this.onTimeout = action;
    }

    @Override
    public final void onFinish() {
        this.onTimeout.invoke();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
