/*
 * Holds the media items picked in the picture selector as one process-wide list. Screens reach it
 * through getInstance, read or replace the list, and call clear to empty it.
 */
package app.media.selection;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaSelection {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static MediaSelection instance;

    private List<LocalMedia> selectedList = new ArrayList<>();

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static MediaSelection getInstance() {
        if (instance == null) {
            synchronized (MediaSelection.class) {
                if (instance == null) {
                    instance = new MediaSelection();
                }
            }
        }
        return instance;
    }

    public void clear() {
        selectedList.clear();
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller are seen by every other
     * holder.
     */
    public List<LocalMedia> getSelectedList() {
        return selectedList;
    }

    /**
     * Replaces the held reference, so later clear and getSelectedList calls act on the caller's
     * list object.
     */
    public void setSelectedList(List<LocalMedia> selectedList) {
        this.selectedList = selectedList;
    }
}
