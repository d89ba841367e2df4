/*
 * Holds settings gathered through a chained Builder. Each setter stores a string on the builder
 * and returns the same builder, and build() hands the builder to the private constructor. That
 * constructor copies only the SSO signing key into the new instance, so the other builder values
 * never reach the built object.
 */
package com.dranotix.tickets;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class ExperienceConfiguration {
    private static final String TAG = ExperienceConfiguration.class.getName();

    /**
     * The only value carried over from the builder. It is set once, in the constructor.
     */
    private String ssoSigningKey;

    @Deprecated
    private ExperienceConfiguration(@NonNull Builder builder) {
        if ((TextUtils.isEmpty(builder.apiKey)
                || TextUtils.isEmpty(builder.apiSubdomain)
                || TextUtils.isEmpty(builder.apiVersion))
                && (TextUtils.isEmpty(builder.apiKey) || TextUtils.isEmpty(builder.apiSubdomain))) {
            TextUtils.isEmpty(builder.apiKey);
        }
        // This is the single builder field read into the instance.
        ssoSigningKey = builder.ssoSigningKey;
    }

    @Deprecated
    public static class Builder {
        private String apiKey;
        private String apiSubdomain;
        private String apiVersion;
        private String subdomain;
        private String appId;
        private String appName;
        private String appSource;
        private String ssoSigningKey;

        @Deprecated
        public Builder(@NonNull String subdomain, @NonNull String appId, @NonNull String appName, @NonNull String appSource) {
        }

        /**
         * Each setter assigns its field and returns this, so calls can be chained before build(),
         * for example new Builder(...).setApiKey(k).setApiVersion(v).build().
         */
        public Builder setApiKey(@NonNull String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Passes the builder itself to the constructor, so any setter called after build() has no
         * effect on an object that is already built.
         */
        public ExperienceConfiguration build() {
            return new ExperienceConfiguration(this);
        }

        public Builder setApiVersion(@Nullable String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder setSsoSigningKey(@Nullable String ssoSigningKey) {
            this.ssoSigningKey = ssoSigningKey;
            return this;
        }

        public Builder setApiSubdomain(@Nullable String apiSubdomain) {
            this.apiSubdomain = apiSubdomain;
            return this;
        }
    }

}
