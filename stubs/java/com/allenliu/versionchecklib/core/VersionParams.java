// Stand-in for the version-check library's VersionParams: the update URL, the checking service and the
// activity that shows the update.
package com.allenliu.versionchecklib.core;

public class VersionParams {
    String requestUrl;
    Class<? extends AVersionService> service;
    Class<? extends VersionDialogActivity> dialogActivity;

    public static class Builder {
        private VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> dialogActivity) {
            params.dialogActivity = dialogActivity;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
