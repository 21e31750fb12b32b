/*
 * Abstract base for e_2 implementations that keeps the error handler given to its constructor,
 * beside a ConcurrentHashMap field.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements e_2 {

    public r.a_2 a;
    public o9.a_2 c;
    public final ConcurrentHashMap b = new ConcurrentHashMap<>();
    public final c_2 errorHandler;

    public ScarAdapterBase(c_2 errorHandler) {
        this.errorHandler = errorHandler;
    }
}
