/*
 * Callback a ColorRowHolder holds; createView calls onReset once the row's view is wired.
 */
package colorpicker;

public interface PickerCallback {
   void onReset();

   int indexOfColor(int color);

   int colorAt(int index);

   int positionOf(int value);
}
