/*
 * Shared helpers for the Robolectric tests: clearing the database singleton, polling the main
 * looper until a condition holds, and a stream that records whether it was closed.
 */
package com.prisanex.glitter.livewallpaper

import android.os.Looper
import com.prisanex.glitter.livewallpaper.database.GlitterDatabase
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream

/** The database is a process-wide singleton; each test starts from an empty one. */
fun resetDatabase() {
    // INSTANCE is read and written by reflection; the old instance is closed first, so the next
    // getInstance builds a new one.
    val field = GlitterDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as GlitterDatabase?)?.close()
    field.set(null, null)
}

/** Runs the main looper until [condition] holds, letting the io threads finish their work. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The condition is checked after every idle, and check throws IllegalStateException once
        // ten seconds pass without it holding.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** A content stream that records whether its reader closed it. */
class TrackedStream : ByteArrayInputStream(ByteArray(0)) {
    /**
     * The stream holds no bytes, so any read ends at once; only the close call is observed.
     */
    var closed = false

    override fun close() {
        closed = true
    }
}
