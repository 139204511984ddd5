package breadcrumb;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public class BreadcrumbHandler implements BreadcrumbSource {
  /**
   * Only the failure is reported; the handler itself is never read.
   */
  @Override
  public void registerBreadcrumbHandler(
      @Nullable com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler breadcrumbHandler) {
    Logger.getLogger().d("Could not register handler for breadcrumbs events.");
  }
}
