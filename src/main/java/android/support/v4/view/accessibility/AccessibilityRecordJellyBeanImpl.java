package android.support.v4.view.accessibility;

/**
 * Adds nothing of its own and inherits all behaviour from AccessibilityRecordIcsMr1Impl.
 */
final class AccessibilityRecordJellyBeanImpl
  extends AccessibilityRecordIcsMr1Impl
{}
