// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * An image of the device, handed back by ImageGridActivity. A new ImageItem() has no path; the
 * app's grids use such an item as their "add" cell.
 */
public class ImageItem implements Serializable {
    /** Absolute path of the image file. */
    public String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }
}
