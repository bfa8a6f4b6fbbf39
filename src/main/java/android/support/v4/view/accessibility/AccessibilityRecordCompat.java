/*
 * Wraps a platform accessibility record as a plain Object and forwards each setter, with that
 * record, to one implementation chosen once, in the static initializer, by the running SDK level.
 * Wrappers come only from obtain(), since the constructor is private. equals and hashCode look
 * only at the wrapped record, so two wrappers of the same record are equal, and so are two
 * wrappers holding null.
 */
package android.support.v4.view.accessibility;

import android.os.Build;

public final class AccessibilityRecordCompat {
    /**
     * Static and shared by every wrapper; the static block sets it once when the class is first
     * loaded.
     */
    private static AccessibilityRecordBaseImpl IMPL;
    private final Object record;

    static {
        // The checks run from the highest level down, so each device takes the newest match: on
        // SDK 15 the first test fails and the second picks IcsMr1Impl.
        if ((Build.VERSION.SDK_INT >= 16)) {
            IMPL = new AccessibilityRecordJellyBeanImpl();
        } else if ((Build.VERSION.SDK_INT >= 15)) {
            IMPL = new AccessibilityRecordIcsMr1Impl();
        } else if ((Build.VERSION.SDK_INT >= 14)) {
            IMPL = new AccessibilityRecordIcsImpl();
        } else {
            // Here obtain() returns null, so every wrapper holds null and all of them compare
            // equal.
            IMPL = new AccessibilityRecordBaseImpl();
        }
    }

    private AccessibilityRecordCompat(Object record) {
        this.record = record;
    }

    public static AccessibilityRecordCompat obtain() {
        return new AccessibilityRecordCompat(IMPL.obtain());
    }

    public final void setItemCount(int itemCount) {
        IMPL.setItemCount(this.record, itemCount);
    }

    public final void setScrollable(boolean scrollable) {
        IMPL.setScrollable(this.record, scrollable);
    }

    public final void setFromIndex(int fromIndex) {
        IMPL.setFromIndex(this.record, fromIndex);
    }

    public final void setToIndex(int toIndex) {
        IMPL.setToIndex(this.record, toIndex);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj)) {
            return true;
        }
        if ((obj == null)) {
            return false;
        }
        // The class is final, so this class check and an instanceof check accept exactly the same
        // objects.
        if ((getClass() != obj.getClass())) {
            return false;
        }
        AccessibilityRecordCompat other = (AccessibilityRecordCompat) obj;
        if (this.record == null) {
            if (other.record != null) {
                return false;
            }
        } else if (!this.record.equals(other.record)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null record hashes to 0, which matches equals treating two null records as equal.
        return (this.record == null ? 0 : this.record.hashCode());
    }
}
