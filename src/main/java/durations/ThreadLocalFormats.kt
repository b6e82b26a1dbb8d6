/*
 * Holds a disabled flag and four per-thread DecimalFormat slots, all starting empty.
 */
package durations

import java.text.DecimalFormat

class ThreadLocalFormats {

    companion object {

        val enabled = false
        private val formatCache = Array<ThreadLocal<DecimalFormat>>(4){
            ThreadLocal()
        }

    }

}
