package app.clicks;

// Remembers the selected background image page
public final class BgImagePageListener implements P0.f_2 {
    public final CrosshairFragment owner;

    public BgImagePageListener(CrosshairFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(int position) {
        owner.settings.editor.putInt("crossHairBgImgPosition", position).apply();
    }

    @Override
    public final void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int state) {
    }
}
