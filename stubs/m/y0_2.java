// Stands in for AppCompat's ListPopupWindow internals (its drop-down list), used only by the merged library branch of SpinnerSelectionListener.
package m;

public class y0_2 {
    public o0_2 d;
}
