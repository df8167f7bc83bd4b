// Stands in for material's TabLayout.TabView as its indicator reads the content size (package-private there).
package widget;

public interface ContentAwareView {
    int getContentWidth();

    int getContentHeight();
}
