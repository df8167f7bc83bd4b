/*
 * Runnable posted to the fragment's main-thread handler. Action 0 sets the empty view to 0
 * (VISIBLE) when the crosshair list is empty and to 8 (GONE) otherwise; any other action refreshes
 * the whole adapter.
 */
package app.crosshair;

public final class FragmentTask implements Runnable
{
    public final int action;
    public final CrosshairListFragment fragment;
    
    public FragmentTask(final CrosshairListFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        if (action == 0) {
            final CrosshairListFragment fragment = this.fragment;
            fragment.emptyView.setVisibility(fragment.crosshairs.isEmpty() ? 0 : 8);
        }
        else {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
