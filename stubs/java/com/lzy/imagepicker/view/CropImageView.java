// Stand-in for the lzy ImagePicker library (com.lzy.imagepicker): only the crop shape the app names.
package com.lzy.imagepicker.view;

/**
 * Holder of the crop frame's shape; this stand-in has no crop screen.
 */
public class CropImageView {
    public enum Style {
        /**
         * The library also has CIRCLE.
         */
        RECTANGLE
    }
}
