/*
 * Checks that each field of each nested R class matches the id aapt2 assigns to that resource when
 * it compiles and links the app.
 */
package sk.QuadeTro.JewelHalloweenSaga;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process p = new ProcessBuilder("sh", "-c", "aapt2 compile --dir src/main/res -o target/res.zip && aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml -o target/app.apk --emit-ids /dev/stdout target/res.zip").redirectErrorStream(true).start();
        // Dots become underscores because R field names replace them, so resource a.b matches
        // field a_b.
        String ids = new String(p.getInputStream().readAllBytes()).replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // The id dump holds entries like type/name = 0x7f010000, and the whole dump is the
                // failure message.
                assertTrue(ids, ids.contains(String.format("%s/%s = 0x%08x", type.getSimpleName(), f.getName(), f.getInt(null))));
            }
        }
    }
}
