/*
 * Checks that each setter on a wrapper from obtain() reaches the platform AccessibilityRecord it
 * holds, at the SDK level Robolectric runs.
 */
package android.support.v4.view.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityRecordCompatTest {

    @Test
    public void settersReachTheWrappedRecord() throws Exception {
        AccessibilityRecordCompat wrapper = AccessibilityRecordCompat.obtain();
        wrapper.setItemCount(12);
        wrapper.setScrollable(true);
        wrapper.setFromIndex(3);
        wrapper.setToIndex(7);
        // The field is private, so the test reads it by reflection. Renaming it breaks this lookup
        // with NoSuchFieldException.
        Field field = AccessibilityRecordCompat.class.getDeclaredField("record");
        field.setAccessible(true);
        AccessibilityRecord record = (AccessibilityRecord) field.get(wrapper);
        assertEquals(12, record.getItemCount());
        assertTrue(record.isScrollable());
        assertEquals(3, record.getFromIndex());
        assertEquals(7, record.getToIndex());
    }
}
