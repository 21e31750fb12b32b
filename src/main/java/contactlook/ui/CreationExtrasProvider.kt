package contactlook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default [CreationExtras]; the same extras are returned for every [kind].
 */
internal class CreationExtrasProvider(private val activity: ComponentActivity, private val kind: Int) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * The activity must be attached when this runs, because the extras come from its current
     * intent.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
