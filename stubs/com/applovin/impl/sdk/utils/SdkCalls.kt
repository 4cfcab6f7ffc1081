// Stand-in for the AppLovin SDK: records calls only.
package com.applovin.impl.sdk.utils

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.applovin.impl.sdk.k
import sdkcalls.CallLog.log

class ImageViewUtils {
    companion object {
        fun g(k: k?, b: Bitmap?, v: ImageView?) = log(this, "g", k, b, v)
        fun e(s: String?, k: k?, v: ImageView?, u: Uri?) = log(this, "e", s, k, v, u)
    }
}
