/*
 * Shows a list of crosshair image items as pages of a ViewPager. Each page is a new ImageView
 * filled from the item's imageResId. When a page is built, or becomes the primary page, the item's
 * enum name is written into the callback activity's settingsId.
 */
package app.rewards.ui;

import app.crosshair.view.ElementShapeType;
import app.crosshair.view.ImageItemB;
import app.crosshair.view.ImageItemC;
import app.generate.listeners.CrosshairSelectListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter 
{
   
    public List items;
    public final Context context;
    public final CrosshairSelectListener callback;
    /**
     * Starts at -1 so the first setPrimaryItem call always counts as a page change.
     */
    public int currentPosition = -1;
    
    public ImagePagerAdapter(final Context context, final List items, final CrosshairSelectListener callback)
    {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // Each page's key object is its own ImageView, which instantiateItem returns.
        return view == object;
    }
    
    @Override
    public void destroyItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object)
    {
        container.removeView((View) object);
    }
    
    @NonNull
    @Override
    public Object instantiateItem(@NonNull android.view.ViewGroup container, int position)
    {
        ImageView image_view = new ImageView(context);
        // Only these three item types set an image. Any other item leaves the view without a
        // drawable, and the settingsId block below is then skipped.
        if (items.get(position) instanceof ElementShapeType)
	    image_view.setImageResource(((ElementShapeType) items.get(position)).imageResId);
        else if (items.get(position) instanceof ImageItemB)
	    image_view.setImageResource(((ImageItemB) items.get(position)).imageResId);
        else if (items.get(position) instanceof ImageItemC)
	    image_view.setImageResource(((ImageItemC) items.get(position)).imageResId);
	image_view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The tag holds the page's list index.
        image_view.setTag(position);
        container.addView(image_view);
        
        if (image_view.getDrawable() != null) 
        {
            if (callback != null) 
	    {
                int selectedPosition = position;
                String drawableName = String.valueOf(selectedPosition);
                // The cast needs each item to be an enum constant; any other type throws
                // ClassCastException.
                String selectedImageName = ((Enum<?>) items.get(position)).name();
		
                callback.activity.settingsId = selectedImageName;
            }
        }
	
        return image_view;
    }
    
    @Override
    public void setPrimaryItem(@NonNull android.view.ViewGroup container, int position, @NonNull Object object)
    {
        // Skips repeat calls for the page already recorded, so settingsId is only rewritten when
        // the page changes.
        if (position != currentPosition) 
	{
            if (callback != null) 
	    {
                String drawableName = String.valueOf(position);
                String selectedImageName = ((Enum<?>) items.get(position)).name();
                
                callback.activity.settingsId = selectedImageName;
                // Updated only when a callback exists, so without one every call passes the check
                // above.
                currentPosition = position;
            }
        }
    }
}
