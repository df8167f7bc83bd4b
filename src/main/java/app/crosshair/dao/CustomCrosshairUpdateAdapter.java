package app.crosshair.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

import z3.room.model.CustomCrosshair;

/**
 * Writes every field of a CustomCrosshair over the custom_ch_table row with the same name.
 */
public final class CustomCrosshairUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    // Binds positions 1 to 54 in the same column order as the SET list below.
    public final CrosshairInsertAdapter columns = new CrosshairInsertAdapter(1);

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        columns.bind(statement, entity);
        // Position 55 is the key of the row to overwrite.
        String name = ((CustomCrosshair) entity).name;
        if (name == null) {
            statement.bindNull(55);
        } else {
            statement.bindText(55, name);
        }
    }

    @Override
    public final String createQuery() {
        // A name that matches no row changes nothing.
        return "UPDATE OR ABORT `custom_ch_table` SET `name` = ?,`bg` = ?,`bitmap` = ?,`height` = ?,`width` = ?,`innerLinesEnabled` = ?,`innerLineTopEnabled` = ?,`innerLineBottomEnabled` = ?,`innerLineLeftEnabled` = ?,`innerLineRightEnabled` = ?,`innerLineLength` = ?,`innerLineThickness` = ?,`innerLineGap` = ?,`innerLineOpacity` = ?,`innerLineColor` = ?,`innerLineOutlineEnabled` = ?,`innerLineOutlineType` = ?,`innerLineOutlineWidth` = ?,`innerLineOutlineGapWidth` = ?,`innerLineOutlineOpacity` = ?,`innerLineOutlineColor` = ?,`dotEnabled` = ?,`dotType` = ?,`dotSize` = ?,`dotLineWidth` = ?,`dotOpacity` = ?,`dotColor` = ?,`ringEnabled` = ?,`ringType` = ?,`ringRadius` = ?,`ringThickness` = ?,`ringOpacity` = ?,`ringColor` = ?,`outerLinesEnabled` = ?,`outerLineTopEnabled` = ?,`outerLineBottomEnabled` = ?,`outerLineLeftEnabled` = ?,`outerLineRightEnabled` = ?,`outerLinesLength` = ?,`outerLineThickness` = ?,`outerLineGap` = ?,`outerLineRotation` = ?,`outerLineOpacity` = ?,`isOuterLinesRotationAniEnabled` = ?,`outerLinesRotationAniDirection` = ?,`outerLinesRotationAniValue` = ?,`outerLinesRotationAniSpeed` = ?,`outerLineColor` = ?,`outerLineOutlineEnabled` = ?,`outerLineOutlineType` = ?,`outerLineOutlineWidth` = ?,`outerLineOutlineGapWidth` = ?,`outerLineOutlineOpacity` = ?,`outerLineOutlineColor` = ? WHERE `name` = ?";
    }
}
