package app.codec;

/** A shell command the root check runs. */
public class ShellCommand {
    public static final ShellCommand RUN_PROBE = new ShellCommand(new String[]{Transliterator.translate("", '\u0001', '\u0001')});
    public static final ShellCommand START_PROBE = new ShellCommand(new String[]{Transliterator.translate("", '\u0002', '\u0001')});

    public final String[] command;

    public ShellCommand(String[] command) {
        this.command = command;
    }
}
