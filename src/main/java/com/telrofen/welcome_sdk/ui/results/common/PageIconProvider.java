package com.telrofen.welcome_sdk.ui.results.common;

/**
 * Gives the icon shown on the tab of each pager page.
 */
public interface PageIconProvider {
    int getPageIcon(int position);
}
