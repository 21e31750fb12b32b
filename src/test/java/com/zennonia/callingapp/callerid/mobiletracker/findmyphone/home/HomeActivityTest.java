/*
 * Drives HomeActivity under Robolectric. Each test builds a fresh activity with open(), clicks its
 * views, and runs the main looper forward with idle() so posted and delayed work completes. It
 * then checks views, shared preferences, started intents and shown dialogs. The theme test changes
 * the process-wide default night mode, so resetNightMode runs after every test to put it back. The
 * rate-prompt tests open a second activity in the same test: a stored "rate" of "true" stops the
 * prompt from appearing again, while a cancel leaves it "false" and a new prompt shows.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.StartActivity;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.dialer.PadLayout;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking.AddBlockActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** HomeActivity's own buttons: dialer panel, theme, add contact, add block and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @After
    public void resetNightMode() {
        // The default night mode is static in AppCompatDelegate, so a mode left by one test would
        // carry into activities built by the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private static HomeActivity open() {
        // setup() walks the activity through create, start, resume and visible, so its binding and
        // click listeners exist when this returns.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every main-looper task due within the next two seconds, delayed ones included, so
        // work posted with a shorter delay has run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void dialerPanelTypesDeletesAndCalls() {
        HomeActivity home = open();
        home.binding.dialerButton.performClick();
        idle();
        assertTrue(home.dialerPanelOpen);
        assertEquals(View.VISIBLE, home.binding.dialerPanel.getVisibility());
        // A translation of zero means the panel's slide-in has reached its resting place, which is
        // why idle() runs before these checks.
        assertEquals(0f, home.binding.dialerPanel.getTranslationY(), 0f);

        // Clicks the pad's first three children; the expected "123" shows they are the 1, 2 and 3
        // keys in that order.
        for (int key = 0; key < 3; key++) home.binding.dialerKeys.dialpadKeys.getChildAt(key).performClick();
        assertEquals("123", home.binding.numberInput.getText().toString());
        home.binding.backspaceButton.performClick();
        // After the backspace drops the last digit, "12" is left, and the call goes through
        // TelecomManager, whose shadow records the tel: address.
        home.binding.dialerKeys.callButton.performClick();
        TelecomManager telecom = (TelecomManager) home.getSystemService(Context.TELECOM_SERVICE);
        assertEquals("tel:12", shadowOf(telecom).getLastOutgoingCall().address.toString());

        // Back with the panel open closes the panel and leaves the activity running.
        home.onBackPressed();
        idle();
        assertFalse(home.dialerPanelOpen);
        assertEquals(View.GONE, home.binding.dialerPanel.getVisibility());
        assertFalse(home.isFinishing());
    }

    /** A pad squeezed below a pixel a cell still draws its grid, one pixel apart, and returns. */
    @Test
    public void squeezedPadStillDrawsItsGrid() {
        PadLayout pad = open().binding.dialerKeys.dialpadKeys;
        pad.setPadding(0, 0, 0, 0);
        // With no padding, a 2 by 2 pixel pad gives each cell less than a pixel.
        pad.layout(0, 0, 2, 2);
        int[] lines = new int[1];
        // The Canvas subclass counts drawLine calls instead of drawing, and throws past 100 so a
        // grid loop that never advances fails the test instead of hanging it.
        pad.dispatchDraw(new Canvas(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (++lines[0] > 100) throw new AssertionError("the grid never ends");
            }
        });
        // Six is the exact count expected at this size, so a short grid fails here just as a
        // runaway one fails above.
        assertEquals(6, lines[0]);
    }

    @Test
    public void backspaceOnOneDigitOrNoneLeavesItEmpty() {
        HomeActivity home = open();
        home.binding.numberInput.setText("7");
        home.binding.backspaceButton.performClick();
        assertEquals("", home.binding.numberInput.getText().toString());
        // A second backspace on an already empty field must leave it empty without throwing.
        home.binding.backspaceButton.performClick();
        assertEquals("", home.binding.numberInput.getText().toString());
    }

    @Test
    public void themeDialogSwitchesToNightAndRestarts() {
        HomeActivity home = open();
        home.binding.themeButton.performClick();
        idle();
        // The theme picker is a fragment added under the tag "ChangeTheme"; requireView fails the
        // test if its view was never created.
        View dialog = home.getSupportFragmentManager().findFragmentByTag("ChangeTheme").requireView();
        dialog.findViewById(R.id.darkMode).performClick();

        // The choice is stored as the string "true" under "nightMode"; the home screen then
        // finishes and starts StartActivity.
        assertEquals("true", home.getPrefs().getString("nightMode", "false"));
        assertTrue(home.isFinishing());
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // Created only: AppCompat's recreation for the new mode is left queued.
        Robolectric.buildActivity(StartActivity.class, restart).create();
        // Creating StartActivity from the restart intent is what applies the stored choice, so the
        // static default reads MODE_NIGHT_YES only after create.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void addContactOpensInsertOrEdit() {
        HomeActivity home = open();
        home.binding.addContactButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, intent.getAction());
        // Insert-or-edit with the contact item type opens the system's contact editor on a new or
        // existing contact.
        assertEquals("vnd.android.cursor.item/contact", intent.getType());
    }

    @Test
    public void addBlockOpensAddBlockActivity() {
        HomeActivity home = open();
        home.binding.addBlockButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddBlockActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void ratePromptShowsUntilRated() {
        HomeActivity home = open();
        // No click is needed: the rate prompt shows by itself within the two seconds idle() runs.
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The positive button records "rate" as "true", opens a VIEW intent and dismisses the
        // prompt.
        assertEquals("true", home.getPrefs().getString("rate", "false"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(prompt.isShowing());

        open();
        idle();
        // The second activity reads the same preferences and shows no dialog, so the latest dialog
        // is still the first prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelledRatePromptComesBack() {
        HomeActivity home = open();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());
        // The negative button only dismisses; "rate" keeps its default, so the next activity shows
        // a new, different prompt.
        assertEquals("false", home.getPrefs().getString("rate", "false"));

        open();
        idle();
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
