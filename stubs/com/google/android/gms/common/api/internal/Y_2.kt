// Stand-in for the client connection callbacks: connected, failed, suspended.
package com.google.android.gms.common.api.internal

import android.os.Bundle
import connection.ConnectResult

interface Y_2 {
    fun p(bundle: Bundle?)

    fun t(result: ConnectResult?)

    fun B(cause: Int, lost: Boolean)
}
