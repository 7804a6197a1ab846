// Stand-in for Google sign-in (a service not rebuilt here), on the real play-services-tasks. It
// answers for the account that the system property standin.google.account names; with none, the
// user cancels, and with standin.google.offline=true the network fails.
// The request's options are kept as given; the stand-in answers the same for each.
package com.google.android.gms.auth.api.identity;

/**
 * Carries a sign-in request's password options, Google ID token options and auto-select flag,
 * built through the builder and read back from public fields.
 */
public final class BeginSignInRequest {
    public final PasswordRequestOptions passwordOptions;
    public final GoogleIdTokenRequestOptions idTokenOptions;
    public final boolean autoSelect;

    private BeginSignInRequest(Builder builder) {
        passwordOptions = builder.passwordOptions;
        idTokenOptions = builder.idTokenOptions;
        autoSelect = builder.autoSelect;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both option sets stay null unless set, and a null argument is stored as given, unlike
         * the real builder, which starts each as unsupported options and rejects null.
         */
        private PasswordRequestOptions passwordOptions;
        private GoogleIdTokenRequestOptions idTokenOptions;
        private boolean autoSelect;

        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            passwordOptions = options;
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            idTokenOptions = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            autoSelect = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(this);
        }
    }

    public static final class PasswordRequestOptions {
        public final boolean supported;

        private PasswordRequestOptions(boolean supported) {
            this.supported = supported;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions(supported);
            }
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        public final boolean supported;
        public final String serverClientId;
        public final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(Builder builder) {
            supported = builder.supported;
            serverClientId = builder.serverClientId;
            filterByAuthorizedAccounts = builder.filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(this);
            }
        }
    }
}
