// Stand-in for a bound task class of this package: kind 25 runs the owner's overlay build.
package com.onesignal.core.internal.purchases.impl

import app.tagged.TaggedDelegate
import ui.SectionRunner
import ui.UiTask

class a_2(private val owner: Any?, private val kind: Int) : UiTask {
    override fun run() {
        if (kind == 25) ((owner as TaggedDelegate).delegate as SectionRunner).buildOverlays.run()
    }
}
