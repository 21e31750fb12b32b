/*
 * Listens for chip checks and writes a category number straight into the host fragment. kind is
 * stored but never read, so every instance behaves the same.
 */
package callbacks;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import java.util.List;

import app.ui.ReportUserFragment;

/**
 * Kind 18: the report sheet's category chips; sets the sheet's selectedType to the checked chip's
 * 1-based place in R.array.spamTypes (0 when none is checked).
 */
public final class IndexedCallback implements ChipGroup.OnCheckedStateChangeListener {
    public final Object host;
    public final int kind;

    public IndexedCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
        // Only the first checked id counts. When nothing is checked the id is -1, which matches no
        // chip and leaves the type at 0.
        int id = checkedIds.isEmpty() ? -1 : checkedIds.get(0);
        int type = 0;
        if (id == R.id.fraud) {
            type = 1;
        } else if (id == R.id.political) {
            type = 2;
        } else if (id == R.id.robocalls) {
            type = 3;
        } else if (id == R.id.sales) {
            type = 4;
        } else if (id == R.id.surveys) {
            type = 5;
        }
        ((ReportUserFragment) host).selectedType = type;
    }
}
