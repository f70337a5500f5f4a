/*
 * Reads one serialized object from a stream that was encrypted and compressed. The bytes are
 * buffered, decrypted with the given cipher, inflated with the given inflater and then
 * deserialized.
 */
package au.com.elnenix.onym.core.service;

import au.com.elnenix.onym.core.exception.OnymCoreException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/** IOS */
public class IOServiceProxy {

    /** readCompressedObject */
    public static Object readCompressedObject(final InputStream is, final Cipher cipher, final Inflater inflater) throws OnymCoreException {
        Object object = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(new InflaterInputStream(new CipherInputStream(new BufferedInputStream(is), cipher), inflater));
            // Only the first object in the stream is read.
            object = ois.readObject();
        } catch (Exception e) {
            // Any failure, including a missing class during deserialization, reaches the caller
            // wrapped in OnymCoreException.
            throw new OnymCoreException(e);
        } finally {
            // Closing the outer stream closes the wrapped streams down to the one passed in; an
            // error on close is ignored.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    // Just no op!
                }
            }
        }
        return object;
    }
}
