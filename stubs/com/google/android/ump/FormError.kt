// Stand-in for Google's User Messaging Platform (UMP) FormError: the consent SDK can't be had here.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
