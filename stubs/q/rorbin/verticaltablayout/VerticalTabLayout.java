/*
 * Stand-in for the VerticalTabLayout library's q.rorbin.verticaltablayout.VerticalTabLayout (that
 * library is not served on Maven Central). It is a stand-in, not the library: a scrolling column of
 * TabViews; a tap selects a tab and reports it to the listeners, the first tab added starts selected.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addTab(TabView tab) {
        final int position = container.getChildCount();
        container.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> setTabSelected(position, true));
        if (selected < 0) {
            setTabSelected(0, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * Selects the tab at position (a position outside the tabs changes nothing); notify tells the
     * listeners, as a tap does.
     */
    public void setTabSelected(int position, boolean notify) {
        if (position < 0 || position >= container.getChildCount()) {
            return;
        }
        boolean reselected = position == selected;
        if (!reselected) {
            if (selected >= 0) {
                container.getChildAt(selected).setSelected(false);
            }
            selected = position;
            TabView tab = (TabView) container.getChildAt(position);
            tab.setSelected(true);
            // keep the selected tab in sight
            post(() -> requestChildRectangleOnScreen(container, new Rect(0, tab.getTop(), tab.getWidth(), tab.getBottom()), false));
        }
        if (notify) {
            TabView tab = (TabView) container.getChildAt(position);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                if (reselected) {
                    l.onTabReselected(tab, position);
                } else {
                    l.onTabSelected(tab, position);
                }
            }
        }
    }
}
