/*
 * Final subclass of H adding no members; all behavior comes from H.
 */
package view.base;

import R.H;

public final class ContentFrame extends H {
}
