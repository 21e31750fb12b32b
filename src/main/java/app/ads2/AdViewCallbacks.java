/*
 * Contract with three callbacks: pause, reset and attach a given View.
 */
package app.ads2;

import android.view.View;

public interface AdViewCallbacks {

    void pause();
    void reset();
    void attachView(View view);

}
