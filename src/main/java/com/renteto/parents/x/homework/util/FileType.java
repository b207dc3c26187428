package com.renteto.parents.x.homework.util;

/**
 * Kinds of files written for an upload, with their extension.
 */
public enum FileType {
    TYPE_IMAGE(".jpg");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }
}
