/*
 * Supplies randomness from the calling thread's ThreadLocalRandom; nextRandomInt returns a value
 * from 0 through 99.
 */
package random

import randomcore.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {

  override val randomImpl: Random
    get() = ThreadLocalRandom.current()

  override fun nextRandomInt(): Int = ThreadLocalRandom.current().nextInt(0, 100)
}
