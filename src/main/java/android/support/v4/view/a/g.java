package android.support.v4.view.a;

import android.view.accessibility.AccessibilityRecord;

/**
 * Casts the record to AccessibilityRecord; passing any other object throws ClassCastException.
 */
class g
  extends i
{
  @Override
  public final Object a()
  {
    // Returns a pooled record from the platform rather than a fresh allocation.
    return AccessibilityRecord.obtain();
  }
  
  @Override
  public final void a(Object record, int fromIndex)
  {
    ((AccessibilityRecord)record).setFromIndex(fromIndex);
  }
  
  @Override
  public final void a(Object record, boolean scrollable)
  {
    ((AccessibilityRecord)record).setScrollable(scrollable);
  }
  
  @Override
  public final void b(Object record, int itemCount)
  {
    ((AccessibilityRecord)record).setItemCount(itemCount);
  }
  
  @Override
  public final void c(Object record, int toIndex)
  {
    ((AccessibilityRecord)record).setToIndex(toIndex);
  }
}
