/*
 * Listener contract for component events and error batches, plus an implicitly static InstallJob
 * constant.
 */
package app.metadata.loading;

import events.ComponentEvent;
import errors.ErrorInfo;

import java.util.ArrayList;

public interface EventListener {
   InstallJob instance = new InstallJob();

   void handleEvent(ComponentEvent event);

   void reportErrors(ErrorInfo error, ArrayList errors);
}
