/*
 * Converts between kotlin.time.Duration and java.time.Duration by splitting into whole seconds
 * plus nanoseconds; both helpers are private to this file.
 */
package app.time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/*
* Description : Duration JavaTime Convert
* */
@SinceKotlin("1.6")
private inline fun Duration.toJavaDuration(): java.time.Duration {
    return toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}

@SinceKotlin("1.6")
private inline fun java.time.Duration.toKotlinDuration(): Duration {
    // Java keeps nano non-negative, so -1.5 s arrives as seconds -2 plus nano 500000000, which
    // sums back to -1.5 s.
    return this.seconds.toDuration(DurationUnit.SECONDS) + this.nano.toDuration(DurationUnit.NANOSECONDS)
}
