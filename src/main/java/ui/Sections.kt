/*
 * Runs a task inside a named trace section; finally ends the section even when the task throws.
 */
package ui

import android.os.Trace

fun interface UiTask {
    fun run()
}

class SectionRunner(val buildOverlays: UiTask) {
    fun runSection(name: String, task: UiTask) {
        Trace.beginSection(name)
        try {
            task.run()
        } finally {
            Trace.endSection()
        }
    }
}
