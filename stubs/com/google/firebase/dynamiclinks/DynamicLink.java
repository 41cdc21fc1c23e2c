// Stand-in for Firebase Dynamic Links' DynamicLink parameter classes (firebase-dynamic-links, not
// served): each holds the query parameters it adds to a long dynamic link (apn, ibi, st, sd). The
// builder itself is k0.a_2.
package com.google.firebase.dynamiclinks;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class AndroidParameters {

        public final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {

            private final Bundle parameters = new Bundle();

            /**
             * The app to open is this app's package.
             */
            public Builder() {
                parameters.putString("apn", FirebaseApp.getInstance().getApplicationContext().getPackageName());
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {

        public final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {

            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class SocialMetaTagParameters {

        public final Bundle parameters;

        SocialMetaTagParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {

            private final Bundle parameters = new Bundle();

            public Builder setTitle(String title) {
                parameters.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.putString("sd", description);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(parameters);
            }
        }
    }
}
