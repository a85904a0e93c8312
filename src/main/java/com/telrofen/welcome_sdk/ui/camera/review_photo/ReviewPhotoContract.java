package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;

public interface ReviewPhotoContract {

    interface View {
    }

    interface Presenter {
        void deleteTempFiles(DocumentType documentType);

        File getImageFile(DocumentType documentType);

        void sendEvent(Event event, Modules module, ScreenName screenName);
    }
}
