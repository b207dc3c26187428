/*
 * Stand-in for com.jph.takephoto.model.TImage of TakePhoto (crazycodeboy, jcenter only, not served
 * here): one taken image, its file path and the path of its compressed copy.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    private final String path;
    private String compressPath;

    public TImage(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
