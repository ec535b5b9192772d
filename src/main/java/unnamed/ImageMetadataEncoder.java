/*
 * Writes an ImageResult as four tagged fields through a FieldWriter. Each static ExtensionRegistry
 * pairs a field name with a frozen option map holding a FieldOption tag from 1 to 4. accept writes
 * the fields in that tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ImageMetadataEncoder implements BiConsumer {
    public static final ImageMetadataEncoder INSTANCE = new ImageMetadataEncoder();
    public static final ExtensionRegistry IMAGE_FORMAT;
    public static final ExtensionRegistry ORIGINAL_IMAGE_SIZE;
    public static final ExtensionRegistry COMPRESSED_IMAGE_SIZE;
    public static final ExtensionRegistry DEFAULT_FIELD;

    static {
        // Each option map goes through Errors.frozenCopy before the registry is built. The
        // registry for tag 4 carries an empty name.
        HashMap imageFormatOptions = JsonUtils2.hashMapOf(FieldOption.class, new ArgumentBox(1));
        IMAGE_FORMAT = new ExtensionRegistry("imageFormat", Errors.frozenCopy(imageFormatOptions));
        HashMap originalSizeOptions = JsonUtils2.hashMapOf(FieldOption.class, new ArgumentBox(2));
        ORIGINAL_IMAGE_SIZE = new ExtensionRegistry("originalImageSize", Errors.frozenCopy(originalSizeOptions));
        HashMap compressedSizeOptions = JsonUtils2.hashMapOf(FieldOption.class, new ArgumentBox(3));
        COMPRESSED_IMAGE_SIZE = new ExtensionRegistry("compressedImageSize", Errors.frozenCopy(compressedSizeOptions));
        HashMap defaultOptions = JsonUtils2.hashMapOf(FieldOption.class, new ArgumentBox(4));
        DEFAULT_FIELD = new ExtensionRegistry("", Errors.frozenCopy(defaultOptions));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ImageResult imageResult = (ImageResult) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeObject(IMAGE_FORMAT, imageResult.imageFormat);
        fieldWriter.writeObject(ORIGINAL_IMAGE_SIZE, imageResult.originalImageSize);
        // Only the image format and the original size come from the result; the compressed-size
        // field and the tag-4 field are always written with a null value.
        fieldWriter.writeObject(COMPRESSED_IMAGE_SIZE, null);
        fieldWriter.writeObject(DEFAULT_FIELD, null);
    }
}
