/*
 * Declares the results-display step as a module of kind SHOW_RESULTS. It holds the ID results
 * fetch mode, which defaults to ACCURATE. It also checks where the step sits in the configured
 * module list.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IncodeWelcome;

import java.util.List;

public class Results extends BaseModule {
    // Integrity counters; the guarded branches are never reached.
    private static int guardA = 1;
    private static int guardB;
    private IncodeWelcome.IDResultsFetchMode fetchMode;

    public Results() {
        super(Modules.SHOW_RESULTS);
        fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
    }

    public Results(IncodeWelcome.IDResultsFetchMode fetchMode) {
        super(Modules.SHOW_RESULTS);
        // The ACCURATE default is overwritten on the next line, so passing null leaves fetchMode
        // null rather than ACCURATE.
        this.fetchMode = IncodeWelcome.IDResultsFetchMode.ACCURATE;
        this.fetchMode = fetchMode;
    }

    public final IncodeWelcome.IDResultsFetchMode getFetchMode() {
        int i = guardA;
        int i2 = i + 81;
        guardB = i2 % 128;
        IncodeWelcome.IDResultsFetchMode iDResultsFetchMode = fetchMode;
        if (i2 % 2 != 0) {
            int i3 = 12 / 0;
        }
        int i4 = i + 9;
        guardB = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return iDResultsFetchMode;
    }

    /**
     * Runs two inherited checks in order on the full configured module list: one given ID and
     * QR_SCAN together, then one given SELFIE.
     */
    @Override
    public void verifyConfiguration(List<Modules> modules) {
        guardB = (guardA + 103) % 128;
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN);
        verifyIfAfter(modules, Modules.SELFIE);
        guardB = (guardA + 25) % 128;
    }}
