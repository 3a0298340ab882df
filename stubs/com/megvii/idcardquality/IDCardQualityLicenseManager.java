// Stands in for Megvii's ID-card quality licence manager (com.megvii.idcardquality, not on any
// registry): a licence check that always refuses. No licence is ever cached, so the ID-card scan
// behind it stays closed.
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    /** Expiry of the cached licence, 0 if there is none; there never is one here. */
    public long checkCachedLicense() {
        return 0;
    }

    /** The licence request of this install, as sent to the licence server. */
    public String getContext(String uuid) {
        return uuid;
    }
}
