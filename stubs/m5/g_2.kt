// Stand-in for the Firestore async queue.
package m5

import java.util.concurrent.Executor

class g_2(val a: Executor)
