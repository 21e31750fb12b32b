/*
 * Client-side binder proxy for the bitmap descriptor factory delegate: it hands the remote IBinder
 * and that interface's descriptor string to ia_2.
 */
package maps.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ia_2;

public final class BitmapDescriptorFactoryProxy extends ia_2 implements BitmapDescriptorFactoryDelegate {
    public BitmapDescriptorFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 3);
    }

}
