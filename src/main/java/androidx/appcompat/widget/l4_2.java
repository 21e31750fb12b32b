package androidx.appcompat.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.divider.MaterialDivider;

/**
 * View binding; the ccp layout (country picker): y = the root, D = rv, E = searchCountry.
 */
public final class l4_2 {
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;
    public final View E;

    public l4_2(RelativeLayout root, TextView appTitle, MaterialDivider divider, BottomSheetDragHandleView dragHandler,
            LinearLayout header, RecyclerView rv, EditText searchCountry) {
        this.y = root;
        this.z = appTitle;
        this.A = divider;
        this.B = dragHandler;
        this.C = header;
        this.D = rv;
        this.E = searchCountry;
    }
}
