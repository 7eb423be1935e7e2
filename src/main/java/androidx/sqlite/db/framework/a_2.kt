package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.functions.Function4

class a_2(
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
        // Kind 0 binds the query's arguments to the compiled SQLiteQuery before the cursor is
        // built. The !! throws if query is null. Other kinds pass all four arguments to the
        // function.
        when (kind) {
            0 -> {
                target as SupportSQLiteQuery
                target.bindTo(FrameworkSQLiteProgram(query!!))
                return SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                target as Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, Cursor>
                return target.invoke(db, masterQuery, editTable, query)
            }
        }
    }
}
