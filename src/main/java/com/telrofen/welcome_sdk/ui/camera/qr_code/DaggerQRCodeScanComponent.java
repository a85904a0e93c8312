package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import dagger.internal.Preconditions;

public final class DaggerQRCodeScanComponent {
    private DaggerQRCodeScanComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private IncodeWelcomeRepositoryComponent component;
        private QRCodeScanPresenterModule presenterModule;

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.component = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public Builder qRCodeScanPresenterModule(QRCodeScanPresenterModule module) {
            this.presenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public QRCodeScanComponent build() {
            Preconditions.checkBuilderRequirement(presenterModule, QRCodeScanPresenterModule.class);
            Preconditions.checkBuilderRequirement(component, IncodeWelcomeRepositoryComponent.class);
            return new ComponentImpl(presenterModule, component);
        }
    }

    private static final class ComponentImpl implements QRCodeScanComponent {
        private final QRCodeScanPresenterModule presenterModule;
        private final IncodeWelcomeRepositoryComponent component;

        ComponentImpl(QRCodeScanPresenterModule presenterModule, IncodeWelcomeRepositoryComponent component) {
            this.presenterModule = presenterModule;
            this.component = component;
        }

        @Override
        public void inject(QRCodeScanActivity activity) {
            IncodeWelcomeRepository repository = Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            QRCodeScanContract.View view = QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory.provideQRCodeScanView(presenterModule);
            BarcodeDetector barcodeDetector = Preconditions.checkNotNullFromComponent(component.getBarcodeDetector());
            activity.presenter = QRCodeScanPresenter_Factory.newInstance(repository, barcodeDetector, view);
        }
    }
}
