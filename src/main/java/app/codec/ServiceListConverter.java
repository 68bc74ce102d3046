package app.codec;

import com.syradex.mobile.seitc.api.payment.CvmOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cardholder verifications a card profile accepts as API options.
 */
public class ServiceListConverter {

    private final CvmMapper mapper = new CvmMapper();

    public List<CvmOption> toList(RecordSet recordSet) {
        List<CvmOption> options = new ArrayList<CvmOption>();
        for (DeviceStatus status : recordSet.getRecords()) {
            options.add(mapper.toVerification(status));
        }
        return options;
    }
}
