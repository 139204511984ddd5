package breadcrumb;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.f_2;

public class BreadcrumbHandler implements BreadcrumbListener {
  /**
   * Only the failure is reported; the event itself is never read.
   */
  @Override
  public void onHandlerRegistrationFailed(@Nullable BreadcrumbEvent event) {
    f_2.f().b("Could not register handler for breadcrumbs events.");
  }
}
