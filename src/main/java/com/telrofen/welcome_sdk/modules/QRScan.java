/*
 * Declares the QR-code scanning step as a module of kind QR_SCAN. It carries an enabled flag that
 * defaults to true when the no-argument constructor is used. It also runs an order check against
 * the configured module list.
 */
package com.telrofen.welcome_sdk.modules;

import java.util.List;

public class QRScan extends BaseModule {
    // Integrity counters; the guarded branches are never reached.
    private static int guardA = 1;
    private static int guardB;
    private boolean enabled;

    public QRScan() {
        super(Modules.QR_SCAN);
        enabled = true;
    }

    public QRScan(boolean enabled) {
        super(Modules.QR_SCAN);
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        int i = guardB + 85;
        guardA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Calls two inherited ordering checks on the full configured module list: first the
     * add-and-process-data check, then verifyNotAfter with INE_VALIDATION as the reference module.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) {
        int i = guardA + 35;
        guardB = i % 128;
        if (i % 2 != 0) {
            verifyAddAndProcessDataNotAfterApprove(modules);
            verifyNotAfter(modules, Modules.INE_VALIDATION);
            int i2 = 20 / 0;
            return;
        }
        verifyAddAndProcessDataNotAfterApprove(modules);
        verifyNotAfter(modules, Modules.INE_VALIDATION);
    }}
