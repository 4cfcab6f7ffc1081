/*
 * Maps each tracked media period to the timeline that still contains its uid. findCurrentPeriod
 * turns the player's period index into a uid in the shared scratch Period, then matches that uid
 * against the queue and then the playing period.
 */
package analytics

import collect.FrozenList
import support.PeriodId

// A timeline holds its periods by uid.
class Timeline(val uids: List<Any>) {
    class Period {
        var uid: Any? = null
    }
}

class Player(var timeline: Timeline, var periodIndex: Int) {
    fun currentTimeline(): Timeline = timeline
}

class AnalyticsCollector(var player: Player?) {
    val queueTracker = QueueTracker()
}

class QueueTracker {
    var queue: FrozenList = FrozenList.copyOf(emptyList<Any>())
    var playingPeriod: PeriodId? = null
    var readingPeriod: PeriodId? = null
    var currentPeriod: PeriodId? = null
    val period = Timeline.Period()
    val timelines = HashMap<PeriodId, Timeline>()

    fun updateTimelines(timeline: Timeline) {
        timelines.clear()
        for (id in queue + listOf(playingPeriod, readingPeriod, currentPeriod)) {
            // Ids whose uid the new timeline lacks are left out, and null slots fail the is-check,
            // so they are skipped.
            if (id is PeriodId && id.uid in timeline.uids) timelines[id] = timeline
        }
    }

    companion object {
        // The queued period whose uid the player plays now; the playing period when the queue lacks it.
        fun findCurrentPeriod(player: Player, queue: FrozenList, playing: PeriodId?, period: Timeline.Period): PeriodId? {
            period.uid = player.currentTimeline().uids.getOrNull(player.periodIndex) ?: return null
            for (id in queue) if ((id as PeriodId).uid == period.uid) return id
            return if (playing?.uid == period.uid) playing else null
        }
    }
}
