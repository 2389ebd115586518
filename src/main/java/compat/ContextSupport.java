package compat;

/**
 * Guards permission checks made against a context.
 */
public final class ContextSupport {
  public static final Object LOCK = new Object();
}
