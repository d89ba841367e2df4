// Stand-in for com.google.android.play.core.integrity.IntegrityTokenRequest (Play Integrity API).
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenRequest {
    public abstract String nonce();

    public abstract Long cloudProjectNumber();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String nonce;
        private Long cloudProjectNumber;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setCloudProjectNumber(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
            return this;
        }

        public IntegrityTokenRequest build() {
            final String requestNonce = nonce;
            final Long projectNumber = cloudProjectNumber;
            return new IntegrityTokenRequest() {
                @Override
                public String nonce() {
                    return requestNonce;
                }

                @Override
                public Long cloudProjectNumber() {
                    return projectNumber;
                }
            };
        }
    }
}
