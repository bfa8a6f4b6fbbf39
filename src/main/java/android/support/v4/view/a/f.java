package android.support.v4.view.a;

import android.os.Build;

/**
 * Wraps an accessibility record object and forwards each setter to the implementation chosen once
 * per process from the running SDK level.
 */
public final class f {
    private static i a;
    private final Object b;

    static {
        // Checked from the newest level down, so the first match wins; below 14 the no-op base is
        // used.
        if ((Build.VERSION.SDK_INT >= 16)) {
            a = new j();
        } else if ((Build.VERSION.SDK_INT >= 15)) {
            a = new h();
        } else if ((Build.VERSION.SDK_INT >= 14)) {
            a = new g();
        } else {
            a = new i();
        }
    }

    private f(Object record) {
        this.b = record;
    }

    /**
     * On the no-op path the wrapped record is null, and every setter then does nothing.
     */
    public static f a() {
        return new f(a.a());
    }

    public final void a(int itemCount) {
        a.b(this.b, itemCount);
    }

    public final void a(boolean scrollable) {
        a.a(this.b, scrollable);
    }

    public final void b(int fromIndex) {
        a.a(this.b, fromIndex);
    }

    public final void c(int toIndex) {
        a.c(this.b, toIndex);
    }

    /**
     * Two wrappers are equal when their wrapped records are equal, so two null-backed wrappers
     * compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((this == obj)) {
            return true;
        }
        if ((obj == null)) {
            return false;
        }
        if ((getClass() != obj.getClass())) {
            return false;
        }
        f other = (f) obj;
        if ((this.b == null)) {
            if ((other.b != null)) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.b == null ? 0 : this.b.hashCode());
    }
}
