/*
 * Dispatches the home screen's click handlers, with one instance per button and the action number
 * fixed at construction. Action 0 deletes the last dialed character, 1 shows the theme picker, 2
 * opens the platform's insert-or-edit contact screen, and 3 opens the block-number screen. Any
 * other value opens the dialer panel. It sets HomeActivity.dialerPanelOpen, makes the panel
 * visible, and starts a chain of HomeAnimationRunnable steps. Each branch that uses the binding
 * reads it again and throws if it is not yet assigned.
 */
package home.ui;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.HomeActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity;
import databinding.HomeBinding;
import app.ui.ThemeFragment;

/**
 * Handles the home screen clicks, selected by {@code action}.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 deletes a character, 1 shows the theme dialog, 2 adds a
     * contact, 3 opens blocking, and anything else opens the dialer panel.
     */
    public final int action;

    public final HomeActivity homeActivity;

    public HomeClickListener(HomeActivity homeActivity, int action) {
        this.homeActivity = homeActivity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Removes the last typed character.
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                HomeBinding homeBinding = homeActivity.binding;
                if (homeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This is the text's new length after one character is dropped. For example, "123"
                // gives 2, and substring(0, 2) then leaves "12".
                int length = String.valueOf(homeBinding.numberInput.getText()).length() - 1;
                // A length of 0 or less means the text had one character or none, so the field is
                // cleared instead. For "5" the length is 0, and for "" it is -1. This also avoids
                // calling substring with a negative end index.
                if (length > 0) {
                    HomeBinding homeBinding2 = homeActivity.binding;
                    if (homeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String substring = String.valueOf(homeBinding2.numberInput.getText()).substring(0, length);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    HomeBinding homeBinding3 = homeActivity.binding;
                    if (homeBinding3 != null) {
                        homeBinding3.numberInput.setText(substring);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                HomeBinding homeBinding4 = homeActivity.binding;
                if (homeBinding4 != null) {
                    homeBinding4.numberInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            case 1: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // A new dialog fragment is created on every click and registered under the tag
                // "ChangeTheme".
                new ThemeFragment().show(homeActivity.getSupportFragmentManager(), "ChangeTheme");
                return;
            }

            case 2: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // An INSERT_OR_EDIT intent with the single-contact MIME type asks the platform's
                // contacts handler to add a new contact or pick an existing one to edit.
                Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
                intent.setType("vnd.android.cursor.item/contact");
                homeActivity.startActivity(intent);
                return;
            }

            case 3: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.startActivity(new Intent(homeActivity, AddBlockActivity.class));
                return;
            }

            default: {
                HomeActivity homeActivity = this.homeActivity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // The flag is set before any animation starts, so it already reads true while the
                // panel is still sliding in.
                homeActivity.dialerPanelOpen = true;
                HomeBinding homeBinding5 = homeActivity.binding;
                if (homeBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Action 2 runs once the dialer button has shrunk away. Action 2 then chains action
                // 3, which brings the call button back.
                HomeAnimationRunnable homeAnimationRunnable = new HomeAnimationRunnable(homeActivity, 2);

                // The panel is made visible first, so that its slide-in, run later by action 2,
                // can be seen.
                homeBinding5.dialerPanel.setVisibility(View.VISIBLE);
                HomeBinding homeBinding6 = homeActivity.binding;
                if (homeBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dialer button shrinks to zero size and opacity, and only when that animation
                // ends does the posted action 2 slide the panel in.
                homeBinding6.dialerButton.animate().scaleX(0.0f).scaleY(0.0f)
                        .alpha(0.0f).withEndAction(homeAnimationRunnable);
            }
        }
    }
}
