/*
 * Keeps distinct TrackedItem objects in a power-of-two table with linear probing. The mask must
 * equal the table length minus 1 before use. add inserts an item and doubles the table once size
 * reaches threshold, about 75% load. shiftBack closes the gap left by a removed entry so later
 * probes still find their entries.
 */
package app.util;

import app.collections.ArrayHelper;
import app.database.DotType;
import app.items.TrackedItem;

/**
 * Open-addressing hash set. {@link #offer} instead uses the same fields as a ring buffer:
 * {@code mask} is the head, {@code size} the tail and {@code threshold} the capacity mask.
 */
public final class ObjectHashSet {
	public int mask;
	public int size;
	public int threshold;
	public Object[] table;

	public void add(TrackedItem item) {
		Object[] objArr = this.table;
		int length = this.mask;
		// The hash is multiplied by a constant and its top 16 bits are XORed into the bottom
		// before masking. An equal item anywhere along the probe chain means nothing is inserted.
		int hash = item.hashCode() * -1640531527;
		int slot = (hash ^ hash >>> 16) & length;
		Object obj = objArr[slot];
		if (obj != null) {
			if (obj.equals(item)) {
				return;
			}
			while (true) {
				slot = (slot + 1) & length;
				obj = objArr[slot];
				if (obj == null) {
					break;
				} else if (obj.equals(item)) {
					return;
				}
			}
		}
		objArr[slot] = item;
		int i = this.size + 1;
		this.size = i;
		if (i < this.threshold) {
			return;
		}
		// Grow to twice the capacity and re-insert every entry
		Object[] objArr2 = this.table;
		int length2 = objArr2.length;
		// Example: a 16-slot table reaching 12 entries becomes 32 slots with mask 31 and threshold
		// 24.
		int i2 = length2 << 1;
		int i3 = i2 - 1;
		Object[] objArr3 = new Object[i2];
		// Walks the old table backward, rehashing one non-null entry per remaining count, so
		// exactly size entries move; equality is not rechecked because stored entries are already
		// distinct.
		while (true) {
			int i4 = i - 1;
			if (i != 0) {
				do {
					length2--;
					obj = objArr2[length2];
				} while (obj == null);
				int hash2 = obj.hashCode() * -1640531527;
				int slot2 = (hash2 ^ hash2 >>> 16) & i3;
				if (objArr3[slot2] != null) {
					while (true) {
						slot2 = (slot2 + 1) & i3;
						if (objArr3[slot2] == null) {
							break;
						}
					}
				}
				objArr3[slot2] = objArr2[length2];
				i = i4;
			} else {
				this.mask = i3;
				this.threshold = (int) (i2 * 0.75f);
				this.table = objArr3;
				return;
			}
		}
	}

	/**
	 * Appends at the tail (size) and wraps it with threshold as the capacity mask. When the tail
	 * meets the head (mask), the buffer is full and doubles.
	 */
	public void offer(DotType notifyDotType) {
		Object[] objArr = this.table;
		int i = this.size;
		objArr[i] = notifyDotType;
		int i2 = (i + 1) & this.threshold;
		this.size = i2;
		int i3 = this.mask;
		if (!(i2 == i3)) {
			return;
		}
		int length = objArr.length;
		int i4 = length - i3;
		int i5 = length << 1;
		// Doubling past the int range yields a negative length, which is reported here instead of
		// failing in the allocation.
		if (i5 < 0) {
			throw new RuntimeException("Max array capacity exceeded");
		}
		Object[] objArr2 = new Object[i5];
		ArrayHelper.copyInto(objArr, 0, objArr2, i3, length);
		ArrayHelper.copyInto(this.table, i4, objArr2, 0, this.mask);
		// After growth the head is 0, the tail is the old length and the mask is the new length
		// minus 1, e.g. 8 slots become 16 with tail 8 and mask 15.
		this.table = objArr2;
		this.mask = 0;
		this.size = length;
		this.threshold = i5 - 1;
	}

	/**
	 * The caller passes the emptied slot i and the mask i2, and size drops by one. Each later
	 * entry whose home slot is not cyclically in (i, its slot] moves back into the gap, and the
	 * walk stops at the first null.
	 */
	public void shiftBack(int i, int i2, Object[] objArr) {
		int i3;
		Object obj;
		this.size--;
		while (true) {
			int i4 = i + 1;
			while (true) {
				i3 = i4 & i2;
				obj = objArr[i3];
				if (obj != null) {
					int hash = obj.hashCode() * -1640531527;
					int slot = (hash ^ hash >>> 16) & i2;
					if (i <= i3) {
						if (i >= slot || slot > i3) {
							break;
						}
						i4++;
					} else {
						if (i >= slot && slot > i3) {
							break;
						}
						i4++;
					}
				} else {
					objArr[i] = null;
					return;
				}
			}
			objArr[i] = obj;
			i = i3;
		}
	}
}
