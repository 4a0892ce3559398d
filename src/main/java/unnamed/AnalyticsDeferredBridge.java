/*
 * Adapts one AnalyticsDeferredProxy to three interfaces at once: a breadcrumb source, an analytics
 * event logger and a deferred handler. Each override forwards its arguments to a static method of
 * the proxy class, with the stored proxy as the first argument. The bridge keeps no state of its
 * own beyond that one reference.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class AnalyticsDeferredBridge implements BreadcrumbSource, AnalyticsEventLogger,
    Deferred.DeferredHandler {

  public final AnalyticsDeferredProxy analyticsProxy;

  public AnalyticsDeferredBridge(AnalyticsDeferredProxy analyticsProxy) {
    this.analyticsProxy = analyticsProxy;
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    AnalyticsDeferredProxy.c(analyticsProxy, handler);
  }

  @Override
  public void logEvent(String name, Bundle params) {
    AnalyticsDeferredProxy.b(analyticsProxy, name, params);
  }

  @Override
  public void handle(Provider p) {
    AnalyticsDeferredProxy.a(analyticsProxy, p);
  }
}
