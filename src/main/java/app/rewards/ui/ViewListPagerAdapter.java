package app.rewards.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages through a ready-made list of Views. Each page is added to the pager when shown and removed
 * when destroyed.
 */
public final class ViewListPagerAdapter extends PagerAdapter 
{
    
    public final ArrayList views;
    
    public ViewListPagerAdapter(ArrayList views) 
    {
        this.views = views;
    }
    
    @Override
    public int getCount() 
    {
        return views.size();
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) 
    {
        return view == object;
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull android.view.ViewGroup container, int position) 
    {
        // Each list element must be a View; the same instance is reused each time the page is
        // shown.
        View view = (View) views.get(position);
        container.addView(view);
        return view;
    }
    
    @Override
    public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object) 
    {
        // Only View objects are removed; any other object is ignored.
        if (object instanceof View) 
	{
            container.removeView((View) object);
        }
    }
}
