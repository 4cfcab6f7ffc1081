// Stand-in for WorkManager's generational work id: a is the work spec id.
package A2

class i_2(val a: String)
