package com.telrofen.welcome_sdk.modules;

public class UserConsent extends BaseModule {
    private final String title;
    private final String content;

    private UserConsent(Builder builder) {
        super(Modules.USER_CONSENT);
        title = builder.title;
        content = builder.content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public static class Builder {
        private String title;
        private String content;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public UserConsent build() {
            return new UserConsent(this);
        }
    }
}
