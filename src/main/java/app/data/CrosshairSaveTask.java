/*
 * Writes one custom crosshair on the thread that runs it. Kind 0 runs CrosshairUpdateStatement in
 * mode 0, and every other kind runs mode 1; both block until done and run inside a write
 * transaction.
 */
package app.data;

import app.crosshair.dao.BillingClient;
import app.crosshair.dao.CrosshairUpdateStatement;
import z3.room.CustomCrosshairRoomDatabase_Impl;
import z3.room.model.CustomCrosshair;
import androidx.room.util.DBUtil;

public final class CrosshairSaveTask implements Runnable {
	public final int kind;
	public final CustomCrosshairRepository repository;
	public final CustomCrosshair crosshair;

	public CrosshairSaveTask(CustomCrosshairRepository customCrosshairRepository, CustomCrosshair customCrosshair, int type) {
		this.kind = type;
		this.repository = customCrosshairRepository;
		this.crosshair = customCrosshair;
	}

	@Override
	public final void run() {
		// Any kind other than 0, not just 1, selects the mode-1 statement.
		int i = this.kind;
		CustomCrosshair customCrosshair = this.crosshair;
		switch (i) {
			case 0:
				BillingClient dao = this.repository.dao;
				dao.getClass();
				CrosshairUpdateStatement operation = new CrosshairUpdateStatement(dao, customCrosshair, 0);
				CustomCrosshairRoomDatabase_Impl database = (CustomCrosshairRoomDatabase_Impl) dao.database;
				// Read-only false and transaction true make the write atomic; this thread waits
				// for it, and nothing is reported back to the caller.
				DBUtil.performBlocking(database, false, true, operation);
				return;
			default:
				BillingClient dao2 = this.repository.dao;
				dao2.getClass();
				CrosshairUpdateStatement operation2 = new CrosshairUpdateStatement(dao2, customCrosshair, 1);
				CustomCrosshairRoomDatabase_Impl database2 = (CustomCrosshairRoomDatabase_Impl) dao2.database;
				DBUtil.performBlocking(database2, false, true, operation2);
				return;
		}
	}
}
