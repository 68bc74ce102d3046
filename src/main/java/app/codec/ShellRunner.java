package app.codec;

/**
 * Executes shell commands
 *
 */
public class ShellRunner {

    /**
     * Starts the shell command and returns true if it could be started;
     * the started process is destroyed right away.
     * @param command Shell command
     * @return Whether the command can start.
     */
    public boolean canStart(ShellCommand command) {
        Process process;
        try {
            process = Runtime.getRuntime().exec(command.command);
        } catch (Exception ex) {
            return false;
        }

        process.destroy();
        return true;
    }

    /**
     * Executes the command and returns true if the command returns a
     * zero exit code.
     * @param command Shell command
     * @return Whether the command was successful
     */
    public boolean runSucceeds(ShellCommand command) {
        Process process;
        try {
            process = Runtime.getRuntime().exec(command.command);
        } catch (Exception ex) {
            return false;
        }
        try {
            int exitCode = process.waitFor();
            return exitCode == 0;
        } catch (InterruptedException ex) {
            return false;
        } finally {
            process.destroy();
        }
    }
}
