package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.call_button (the call key under the in-call dialpad).
 */
public final class CallButtonBinding implements ViewBinding {

    private final ImageView rootView;

    private CallButtonBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    /**
     * The view must itself be an ImageView, or this throws ClassCastException. A null view passes
     * the cast and gives a binding whose root is null.
     */
    public static CallButtonBinding bind(View view) {
        return new CallButtonBinding((ImageView) view);
    }
}
