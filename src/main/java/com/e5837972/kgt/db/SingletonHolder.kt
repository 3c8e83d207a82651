/*
 * Builds one instance lazily from a creator lambda using double-checked locking. A volatile read
 * skips the lock once the instance is set. The creator is dropped after its first use, so
 * arguments passed to later calls are ignored.
 */
package com.e5837972.kgt.db

open class SingletonHolder<T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                creator = null
                created
            }
        }
    }
}
