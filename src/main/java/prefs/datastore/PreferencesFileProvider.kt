/*
 * Wraps a file-producing function and checks on every call that the produced file's extension is
 * preferences_pb.
 */
package prefs.datastore

import java.io.File

internal class PreferencesFileProvider (delegate: () -> File) : () -> File {
    private val delegate = delegate
    override fun invoke(): File {
        val file = delegate()
        // For example "app.preferences_pb" passes, while a name without a dot yields "" and fails
        // with IllegalStateException.
        check(file.name.substringAfterLast('.', "") == "preferences_pb") {
            "File extension for file: $file does not match required extension for Preferences" +
                " file: preferences_pb"
        }
        return file
    }
}
