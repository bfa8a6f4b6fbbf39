package android.support.v4.view.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void settersReachTheWrappedRecord() throws Exception {
        f wrapper = f.a();
        wrapper.a(12);
        wrapper.a(true);
        wrapper.b(3);
        wrapper.c(7);
        Field field = f.class.getDeclaredField("b");
        field.setAccessible(true);
        AccessibilityRecord record = (AccessibilityRecord) field.get(wrapper);
        assertEquals(12, record.getItemCount());
        assertTrue(record.isScrollable());
        assertEquals(3, record.getFromIndex());
        assertEquals(7, record.getToIndex());
    }
}
