/*
 * Holds the country picker layout's views, already looked up, so the picker code can reach them
 * directly. The constructor takes specific widget types but stores them as plain View fields.
 * Callers must therefore cast a field back, for example rv to RecyclerView, to use methods of that
 * type.
 */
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
 * View binding of the ccp layout (country picker).
 */
public final class CountryPickerBinding {
    public final View root;
    public final View appTitle;
    public final View divider;
    public final View dragHandler;
    public final View header;
    public final View rv;
    public final View searchCountry;

    public CountryPickerBinding(RelativeLayout root, TextView appTitle, MaterialDivider divider, BottomSheetDragHandleView dragHandler,
            LinearLayout header, RecyclerView rv, EditText searchCountry) {
        this.root = root;
        this.appTitle = appTitle;
        this.divider = divider;
        this.dragHandler = dragHandler;
        this.header = header;
        this.rv = rv;
        this.searchCountry = searchCountry;
    }
}
