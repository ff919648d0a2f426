// Stand-in for the TakePhoto library's TImage: the picked image file.
package com.jph.takephoto.model;

public class TImage {
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
