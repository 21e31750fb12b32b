/*
 * Click listener that runs the supplied close callback each time its view is clicked.
 */
package ads;

import android.view.View;

import va.NullChecks;

import wa.Function0;

public final class AdCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 onClickAdClose;

    public AdCloseClickListener(Function0 onClickAdClose, int mode) {
        this.mode = mode;
        this.onClickAdClose = onClickAdClose;
    }

    @Override
    public final void onClick(View view) {
        final Function0 function0 = onClickAdClose;
        // The mode 0 branch and every other mode do the same thing: they check that the callback
        // is non-null and then invoke it, so mode does not change behaviour.
        switch (mode) {
            case 0:
                NullChecks.checkNotNullParameter("$onClickAdClose", function0);
                function0.invoke();
                return;
            default:
                NullChecks.checkNotNullParameter("$onClickAdClose", function0);
                function0.invoke();
                return;
        }
    }
}
