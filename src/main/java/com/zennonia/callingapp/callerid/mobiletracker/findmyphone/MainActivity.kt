/*
 * Onboarding screen. onCreate sets the layout and prepares a permission request whose callback
 * opens the privacy dialog when it receives true. It then wires the two buttons to
 * MainClickListener with kinds 0 and 1.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone

import android.os.Bundle
import android.view.View
import app.main.HiltActivityOne
import app.main.MainClickListener
import app.main.PermissionsDialog
import app.ui.PrivacyDialogFragment
import app.ui.binding.ScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/** Onboarding: explains and asks for the permissions, then shows the privacy page. */
@AndroidEntryPoint
class MainActivity : HiltActivityOne() {
    @JvmField
    var permissionRequest: ScreenBinding? = null

    @JvmField
    var permissionsDialog: PermissionsDialog? = PermissionsDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // primary holds the result callback. When it gets false nothing happens and the user stays
        // on this screen.
        permissionRequest = ScreenBinding(this, 4).apply {
            primary = { granted: Boolean ->
                if (granted) {
                    PrivacyDialogFragment().show(supportFragmentManager, "PrivacyDialog")
                }
            }
        }
        findViewById<View>(R.id.allowPermissions).setOnClickListener(MainClickListener(this, 0))
        findViewById<View>(R.id.privacyPolicy).setOnClickListener(MainClickListener(this, 1))
    }
}
