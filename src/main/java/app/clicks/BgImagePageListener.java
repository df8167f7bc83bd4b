/*
 * Every page selection writes the position to the shared settings under "crossHairBgImgPosition";
 * scroll callbacks do nothing.
 */
package app.clicks;

// Remembers the selected background image page
public final class BgImagePageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final CrosshairFragment owner;

    public BgImagePageListener(CrosshairFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        // apply() writes asynchronously, so the callback is not blocked by storage.
        owner.settings.editor.putInt("crossHairBgImgPosition", position).apply();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
