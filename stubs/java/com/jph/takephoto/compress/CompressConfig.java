// Stand-in for the TakePhoto library's CompressConfig (the stand-in does not compress).
package com.jph.takephoto.compress;

public class CompressConfig {
    public static class Builder {
        private CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
