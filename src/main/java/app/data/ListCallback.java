/*
 * Callback that receives a loaded list of untyped elements.
 */
package app.data;

import java.util.List;

public interface ListCallback {
	void onListLoaded(List items);
}
