package app.codec;

import android.content.Context;
import android.content.pm.PackageManager;

import com.syradex.mobile.seitc.api.SecurityService;

/**
 * The device checks behind {@link SecurityService}: card emulation present, no root,
 * emulator or debugger, and the SDK's storage in place.
 */
public class ReflectiveChecker implements SecurityService {
    private final Context context;

    public ReflectiveChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    @Override
    public boolean isTrusted() {
        try {
            return !RootDetector.isCompromised() && !EmulatorDetector.isEmulator() && !DebugDetector.isDebugging(context);
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean isProvisioned() {
        return context.getDatabasePath(TransactionManager.class.getSimpleName()).exists();
    }
}
