/*
 * Room open delegate that serves two databases. The variant field, fixed by which constructor
 * runs, picks between the crosshair_table layout and the custom_ch_table layout in every callback.
 * createAllTables builds the table and stores that variant's identity hash in room_master_table.
 * onValidateSchema rebuilds the expected column map and compares it with what TableInfo.read
 * finds. onOpen hands the connection to the owning implementation's invalidation tracker by
 * casting the database field. For each variant, the CREATE statement, the validation map and the
 * hash given to super have to change together.
 */
package crosshair.db;

import androidx.room.RoomOpenDelegate;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.util.TableInfo;

import androidx.sqlite.SQLite;

import androidx.sqlite.SQLiteConnection;

import z3.room.CrosshairRoomDatabase_Impl;
import z3.room.CustomCrosshairRoomDatabase_Impl;

public final class CrosshairSchemaCallback extends RoomOpenDelegate {

    /**
     * Set to 0 or 1 by the constructors and never changed afterwards. Every switch has a case 0
     * and sends anything else to default, so variant 1 is always handled by the default branches.
     */
    public final int variant;
    /**
     * Stored under the base type RoomDatabase. onOpen recovers the concrete implementation by
     * casting according to variant, so this field and variant must be set together, as both
     * constructors do.
     */
    public final RoomDatabase database;

    /**
     * Variant 0 is set only here, so the cast in onOpen() to CrosshairRoomDatabase_Impl always matches.
     */
    public CrosshairSchemaCallback(CrosshairRoomDatabase_Impl impl) {
        // The first string is the identity hash that createAllTables() writes into room_master_table. Any schema
        // change must update both places together.
        super(1, "ac9a4a13883efd97ed7732390c04f9a0", "20210ac54a0a806c97ef22840c3a4988");
        this.variant = 0;
        this.database = impl;
    }

    /**
     * Variant 1 is set only here, so the cast in onOpen() to CustomCrosshairRoomDatabase_Impl always
     * matches.
     */
    public CrosshairSchemaCallback(CustomCrosshairRoomDatabase_Impl impl) {
        // The first string must equal the identity hash that the default branch of createAllTables() inserts.
        super(1, "f668240de5e724f4cfa68ded602da454", "c19c7e305e1fe5992f0cca4e75a6d22f");
        this.variant = 1;
        this.database = impl;

    }


	// Creates the table and the room master table with its identity hash.
	@Override
	public void createAllTables(SQLiteConnection db) {
		// Variant 0 gets crosshair_table, and default, reached by variant 1, gets custom_ch_table.
		// Each branch writes its own hash, so the stored value tells which layout was built.
		switch (variant) {
			case 0 -> {
				// These six columns, their types and their NOT NULL flags must match the map built
				// in onValidateSchema(), or validation fails on a fresh database.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `crosshair_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `tag` TEXT, `url` TEXT, `image_data` BLOB, `is_premium` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// IF NOT EXISTS keeps this from failing when room_master_table is already present
				// in the file.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keyed on id 42 keeps a single row. Running this again
				// overwrites the stored hash instead of failing on the primary key.
				SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac9a4a13883efd97ed7732390c04f9a0')");
			}
			default -> {
				// There are 54 columns with name as the primary key. Each one must appear in onValidateSchema()
				// with the same type and nullability.
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `custom_ch_table` (`name` TEXT NOT NULL, `bg` TEXT, `bitmap` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `innerLinesEnabled` INTEGER NOT NULL, `innerLineTopEnabled` INTEGER NOT NULL, `innerLineBottomEnabled` INTEGER NOT NULL, `innerLineLeftEnabled` INTEGER NOT NULL, `innerLineRightEnabled` INTEGER NOT NULL, `innerLineLength` INTEGER NOT NULL, `innerLineThickness` INTEGER NOT NULL, `innerLineGap` INTEGER NOT NULL, `innerLineOpacity` INTEGER NOT NULL, `innerLineColor` INTEGER NOT NULL, `innerLineOutlineEnabled` INTEGER NOT NULL, `innerLineOutlineType` TEXT, `innerLineOutlineWidth` REAL NOT NULL, `innerLineOutlineGapWidth` INTEGER NOT NULL, `innerLineOutlineOpacity` INTEGER NOT NULL, `innerLineOutlineColor` INTEGER NOT NULL, `dotEnabled` INTEGER NOT NULL, `dotType` TEXT, `dotSize` INTEGER NOT NULL, `dotLineWidth` INTEGER NOT NULL, `dotOpacity` INTEGER NOT NULL, `dotColor` INTEGER NOT NULL, `ringEnabled` INTEGER NOT NULL, `ringType` TEXT, `ringRadius` INTEGER NOT NULL, `ringThickness` REAL NOT NULL, `ringOpacity` INTEGER NOT NULL, `ringColor` INTEGER NOT NULL, `outerLinesEnabled` INTEGER NOT NULL, `outerLineTopEnabled` INTEGER NOT NULL, `outerLineBottomEnabled` INTEGER NOT NULL, `outerLineLeftEnabled` INTEGER NOT NULL, `outerLineRightEnabled` INTEGER NOT NULL, `outerLinesLength` INTEGER NOT NULL, `outerLineThickness` INTEGER NOT NULL, `outerLineGap` INTEGER NOT NULL, `outerLineRotation` REAL NOT NULL, `outerLineOpacity` INTEGER NOT NULL, `isOuterLinesRotationAniEnabled` INTEGER NOT NULL, `outerLinesRotationAniDirection` TEXT, `outerLinesRotationAniValue` REAL NOT NULL, `outerLinesRotationAniSpeed` INTEGER NOT NULL, `outerLineColor` INTEGER NOT NULL, `outerLineOutlineEnabled` INTEGER NOT NULL, `outerLineOutlineType` TEXT, `outerLineOutlineWidth` REAL NOT NULL, `outerLineOutlineGapWidth` INTEGER NOT NULL, `outerLineOutlineOpacity` INTEGER NOT NULL, `outerLineOutlineColor` INTEGER NOT NULL, PRIMARY KEY(`name`))");
				SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// As in variant 0, only row 42 is written, so a repeat run replaces the hash
				// rather than adding rows.
				SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f668240de5e724f4cfa68ded602da454')");
			}
		}
	}

	// Drops the table of this variant.
	@Override
	public void dropAllTables(SQLiteConnection db)
	{
		switch (variant)
		{
			// Only the entity table is dropped, and room_master_table and its hash row stay in
			// place. If createAllTables runs again, its INSERT OR REPLACE overwrites that row.
			case 0 -> SQLite.execSQL(db, "DROP TABLE IF EXISTS `crosshair_table`");
			default -> SQLite.execSQL(db, "DROP TABLE IF EXISTS `custom_ch_table`");
		}
	}


	@Override
	public void onCreate(SQLiteConnection db)
	{
		switch (variant)
		{
		}
	}

	// Hands the opened database to the owning database implementation.
	@Override
	public void onOpen(SQLiteConnection db)
	{
		// The cast chosen here must agree with the constructor that set variant. A database field
		// of the other class would throw ClassCastException on open.
		switch (variant)
		{
			case 0 -> ((CrosshairRoomDatabase_Impl) this.database).initInvalidationTracker(db);
			default -> ((CustomCrosshairRoomDatabase_Impl) this.database).initInvalidationTracker(db);
		}
	}

	@Override
	public void onPostMigrate(SQLiteConnection db)
	{
		switch (variant)
		{
		}
	}

	@Override
	public void onPreMigrate(SQLiteConnection db)
	{
		switch (variant)
		{
			// Both variants make the same call, which removes Room's FTS sync triggers from the
			// connection before migration steps run.
			case 0 -> DBUtil.dropFtsSyncTriggers(db);
			default -> DBUtil.dropFtsSyncTriggers(db);
		}
	}

	// Compares the expected table layout with the one found in the database.
	@Override
	public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db)
	{
		switch (variant)
		{
			// In each column entry, 1 in the fourth argument marks the primary key column. The
			// boolean mirrors NOT NULL, so the nullable tag column gets false and the NOT NULL
			// name column gets true.
			case 0 -> {
				// Keys must be the exact column names, because the expected and found tables are
				// compared through these column maps. The six entries match the six columns in the
				// CREATE statement.
				HashMap map = new HashMap(6);
				map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("image_data", new TableInfo.Column("image_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

				// The two empty sets mean the table is expected to have no foreign keys and no
				// indices.
				TableInfo expected0 = new TableInfo("crosshair_table", map, new HashSet(0), new HashSet(0));
				// Reads the live layout of crosshair_table through the connection, so a table that
				// differs from the CREATE statement is caught here.
				TableInfo found0 = TableInfo.read(db, "crosshair_table");
				// Any difference in column name, type, NOT NULL flag or primary-key position makes
				// the result false. For example, if is_premium were created without NOT NULL, the
				// found column has false against the expected true and this branch is taken.
				if (!expected0.equals(found0)) {
					// The message prints both layouts in full, expected then found, so the
					// differing column can be read off by comparing them.
					return new RoomOpenDelegate.ValidationResult(false, "crosshair_table(z3.room.model.Crosshair).\n Expected:\n" + String.valueOf(expected0) + "\n Found:\n" + String.valueOf(found0));
				}
				// No message is needed when the layouts match, so null is passed.
				return new RoomOpenDelegate.ValidationResult(true, null);
			}
			default -> {
				// Sized for the 54 columns put below, and the count matches the CREATE statement
				// for custom_ch_table.
				HashMap map = new HashMap(54);
				// Only name carries 1 in the fourth argument, matching PRIMARY KEY(`name`) in createAllTables().
				map.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("bg", new TableInfo.Column("bg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("bitmap", new TableInfo.Column("bitmap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLinesEnabled", new TableInfo.Column("innerLinesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineTopEnabled", new TableInfo.Column("innerLineTopEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineBottomEnabled", new TableInfo.Column("innerLineBottomEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineLeftEnabled", new TableInfo.Column("innerLineLeftEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineRightEnabled", new TableInfo.Column("innerLineRightEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineLength", new TableInfo.Column("innerLineLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineThickness", new TableInfo.Column("innerLineThickness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineGap", new TableInfo.Column("innerLineGap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineOpacity", new TableInfo.Column("innerLineOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineColor", new TableInfo.Column("innerLineColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineOutlineEnabled", new TableInfo.Column("innerLineOutlineEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// The TEXT columns other than name are nullable, so they take false here and carry
				// no NOT NULL in the CREATE statement. Every INTEGER and REAL column takes true.
				map.put("innerLineOutlineType", new TableInfo.Column("innerLineOutlineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				// REAL here matches REAL NOT NULL in the CREATE statement. Changing the type in
				// only one of the two places makes validation fail.
				map.put("innerLineOutlineWidth", new TableInfo.Column("innerLineOutlineWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineOutlineGapWidth", new TableInfo.Column("innerLineOutlineGapWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineOutlineOpacity", new TableInfo.Column("innerLineOutlineOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("innerLineOutlineColor", new TableInfo.Column("innerLineOutlineColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotEnabled", new TableInfo.Column("dotEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotType", new TableInfo.Column("dotType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotSize", new TableInfo.Column("dotSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotLineWidth", new TableInfo.Column("dotLineWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotOpacity", new TableInfo.Column("dotOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("dotColor", new TableInfo.Column("dotColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringEnabled", new TableInfo.Column("ringEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringType", new TableInfo.Column("ringType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringRadius", new TableInfo.Column("ringRadius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringThickness", new TableInfo.Column("ringThickness", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringOpacity", new TableInfo.Column("ringOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("ringColor", new TableInfo.Column("ringColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLinesEnabled", new TableInfo.Column("outerLinesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineTopEnabled", new TableInfo.Column("outerLineTopEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineBottomEnabled", new TableInfo.Column("outerLineBottomEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineLeftEnabled", new TableInfo.Column("outerLineLeftEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineRightEnabled", new TableInfo.Column("outerLineRightEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLinesLength", new TableInfo.Column("outerLinesLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineThickness", new TableInfo.Column("outerLineThickness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineGap", new TableInfo.Column("outerLineGap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineRotation", new TableInfo.Column("outerLineRotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOpacity", new TableInfo.Column("outerLineOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("isOuterLinesRotationAniEnabled", new TableInfo.Column("isOuterLinesRotationAniEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLinesRotationAniDirection", new TableInfo.Column("outerLinesRotationAniDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLinesRotationAniValue", new TableInfo.Column("outerLinesRotationAniValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLinesRotationAniSpeed", new TableInfo.Column("outerLinesRotationAniSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineColor", new TableInfo.Column("outerLineColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineEnabled", new TableInfo.Column("outerLineOutlineEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineType", new TableInfo.Column("outerLineOutlineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineWidth", new TableInfo.Column("outerLineOutlineWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineGapWidth", new TableInfo.Column("outerLineOutlineGapWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineOpacity", new TableInfo.Column("outerLineOutlineOpacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
				map.put("outerLineOutlineColor", new TableInfo.Column("outerLineOutlineColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));

				// As for variant 0, no foreign keys and no indices are expected on
				// custom_ch_table.
				TableInfo expected1 = new TableInfo("custom_ch_table", map, new HashSet(0), new HashSet(0));
				TableInfo found1 = TableInfo.read(db, "custom_ch_table");
				// A single differing column among the 54 makes this comparison false. For example,
				// ringThickness found as INTEGER instead of REAL takes this branch.
				if (!expected1.equals(found1)) {
					// The message names the table and a model class, then prints both layouts.
					return new RoomOpenDelegate.ValidationResult(false, "custom_ch_table(z3.room.model.CustomCrosshair).\n Expected:\n" + String.valueOf(expected1) + "\n Found:\n" + String.valueOf(found1));
				}
				return new RoomOpenDelegate.ValidationResult(true, null);
			}
		}
	}

	private void onMigrationStepA(SQLiteConnection db)
	{

	}


	private void onMigrationStepB(SQLiteConnection db)
	{

	}


	private void onMigrationStepC(SQLiteConnection db)
	{

	}


	private void onMigrationStepZ(SQLiteConnection db)
	{

	}
}
