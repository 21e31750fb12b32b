// Stand-in for the maker's private ad-helper library: hands out the one ad configuration
// (the tree's ads.AdConfig) of the process.
package config

import android.content.Context
import ads.AdConfig

object ConfigProvider {
    private var config: AdConfig? = null

    @JvmStatic
    fun getConfig(context: Context): AdConfig = config ?: AdConfig(context).also { config = it }
}
