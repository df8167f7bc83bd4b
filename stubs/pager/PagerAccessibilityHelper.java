// Stands in for ViewPager2's accessibility provider, which holds its pager (private there).
package pager;

public class PagerAccessibilityHelper {
    public Object viewPager;
}
