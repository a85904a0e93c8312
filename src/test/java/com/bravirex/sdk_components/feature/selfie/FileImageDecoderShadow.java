package com.bravirex.sdk_components.feature.selfie;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Device set-up for the selfie screens' ImageView.setImageURI: Robolectric's legacy image decoder
 * opens a file descriptor only in the form before API 30 (without its length), so at SDK 35 the
 * decoder is null; this reads the file and hands it on to the decoder it has for bytes.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoderShadow extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src)
            throws IOException {
        byte[] data = new FileInputStream(fd).readAllBytes();
        return ImageDecoder_nCreateByteArray(data, 0, data.length, src);
    }
}
