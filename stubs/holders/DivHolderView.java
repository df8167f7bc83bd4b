// Stands in for DivKit's DivHolderView: a view that shows a div.
package holders;

import divs.Div;

public interface DivHolderView {
    Div getDiv();
}
