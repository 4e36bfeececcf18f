/*
 * Robolectric tests check that every static id in R.drawable and R.string names its own entry of
 * that type and loads a non-null resource. The helper idsOf makes the name and type checks before
 * either test loads anything.
 */
package android.support.v7.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyDrawableIdGivesTheDrawableOfItsName() throws Exception {
        for (Field field : idsOf(R.drawable.class, "drawable")) {
            // Passing null to getInt reads the static value, and the field name is the failure
            // message, so a failing id is named.
            assertNotNull(field.getName(), context.getDrawable(field.getInt(null)));
        }
    }

    @Test
    public void everyStringIdGivesTheStringOfItsName() throws Exception {
        for (Field field : idsOf(R.string.class, "string")) {
            assertNotNull(field.getName(), context.getString(field.getInt(null)));
        }
        // Exact text is compared here, so changing these strings fails this test even when the
        // loop passes.
        assertEquals("Cast to", context.getString(R.string.mr_chooser_title));
        assertEquals("Play", context.getString(R.string.mr_controller_play));
    }

    /** The static fields of one of R's classes, each checked to name its own entry of that type. */
    private Field[] idsOf(Class<?> type, String typeName) throws Exception {
        Resources resources = context.getResources();
        Field[] fields = Arrays.stream(type.getFields())
                .filter(field -> Modifier.isStatic(field.getModifiers())).toArray(Field[]::new);
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            // This catches an id whose entry name matches but whose type differs, such as a string
            // field holding a drawable id.
            assertEquals(field.getName(), typeName, resources.getResourceTypeName(id));
        }
        return fields;
    }
}
