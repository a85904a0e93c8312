package com.opentok.android;

import com.opentok.otc.otc_session_callbacks;

/**
 * Final subclass of otc_session_callbacks that adds no members.
 */
public final class a0_2 extends otc_session_callbacks {}
