package db

/**
 * The lookup server's base URL: the given one, unless the setting `callerid.server.<primary>` (or
 * `callerid.server.<secondary>`) names another, e.g. a server on this machine.
 */
object UrlFactory {
    /**
     * The primary property wins over the secondary one. url is returned only when neither property
     * is set.
     */
    @JvmStatic
    fun build(url: String, primary: String, secondary: String): String =
        System.getProperty("callerid.server.$primary") ?: System.getProperty("callerid.server.$secondary") ?: url
}
