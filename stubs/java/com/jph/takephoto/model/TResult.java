// Stand-in for the TakePhoto library's TResult: the outcome of a pick.
package com.jph.takephoto.model;

public class TResult {
    private TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
