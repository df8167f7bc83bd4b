package maps;

import java.util.HashMap;

/**
 * Maps a view id to the activity that a click on that view opens.
 */
public final class ActivityMap extends HashMap<Integer, Class<?>> {
}
