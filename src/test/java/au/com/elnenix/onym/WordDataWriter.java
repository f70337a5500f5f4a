/*
 * A command line tool among the test sources: reads the plain word list, builds Group objects and
 * a GroupContainer by setting their private fields, then writes the container with the cipher
 * settings that LoadActivity reads with. The first argument is the list and the second the output
 * file. The data must be written again after a change to the list, to those cipher settings or to
 * the Group fields.
 */
package au.com.elnenix.onym;

import au.com.elnenix.onym.app.LoadActivity;
import au.com.elnenix.onym.core.model.Group;
import au.com.elnenix.onym.core.model.GroupContainer;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * Writes the word data from its plain list ("root|synonyms|antonyms" lines), serialized, deflated and
 * enciphered as IOServiceProxy.readCompressedObject reads it. Arguments: the list, the data file.
 */
public class WordDataWriter {

    public static void main(final String[] args) throws Exception {
        final TreeSet<Group> groups = new TreeSet<>();
        for (final String line : Files.readAllLines(Paths.get(args[0]))) {
            // Lines starting with "#" are skipped; a blank line is not, and fails at parts[1].
            if (!line.startsWith("#")) {
                // The pipe is escaped because split takes a regex. Each line needs three parts:
                // "big|large,huge|small" gives root big, synonyms huge and large in sorted order,
                // antonym small.
                final String[] parts = line.split("\\|");
                final Group group = new Group();
                set(group, "root", parts[0]);
                set(group, "syns", new TreeSet<>(Arrays.asList(parts[1].split(","))));
                set(group, "ants", new TreeSet<>(Arrays.asList(parts[2].split(","))));
                // The TreeSet orders groups by Group's own comparison and drops any group that
                // compares equal to one already added.
                groups.add(group);
            }
        }
        final GroupContainer container = new GroupContainer();
        set(container, "groupItems", groups);

        final Cipher cipher = Cipher.getInstance(LoadActivity.WORDS_CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(LoadActivity.WORDS_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        // Layers run object, deflate, encipher, file, the reverse of reading; closing the outer
        // stream finishes the deflater and the cipher's last padded block, without which reading
        // fails.
        try (ObjectOutputStream out = new ObjectOutputStream(new DeflaterOutputStream(
                new CipherOutputStream(new FileOutputStream(args[1]), cipher)))) {
            out.writeObject(container);
        }
    }

    private static void set(final Object object, final String field, final Object value) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on the class itself; a renamed field throws
        // NoSuchFieldException.
        final Field f = object.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(object, value);
    }
}
