/*
 * Tests the manual block flow across two activities. AddBlockActivity saves a name and number and
 * finishes, then a new BlockListActivity lists that entry and removes it on unblock. Room runs its
 * work off the main thread, so each step polls with waitFor. The second test checks that each
 * screen's toolbar navigation button finishes it.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.home.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A number blocked by hand on the add-a-block screen, then listed and unblocked on the block list. */
@RunWith(RobolectricTestRunner.class)
public class BlockListActivityTest {
    /** Runs the main looper until the condition holds (Room works on its own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock limit of ten seconds, since idling the looper does not finish Room's threads
        // by itself.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round runs what Room has posted back to the main looper, then tests the
            // condition, then sleeps briefly.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    @Test
    public void numberAddedByHandIsListedThenUnblocked() throws Exception {
        AddBlockActivity add = Robolectric.buildActivity(AddBlockActivity.class).setup().get();
        ((EditText) add.binding.secondView).setText("Pest");
        ((EditText) add.binding.thirdView).setText("+41791234567");
        // firstView saves the block; the screen finishing is the sign the save went through.
        add.binding.firstView.performClick();
        waitFor(add::isFinishing);

        BlockListActivity list = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        // The list loads from the database by itself, so the entry shows only after Room's query
        // returns.
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Pest", list.adapter.items.get(0).getName());
        assertEquals("+41791234567", list.adapter.items.get(0).getPhone());
        // thirdView stays hidden while the list has entries.
        assertEquals(View.GONE, list.binding.thirdView.getVisibility());

        RecyclerView rows = (RecyclerView) list.binding.firstView;
        // Robolectric has not laid out the list, so measuring it and laying it out at 480 by 800
        // is what creates row 0's view holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unblock).performClick();
        // Unblocking deletes the entry through Room, and the list empties once the change comes
        // back.
        waitFor(() -> list.adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.binding.secondView.getVisibility());
        // With the list empty, secondView and thirdView both show again.
        assertEquals(View.VISIBLE, list.binding.thirdView.getVisibility());
    }

    @Test
    public void toolbarBackClosesBothScreens() {
        AddBlockActivity add = Robolectric.buildActivity(AddBlockActivity.class).setup().get();
        // The toolbar's navigation button is clicked directly, as the user's back arrow would be.
        clickNavigation((MaterialToolbar) add.binding.fourthView);
        assertTrue(add.isFinishing());

        BlockListActivity list = Robolectric.buildActivity(BlockListActivity.class).setup().get();
        clickNavigation((MaterialToolbar) list.binding.fourthView);
        assertTrue(list.isFinishing());
    }

    private static void clickNavigation(MaterialToolbar toolbar) {
        // The first ImageButton among the toolbar's children is taken as its navigation button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                child.performClick();
                return;
            }
        }
        // Reached only when the toolbar has no ImageButton child, meaning no navigation icon was
        // set.
        fail("no navigation button");
    }
}
