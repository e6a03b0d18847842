/*
 * Holds two File references, file and image, with package-private access and no accessors.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.File;
import java.io.Serializable;

public class TempFile implements Serializable {

    File file;
    File image;
}
