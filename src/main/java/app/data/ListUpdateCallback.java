/*
 * Callback that receives an updated list of untyped elements.
 */
package app.data;

import java.util.List;

public interface ListUpdateCallback {
	void onListUpdated(List items);
}
