/*
 * Runs one of several fixed actions chosen by caseId, through the (Any?) -> Any? function
 * interface. Cases 0 to 3 take an open SQLiteConnection, prepare one statement, run it and close
 * it in a finally block. They return null, a table count, a list of Crosshair rows or a list of
 * CustomCrosshair rows. Cases 4 to 8 use no SQL: they return the receiver, throw, iterate a
 * Sequence, draw a random number or test for null. Any other caseId treats the receiver as a
 * statement the caller already prepared, and either steps it once or reads its first column from
 * every row.
 */
package app.crosshair.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.random.Random
import z3.room.model.Crosshair
import z3.room.model.CustomCrosshair

/**
 * caseId is set at construction and is the only state, so an instance performs the same action on
 * every call. Every caseId outside 0 to 9 reaches the first-column reader at the end, because the
 * final when singles out only 9.
 */
class CrosshairStatementRunner(val caseId: Int) : (Any?) -> Any? {
    /**
     * The type the receiver must have depends on caseId. A receiver of the wrong type, or a null
     * one, makes the cast throw before any SQL is prepared.
     */
    override fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 empties crosshair_table. A single step() runs the whole DELETE, which
                // yields no rows, so its Boolean result is ignored and null is returned.
                val statement = (receiver as SQLiteConnection).prepare("DELETE FROM crosshair_table")
                try {
                    statement.step()
                    return null
                } finally {
                    // close() runs in finally, so the prepared statement is released even when
                    // step() throws.
                    statement.close()
                }
            }
            1 -> {
                // Case 1 asks sqlite_master how many tables carry the bound name, for example 0
                // before crosshair_table has been created.
                val statement = (receiver as SQLiteConnection).prepare("SELECT COUNT(*) FROM sqlite_master WHERE name = ? AND type = 'table'")
                try {
                    // The table name is bound to the single ? placeholder, which has index 1,
                    // instead of being written into the SQL text.
                    statement.bindText(1, "crosshair_table")
                    // COUNT(*) always produces one row, so the 0 fallback applies only if step()
                    // reports no row. The Long count is narrowed to Int.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Case 2 loads every row of crosshair_table, in the order SQLite returns them. If
                // the table has no rows, the result is an empty list, not null.
                val statement = (receiver as SQLiteConnection).prepare("SELECT * FROM crosshair_table")
                try {
                    // Column positions are resolved by name once, before the loop, so the column
                    // order of SELECT * does not matter. A missing column makes
                    // getColumnIndexOrThrow throw, and the finally block still closes the
                    // statement.
                    val indexOfId = getColumnIndexOrThrow(statement, "id")
                    val indexOfName = getColumnIndexOrThrow(statement, "name")
                    val indexOfTag = getColumnIndexOrThrow(statement, "tag")
                    val indexOfUrl = getColumnIndexOrThrow(statement, "url")
                    val indexOfImageData = getColumnIndexOrThrow(statement, "image_data")
                    val indexOfPremium = getColumnIndexOrThrow(statement, "is_premium")
                    val _result = ArrayList<Crosshair>()
                    while (statement.step()) {
                        // A new Crosshair is built for each row, so no object is shared between
                        // list entries.
                        val _item = Crosshair()
                        // id is read as a Long and truncated to Int. A stored 2147483648 would
                        // come back as -2147483648.
                        _item.setId(statement.getLong(indexOfId).toInt())
                        // Each text column is checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null rather than being passed through getText.
                        _item.setName(if (statement.isNull(indexOfName)) null else statement.getText(indexOfName))
                        _item.setTag(if (statement.isNull(indexOfTag)) null else statement.getText(indexOfTag))
                        _item.setUrl(if (statement.isNull(indexOfUrl)) null else statement.getText(indexOfUrl))
                        // image_data is read as raw bytes with getBlob, and is null when the
                        // column holds NULL.
                        _item.setImageData(if (statement.isNull(indexOfImageData)) null else statement.getBlob(indexOfImageData))
                        // is_premium is stored as an integer. Any nonzero value, such as 1 or -1,
                        // maps to true, and 0 maps to false.
                        _item.setPremium(statement.getLong(indexOfPremium).toInt() != 0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            3 -> {
                // Case 3 maps every row of custom_ch_table to a CustomCrosshair. It uses the same
                // column-to-field mapping as case 0 of CustomCrosshairByName, but collects all
                // rows instead of only the first.
                val statement = (receiver as SQLiteConnection).prepare("SELECT * FROM custom_ch_table")
                try {
                    // All 54 column indexes are looked up before stepping. A column added to the
                    // table needs both a lookup here and an assignment in the loop below.
                    val indexOfName = getColumnIndexOrThrow(statement, "name")
                    val indexOfBg = getColumnIndexOrThrow(statement, "bg")
                    val indexOfBitmap = getColumnIndexOrThrow(statement, "bitmap")
                    val indexOfHeight = getColumnIndexOrThrow(statement, "height")
                    val indexOfWidth = getColumnIndexOrThrow(statement, "width")
                    val indexOfInnerLinesEnabled = getColumnIndexOrThrow(statement, "innerLinesEnabled")
                    val indexOfInnerLineTopEnabled = getColumnIndexOrThrow(statement, "innerLineTopEnabled")
                    val indexOfInnerLineBottomEnabled = getColumnIndexOrThrow(statement, "innerLineBottomEnabled")
                    val indexOfInnerLineLeftEnabled = getColumnIndexOrThrow(statement, "innerLineLeftEnabled")
                    val indexOfInnerLineRightEnabled = getColumnIndexOrThrow(statement, "innerLineRightEnabled")
                    val indexOfInnerLineLength = getColumnIndexOrThrow(statement, "innerLineLength")
                    val indexOfInnerLineThickness = getColumnIndexOrThrow(statement, "innerLineThickness")
                    val indexOfInnerLineGap = getColumnIndexOrThrow(statement, "innerLineGap")
                    val indexOfInnerLineOpacity = getColumnIndexOrThrow(statement, "innerLineOpacity")
                    val indexOfInnerLineColor = getColumnIndexOrThrow(statement, "innerLineColor")
                    val indexOfInnerLineOutlineEnabled = getColumnIndexOrThrow(statement, "innerLineOutlineEnabled")
                    val indexOfInnerLineOutlineType = getColumnIndexOrThrow(statement, "innerLineOutlineType")
                    val indexOfInnerLineOutlineWidth = getColumnIndexOrThrow(statement, "innerLineOutlineWidth")
                    val indexOfInnerLineOutlineGapWidth = getColumnIndexOrThrow(statement, "innerLineOutlineGapWidth")
                    val indexOfInnerLineOutlineOpacity = getColumnIndexOrThrow(statement, "innerLineOutlineOpacity")
                    val indexOfInnerLineOutlineColor = getColumnIndexOrThrow(statement, "innerLineOutlineColor")
                    val indexOfDotEnabled = getColumnIndexOrThrow(statement, "dotEnabled")
                    val indexOfDotType = getColumnIndexOrThrow(statement, "dotType")
                    val indexOfDotSize = getColumnIndexOrThrow(statement, "dotSize")
                    val indexOfDotLineWidth = getColumnIndexOrThrow(statement, "dotLineWidth")
                    val indexOfDotOpacity = getColumnIndexOrThrow(statement, "dotOpacity")
                    val indexOfDotColor = getColumnIndexOrThrow(statement, "dotColor")
                    val indexOfRingEnabled = getColumnIndexOrThrow(statement, "ringEnabled")
                    val indexOfRingType = getColumnIndexOrThrow(statement, "ringType")
                    val indexOfRingRadius = getColumnIndexOrThrow(statement, "ringRadius")
                    val indexOfRingThickness = getColumnIndexOrThrow(statement, "ringThickness")
                    val indexOfRingOpacity = getColumnIndexOrThrow(statement, "ringOpacity")
                    val indexOfRingColor = getColumnIndexOrThrow(statement, "ringColor")
                    val indexOfOuterLinesEnabled = getColumnIndexOrThrow(statement, "outerLinesEnabled")
                    val indexOfOuterLineTopEnabled = getColumnIndexOrThrow(statement, "outerLineTopEnabled")
                    val indexOfOuterLineBottomEnabled = getColumnIndexOrThrow(statement, "outerLineBottomEnabled")
                    val indexOfOuterLineLeftEnabled = getColumnIndexOrThrow(statement, "outerLineLeftEnabled")
                    val indexOfOuterLineRightEnabled = getColumnIndexOrThrow(statement, "outerLineRightEnabled")
                    val indexOfOuterLinesLength = getColumnIndexOrThrow(statement, "outerLinesLength")
                    val indexOfOuterLineThickness = getColumnIndexOrThrow(statement, "outerLineThickness")
                    val indexOfOuterLineGap = getColumnIndexOrThrow(statement, "outerLineGap")
                    val indexOfOuterLineRotation = getColumnIndexOrThrow(statement, "outerLineRotation")
                    val indexOfOuterLineOpacity = getColumnIndexOrThrow(statement, "outerLineOpacity")
                    val indexOfIsOuterLinesRotationAniEnabled = getColumnIndexOrThrow(statement, "isOuterLinesRotationAniEnabled")
                    val indexOfOuterLinesRotationAniDirection = getColumnIndexOrThrow(statement, "outerLinesRotationAniDirection")
                    val indexOfOuterLinesRotationAniValue = getColumnIndexOrThrow(statement, "outerLinesRotationAniValue")
                    val indexOfOuterLinesRotationAniSpeed = getColumnIndexOrThrow(statement, "outerLinesRotationAniSpeed")
                    val indexOfOuterLineColor = getColumnIndexOrThrow(statement, "outerLineColor")
                    val indexOfOuterLineOutlineEnabled = getColumnIndexOrThrow(statement, "outerLineOutlineEnabled")
                    val indexOfOuterLineOutlineType = getColumnIndexOrThrow(statement, "outerLineOutlineType")
                    val indexOfOuterLineOutlineWidth = getColumnIndexOrThrow(statement, "outerLineOutlineWidth")
                    val indexOfOuterLineOutlineGapWidth = getColumnIndexOrThrow(statement, "outerLineOutlineGapWidth")
                    val indexOfOuterLineOutlineOpacity = getColumnIndexOrThrow(statement, "outerLineOutlineOpacity")
                    val indexOfOuterLineOutlineColor = getColumnIndexOrThrow(statement, "outerLineOutlineColor")
                    // The list keeps the row order SQLite returns and is empty when the table has
                    // no rows.
                    val _result = ArrayList<CustomCrosshair>()
                    while (statement.step()) {
                        val _item = CustomCrosshair()
                        // The nullable columns are the text ones: name, bg, bitmap and the type
                        // and direction columns. Numeric and flag columns are read without an
                        // isNull check.
                        _item.name = if (statement.isNull(indexOfName)) null else statement.getText(indexOfName)
                        _item.bg = if (statement.isNull(indexOfBg)) null else statement.getText(indexOfBg)
                        _item.bitmap = if (statement.isNull(indexOfBitmap)) null else statement.getText(indexOfBitmap)
                        // Integer columns come back from SQLite as Long and are narrowed with
                        // toInt(). Values outside Int range would wrap.
                        _item.height = statement.getLong(indexOfHeight).toInt()
                        _item.width = statement.getLong(indexOfWidth).toInt()
                        // Each enabled flag is an integer column that becomes true for any nonzero
                        // value.
                        _item.innerLinesEnabled = statement.getLong(indexOfInnerLinesEnabled).toInt() != 0
                        _item.innerLineTopEnabled = statement.getLong(indexOfInnerLineTopEnabled).toInt() != 0
                        _item.innerLineBottomEnabled = statement.getLong(indexOfInnerLineBottomEnabled).toInt() != 0
                        _item.innerLineLeftEnabled = statement.getLong(indexOfInnerLineLeftEnabled).toInt() != 0
                        _item.innerLineRightEnabled = statement.getLong(indexOfInnerLineRightEnabled).toInt() != 0
                        _item.innerLineLength = statement.getLong(indexOfInnerLineLength).toInt()
                        _item.innerLineThickness = statement.getLong(indexOfInnerLineThickness).toInt()
                        _item.innerLineGap = statement.getLong(indexOfInnerLineGap).toInt()
                        _item.innerLineOpacity = statement.getLong(indexOfInnerLineOpacity).toInt()
                        _item.innerLineColor = statement.getLong(indexOfInnerLineColor).toInt()
                        _item.innerLineOutlineEnabled = statement.getLong(indexOfInnerLineOutlineEnabled).toInt() != 0
                        _item.innerLineOutlineType = if (statement.isNull(indexOfInnerLineOutlineType)) null else statement.getText(indexOfInnerLineOutlineType)
                        // The width, thickness, rotation and animation value columns are read with
                        // getDouble and narrowed to Float. This keeps only about seven significant
                        // digits, so 0.123456789 comes back near 0.12345679.
                        _item.innerLineOutlineWidth = statement.getDouble(indexOfInnerLineOutlineWidth).toFloat()
                        _item.innerLineOutlineGapWidth = statement.getLong(indexOfInnerLineOutlineGapWidth).toInt()
                        _item.innerLineOutlineOpacity = statement.getLong(indexOfInnerLineOutlineOpacity).toInt()
                        _item.innerLineOutlineColor = statement.getLong(indexOfInnerLineOutlineColor).toInt()
                        _item.dotEnabled = statement.getLong(indexOfDotEnabled).toInt() != 0
                        _item.dotType = if (statement.isNull(indexOfDotType)) null else statement.getText(indexOfDotType)
                        _item.dotSize = statement.getLong(indexOfDotSize).toInt()
                        _item.dotLineWidth = statement.getLong(indexOfDotLineWidth).toInt()
                        _item.dotOpacity = statement.getLong(indexOfDotOpacity).toInt()
                        _item.dotColor = statement.getLong(indexOfDotColor).toInt()
                        _item.ringEnabled = statement.getLong(indexOfRingEnabled).toInt() != 0
                        _item.ringType = if (statement.isNull(indexOfRingType)) null else statement.getText(indexOfRingType)
                        _item.ringRadius = statement.getLong(indexOfRingRadius).toInt()
                        _item.ringThickness = statement.getDouble(indexOfRingThickness).toFloat()
                        _item.ringOpacity = statement.getLong(indexOfRingOpacity).toInt()
                        _item.ringColor = statement.getLong(indexOfRingColor).toInt()
                        _item.outerLinesEnabled = statement.getLong(indexOfOuterLinesEnabled).toInt() != 0
                        _item.outerLineTopEnabled = statement.getLong(indexOfOuterLineTopEnabled).toInt() != 0
                        _item.outerLineBottomEnabled = statement.getLong(indexOfOuterLineBottomEnabled).toInt() != 0
                        _item.outerLineLeftEnabled = statement.getLong(indexOfOuterLineLeftEnabled).toInt() != 0
                        _item.outerLineRightEnabled = statement.getLong(indexOfOuterLineRightEnabled).toInt() != 0
                        _item.outerLinesLength = statement.getLong(indexOfOuterLinesLength).toInt()
                        _item.outerLineThickness = statement.getLong(indexOfOuterLineThickness).toInt()
                        _item.outerLineGap = statement.getLong(indexOfOuterLineGap).toInt()
                        _item.outerLineRotation = statement.getDouble(indexOfOuterLineRotation).toFloat()
                        _item.outerLineOpacity = statement.getLong(indexOfOuterLineOpacity).toInt()
                        _item.isOuterLinesRotationAniEnabled = statement.getLong(indexOfIsOuterLinesRotationAniEnabled).toInt() != 0
                        _item.outerLinesRotationAniDirection = if (statement.isNull(indexOfOuterLinesRotationAniDirection)) null else statement.getText(indexOfOuterLinesRotationAniDirection)
                        _item.outerLinesRotationAniValue = statement.getDouble(indexOfOuterLinesRotationAniValue).toFloat()
                        _item.outerLinesRotationAniSpeed = statement.getLong(indexOfOuterLinesRotationAniSpeed).toInt()
                        _item.outerLineColor = statement.getLong(indexOfOuterLineColor).toInt()
                        _item.outerLineOutlineEnabled = statement.getLong(indexOfOuterLineOutlineEnabled).toInt() != 0
                        _item.outerLineOutlineType = if (statement.isNull(indexOfOuterLineOutlineType)) null else statement.getText(indexOfOuterLineOutlineType)
                        _item.outerLineOutlineWidth = statement.getDouble(indexOfOuterLineOutlineWidth).toFloat()
                        _item.outerLineOutlineGapWidth = statement.getLong(indexOfOuterLineOutlineGapWidth).toInt()
                        _item.outerLineOutlineOpacity = statement.getLong(indexOfOuterLineOutlineOpacity).toInt()
                        _item.outerLineOutlineColor = statement.getLong(indexOfOuterLineOutlineColor).toInt()
                        // Each item is added only after all of its fields are set. If a getter
                        // throws mid-row, that item is left out and the exception propagates after
                        // close().
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // Case 4 returns the receiver unchanged, null included, without inspecting it.
                return receiver
            }
            5 -> {
                // Case 5 never returns normally. A null receiver raises NullPointerException, and
                // any other value raises ClassCastException.
                if (receiver == null) throw NullPointerException()
                else throw ClassCastException()
            }
            6 -> {
                // Case 6 requires a Sequence and returns a new iterator over it. Nothing is
                // consumed until the caller advances that iterator.
                return (receiver as Sequence<*>).iterator()
            }
            7 -> {
                // Random.nextInt(2147418112) yields 0 through 2147418111. Adding 65536 shifts the
                // range to 65536 through 2147483647, which is Int.MAX_VALUE, so the sum never
                // overflows and the result is always at least 65536.
                return Random.nextInt(2147418112) + 65536
            }
            8 -> {
                // Case 8 returns true only for a null receiver, as a Boolean typed Any?.
                return receiver == null
            }
        }
        // Execution reaches here only when caseId is not 0 to 8. The statement comes from the
        // caller already prepared, and this method neither binds parameters to it nor closes it.
        val statement = receiver as SQLiteStatement
        return when (caseId) {
            9 -> {
                // Case 9 advances the statement once and returns the Boolean from step(): true
                // when a row became available, false when the statement is done.
                statement.step()
            }
            else -> {
                // Collects the first column of every row as an int
                val _result = ArrayList<Int>()
                while (statement.step()) {
                    // Each first-column value is narrowed from Long to Int. A statement with no
                    // rows gives an empty list.
                    _result.add(statement.getLong(0).toInt())
                }
                // toList() returns a List built from the collected values rather than the mutable
                // ArrayList itself.
                _result.toList()
            }
        }
    }
}
