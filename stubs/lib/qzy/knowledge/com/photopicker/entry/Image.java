/*
 * Stand-in for qzy.knowledge.com.photopicker.entry.Image of the photo picker library the app used
 * (private, not served here): one picture, its path, time, name and whether it is selected.
 */
package qzy.knowledge.com.photopicker.entry;

import java.io.Serializable;

public class Image implements Serializable {

    private final String path;
    private final long time;
    private final String name;
    private final boolean selected;

    public Image(String path, long time, String name, boolean selected) {
        this.path = path;
        this.time = time;
        this.name = name;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
