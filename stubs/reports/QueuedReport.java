// Compile-only stand-in for the crash-report SDK's queued report (app.ui.listeners.CrashReportTaskHandler).
package reports;

import java.io.File;

public abstract class QueuedReport {
    public abstract String getSessionId();

    public abstract File getFile();
}
