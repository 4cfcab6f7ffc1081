// Stand-in for WorkManager's configuration: how many work items are scheduled at once.
package r2

class a_2(val maxSchedulerLimit: Int = 20)
