/*
 * Runs single posted steps of the home screen's dialer animations and its rate prompt on behalf of
 * HomeActivity. Each branch reads the activity's binding afresh, so the binding must be assigned
 * before the step runs. Action 2 chains onward: its slide-in animation posts a new instance with
 * action 3 as its end action, and action 3 falls to the default branch to bring the call button
 * back.
 */
package home.ui;

import android.widget.ImageButton;

import kotlin.jvm.internal.Intrinsics;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import crashlytics.net.CountryBinding;
import databinding.HomeBinding;

/**
 * Runs one home screen step, selected by {@code action}.
 */
public final class HomeAnimationRunnable implements Runnable {
    /**
     * Action 0 restores the dialer button, 1 shows the rate dialog, 2 slides the dialer panel
     * in, and any other value restores the call button.
     */
    public final int action;

    /**
     * The activity whose binding and preferences every branch uses; it is fixed at construction
     * and shared by any chained instance.
     */
    public final HomeActivity homeActivity;

    public HomeAnimationRunnable(HomeActivity homeActivity, int action) {
        this.homeActivity = homeActivity;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                HomeBinding homeBinding = homeActivity.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Scale and alpha of 1.0 undo a shrink to zero, such as the one HomeClickListener
                // starts on the dialer button.
                homeBinding.dialerButton.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f);
                return;
            }

            case 1: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // A new dialog object is built from the activity and its preferences on every run,
                // so no dialog instance is kept between runs.
                new CountryBinding(homeActivity, homeActivity.getPrefs()).showDialog();
                return;
            }

            case 2: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                HomeBinding homeBinding2 = homeActivity.binding;
                if (homeBinding2 != null) {
                    // translationY(0) moves the panel back to its laid-out position. Because
                    // action 3 is the end action, the call button only reappears after the slide
                    // has finished.
                    homeBinding2.dialerPanel.animate().translationY(0.0f).withEndAction(new HomeAnimationRunnable(homeActivity, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            // Reached by action 3 from the chain in case 2, and by any other action value apart
            // from 0, 1 and 2.
            default: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                HomeBinding homeBinding3 = homeActivity.binding;
                if (homeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) homeBinding3.dialerKeys.callButton).animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f);
            }
        }
    }
}
