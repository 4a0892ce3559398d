/*
 * A Retrofit callback for a log upload. It logs the outcome and empties LogService's buffered
 * events on success, on an error response and after retries fail.
 */
package unnamed;

import com.brarotro.webrtc.sdk.impl.log.LogService;
import com.brarotro.webrtc.sdk.logging.RetryableCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class LogSubmitCallback extends RetryableCallback {
   public final LogService service;

   public LogSubmitCallback(LogService logService) {
      this.service = logService;
   }

   @Override
   public final void onFailureAfterRetry(Throwable t) {
      LogService.LOGGER.warn("Failed to submit logs due to network errors: " + t.getMessage());
      this.service.logEvents.clear();
   }

   @Override
   public final void onResponse(Call call, Response response) {
      LogService logService = this.service;
      if (response.isSuccessful()) {
         LogService.LOGGER.info("Successfully submitted logs.");
      } else {
         String errorResponse = logService.getErrorResponse(response);
         LogService.LOGGER.warn("Error submitting logs: " + errorResponse);
      }

      // Events are cleared even after an error response, so a rejected batch is dropped from the
      // buffer rather than kept for another attempt.
      logService.logEvents.clear();
   }
}
