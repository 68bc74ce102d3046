/*
 * Maps each ProcessingStatus constant's ordinal to a case number, PENDING 1 through FAILED 4, for
 * switches over that enum.
 */
package app.codec;

public class StatusSwitchMap {
    /**
     * Sized from values() when the class loads; a constant absent at runtime is skipped by its
     * catch and keeps slot 0.
     */
    public static final int[] $SwitchMap$app$codec$ProcessingStatus = new int[ProcessingStatus.values().length];

    static {
        try {
            $SwitchMap$app$codec$ProcessingStatus[ProcessingStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$codec$ProcessingStatus[ProcessingStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$codec$ProcessingStatus[ProcessingStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$codec$ProcessingStatus[ProcessingStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
