package aplicaciones.dinfo.ferticalc;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart marker that shows the highlighted entry's value.
 */
public class MyCustomMarkerView extends MarkerView {

    private TextView tvContent;

    /**
     * The layout must contain R.id.tvContent, or refreshContent throws on a null view.
     */
    public MyCustomMarkerView (Context context, int layoutResource) {
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    	
        tvContent.setText(Float.toString(e.getVal())); // set the entry-value as the display text
        
    }

    /**
     * Half the width centres the marker. The extra 10 shifts it 10 px right of centre.
     */
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2) + 10;
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
