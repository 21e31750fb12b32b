/*
 * Reads defaultViewModelProviderFactory from the held activity on every invoke, so each call
 * returns whatever the activity currently provides; its body matches ViewModelFactoryGetter.
 */
package contactlook.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's default view model factory.
 */
internal class ViewModelFactoryProvider(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
