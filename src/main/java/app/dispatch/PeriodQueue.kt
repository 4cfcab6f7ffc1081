/*
 * Holds an AnalyticsCollector, and through it that collector's QueueTracker.
 */
package app.dispatch

import analytics.AnalyticsCollector

class PeriodQueue(val analyticsCollector: AnalyticsCollector)
