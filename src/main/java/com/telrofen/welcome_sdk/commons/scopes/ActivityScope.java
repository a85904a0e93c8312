/*
 * Declares a marker annotation with no members; runtime retention keeps it visible to reflection
 * on the elements it annotates.
 */
package com.telrofen.welcome_sdk.commons.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
