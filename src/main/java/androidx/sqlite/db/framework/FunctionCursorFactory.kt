/*
 * Adapts one four-argument function to the framework's cursor factory, so SQLiteDatabase gets back
 * whatever cursor that function builds.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.functions.Function4

class FunctionCursorFactory(
    val kind: Int,
    val target: Any?,
) :
    SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): Cursor {
        // Every kind passes all four arguments to the function.
        when (kind) {
            else -> {
                // Unchecked cast: a null target, or one of another type, fails here with an
                // exception instead of reaching invoke.
                @Suppress("UNCHECKED_CAST")
                target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                return target.invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
