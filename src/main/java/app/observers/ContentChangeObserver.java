package app.observers;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.loader.app.LoaderManager;

import app.contacts.ui.ContactsFragment;

/**
 * Watches a content URI for its owner, told apart by kind: 4 = the contacts list reloads (the
 * loader appends, so the lists are emptied first).
 */
public final class ContentChangeObserver extends ContentObserver {
    public final Object owner;
    public final int kind;

    /**
     * The handler picks the thread onChange runs on; with a null handler it runs on an arbitrary
     * thread.
     */
    public ContentChangeObserver(Object owner, Handler handler, int kind) {
        super(handler);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 4: {
                ContactsFragment fragment = (ContactsFragment) owner;
                // Only while the list's view exists.
                if (fragment.binding != null) {
                    fragment.contacts.clear();
                    fragment.favorites.clear();
                    // Loader id 0 with null args. Restarting drops the running load, so the
                    // cleared lists are refilled once.
                    LoaderManager.getInstance(fragment).restartLoader(0, null, fragment);
                }
                break;
            }
            // Changes for any other kind are ignored.
            default:
                break;
        }
    }
}
