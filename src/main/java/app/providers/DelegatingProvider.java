/*
 * Provider that forwards get to a delegate set later; the volatile field makes a delegate assigned
 * on one thread visible to others.
 */
package app.providers;

import app.callbacks.CaseListener;

import inject.Provider;

public final class DelegatingProvider implements Provider {
  public static final Provider defaultHolder = () -> null;
  public static final CaseHandler NOOP_MEMBERS_INJECTOR = new CaseHandler(1);

  public CaseListener entries;
  public volatile Provider delegate;

  @Override
  public final Object get() {
    return delegate.get();
  }
}
