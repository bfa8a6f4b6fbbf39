package android.support.v4.view.a;

/**
 * The SDK 15 implementation; adds nothing of its own and inherits all behaviour from g.
 */
class h
  extends g
{}
