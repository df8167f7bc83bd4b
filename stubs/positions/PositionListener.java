// Stands in for a renamed pager callback of the selected position.
package positions;

public interface PositionListener {
    void onPositionChanged(int position);
}
