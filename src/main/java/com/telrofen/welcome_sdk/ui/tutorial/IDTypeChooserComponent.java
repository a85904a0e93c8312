package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface IDTypeChooserComponent {
    void inject(IDTypeChooserActivity activity);
}
