// Stands in for Megvii's licence-server client (com.megvii.licensemanager, not on any registry): the
// licence server always refuses, so no licence ever reaches the registered licence manager.
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {

    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    /** Asks for a licence; the answer is always a refusal, so nothing is stored. */
    public void takeLicenseFromNetwork(String requestContext) {
    }
}
