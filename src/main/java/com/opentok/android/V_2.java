package com.opentok.android;

import com.opentok.otc.otc_publisher_callbacks;

/**
 * Final subclass of otc_publisher_callbacks that adds no members.
 */
public final class V_2 extends otc_publisher_callbacks {}
