/*
 * Exposes one InstallJob instance, created when the class is initialized.
 */
package app.metadata.loading;

public final class ConstantsHolder {
   public static final InstallJob instance = new InstallJob();
}
