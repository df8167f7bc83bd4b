/*
 * Runs name-keyed actions on custom_ch_table, choosing the action by caseId and binding name to
 * the single ? placeholder. Case 0 reads the first matching row into a CustomCrosshair or returns
 * null, case 1 deletes the matching rows, and case 2 counts them. Each of these prepares a
 * statement on the SQLiteConnection receiver and closes it in finally. Any other caseId does not
 * touch the database: the receiver is a String line, and name serves as an indent placed before
 * it.
 */
package app.crosshair.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import z3.room.model.CustomCrosshair

/**
 * name and caseId are fixed at construction. name is the SQL parameter for cases 0 to 2 and the
 * indent text for every other caseId.
 */
class CustomCrosshairByName(val name: String?, val caseId: Int) : (Any?) -> Any? {
    /**
     * The receiver must be a SQLiteConnection for cases 0 to 2 and a String otherwise. A receiver
     * of another type fails at the cast before any statement is prepared.
     */
    override fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                // Case 0 returns at most one CustomCrosshair even when several rows share the
                // name, because step() is called only once.
                val statement = (receiver as SQLiteConnection).prepare("SELECT * FROM custom_ch_table WHERE name = ?")
                try {
                    // A null name is bound as SQL NULL. Because name = NULL is never true in SQL,
                    // no row matches and case 0 returns null.
                    if (name == null) statement.bindNull(1) else statement.bindText(1, name)
                    // Column indexes are resolved after binding and before the first step. A
                    // missing column throws, and the finally block still closes the statement.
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
                    // _result starts as null, so a query with no matching row returns null instead
                    // of a default object.
                    var _result: CustomCrosshair? = null
                    if (statement.step()) {
                        _result = CustomCrosshair()
                        // Text columns are checked with isNull first, so a SQL NULL becomes a
                        // Kotlin null.
                        _result.name = if (statement.isNull(indexOfName)) null else statement.getText(indexOfName)
                        _result.bg = if (statement.isNull(indexOfBg)) null else statement.getText(indexOfBg)
                        _result.bitmap = if (statement.isNull(indexOfBitmap)) null else statement.getText(indexOfBitmap)
                        // Integer columns arrive as Long and are narrowed with toInt(). A value
                        // past Int range would wrap, for example 2147483648 to -2147483648.
                        _result.height = statement.getLong(indexOfHeight).toInt()
                        _result.width = statement.getLong(indexOfWidth).toInt()
                        // Flags are stored as integers and become true for any nonzero value,
                        // false only for 0.
                        _result.innerLinesEnabled = statement.getLong(indexOfInnerLinesEnabled).toInt() != 0
                        _result.innerLineTopEnabled = statement.getLong(indexOfInnerLineTopEnabled).toInt() != 0
                        _result.innerLineBottomEnabled = statement.getLong(indexOfInnerLineBottomEnabled).toInt() != 0
                        _result.innerLineLeftEnabled = statement.getLong(indexOfInnerLineLeftEnabled).toInt() != 0
                        _result.innerLineRightEnabled = statement.getLong(indexOfInnerLineRightEnabled).toInt() != 0
                        _result.innerLineLength = statement.getLong(indexOfInnerLineLength).toInt()
                        _result.innerLineThickness = statement.getLong(indexOfInnerLineThickness).toInt()
                        _result.innerLineGap = statement.getLong(indexOfInnerLineGap).toInt()
                        _result.innerLineOpacity = statement.getLong(indexOfInnerLineOpacity).toInt()
                        _result.innerLineColor = statement.getLong(indexOfInnerLineColor).toInt()
                        _result.innerLineOutlineEnabled = statement.getLong(indexOfInnerLineOutlineEnabled).toInt() != 0
                        _result.innerLineOutlineType = if (statement.isNull(indexOfInnerLineOutlineType)) null else statement.getText(indexOfInnerLineOutlineType)
                        // Fractional columns are read with getDouble and narrowed to Float, so
                        // only about seven significant digits survive.
                        _result.innerLineOutlineWidth = statement.getDouble(indexOfInnerLineOutlineWidth).toFloat()
                        _result.innerLineOutlineGapWidth = statement.getLong(indexOfInnerLineOutlineGapWidth).toInt()
                        _result.innerLineOutlineOpacity = statement.getLong(indexOfInnerLineOutlineOpacity).toInt()
                        _result.innerLineOutlineColor = statement.getLong(indexOfInnerLineOutlineColor).toInt()
                        _result.dotEnabled = statement.getLong(indexOfDotEnabled).toInt() != 0
                        _result.dotType = if (statement.isNull(indexOfDotType)) null else statement.getText(indexOfDotType)
                        _result.dotSize = statement.getLong(indexOfDotSize).toInt()
                        _result.dotLineWidth = statement.getLong(indexOfDotLineWidth).toInt()
                        _result.dotOpacity = statement.getLong(indexOfDotOpacity).toInt()
                        _result.dotColor = statement.getLong(indexOfDotColor).toInt()
                        _result.ringEnabled = statement.getLong(indexOfRingEnabled).toInt() != 0
                        _result.ringType = if (statement.isNull(indexOfRingType)) null else statement.getText(indexOfRingType)
                        _result.ringRadius = statement.getLong(indexOfRingRadius).toInt()
                        _result.ringThickness = statement.getDouble(indexOfRingThickness).toFloat()
                        _result.ringOpacity = statement.getLong(indexOfRingOpacity).toInt()
                        _result.ringColor = statement.getLong(indexOfRingColor).toInt()
                        _result.outerLinesEnabled = statement.getLong(indexOfOuterLinesEnabled).toInt() != 0
                        _result.outerLineTopEnabled = statement.getLong(indexOfOuterLineTopEnabled).toInt() != 0
                        _result.outerLineBottomEnabled = statement.getLong(indexOfOuterLineBottomEnabled).toInt() != 0
                        _result.outerLineLeftEnabled = statement.getLong(indexOfOuterLineLeftEnabled).toInt() != 0
                        _result.outerLineRightEnabled = statement.getLong(indexOfOuterLineRightEnabled).toInt() != 0
                        _result.outerLinesLength = statement.getLong(indexOfOuterLinesLength).toInt()
                        _result.outerLineThickness = statement.getLong(indexOfOuterLineThickness).toInt()
                        _result.outerLineGap = statement.getLong(indexOfOuterLineGap).toInt()
                        _result.outerLineRotation = statement.getDouble(indexOfOuterLineRotation).toFloat()
                        _result.outerLineOpacity = statement.getLong(indexOfOuterLineOpacity).toInt()
                        _result.isOuterLinesRotationAniEnabled = statement.getLong(indexOfIsOuterLinesRotationAniEnabled).toInt() != 0
                        _result.outerLinesRotationAniDirection = if (statement.isNull(indexOfOuterLinesRotationAniDirection)) null else statement.getText(indexOfOuterLinesRotationAniDirection)
                        _result.outerLinesRotationAniValue = statement.getDouble(indexOfOuterLinesRotationAniValue).toFloat()
                        _result.outerLinesRotationAniSpeed = statement.getLong(indexOfOuterLinesRotationAniSpeed).toInt()
                        _result.outerLineColor = statement.getLong(indexOfOuterLineColor).toInt()
                        _result.outerLineOutlineEnabled = statement.getLong(indexOfOuterLineOutlineEnabled).toInt() != 0
                        _result.outerLineOutlineType = if (statement.isNull(indexOfOuterLineOutlineType)) null else statement.getText(indexOfOuterLineOutlineType)
                        _result.outerLineOutlineWidth = statement.getDouble(indexOfOuterLineOutlineWidth).toFloat()
                        _result.outerLineOutlineGapWidth = statement.getLong(indexOfOuterLineOutlineGapWidth).toInt()
                        _result.outerLineOutlineOpacity = statement.getLong(indexOfOuterLineOutlineOpacity).toInt()
                        _result.outerLineOutlineColor = statement.getLong(indexOfOuterLineOutlineColor).toInt()
                    } else {
                        _result = null
                    }
                    // The caller gets the filled object when a row matched, and null when none did
                    // or when name was null.
                    return _result
                } finally {
                    statement.close()
                }
            }
            1 -> {
                // Case 1 deletes every row whose name equals the bound value. One step() runs the
                // whole DELETE, and null is returned afterwards.
                val statement = (receiver as SQLiteConnection).prepare("DELETE FROM custom_ch_table WHERE name = ?")
                try {
                    // A null name binds SQL NULL, which matches no row, so nothing is deleted and
                    // the call still returns null.
                    if (name == null) statement.bindNull(1) else statement.bindText(1, name)
                    statement.step()
                } finally {
                    // close() runs in finally whether step() succeeds or throws. The return null
                    // after the block is reached only on success.
                    statement.close()
                }
                return null
            }
            2 -> {
                // Case 2 returns how many rows share the bound name, for example 0 when the name
                // is absent or when name is null.
                val statement = (receiver as SQLiteConnection).prepare("SELECT COUNT(*) FROM custom_ch_table WHERE name = ?")
                try {
                    if (name == null) statement.bindNull(1) else statement.bindText(1, name)
                    // COUNT(*) always produces one row, so the 0 fallback applies only if step()
                    // reports no row. The Long count is narrowed to Int.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
        // Any caseId other than 0 to 2 lands here. The receiver must be a String, and the local
        // line is reassigned while the receiver itself is left alone.
        var line = receiver as String
        // The same name used as the SQL parameter above serves as the indent text here.
        val indent = name
        // Blank lines shorter than the indent are replaced by it
        if (line.isBlank()) {
            // indent!! throws NullPointerException when name is null, but only on this branch. The
            // other branch prepends name as it is, possibly null.
            if (line.length < indent!!.length) {
                line = indent
            }
        } else {
            // Non-blank lines always get the indent in front: indent "  " and line "x" give "  x".
            // With a null indent, Kotlin's String?.plus writes the text null, so "x" becomes
            // "nullx".
            line = indent + line
        }
        // An empty line counts as blank, so with a non-empty indent it comes back as the indent
        // itself.
        return line
    }
}
