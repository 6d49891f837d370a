/*
 * Stand-in for the tab of the VerticalTabLayout library, q.rorbin.verticaltablayout.widget.TabView
 * (that library is not served on Maven Central). It is a stand-in, not the library: a text tab
 * whose colours tell the selected tab from the others.
 */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TabView extends TextView {

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.WHITE : Color.rgb(0xEE, 0xEE, 0xEE));
        setTextColor(selected ? Color.rgb(0xE6, 0x5C, 0x00) : Color.rgb(0x33, 0x33, 0x33));
    }
}
