/*
 * Loads a bitmap from a content Uri and returns a copy rotated to match its EXIF orientation. The
 * image is decoded from one input stream. The same Uri is then reopened as a read-only file
 * descriptor so ExifInterface can read the orientation tag. create ignores its scope argument and
 * copies context and uri. Any exception, checked or not, is rethrown unchanged through
 * sneakyThrow.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.FileDescriptor;
import java.io.InputStream;

public final class ExifRotatedBitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final Uri uri;

    public ExifRotatedBitmapLoader(Continuation continuation, Context context, Uri uri) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExifRotatedBitmapLoader(continuation, context, uri);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExifRotatedBitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // The stream is closed by closeFinally on both paths. On failure the decode error is
            // passed in, so a close error is attached to it rather than replacing it.
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(openInputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(openInputStream, e);
                }
            }
            CloseableKt.closeFinally(openInputStream, null);
            // A second open is needed because the stream above is already closed. The descriptor
            // may come back null, which the next line handles.
            ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null;
            if (fileDescriptor != null) {
                int attributeInt;
                try {
                    // A missing tag reads as ORIENTATION_NORMAL, which maps to no rotation. The
                    // descriptor is closed even if parsing throws.
                    attributeInt = new ExifInterface(fileDescriptor).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                } finally {
                    openFileDescriptor.close();
                }
                float degrees = 0.0f;
                // Only orientations 3, 6 and 8 rotate, by 180, 90 and 270 degrees; every other
                // value keeps 0. For example, a tag value of 6 gives a 90-degree turn.
                if (attributeInt != 3) {
                    if (attributeInt != 6) {
                        if (attributeInt == 8) {
                            degrees = 270.0f;
                        }
                    } else {
                        degrees = 90.0f;
                    }
                } else {
                    degrees = 180.0f;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                // Passing true as the filter flag smooths pixels when the copy is rotated. The
                // full source bounds are used, so no cropping happens.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Without a file descriptor, throwing null raises a NullPointerException, so no bitmap
            // is returned.
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the method skip declaring checked exceptions. At runtime
        // the same Throwable object is thrown as is.
        throw (T) thrown;
    }
}
