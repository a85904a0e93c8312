package com.telrofen.welcome_sdk.modules;

public class CustomWatchlist extends BaseModule {
    public CustomWatchlist() {
        super(Modules.INCODE_WATCHLIST);
    }
}
