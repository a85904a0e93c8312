package com.telrofen.welcome_sdk.modules;

public class GlobalWatchlist extends BaseModule {
    public GlobalWatchlist() {
        super(Modules.WATCHLIST);
    }
}
