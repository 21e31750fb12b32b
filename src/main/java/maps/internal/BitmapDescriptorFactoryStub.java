/*
 * Abstract binder-side base for the bitmap descriptor factory delegate, built on BaseBinderStub
 * with a null descriptor and 0, plus a DEFAULT_CODE constant of 0.
 */
package maps.internal;

import stubs.BaseBinderStub;

public abstract class BitmapDescriptorFactoryStub extends BaseBinderStub implements BitmapDescriptorFactoryDelegate {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    protected BitmapDescriptorFactoryStub() {
        super((String) null, 0);
    }

}
