package contactlook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's [ViewModelStore]; the same store is returned for every [kind].
 */
internal class ViewModelStoreProvider(private val activity: ComponentActivity, private val kind: Int) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * Reads the store on each call, so the activity must be created by then.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
