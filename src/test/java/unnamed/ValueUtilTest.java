package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tag-container rule engine's conversion between plain objects and its Value trees. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ValueUtilTest {

    @Test
    public void nestedListsAndMapsComeBackAsStored() {
        Map<Object, Object> map = new HashMap<>();
        map.put("limit", 250L);
        map.put("active", Boolean.TRUE);
        List<Object> list = Arrays.asList("card", 7, map);
        // Integers come back as Long, so 7 is 7L, while strings and maps come back equal to what
        // was stored.
        assertEquals(Arrays.asList("card", 7L, map), ValueUtil.unwrap(ValueUtil.fromObject(list)));
        // a double is kept as its text
        assertEquals("1.5", ValueUtil.unwrap(ValueUtil.fromObject(1.5d)));
    }

    @Test
    public void anUnconvertibleElementMakesTheWholeTreeTheErrorValue() {
        assertSame(ValueUtil.errorValue(), ValueUtil.fromObject(new Object()));
        // One unconvertible element anywhere makes the whole tree the same shared error value.
        assertSame(ValueUtil.errorValue(), ValueUtil.fromObject(Collections.singletonList(new Object())));
        Value broken = ValueUtil.fromObject(Collections.singletonMap("k", "v"));
        // With keys left but no values, unwrap gives null rather than throwing.
        broken.mapValues = new Value[0];
        assertNull(ValueUtil.unwrap(broken));
    }
}
