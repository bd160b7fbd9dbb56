/*
 * Subclasses supply only the generator; the overrides below forward their draws to it.
 */
package randomsource

import kotlin.random.Random

/**
 * A Random that takes its values from the platform generator platformRandom() gives.
 */
abstract class AbstractRandomSource : Random() {
    abstract fun platformRandom(): java.util.Random

    /**
     * Keeps the top bitCount bits of one nextInt: 8 shifts by 24, giving 0 to 255. Zero is handled
     * first because an Int shift by 32 does not shift at all.
     */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else platformRandom().nextInt() ushr (32 - bitCount)

    override fun nextInt(): Int = platformRandom().nextInt()

    override fun nextInt(until: Int): Int = platformRandom().nextInt(until)

    override fun nextLong(): Long = platformRandom().nextLong()

    override fun nextBoolean(): Boolean = platformRandom().nextBoolean()

    override fun nextDouble(): Double = platformRandom().nextDouble()
}
