// Stand-in for the TakePhoto library's CropOptions (the stand-in does not crop).
package com.jph.takephoto.model;

public class CropOptions {
    public static class Builder {
        private CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
