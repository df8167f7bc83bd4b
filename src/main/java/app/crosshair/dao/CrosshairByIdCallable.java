/*
 * Looks up one crosshair row by id. invoke receives an open SQLite connection, prepares a
 * parameterised SELECT on crosshair_table, binds the stored id, and maps the first result row into
 * a Crosshair, or returns null when no row matches. The statement is closed in the finally block
 * whether mapping succeeds or throws.
 */
package app.crosshair.dao;

import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import z3.room.model.Crosshair;

public final class CrosshairByIdCallable implements Function1 {
    public final int id;

    public CrosshairByIdCallable(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        int crosshairId = this.id;
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM crosshair_table WHERE id = ?");
        // The int id is widened to long because SQLite integers are bound through bindLong; the
        // value itself is unchanged.
        long idValue = crosshairId;
        try {
            statement.bindLong(1, idValue);
            // Column indexes are resolved by name once, before stepping, and a missing column
            // throws instead of silently reading the wrong position.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int tagColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tag");
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
            int imageDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_data");
            int premiumColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_premium");
            Crosshair crosshair = null;
            // Only the first row is read; when step returns false nothing matched and crosshair
            // stays null.
            if (statement.step()) {
                Crosshair row = new Crosshair();
                row.setId((int) statement.getLong(idColumn));
                row.setName(statement.isNull(nameColumn) ? null : statement.getText(nameColumn));
                row.setTag(statement.isNull(tagColumn) ? null : statement.getText(tagColumn));
                row.setUrl(statement.isNull(urlColumn) ? null : statement.getText(urlColumn));
                row.setImageData(statement.isNull(imageDataColumn) ? null : statement.getBlob(imageDataColumn));
                // is_premium is stored as an integer and any nonzero value maps to true, e.g. 1
                // gives true and 0 gives false.
                row.setPremium(((int) statement.getLong(premiumColumn)) != 0);
                crosshair = row;
            }
            return crosshair;
        } finally {
            statement.close();
        }
    }
}
