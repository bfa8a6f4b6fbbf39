package android.support.v4.view.accessibility;

/**
 * The SDK 15 implementation; adds nothing of its own and inherits all behaviour from AccessibilityRecordIcsImpl.
 */
class AccessibilityRecordIcsMr1Impl
  extends AccessibilityRecordIcsImpl
{}
