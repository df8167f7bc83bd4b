package crosshair.db;

import androidx.emoji2.text.g_2;

import appupdate.AppUpdateManagerHolder;

import dbutil.DbUtils;

import java.util.HashMap;
import java.util.HashSet;

import roomdb.BaseDatabase;
import roomdb.SchemaValidationResult;

import schema.ColumnSchema;
import schema.TableSchema;

import sqlite.SqlDatabase;

import z3.room.CrosshairRoomDatabase_Impl;
import z3.room.CustomCrosshairRoomDatabase_Impl;

/**
 * One callback serves two databases. Variant 0 manages crosshair_table and variant 1 manages
 * custom_ch_table. Every method switches on variant, and its default branch handles variant 1.
 */
public final class CrosshairSchemaCallback extends g_2 {

    public final int variant;
    public final BaseDatabase database;

    /**
     * Variant 0 is set only here, so the cast in v() to CrosshairRoomDatabase_Impl always matches.
     */
    public CrosshairSchemaCallback(CrosshairRoomDatabase_Impl impl) {
        // The first string is the identity hash that a() writes into room_master_table. Any schema
        // change must update both places together.
        super(1, "ac9a4a13883efd97ed7732390c04f9a0", "20e1736e6245de9b4d62b9015ca0330c");
        this.variant = 0;
        this.database = impl;
    }

    /**
     * Variant 1 is set only here, so the cast in v() to CustomCrosshairRoomDatabase_Impl always
     * matches.
     */
    public CrosshairSchemaCallback(CustomCrosshairRoomDatabase_Impl impl) {
        // The first string must equal the identity hash that the default branch of a() inserts.
        super(1, "f668240de5e724f4cfa68ded602da454", "c10c0b09f72984630eecf720286f24e5");
        this.variant = 1;
        this.database = impl;

    }


	// Creates the table and the room master table with its identity hash.
	@Override
	public void a(SqlDatabase db) {
		switch (variant) {
			case 0 -> {
				// These six columns, their types and their NOT NULL flags must match the map built
				// in y(), or validation fails on a fresh database.
				DbUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `crosshair_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tag` TEXT, `url` TEXT, `image_data` BLOB, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				DbUtils.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 is fixed. INSERT OR REPLACE keeps a single row even when this runs
				// against an existing master table.
				DbUtils.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac9a4a13883efd97ed7732390c04f9a0')");
			}
			default -> {
				// There are 54 columns with name as the primary key. Each one must appear in y()
				// with the same type and nullability.
				DbUtils.execSql(db, "CREATE TABLE IF NOT EXISTS `custom_ch_table` (`name` TEXT NOT NULL, `bg` TEXT, `bitmap` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `innerLinesEnabled` INTEGER NOT NULL, `innerLineTopEnabled` INTEGER NOT NULL, `innerLineBottomEnabled` INTEGER NOT NULL, `innerLineLeftEnabled` INTEGER NOT NULL, `innerLineRightEnabled` INTEGER NOT NULL, `innerLineLength` INTEGER NOT NULL, `innerLineThickness` INTEGER NOT NULL, `innerLineGap` INTEGER NOT NULL, `innerLineOpacity` INTEGER NOT NULL, `innerLineColor` INTEGER NOT NULL, `innerLineOutlineEnabled` INTEGER NOT NULL, `innerLineOutlineType` TEXT, `innerLineOutlineWidth` REAL NOT NULL, `innerLineOutlineGapWidth` INTEGER NOT NULL, `innerLineOutlineOpacity` INTEGER NOT NULL, `innerLineOutlineColor` INTEGER NOT NULL, `dotEnabled` INTEGER NOT NULL, `dotType` TEXT, `dotSize` INTEGER NOT NULL, `dotLineWidth` INTEGER NOT NULL, `dotOpacity` INTEGER NOT NULL, `dotColor` INTEGER NOT NULL, `ringEnabled` INTEGER NOT NULL, `ringType` TEXT, `ringRadius` INTEGER NOT NULL, `ringThickness` REAL NOT NULL, `ringOpacity` INTEGER NOT NULL, `ringColor` INTEGER NOT NULL, `outerLinesEnabled` INTEGER NOT NULL, `outerLineTopEnabled` INTEGER NOT NULL, `outerLineBottomEnabled` INTEGER NOT NULL, `outerLineLeftEnabled` INTEGER NOT NULL, `outerLineRightEnabled` INTEGER NOT NULL, `outerLinesLength` INTEGER NOT NULL, `outerLineThickness` INTEGER NOT NULL, `outerLineGap` INTEGER NOT NULL, `outerLineRotation` REAL NOT NULL, `outerLineOpacity` INTEGER NOT NULL, `isOuterLinesRotationAniEnabled` INTEGER NOT NULL, `outerLinesRotationAniDirection` TEXT, `outerLinesRotationAniValue` REAL NOT NULL, `outerLinesRotationAniSpeed` INTEGER NOT NULL, `outerLineColor` INTEGER NOT NULL, `outerLineOutlineEnabled` INTEGER NOT NULL, `outerLineOutlineType` TEXT, `outerLineOutlineWidth` REAL NOT NULL, `outerLineOutlineGapWidth` INTEGER NOT NULL, `outerLineOutlineOpacity` INTEGER NOT NULL, `outerLineOutlineColor` INTEGER NOT NULL, PRIMARY KEY(`name`))");
				DbUtils.execSql(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				DbUtils.execSql(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f668240de5e724f4cfa68ded602da454')");
			}
		}
	}

	// Drops the table of this variant.
	@Override
	public void c(SqlDatabase db)
	{
		// IF EXISTS makes the drop a no-op when the table is absent.
		switch (variant)
		{
			case 0 -> DbUtils.execSql(db, "DROP TABLE IF EXISTS `crosshair_table`");
			default -> DbUtils.execSql(db, "DROP TABLE IF EXISTS `custom_ch_table`");
		}
	}


	@Override
	public void u(SqlDatabase db)
	{
		// Neither variant does any work here.
		switch (variant)
		{
		}
	}

	// Hands the opened database to the owning database implementation.
	@Override
	public void v(SqlDatabase db)
	{
		switch (variant)
		{
			// The cast relies on variant being paired with the matching constructor argument.
			case 0 -> ((CrosshairRoomDatabase_Impl) this.database).initInvalidationTracker(db);
			default -> ((CustomCrosshairRoomDatabase_Impl) this.database).initInvalidationTracker(db);
		}
	}

	@Override
	public void w(SqlDatabase db)
	{
		// Neither variant does any work here.
		switch (variant)
		{
		}
	}

	@Override
	public void x(SqlDatabase db)
	{
		switch (variant)
		{
			// Both variants make the same call, since neither table differs in this step.
			case 0 -> DbUtils.dropFtsSyncTriggers(db);
			default -> DbUtils.dropFtsSyncTriggers(db);
		}
	}

	// Compares the expected table layout with the one found in the database.
	@Override
	public SchemaValidationResult y(SqlDatabase db)
	{
		switch (variant)
		{
			// In each column entry, 1 in the first argument marks the primary key column. The
			// boolean mirrors NOT NULL, so the nullable tag column gets false and the NOT NULL
			// name column gets true.
			case 0 -> {
				HashMap map = new HashMap(6);
				map.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
				map.put("name", new ColumnSchema(0, "name", "TEXT", null, true, 1));
				map.put("tag", new ColumnSchema(0, "tag", "TEXT", null, false, 1));
				map.put("url", new ColumnSchema(0, "url", "TEXT", null, false, 1));
				map.put("image_data", new ColumnSchema(0, "image_data", "BLOB", null, false, 1));
				map.put("is_premium", new ColumnSchema(0, "is_premium", "INTEGER", null, true, 1));

				// The two empty sets mean nothing beyond the listed columns is expected on this
				// table.
				TableSchema expected0 = new TableSchema("crosshair_table", map, new HashSet(0), new HashSet(0));
				TableSchema found0 = AppUpdateManagerHolder.readTableInfo(db, "crosshair_table");
				// Any difference between the layouts fails validation, and the message carries
				// both layouts for comparison.
				if (!expected0.equals(found0)) {
					return new SchemaValidationResult(false, "crosshair_table(z3.room.model.Crosshair).\n Expected:\n" + String.valueOf(expected0) + "\n Found:\n" + String.valueOf(found0));
				}
				// On success the message is null.
				return new SchemaValidationResult(true, null);
			}
			default -> {
				HashMap map = new HashMap(54);
				// Only name carries 1 in the first argument, matching PRIMARY KEY(`name`) in a().
				map.put("name", new ColumnSchema(1, "name", "TEXT", null, true, 1));
				map.put("bg", new ColumnSchema(0, "bg", "TEXT", null, false, 1));
				map.put("bitmap", new ColumnSchema(0, "bitmap", "TEXT", null, false, 1));
				map.put("height", new ColumnSchema(0, "height", "INTEGER", null, true, 1));
				map.put("width", new ColumnSchema(0, "width", "INTEGER", null, true, 1));
				map.put("innerLinesEnabled", new ColumnSchema(0, "innerLinesEnabled", "INTEGER", null, true, 1));
				map.put("innerLineTopEnabled", new ColumnSchema(0, "innerLineTopEnabled", "INTEGER", null, true, 1));
				map.put("innerLineBottomEnabled", new ColumnSchema(0, "innerLineBottomEnabled", "INTEGER", null, true, 1));
				map.put("innerLineLeftEnabled", new ColumnSchema(0, "innerLineLeftEnabled", "INTEGER", null, true, 1));
				map.put("innerLineRightEnabled", new ColumnSchema(0, "innerLineRightEnabled", "INTEGER", null, true, 1));
				map.put("innerLineLength", new ColumnSchema(0, "innerLineLength", "INTEGER", null, true, 1));
				map.put("innerLineThickness", new ColumnSchema(0, "innerLineThickness", "INTEGER", null, true, 1));
				map.put("innerLineGap", new ColumnSchema(0, "innerLineGap", "INTEGER", null, true, 1));
				map.put("innerLineOpacity", new ColumnSchema(0, "innerLineOpacity", "INTEGER", null, true, 1));
				map.put("innerLineColor", new ColumnSchema(0, "innerLineColor", "INTEGER", null, true, 1));
				map.put("innerLineOutlineEnabled", new ColumnSchema(0, "innerLineOutlineEnabled", "INTEGER", null, true, 1));
				map.put("innerLineOutlineType", new ColumnSchema(0, "innerLineOutlineType", "TEXT", null, false, 1));
				map.put("innerLineOutlineWidth", new ColumnSchema(0, "innerLineOutlineWidth", "REAL", null, true, 1));
				map.put("innerLineOutlineGapWidth", new ColumnSchema(0, "innerLineOutlineGapWidth", "INTEGER", null, true, 1));
				map.put("innerLineOutlineOpacity", new ColumnSchema(0, "innerLineOutlineOpacity", "INTEGER", null, true, 1));
				map.put("innerLineOutlineColor", new ColumnSchema(0, "innerLineOutlineColor", "INTEGER", null, true, 1));
				map.put("dotEnabled", new ColumnSchema(0, "dotEnabled", "INTEGER", null, true, 1));
				map.put("dotType", new ColumnSchema(0, "dotType", "TEXT", null, false, 1));
				map.put("dotSize", new ColumnSchema(0, "dotSize", "INTEGER", null, true, 1));
				map.put("dotLineWidth", new ColumnSchema(0, "dotLineWidth", "INTEGER", null, true, 1));
				map.put("dotOpacity", new ColumnSchema(0, "dotOpacity", "INTEGER", null, true, 1));
				map.put("dotColor", new ColumnSchema(0, "dotColor", "INTEGER", null, true, 1));
				map.put("ringEnabled", new ColumnSchema(0, "ringEnabled", "INTEGER", null, true, 1));
				map.put("ringType", new ColumnSchema(0, "ringType", "TEXT", null, false, 1));
				map.put("ringRadius", new ColumnSchema(0, "ringRadius", "INTEGER", null, true, 1));
				map.put("ringThickness", new ColumnSchema(0, "ringThickness", "REAL", null, true, 1));
				map.put("ringOpacity", new ColumnSchema(0, "ringOpacity", "INTEGER", null, true, 1));
				map.put("ringColor", new ColumnSchema(0, "ringColor", "INTEGER", null, true, 1));
				map.put("outerLinesEnabled", new ColumnSchema(0, "outerLinesEnabled", "INTEGER", null, true, 1));
				map.put("outerLineTopEnabled", new ColumnSchema(0, "outerLineTopEnabled", "INTEGER", null, true, 1));
				map.put("outerLineBottomEnabled", new ColumnSchema(0, "outerLineBottomEnabled", "INTEGER", null, true, 1));
				map.put("outerLineLeftEnabled", new ColumnSchema(0, "outerLineLeftEnabled", "INTEGER", null, true, 1));
				map.put("outerLineRightEnabled", new ColumnSchema(0, "outerLineRightEnabled", "INTEGER", null, true, 1));
				map.put("outerLinesLength", new ColumnSchema(0, "outerLinesLength", "INTEGER", null, true, 1));
				map.put("outerLineThickness", new ColumnSchema(0, "outerLineThickness", "INTEGER", null, true, 1));
				map.put("outerLineGap", new ColumnSchema(0, "outerLineGap", "INTEGER", null, true, 1));
				map.put("outerLineRotation", new ColumnSchema(0, "outerLineRotation", "REAL", null, true, 1));
				map.put("outerLineOpacity", new ColumnSchema(0, "outerLineOpacity", "INTEGER", null, true, 1));
				map.put("isOuterLinesRotationAniEnabled", new ColumnSchema(0, "isOuterLinesRotationAniEnabled", "INTEGER", null, true, 1));
				map.put("outerLinesRotationAniDirection", new ColumnSchema(0, "outerLinesRotationAniDirection", "TEXT", null, false, 1));
				map.put("outerLinesRotationAniValue", new ColumnSchema(0, "outerLinesRotationAniValue", "REAL", null, true, 1));
				map.put("outerLinesRotationAniSpeed", new ColumnSchema(0, "outerLinesRotationAniSpeed", "INTEGER", null, true, 1));
				map.put("outerLineColor", new ColumnSchema(0, "outerLineColor", "INTEGER", null, true, 1));
				map.put("outerLineOutlineEnabled", new ColumnSchema(0, "outerLineOutlineEnabled", "INTEGER", null, true, 1));
				map.put("outerLineOutlineType", new ColumnSchema(0, "outerLineOutlineType", "TEXT", null, false, 1));
				map.put("outerLineOutlineWidth", new ColumnSchema(0, "outerLineOutlineWidth", "REAL", null, true, 1));
				map.put("outerLineOutlineGapWidth", new ColumnSchema(0, "outerLineOutlineGapWidth", "INTEGER", null, true, 1));
				map.put("outerLineOutlineOpacity", new ColumnSchema(0, "outerLineOutlineOpacity", "INTEGER", null, true, 1));
				map.put("outerLineOutlineColor", new ColumnSchema(0, "outerLineOutlineColor", "INTEGER", null, true, 1));

				// The two empty sets mean nothing beyond the 54 columns is expected on this table.
				TableSchema expected1 = new TableSchema("custom_ch_table", map, new HashSet(0), new HashSet(0));
				TableSchema found1 = AppUpdateManagerHolder.readTableInfo(db, "custom_ch_table");
				// A missing, extra or retyped column makes the layouts unequal and fails
				// validation.
				if (!expected1.equals(found1)) {
					return new SchemaValidationResult(false, "custom_ch_table(z3.room.model.CustomCrosshair).\n Expected:\n" + String.valueOf(expected1) + "\n Found:\n" + String.valueOf(found1));
				}
				return new SchemaValidationResult(true, null);
			}
		}
	}

	private void onMigrationStepA(SqlDatabase db)
	{

	}


	private void onMigrationStepB(SqlDatabase db)
	{

	}


	private void onMigrationStepC(SqlDatabase db)
	{

	}


	private void onMigrationStepZ(SqlDatabase db)
	{

	}
}
