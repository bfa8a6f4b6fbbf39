/*
 * Adapts the platform AccessibilityRecord to an API that passes records as plain Object. obtain
 * returns a pooled record, and each setter casts its Object argument back to AccessibilityRecord
 * and forwards one value, so passing any other object throws ClassCastException.
 */
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityRecord;

class AccessibilityRecordIcsImpl
  extends AccessibilityRecordBaseImpl
{
  @Override
  public final Object obtain()
  {
    return AccessibilityRecord.obtain();
  }
  
  @Override
  public final void setFromIndex(Object record, int fromIndex)
  {
    ((AccessibilityRecord)record).setFromIndex(fromIndex);
  }
  
  @Override
  public final void setScrollable(Object record, boolean scrollable)
  {
    ((AccessibilityRecord)record).setScrollable(scrollable);
  }
  
  @Override
  public final void setItemCount(Object record, int itemCount)
  {
    ((AccessibilityRecord)record).setItemCount(itemCount);
  }
  
  @Override
  public final void setToIndex(Object record, int toIndex)
  {
    ((AccessibilityRecord)record).setToIndex(toIndex);
  }
}
