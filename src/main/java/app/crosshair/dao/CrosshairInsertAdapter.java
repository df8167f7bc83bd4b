/*
 * Binds crosshair entities into Room insert statements for one of two tables, chosen by the kind
 * field fixed at construction. createQuery returns the SQL for that table and bind fills its
 * placeholders in the same column order. Both switches must therefore branch on kind identically,
 * and the bind indexes must stay aligned with the column list. Kind 0 writes Crosshair rows into
 * crosshair_table and replaces conflicting rows; any other kind writes CustomCrosshair rows into
 * custom_ch_table and ignores conflicting rows.
 */
package app.crosshair.dao;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

import z3.room.model.Crosshair;
import z3.room.model.CustomCrosshair;

public final class CrosshairInsertAdapter extends EntityInsertAdapter {
    // 0 inserts Crosshair rows, any other value CustomCrosshair rows.
    public final int kind;

    public CrosshairInsertAdapter(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Placeholders are 1-based, so index 1 is the first ? in the query from createQuery. Each
     * nullable string or byte array is checked first and written as SQL NULL through bindNull
     * instead of being passed to bindText or bindBlob.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Crosshair crosshair = (Crosshair) entity;
                // The id is taken from the entity itself and bound as placeholder 1, ahead of the
                // five remaining columns.
                statement.bindLong(1, crosshair.getId());
                if (crosshair.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, crosshair.getName());
                }
                if (crosshair.getTag() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, crosshair.getTag());
                }
                if (crosshair.getUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, crosshair.getUrl());
                }
                if (crosshair.getImageData() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, crosshair.getImageData());
                }
                // SQLite has no boolean type, so is_premium is written as 1 for true and 0 for
                // false; CrosshairByIdCallable reads any nonzero value back as true.
                statement.bindLong(6, (long) (crosshair.isPremium() ? 1 : 0));
                return;
            // Every nonzero kind falls here, so an entity that is not a CustomCrosshair fails with
            // a ClassCastException at the cast below.
            default:
                // No id is bound for custom rows: the 54 placeholders start at name, matching the
                // column list in createQuery.
                CustomCrosshair customCrosshair = (CustomCrosshair) entity;
                String name = customCrosshair.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, name);
                }
                String bg = customCrosshair.bg;
                if (bg == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, bg);
                }
                String bitmap = customCrosshair.bitmap;
                if (bitmap == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, bitmap);
                }
                // Integer fields go through bindLong and keep their value when widened, e.g. a
                // height of 64 is stored as 64.
                statement.bindLong(4, customCrosshair.height);
                statement.bindLong(5, customCrosshair.width);
                // Each enabled flag becomes 1 or 0; for example, innerLinesEnabled set to true
                // binds 1 at placeholder 6.
                statement.bindLong(6, (long) (customCrosshair.innerLinesEnabled ? 1 : 0));
                statement.bindLong(7, (long) (customCrosshair.innerLineTopEnabled ? 1 : 0));
                statement.bindLong(8, (long) (customCrosshair.innerLineBottomEnabled ? 1 : 0));
                statement.bindLong(9, (long) (customCrosshair.innerLineLeftEnabled ? 1 : 0));
                statement.bindLong(10, (long) (customCrosshair.innerLineRightEnabled ? 1 : 0));
                statement.bindLong(11, customCrosshair.innerLineLength);
                statement.bindLong(12, customCrosshair.innerLineThickness);
                statement.bindLong(13, customCrosshair.innerLineGap);
                statement.bindLong(14, customCrosshair.innerLineOpacity);
                statement.bindLong(15, customCrosshair.innerLineColor);
                statement.bindLong(16, (long) (customCrosshair.innerLineOutlineEnabled ? 1 : 0));
                String innerLineOutlineType = customCrosshair.innerLineOutlineType;
                if (innerLineOutlineType == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, innerLineOutlineType);
                }
                // Fractional fields (outline widths, ring thickness, rotation and the rotation
                // animation value) use bindDouble so their fractions survive, e.g. an outline
                // width of 1.5 is stored as 1.5 rather than truncated.
                statement.bindDouble(18, customCrosshair.innerLineOutlineWidth);
                statement.bindLong(19, customCrosshair.innerLineOutlineGapWidth);
                statement.bindLong(20, customCrosshair.innerLineOutlineOpacity);
                statement.bindLong(21, customCrosshair.innerLineOutlineColor);
                statement.bindLong(22, (long) (customCrosshair.dotEnabled ? 1 : 0));
                String dotType = customCrosshair.dotType;
                if (dotType == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, dotType);
                }
                statement.bindLong(24, customCrosshair.dotSize);
                statement.bindLong(25, customCrosshair.dotLineWidth);
                statement.bindLong(26, customCrosshair.dotOpacity);
                statement.bindLong(27, customCrosshair.dotColor);
                statement.bindLong(28, (long) (customCrosshair.ringEnabled ? 1 : 0));
                String ringType = customCrosshair.ringType;
                if (ringType == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindText(29, ringType);
                }
                statement.bindLong(30, customCrosshair.ringRadius);
                statement.bindDouble(31, customCrosshair.ringThickness);
                statement.bindLong(32, customCrosshair.ringOpacity);
                statement.bindLong(33, customCrosshair.ringColor);
                statement.bindLong(34, (long) (customCrosshair.outerLinesEnabled ? 1 : 0));
                statement.bindLong(35, (long) (customCrosshair.outerLineTopEnabled ? 1 : 0));
                statement.bindLong(36, (long) (customCrosshair.outerLineBottomEnabled ? 1 : 0));
                statement.bindLong(37, (long) (customCrosshair.outerLineLeftEnabled ? 1 : 0));
                statement.bindLong(38, (long) (customCrosshair.outerLineRightEnabled ? 1 : 0));
                statement.bindLong(39, customCrosshair.outerLinesLength);
                statement.bindLong(40, customCrosshair.outerLineThickness);
                statement.bindLong(41, customCrosshair.outerLineGap);
                statement.bindDouble(42, customCrosshair.outerLineRotation);
                statement.bindLong(43, customCrosshair.outerLineOpacity);
                statement.bindLong(44, (long) (customCrosshair.isOuterLinesRotationAniEnabled ? 1 : 0));
                String outerLinesRotationAniDirection = customCrosshair.outerLinesRotationAniDirection;
                if (outerLinesRotationAniDirection == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindText(45, outerLinesRotationAniDirection);
                }
                statement.bindDouble(46, customCrosshair.outerLinesRotationAniValue);
                statement.bindLong(47, customCrosshair.outerLinesRotationAniSpeed);
                statement.bindLong(48, customCrosshair.outerLineColor);
                statement.bindLong(49, (long) (customCrosshair.outerLineOutlineEnabled ? 1 : 0));
                String outerLineOutlineType = customCrosshair.outerLineOutlineType;
                if (outerLineOutlineType == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindText(50, outerLineOutlineType);
                }
                statement.bindDouble(51, customCrosshair.outerLineOutlineWidth);
                statement.bindLong(52, customCrosshair.outerLineOutlineGapWidth);
                statement.bindLong(53, customCrosshair.outerLineOutlineOpacity);
                statement.bindLong(54, customCrosshair.outerLineOutlineColor);
                // Placeholder 54 is the last. A new column needs an entry in both the column list
                // and the ? list of createQuery, plus a bind here at the next index, or values
                // shift into the wrong columns.
                return;
        }
    }

    /**
     * Room prepares the statement from this string and then calls bind for each entity, so the
     * query text and the bind order must describe the same columns.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE deletes any existing row that clashes on a unique or primary key and
                // writes the new one in its place.
                return "INSERT OR REPLACE INTO `crosshair_table` (`id`,`name`,`tag`,`url`,`image_data`,`is_premium`) VALUES (?,?,?,?,?,?)";
            default:
                // OR IGNORE keeps an existing clashing row and skips the new one without raising
                // an error; the list names 54 columns against 54 placeholders.
                return "INSERT OR IGNORE INTO `custom_ch_table` (`name`,`bg`,`bitmap`,`height`,`width`,`innerLinesEnabled`,`innerLineTopEnabled`,`innerLineBottomEnabled`,`innerLineLeftEnabled`,`innerLineRightEnabled`,`innerLineLength`,`innerLineThickness`,`innerLineGap`,`innerLineOpacity`,`innerLineColor`,`innerLineOutlineEnabled`,`innerLineOutlineType`,`innerLineOutlineWidth`,`innerLineOutlineGapWidth`,`innerLineOutlineOpacity`,`innerLineOutlineColor`,`dotEnabled`,`dotType`,`dotSize`,`dotLineWidth`,`dotOpacity`,`dotColor`,`ringEnabled`,`ringType`,`ringRadius`,`ringThickness`,`ringOpacity`,`ringColor`,`outerLinesEnabled`,`outerLineTopEnabled`,`outerLineBottomEnabled`,`outerLineLeftEnabled`,`outerLineRightEnabled`,`outerLinesLength`,`outerLineThickness`,`outerLineGap`,`outerLineRotation`,`outerLineOpacity`,`isOuterLinesRotationAniEnabled`,`outerLinesRotationAniDirection`,`outerLinesRotationAniValue`,`outerLinesRotationAniSpeed`,`outerLineColor`,`outerLineOutlineEnabled`,`outerLineOutlineType`,`outerLineOutlineWidth`,`outerLineOutlineGapWidth`,`outerLineOutlineOpacity`,`outerLineOutlineColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
