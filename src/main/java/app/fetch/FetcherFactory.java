/*
 * Builds a Fetcher for a data object and its request binder.
 */
package app.fetch;

import request.ViewHolderBinder;

public interface FetcherFactory {
    Fetcher create(Object obj, ViewHolderBinder viewHolderBinder);
}
