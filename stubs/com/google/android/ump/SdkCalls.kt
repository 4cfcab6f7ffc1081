// Stand-in for the User Messaging Platform SDK.
package com.google.android.ump

class FormError
