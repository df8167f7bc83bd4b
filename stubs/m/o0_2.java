// Stands in for AppCompat's DropDownListView, used only by the merged library branch of SpinnerSelectionListener.
package m;

public class o0_2 {
    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
