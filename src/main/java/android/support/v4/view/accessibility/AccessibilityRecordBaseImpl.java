/*
 * Fallback used below SDK 14: obtain() yields no record and every setter ignores its arguments, so
 * wrappers built on it carry nothing.
 */
package android.support.v4.view.accessibility;

class AccessibilityRecordBaseImpl {
    AccessibilityRecordBaseImpl() {
    }

    public Object obtain() {
        return null;
    }

    public void setFromIndex(Object record, int fromIndex) {
    }

    public void setScrollable(Object record, boolean scrollable) {
    }

    public void setItemCount(Object record, int itemCount) {
    }

    public void setToIndex(Object record, int toIndex) {
    }
}
