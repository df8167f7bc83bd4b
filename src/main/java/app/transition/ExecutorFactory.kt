/*
 * Looks up an Executor in the passed container under one of four qualifier keys chosen by kind,
 * and passes it through D_2.k. The companion holds one preset instance for each kind.
 */
package app.transition

import app.holder.j_2
import o7.D_2
import q3.c_2
import q3.o_2
import java.util.concurrent.Executor

class ExecutorFactory(val kind: Int) : c_2 {
    override fun f(database: j_2): Any {
        // Kinds 0, 1 and 2 each select a fixed key. Any other value, including the 3 used by
        // uiFactory, falls to the p3.d_2 key.
        return when (kind) {
            0 -> D_2.k(database.c(o_2(p3.a_2::class.java, Executor::class.java)) as Executor)
            1 -> D_2.k(database.c(o_2(p3.c_2::class.java, Executor::class.java)) as Executor)
            2 -> D_2.k(database.c(o_2(p3.b_2::class.java, Executor::class.java)) as Executor)
            else -> D_2.k(database.c(o_2(p3.d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val backgroundFactory = ExecutorFactory(0)
        @JvmField
        val lightweightFactory = ExecutorFactory(1)
        @JvmField
        val blockingFactory = ExecutorFactory(2)
        @JvmField
        val uiFactory = ExecutorFactory(3)
    }
}
