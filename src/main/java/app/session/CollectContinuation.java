/*
 * Holds the suspended state of a SessionCollector.collect call. The fields keep its locals across
 * suspension, and each resume stores the incoming value and re-enters collect with this same
 * object.
 */
package app.session;

import app.coroutines.LambdaContinuation;

import java.util.Iterator;
import java.util.Map;

import resume.ResumeTarget;

import sync.SessionLock;

public final class CollectContinuation extends LambdaContinuation {
    public SessionLock currentMutex;
    public Object lockOwner;
    public Iterator iterator;
    public Object result;
    public Map pendingMap;
    public CollectState state;
    public Map entries;
    public int stateBits;
    public final SessionCollector machine;

    public CollectContinuation(SessionCollector collector, ResumeTarget continuation) {
        super(continuation);
        this.machine = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // ORs in the top bit and leaves the low bits as they were; for example, a stateBits of 2
        // becomes -2147483646.
        this.stateBits |= Integer.MIN_VALUE;
        return this.machine.collect(this);
    }
}
