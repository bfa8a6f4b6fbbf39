package android.support.v4.view.a;

/**
 * Adds nothing of its own and inherits all behaviour from h.
 */
final class j
  extends h
{}
