/*
 * Feeds a ViewPager with fragments from a list supplied by the caller: the page count is the list
 * size, and each position returns the list entry at the same index.
 */
package aplicaciones.dinfo.ferticalc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Kept by reference, so later changes to the caller's list change the pages.
         */
        private ArrayList<Fragment> items;  
	
        public PagerAdapter(FragmentManager fm, ArrayList<Fragment> itemsFragments) {
            
        	super(fm);
            
        	items = itemsFragments; 

        }
      
        @Override
        public Fragment getItem(int position) {

                // Only positions 0 to 4 are served. getCount still reports the full size of a
                // longer list, but positions 5 and up get null.
                switch (position) {
                case 0:
                        
                        return items.get(position);
                case 1:
                        
                	   
                        return items.get(position);

                case 2:
                        
                        return items.get(position);

                case 3:
                        
                	   
                        return items.get(position);
                        
                case 4:
                    
            	   
                    return items.get(position);
                        
                default:
                	
                	return null;
                }
        }

        @Override
        public int getCount() {
                // get item count - equal to number of tabs

                return items.size();
        }

    
}
