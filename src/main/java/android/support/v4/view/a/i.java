package android.support.v4.view.a;

/**
 * Fallback that creates no record and ignores every setter.
 */
class i {
    i() {
    }

    public Object a() {
        return null;
    }

    public void a(Object record, int fromIndex) {
    }

    public void a(Object record, boolean scrollable) {
    }

    public void b(Object record, int itemCount) {
    }

    public void c(Object record, int toIndex) {
    }
}
