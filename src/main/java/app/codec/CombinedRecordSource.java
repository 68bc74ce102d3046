package app.codec;

import com.syradex.mobile.seitc.api.payment.n;

public interface CombinedRecordSource extends n, Wipeable {
}
