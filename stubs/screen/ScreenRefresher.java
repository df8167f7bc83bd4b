// Stand-in for the library listener that ActionReceiver type 7 serves as broadcast receiver: it only refreshes.
package screen;

public interface ScreenRefresher {
    void refresh();
}
